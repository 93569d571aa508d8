/*
 * Covers the wallet and card flows of a signed-in user: topping up with a saved card, managing
 * cards and auto-reload, paying a due amount, transaction history, amount limits, and the Stripe
 * and Google Pay paths. Each test signs in with AppHost.signIn, drives the screens by view id or
 * visible text, and waits for result dialogs through dialogContaining. It then checks the balance
 * in User, the amounts shown on screen, and the StandInServer request log and bodies. tearDown
 * resets the PaymentsClient answers and closes all screens, so Google Pay readiness and open
 * screens do not carry over between tests.
 */
package com.callanor;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.callanor.model.User;
import com.callanor.server.StandInServer;
import com.google.android.gms.wallet.PaymentsClient;
import com.stripe.android.view.CardInputWidget;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static com.callanor.AppHost.dialogContaining;
import static com.callanor.AppHost.tap;
import static com.callanor.AppHost.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Wallet top-up, saved cards and auto-reload, pay due amount, transaction history. */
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
        // Puts Google Pay back to not ready, since googlePayOfferedOnlyWhenReady switches it on.
        PaymentsClient.setTestAnswers(false, null);
        AppHost.closeScreens();
    }

    @Test
    public void addMoneyWithSavedCardRaisesBalance() {
        // This account starts with $50.00, as the later balance checks show.
        AppHost.signIn("driver@example.com", "Charge123");
        Activity addMoney = addMoneyScreen("20");
        RecyclerView cards = addMoney.findViewById(R.id.recyclerViewUsedCard);
        // The saved card is shown masked, with only its last four digits.
        assertTrue(AppHost.waitFor(() -> texts(cards).contains("XXXX XXXX XXXX 4242")));

        addMoney.findViewById(R.id.buttonConfirm).performClick();
        dialogContaining("$20.00 added successfully");
        // 50 plus the 20 entered gives 70 once the new balance is stored.
        assertTrue(AppHost.waitFor(() -> User.getAccountBalance() == 70.0));
        // The request carries the amount entered on the wallet screen.
        assertTrue(server.lastBody("POST stripe/addAmountWithExistingCard").contains("\"amount\":20"));
    }

    @Test
    public void manageCardsAutoReloadAndDelete() {
        AppHost.signIn("driver@example.com", "Charge123");
        Activity screen = AppHost.launch(new Intent(app, ManageCardActivity.class));
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        assertTrue(AppHost.waitFor(() -> list.getChildCount() == 2));
        assertTrue(texts(list.getChildAt(0)).contains("XXXX XXXX XXXX 4242"));
        // The first card, 4242, carries the default label.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.textViewDefault).getVisibility());

        cardAction(list, "4242", R.string.enable_auto_reload);
        Dialog enable = dialogContaining(app.getString(R.string.do_you_want_to_enable_auto_reload));
        // The dialog states the reload amount and the threshold that the FOB order below relies
        // on.
        assertTrue(texts(enable).contains("$20.00 will be loaded to your wallet once the balance drops below $10.00"));
        tap(enable, app.getString(R.string.confirm));
        dialogContaining(app.getString(R.string.auto_reload_activated_successfully));
        // Once activated, the card's row shows the auto-reload marker.
        assertTrue(AppHost.waitFor(() -> row(list, "4242") != null
                && row(list, "4242").findViewById(R.id.constraintLayoutAutoReload).getVisibility() == View.VISIBLE));

        // Four FOBs ($48.00) from the wallet leave $2.00, below the threshold: $20.00 is loaded.
        Activity order = AppHost.launch(new Intent(app, RFIDOrderActivity.class));
        for (int i = 0; i < 4; i++) {
            order.findViewById(R.id.imageButtonFOBPlus).performClick();
        }
        // The first payment row is chosen, and the dialog that follows shows it is the wallet with
        // $50.00.
        AppHost.row(order.findViewById(R.id.recyclerView), 0).findViewById(R.id.radioButton).performClick();
        order.findViewById(R.id.buttonSubmit).performClick();
        AppHost.click(AppHost.dialogWith("Wallet ($50.00)"), R.id.buttonContinue);
        // A dialog with an order id means the order went through.
        AppHost.dialogWithView(R.id.textViewOrderId);
        Activity wallet = AppHost.launch(new Intent(app, WalletActivity.class));
        // 50 − 48 leaves 2, which is below 10, so 20 is loaded and the wallet shows 2 + 20 = 22.
        assertTrue(AppHost.waitFor(() -> "$22.00".equals(AppHost.text(wallet, R.id.textViewBalance))));

        // list still refers to the card screen opened earlier, whose rows are used again here.
        cardAction(list, "4242", R.string.disable_auto_reload);
        tap(dialogContaining(app.getString(R.string.do_you_want_to_disable_auto_reload)), app.getString(R.string.confirm));
        dialogContaining(app.getString(R.string.auto_reload_deactivated_successfully));

        cardAction(list, "4444", R.string.delete);
        tap(dialogContaining(app.getString(R.string.do_you_want_to_remove_card)), app.getString(R.string.remove));
        dialogContaining(app.getString(R.string.card_removed_successfully));
        // After removal a single row is left and no row shows 4444.
        assertTrue(AppHost.waitFor(() -> list.getChildCount() == 1 && row(list, "4444") == null));
    }

    @Test
    public void payDueWithoutCardOffersTopUp() {
        // This account owes $12.50 and has no saved card.
        AppHost.signIn("newbie@example.com", "Newbie123");
        Activity account = AppHost.launch(new Intent(app, AccountActivity.class));
        // The account screen opens the pay-due dialog by itself.
        Dialog due = dialogContaining(app.getString(R.string.pay_due_amount));

        tap(due, "Pay $12.50");
        Dialog notFound = dialogContaining(app.getString(R.string.record_not_found_in_credit_card_list));
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("GET stripe/payDueAmount")));
        tap(notFound, app.getString(R.string.add_amount));
        assertEquals(WalletActivity.class, AppHost.nextScreen(account).getClass());
        // The balance stays at −12.5 because nothing was paid.
        assertEquals(-12.5, User.getAccountBalance(), 0.001);
    }

    @Test
    public void transactionHistoryListsCreditsAndDebits() {
        AppHost.signIn("driver@example.com", "Charge123");
        Activity wallet = AppHost.launch(new Intent(app, WalletActivity.class));
        // The entry is found by its text anywhere in the window.
        tap(wallet.getWindow().getDecorView(), app.getString(R.string.transaction_history));
        Activity history = AppHost.nextScreen(wallet);
        assertEquals(TransactionHistoryActivity.class, history.getClass());

        RecyclerView list = history.findViewById(R.id.recyclerView);
        assertTrue(AppHost.waitFor(() -> list.getChildCount() > 0));
        List<String> shown = texts(list);
        assertTrue(shown.toString(), shown.contains(app.getString(R.string.credited)));
        // The history holds an $80.00 credit as well as a debit from a card.
        assertTrue(shown.toString(), shown.contains("+$80.00"));
        assertTrue(shown.toString(), shown.contains(app.getString(R.string.debited_from_card)));
    }

    @Test
    public void amountOutsideConfigLimitsIsRefused() {
        AppHost.signIn("driver@example.com", "Charge123");
        Activity wallet = AppHost.launch(new Intent(app, WalletActivity.class));
        EditText amount = wallet.findViewById(R.id.editTextAmount);
        View add = wallet.findViewById(R.id.buttonAddMoney);

        amount.setText("5");
        // 5 is below the allowed amount and the add button stays disabled.
        assertFalse(add.isEnabled());
        amount.setText(".");
        // A lone dot is not a number, so the button stays disabled.
        assertFalse(add.isEnabled());

        amount.setText("600");
        // 600 enables the button, but clicking shows the $500.00 limit and starts no screen.
        assertTrue(add.isEnabled());
        add.performClick();
        assertTrue(AppHost.waitFor(() -> AppHost.texts(wallet).contains("Enter an amount up to $500.00")));
        assertNull(shadowOf(wallet).getNextStartedActivity());
    }

    @Test
    public void expiredCardCannotBecomeDefault() {
        AppHost.signIn("driver@example.com", "Charge123");
        Activity screen = AppHost.launch(new Intent(app, ManageCardActivity.class));
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        assertTrue(AppHost.waitFor(() -> list.getChildCount() == 2));

        cardAction(list, "4444", R.string.set_as_default_card);
        dialogContaining(app.getString(R.string.card_expired));
        // The server was asked, and the expired-card dialog shows the change was refused.
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("PUT stripe/defaultCard")));
        // The expired card never gets the default label.
        assertEquals(View.GONE, row(list, "4444").findViewById(R.id.textViewDefault).getVisibility());
    }

    @Test
    public void newCardEndsInStripeSdkError() {
        AppHost.signIn("driver@example.com", "Charge123");
        Activity addMoney = addMoneyScreen("20");
        tap(addMoney.getWindow().getDecorView(), app.getString(R.string.credit_debit_card));
        payWithNewCard("Pay $20.00");
        dialogContaining(app.getString(R.string.payment_failed)).findViewById(R.id.buttonDone).performClick();

        Activity cards = AppHost.launch(new Intent(app, ManageCardActivity.class));
        cards.findViewById(R.id.imageButtonAdd).performClick();
        payWithNewCard(app.getString(R.string.submit));
        dialogContaining(app.getString(R.string.payment_failed));

        // Neither failure reaches the server calls that save a card or add money with one.
        assertFalse(server.requests().stream().anyMatch(r -> r.startsWith("POST stripe/card")
                || r.startsWith("POST stripe/addAmountWithSavingCard")));
        // The balance stays at the starting 50.
        assertEquals(50.0, User.getAccountBalance(), 0.001);
    }

    @Test
    public void googlePayOfferedOnlyWhenReady() {
        AppHost.signIn("driver@example.com", "Charge123");
        Activity notReady = addMoneyScreen("20");
        // PaymentsClient reports not ready by default, so only the card option is listed.
        List<String> options = texts(notReady.findViewById(R.id.recyclerViewPaymentOption));
        assertTrue(options.contains(app.getString(R.string.credit_debit_card)));
        assertFalse(options.contains(app.getString(R.string.google_pay)));

        // From here on PaymentsClient reports ready, so the next add-money screen offers Google
        // Pay.
        PaymentsClient.setTestAnswers(true, null);
        Activity ready = addMoneyScreen("20");
        View payOptions = ready.findViewById(R.id.recyclerViewPaymentOption);
        assertTrue(AppHost.waitFor(() -> texts(payOptions).contains(app.getString(R.string.google_pay))));
        tap(payOptions, app.getString(R.string.google_pay));
        // Choosing Google Pay shows a not-available dialog and sends nothing to the server.
        dialogContaining("Google Pay is not available");
        assertFalse(server.requests().stream().anyMatch(r -> r.startsWith("POST stripe/googlePay")));
    }

    /** Opens the wallet, enters the amount and follows "Add money" to the payment screen. */
    private Activity addMoneyScreen(String amount) {
        Activity wallet = AppHost.launch(new Intent(app, WalletActivity.class));
        ((EditText) wallet.findViewById(R.id.editTextAmount)).setText(amount);
        wallet.findViewById(R.id.buttonAddMoney).performClick();
        // nextScreen returns the screen the wallet opened, which must be AddMoneyActivity.
        Activity addMoney = AppHost.nextScreen(wallet);
        assertEquals(AddMoneyActivity.class, addMoney.getClass());
        return addMoney;
    }

    /** Fills Stripe's card widget in the open card sheet and presses its button. */
    private void payWithNewCard(String button) {
        // The sheet is found by the text of its button: the pay label for a top-up, or Submit when
        // adding a card.
        Dialog sheet = dialogContaining(button);
        CardInputWidget card = sheet.findViewById(R.id.cardInputWidget);
        card.setCardNumber("4242424242424242");
        // An expiry of 12/2030 and CVC 123 complete the card number in the widget.
        card.setExpiryDate(12, 2030);
        card.setCvcCode("123");
        tap(sheet, button);
    }

    /** Opens the card row's menu and picks the action. */
    private void cardAction(RecyclerView list, String last4, int action) {
        assertTrue(AppHost.waitFor(() -> row(list, last4) != null));
        row(list, last4).findViewById(R.id.imageButtonMore).performClick();
        // The card menu is the dialog with a Cancel item, and the action is picked there by its
        // label.
        tap(dialogContaining(app.getString(R.string.cancel)), app.getString(action));
    }

    private static View row(RecyclerView list, String last4) {
        // Only the rows currently laid out are searched; null means no row shows that masked
        // number.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains("XXXX XXXX XXXX " + last4)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
