package com.callanor;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callanor.model.User;
import com.callanor.server.StandInServer;
import com.google.android.gms.wallet.PaymentsClient;
import com.stripe.android.view.CardInputWidget;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static com.callanor.PaymentTest.Ui.dialogWith;
import static com.callanor.PaymentTest.Ui.tap;
import static com.callanor.PaymentTest.Ui.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J41–J44: wallet top-up, saved cards and auto-reload, pay due amount, transaction history. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
    private StandInServer server;
    private Application app;

    @Before
    public void setUp() {
        server = AppHost.server();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        PaymentsClient.setTestAnswers(false, null);
        Ui.closeAll();
    }

    @Test
    public void addMoneyWithSavedCardRaisesBalance() {
        Ui.signIn("driver@example.com", "Charge123");
        Activity addMoney = addMoneyScreen("20");
        RecyclerView cards = addMoney.findViewById(R.id.recyclerViewUsedCard);
        assertTrue(AppHost.waitFor(() -> texts(cards).contains("XXXX XXXX XXXX 4242")));

        addMoney.findViewById(R.id.buttonConfirm).performClick();
        dialogWith("$20.00 added successfully");
        assertTrue(AppHost.waitFor(() -> User.getAccountBalance() == 70.0));
        assertTrue(server.lastBody("POST stripe/addAmountWithExistingCard").contains("\"amount\":20"));
    }

    @Test
    public void manageCardsAutoReloadAndDelete() {
        Ui.signIn("driver@example.com", "Charge123");
        Activity screen = Ui.open(new Intent(app, ManageCardActivity.class));
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        assertTrue(AppHost.waitFor(() -> list.getChildCount() == 2));
        assertTrue(texts(list.getChildAt(0)).contains("XXXX XXXX XXXX 4242"));
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.textViewDefault).getVisibility());

        cardAction(list, "4242", R.string.enable_auto_reload);
        tap(dialogWith(app.getString(R.string.do_you_want_to_enable_auto_reload)), app.getString(R.string.confirm));
        dialogWith(app.getString(R.string.auto_reload_activated_successfully));
        assertTrue(AppHost.waitFor(() -> row(list, "4242") != null
                && row(list, "4242").findViewById(R.id.constraintLayoutAutoReload).getVisibility() == View.VISIBLE));

        cardAction(list, "4242", R.string.disable_auto_reload);
        tap(dialogWith(app.getString(R.string.do_you_want_to_disable_auto_reload)), app.getString(R.string.confirm));
        dialogWith(app.getString(R.string.auto_reload_deactivated_successfully));

        cardAction(list, "4444", R.string.delete);
        tap(dialogWith(app.getString(R.string.do_you_want_to_remove_card)), app.getString(R.string.remove));
        dialogWith(app.getString(R.string.card_removed_successfully));
        assertTrue(AppHost.waitFor(() -> list.getChildCount() == 1 && row(list, "4444") == null));
    }

    @Test
    public void payDueWithoutCardOffersTopUp() {
        Ui.signIn("newbie@example.com", "Newbie123");
        Activity account = Ui.open(new Intent(app, AccountActivity.class));
        Dialog due = dialogWith(app.getString(R.string.pay_due_amount));

        tap(due, "Pay $12.50");
        Dialog notFound = dialogWith(app.getString(R.string.record_not_found_in_credit_card_list));
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("GET stripe/payDueAmount")));
        tap(notFound, app.getString(R.string.add_amount));
        assertEquals(WalletActivity.class, Ui.next(account).getClass());
        assertEquals(-12.5, User.getAccountBalance(), 0.001);
    }

    @Test
    public void transactionHistoryListsCreditsAndDebits() {
        Ui.signIn("driver@example.com", "Charge123");
        Activity wallet = Ui.open(new Intent(app, WalletActivity.class));
        tap(wallet.getWindow().getDecorView(), app.getString(R.string.transaction_history));
        Activity history = Ui.next(wallet);
        assertEquals(TransactionHistoryActivity.class, history.getClass());

        RecyclerView list = history.findViewById(R.id.recyclerView);
        assertTrue(AppHost.waitFor(() -> list.getChildCount() > 0));
        List<String> shown = texts(list);
        assertTrue(shown.toString(), shown.contains(app.getString(R.string.credited)));
        assertTrue(shown.toString(), shown.contains("+$80.00"));
        assertTrue(shown.toString(), shown.contains(app.getString(R.string.debited_from_card)));
    }

    @Test
    public void amountOutsideConfigLimitsIsRefused() {
        Ui.signIn("driver@example.com", "Charge123");
        Activity wallet = Ui.open(new Intent(app, WalletActivity.class));
        EditText amount = wallet.findViewById(R.id.editTextAmount);
        View add = wallet.findViewById(R.id.buttonAddMoney);

        amount.setText("5");
        assertFalse(add.isEnabled());

        amount.setText("600");
        assertTrue(add.isEnabled());
        add.performClick();
        assertTrue(AppHost.waitFor(() -> AppHost.texts(wallet).contains("Enter an amount up to $500.00")));
        assertNull(shadowOf(wallet).getNextStartedActivity());
    }

    @Test
    public void expiredCardCannotBecomeDefault() {
        Ui.signIn("driver@example.com", "Charge123");
        Activity screen = Ui.open(new Intent(app, ManageCardActivity.class));
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        assertTrue(AppHost.waitFor(() -> list.getChildCount() == 2));

        cardAction(list, "4444", R.string.set_as_default_card);
        dialogWith(app.getString(R.string.card_expired));
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("PUT stripe/defaultCard")));
        assertEquals(View.GONE, row(list, "4444").findViewById(R.id.textViewDefault).getVisibility());
    }

    @Test
    public void newCardEndsInStripeSdkError() {
        Ui.signIn("driver@example.com", "Charge123");
        Activity addMoney = addMoneyScreen("20");
        tap(addMoney.getWindow().getDecorView(), app.getString(R.string.credit_debit_card));
        payWithNewCard("Pay $20.00");
        dialogWith(app.getString(R.string.payment_failed)).findViewById(R.id.buttonDone).performClick();

        Activity cards = Ui.open(new Intent(app, ManageCardActivity.class));
        cards.findViewById(R.id.imageButtonAdd).performClick();
        payWithNewCard(app.getString(R.string.submit));
        dialogWith(app.getString(R.string.payment_failed));

        assertFalse(server.requests().stream().anyMatch(r -> r.startsWith("POST stripe/card")
                || r.startsWith("POST stripe/addAmountWithSavingCard")));
        assertEquals(50.0, User.getAccountBalance(), 0.001);
    }

    @Test
    public void googlePayOfferedOnlyWhenReady() {
        Ui.signIn("driver@example.com", "Charge123");
        Activity notReady = addMoneyScreen("20");
        List<String> options = texts(notReady.findViewById(R.id.recyclerViewPaymentOption));
        assertTrue(options.contains(app.getString(R.string.credit_debit_card)));
        assertFalse(options.contains(app.getString(R.string.google_pay)));

        PaymentsClient.setTestAnswers(true, null);
        Activity ready = addMoneyScreen("20");
        View payOptions = ready.findViewById(R.id.recyclerViewPaymentOption);
        assertTrue(AppHost.waitFor(() -> texts(payOptions).contains(app.getString(R.string.google_pay))));
        tap(payOptions, app.getString(R.string.google_pay));
        dialogWith("Google Pay is not available");
        assertFalse(server.requests().stream().anyMatch(r -> r.startsWith("POST stripe/googlePay")));
    }

    /** Opens the wallet, enters the amount and follows "Add money" to the payment screen. */
    private Activity addMoneyScreen(String amount) {
        Activity wallet = Ui.open(new Intent(app, WalletActivity.class));
        ((EditText) wallet.findViewById(R.id.editTextAmount)).setText(amount);
        wallet.findViewById(R.id.buttonAddMoney).performClick();
        Activity addMoney = Ui.next(wallet);
        assertEquals(AddMoneyActivity.class, addMoney.getClass());
        return addMoney;
    }

    /** Fills Stripe's card widget in the open card sheet and presses its button. */
    private void payWithNewCard(String button) {
        Dialog sheet = dialogWith(button);
        CardInputWidget card = sheet.findViewById(R.id.cardInputWidget);
        card.setCardNumber("4242424242424242");
        card.setExpiryDate(12, 2030);
        card.setCvcCode("123");
        tap(sheet, button);
    }

    /** Opens the card row's menu and picks the action. */
    private void cardAction(RecyclerView list, String last4, int action) {
        assertTrue(AppHost.waitFor(() -> row(list, last4) != null));
        row(list, last4).findViewById(R.id.imageButtonMore).performClick();
        tap(dialogWith(app.getString(R.string.cancel)), app.getString(action));
    }

    private static View row(RecyclerView list, String last4) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains("XXXX XXXX XXXX " + last4)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * What a user sees and does, for these tests: screens opened by a test are closed after it, so
     * their observers of the app's shared LiveData end with it.
     */
    static final class Ui {
        private static final List<ActivityController<?>> OPENED = new ArrayList<>();

        private Ui() {
        }

        /** Signs in afresh; a session left by an earlier test would count as signed in at once. */
        static void signIn(String email, String password) {
            User.clear(RuntimeEnvironment.getApplication());
            AppHost.signIn(email, password);
        }

        @SuppressWarnings("unchecked")
        static <A extends Activity> A open(Intent intent) {
            try {
                Class<A> type = (Class<A>) Class.forName(intent.getComponent().getClassName());
                ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
                OPENED.add(controller);
                return controller.get();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }

        /** The next activity the given one starts, opened. */
        static Activity next(Activity from) {
            Intent[] started = new Intent[1];
            AppHost.waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
            assertNotNull("nothing started from " + from, started[0]);
            return open(started[0]);
        }

        static void closeAll() {
            for (int i = OPENED.size() - 1; i >= 0; i--) {
                OPENED.get(i).pause().stop().destroy();
            }
            OPENED.clear();
        }

        /** The showing dialog that holds the text (waiting for it). */
        static Dialog dialogWith(String text) {
            Dialog[] found = new Dialog[1];
            AppHost.waitFor(() -> (found[0] = showing(text)) != null);
            assertNotNull("no dialog showing \"" + text + "\"", found[0]);
            return found[0];
        }

        private static Dialog showing(String text) {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && texts(dialog.getWindow().getDecorView()).stream().anyMatch(t -> t.contains(text))) {
                    return dialog;
                }
            }
            return null;
        }

        static void tap(Dialog dialog, String text) {
            tap(dialog.getWindow().getDecorView(), text);
        }

        /** Clicks the view showing the text, or its nearest clickable parent. */
        static void tap(View root, String text) {
            View view = find(root, text);
            assertNotNull("nothing shows \"" + text + "\"", view);
            while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            view.performClick();
            AppHost.waitFor(() -> true);
        }

        private static View find(View view, String text) {
            if (view.getVisibility() != View.VISIBLE) {
                return null;
            }
            if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
                return view;
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    View found = find(((ViewGroup) view).getChildAt(i), text);
                    if (found != null) {
                        return found;
                    }
                }
            }
            return null;
        }

        /** The visible texts under the view, top to bottom. */
        static List<String> texts(View view) {
            List<String> texts = new ArrayList<>();
            collect(view, texts);
            return texts;
        }

        private static void collect(View view, List<String> texts) {
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                texts.add(((TextView) view).getText().toString());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    collect(((ViewGroup) view).getChildAt(i), texts);
                }
            }
        }
    }
}
