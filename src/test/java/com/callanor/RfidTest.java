/*
 * Exercises the RFID card screens for the driver signed in by setUp: card tabs, activating and
 * reporting cards, ordering cards from the wallet, order history and the virtual NFC card. Tests
 * act through the screens and check both the dialogs shown and the bodies the server recorded.
 * Some tests first change server state through ApiInterface calls made with ApiClient.Auth, so the
 * screens then meet that state. The list's ViewPager2 pages are used as 0 activated, 1 not
 * activated, 2 deactivated and 3 order history. The recycler helper finds a page's list through
 * its fragment.
 */
package com.callanor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.callanor.api.ApiClient;
import com.callanor.api.ApiInterface;
import com.callanor.model.RFID;
import com.callanor.model.User;
import com.callanor.server.StandInServer;
import com.callanor.ui.RFIDListActivatedFragment;
import com.callanor.ui.RFIDListDeActivatedFragment;
import com.callanor.ui.RFIDListNotActivatedFragment;
import com.callanor.ui.RFIDRequestFragment;
import com.callanor.utils.AppConfig;
import com.callanor.viewmodel.CommonViewModel;
import com.callanor.viewmodel.RFIDViewModel;
import com.google.android.gms.pay.Pay;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static com.callanor.AppHost.click;
import static com.callanor.AppHost.dialogWith;
import static com.callanor.AppHost.dialogWithView;
import static com.callanor.AppHost.fragmentView;
import static com.callanor.AppHost.row;
import static com.callanor.AppHost.text;
import static com.callanor.AppHost.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** RFID cards by status, ordering cards, order history, virtual NFC card. */
@RunWith(RobolectricTestRunner.class)
public class RfidTest {
    /**
     * Set in setUp. The tests search its lastBody results, the latest recorded body of each
     * request kind, for card hex strings and JSON fields.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = AppHost.server();
        // Every test runs as this driver; the expected card hex strings and the $50.00 wallet
        // below depend on this account.
        AppHost.signIn("driver@example.com", "Charge123");
    }

    @Test
    public void cardsAreListedByStatusAndActivated() {
        Activity account = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), AccountActivity.class));
        account.findViewById(R.id.buttonRFIDCards).performClick();
        // AppHost.next yields the screen the tap started, so its class shows where the RFID cards
        // button leads.
        Activity list = AppHost.next(account);
        assertEquals(RFIDListActivity.class, list.getClass());

        RecyclerView activated = recycler(list, RFIDListActivatedFragment.class);
        assertEquals("04A1B2C3D4", text(row(activated, 0), R.id.textViewRFIDHex));
        assertEquals("Report lost card", text(row(activated, 0), R.id.textAction));

        ((ViewPager2) list.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        RecyclerView waiting = recycler(list, RFIDListNotActivatedFragment.class);
        View card = row(waiting, 0);
        assertEquals("04FFEE0011", text(card, R.id.textViewRFIDHex));
        card.findViewById(R.id.textAction).performClick();
        // Confirming sends the activation. The next dialog reports the server's answer, and the
        // recorded body must name the card.
        click(dialogWith("Do you want to activate this External card?"), R.id.buttonPostiive);
        dialogWith("External card activated successfully");
        assertTrue(server.lastBody("POST rfid/activate").contains("04FFEE0011"));
        // The empty message lives in the page that holds the recycler, so the page is searched
        // rather than the list. Once the only waiting card leaves, the list itself is hidden.
        View page = (View) waiting.getParent();
        assertTrue(AppHost.waitFor(() -> texts(page).contains("Record not found in RFID list")));
        assertEquals(View.GONE, waiting.getVisibility());
    }

    @Test
    public void lostCardMovesToTheDeactivatedTab() {
        Activity list = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), RFIDListActivity.class));
        // Row 0 of the activated tab is 04A1B2C3D4, and its action reports the card lost.
        row(recycler(list, RFIDListActivatedFragment.class), 0).findViewById(R.id.textAction).performClick();
        click(dialogWith("Do you want to report this RFID card as lost?"), R.id.buttonPostiive);
        dialogWith("RFID card deactivated successfully");
        assertTrue(server.lastBody("POST rfid/deactivate").contains("04A1B2C3D4"));

        ((ViewPager2) list.findViewById(R.id.viewPager)).setCurrentItem(2, false);
        RecyclerView lost = recycler(list, RFIDListDeActivatedFragment.class);
        assertEquals("04A1B2C3D4", text(row(lost, 0), R.id.textViewRFIDHex));
        assertEquals(View.GONE, row(lost, 0).findViewById(R.id.textAction).getVisibility());
        assertEquals("FOB card", text(row(lost, 1), R.id.textViewCardType));
    }

    @Test
    public void cardsAreOrderedFromTheWallet() {
        Activity list = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), RFIDListActivity.class));
        list.findViewById(R.id.buttonOrderRFID).performClick();
        Activity order = AppHost.next(list);
        assertEquals(RFIDOrderActivity.class, order.getClass());

        // Worked: two taps on plus from a count of 0 give two cards, shown as $20.00, which is
        // $10.00 a card. Submit stays disabled until a row's radio button picks an option.
        order.findViewById(R.id.imageButtonRFIDPlus).performClick();
        order.findViewById(R.id.imageButtonRFIDPlus).performClick();
        assertEquals("$20.00", text(order.getWindow().getDecorView(), R.id.textViewTotal));
        assertFalse(order.findViewById(R.id.buttonSubmit).isEnabled());
        row(order.findViewById(R.id.recyclerView), 0).findViewById(R.id.radioButton).performClick();
        order.findViewById(R.id.buttonSubmit).performClick();
        // The payment sheet shows the wallet with its $50.00 balance, and continuing pays from it.
        Dialog sheet = dialogWith("Wallet ($50.00)");
        click(sheet, R.id.buttonContinue);

        // The confirmation dialog shows the order id the server returned, which must begin with
        // ORD. The request body must hold the count of 2, the Wallet payment type and the 20.0
        // total.
        String orderId = text(dialogWithView(R.id.textViewOrderId).getWindow().getDecorView(), R.id.textViewOrderId);
        String body = server.lastBody("POST rfid/request");
        assertTrue(body, body.contains("\"noOfRFIDCards\":2") && body.contains("\"paymentType\":\"Wallet\""));
        assertTrue(body, body.contains("\"amount\":20.0"));
        assertTrue(orderId.startsWith("ORD"));
    }

    @Test
    public void orderHistoryShowsTheLatestOrder() throws Exception {
        // Orders are placed straight through the API, so the history tab has a known latest order
        // to show.
        ApiInterface api = ApiClient.Auth.getClient().create(ApiInterface.class);
        RFID.RFIDRequest first = new RFID.RFIDRequest();
        first.noOfRFIDCards = 1;
        first.amount = 10;
        api.requestRFIDCard(first).execute();
        // Its card is activated, so a second order is taken.
        List<RFID.RFIDCard> waiting = api.rfidList(User.getUuid(), AppConfig.ORG_ID, "Not Activated", 0, 500, "").execute()
                .body().getData().getRfidCardList();
        RFID.RFIDStatusChange card = new RFID.RFIDStatusChange();
        // The card to activate is the last entry of the not-activated list after the first order.
        // Activating it is what lets the second order through.
        card.rfidHex = waiting.get(waiting.size() - 1).getRfidHex();
        api.activateRFIDCard(card).execute();

        RFID.RFIDRequest request = new RFID.RFIDRequest();
        request.noOfRFIDCards = 3;
        request.amount = 30;
        // The address is filled on request.address without assigning it first, so RFIDRequest must
        // create that object. The street is checked again in the history row.
        request.address.setAddressLine1("7 Harbor Way");
        request.address.setCity("Newport Beach");
        // The id is read from the response, so the history can be searched for it with a leading
        // #.
        String orderId = api.requestRFIDCard(request).execute().body().getOrder().getOrderId();

        Activity list = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), RFIDListActivity.class));
        ((ViewPager2) list.findViewById(R.id.viewPager)).setCurrentItem(3, false);
        View history = fragmentView(list, RFIDRequestFragment.class);
        // Polled because the history loads after the tab opens. Quantity 3 and $30.00 must come
        // from the second order, not the first.
        assertTrue(AppHost.waitFor(() -> texts(history).contains("#" + orderId)));
        assertEquals("3", text(history, R.id.textViewQuantity));
        assertEquals("$30.00", text(history, R.id.textViewAmount));
        assertTrue(text(history, R.id.textViewDeliveryAddress).contains("7 Harbor Way"));
    }

    @Test
    public void virtualCardIsNotOfferedWithoutGooglePay() {
        Activity nfc = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), VirtualNFCCardActivity.class));
        // Under the default Pay availability, the screen shows the text
        // google_wallet_not_supported and hides the save button.
        assertTrue(AppHost.waitFor(() -> AppHost.texts(nfc).contains("google_wallet_not_supported")));
        assertEquals(View.GONE, nfc.findViewById(R.id.button).getVisibility());
    }

    @Test
    public void orderCountStaysWithinTheLimitPerOrder() {
        Activity order = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), RFIDOrderActivity.class));
        row(order.findViewById(R.id.recyclerView), 0).findViewById(R.id.radioButton).performClick();
        // Six taps on plus against a limit of five. The count stops at 5, the total at $50.00
        // ($10.00 each), and a message names the limit.
        for (int i = 0; i < 6; i++) {
            order.findViewById(R.id.imageButtonRFIDPlus).performClick();
        }
        assertEquals("5", text(order.getWindow().getDecorView(), R.id.textViewRFIDCount));
        assertEquals("$50.00", text(order.getWindow().getDecorView(), R.id.textViewTotal));
        assertTrue(AppHost.waitFor(() -> AppHost.texts(order).contains("You can apply for a maximum of 5 cards")));
        assertTrue(order.findViewById(R.id.buttonSubmit).isEnabled());

        // Six taps on minus from 5 stop at 0, never below. With no cards, submit is disabled again
        // even though an option is picked.
        for (int i = 0; i < 6; i++) {
            order.findViewById(R.id.imageButtonRFIDMinus).performClick();
        }
        assertEquals("0", text(order.getWindow().getDecorView(), R.id.textViewRFIDCount));
        assertFalse(order.findViewById(R.id.buttonSubmit).isEnabled());
    }

    @Test
    public void aSecondOrderWaitsUntilTheFirstCardsAreActivated() throws Exception {
        RFID.RFIDRequest first = new RFID.RFIDRequest();
        first.noOfRFIDCards = 1;
        first.amount = 10;
        // A first order made through the API must succeed with status 200 before the screen
        // attempts another.
        assertEquals(200, ApiClient.Auth.getClient().create(ApiInterface.class).requestRFIDCard(first)
                .execute().body().getStatus());

        Activity order = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), RFIDOrderActivity.class));
        order.findViewById(R.id.imageButtonRFIDPlus).performClick();
        row(order.findViewById(R.id.recyclerView), 0).findViewById(R.id.radioButton).performClick();
        order.findViewById(R.id.buttonSubmit).performClick();
        // The wallet reads $40.00 here, against $50.00 in cardsAreOrderedFromTheWallet; the
        // difference is the first order's amount of 10.
        click(dialogWith("Wallet ($40.00)"), R.id.buttonContinue);
        // The first order's card is not activated, so the server turns the second order away.
        // orderHistoryShowsTheLatestOrder avoids this by activating first.
        dialogWith("RFID request in progress");
    }

    @Test
    public void activationRefusalsNameTheCard() throws Exception {
        Activity list = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), RFIDListActivity.class));
        ((ViewPager2) list.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        // The row is taken before the card is activated through the API. The screen therefore
        // still offers activation for a card the server already counts as active.
        View card = row(recycler(list, RFIDListNotActivatedFragment.class), 0);
        RFID.RFIDStatusChange elsewhere = new RFID.RFIDStatusChange();
        elsewhere.rfidHex = "04FFEE0011";
        ApiClient.Auth.getClient().create(ApiInterface.class).activateRFIDCard(elsewhere).execute();

        card.findViewById(R.id.textAction).performClick();
        click(dialogWith("Do you want to activate this External card?"), R.id.buttonPostiive);
        // The refusal names the card type and has to be dismissed with its done button.
        click(dialogWith("External card already activated"), R.id.buttonDone);

        RFID.RFIDCard unknown = new RFID.RFIDCard();
        unknown.setRfidHex("04DEADBEEF");
        RFIDViewModel model = new RFIDViewModel();
        // A card the server does not know is sent through the view model directly, with no row
        // needed; the model is also passed as its own last argument. The refusal calls it invalid.
        model.updateCardStatus(list, unknown, "RFID card", true, new CommonViewModel(), model);
        dialogWith("Invalid RFID card");
    }

    @Test
    public void virtualCardSaveErrorShowsThePayApiMessage() {
        // Availability 0 makes the save button appear. The finally block sets 2 again, so the
        // change ends with the launch even if the wait fails.
        Pay.setTestAvailability(0);
        Activity nfc;
        try {
            nfc = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), VirtualNFCCardActivity.class));
            assertTrue(AppHost.waitFor(() -> nfc.findViewById(R.id.button).getVisibility() == View.VISIBLE));
        } finally {
            Pay.setTestAvailability(2);
        }
        // The tap comes after the reset to 2, so saving runs under that setting. The dialog then
        // shows the Pay API's own message.
        nfc.findViewById(R.id.button).performClick();
        dialogWith("The Pay API is not available on this device");
    }

    @Test
    public void cardsAreAddedByHandAndReadFromNfc() {
        // NFC is declared present on the device, so NfcAdapter.getDefaultAdapter below returns an
        // adapter that can be shadowed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        Activity account = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), AccountActivity.class));
        account.findViewById(R.id.buttonRFIDCards).performClick();
        Activity list = AppHost.next(account);
        // Two cards are added by hand: 04C0FFEE01 is activated as it is added, and 04C0FFEE02 is
        // left waiting.
        addByHand(list, "04C0FFEE01", true);
        addByHand(list, "04C0FFEE02", false);

        list.findViewById(R.id.imageButtonAdd).performClick();
        Activity add = AppHost.next(list);
        NfcAdapter nfc = NfcAdapter.getDefaultAdapter(add);
        // With NFC off, reading asks the user to enable it. Confirming opens the system NFC
        // settings, started for a result.
        shadowOf(nfc).setEnabled(false);
        add.findViewById(R.id.buttonReadNFCKey).performClick();
        click(dialogWith("Enable NFC for better user experience"), R.id.buttonPostiive);
        assertEquals("android.settings.NFC_SETTINGS", shadowOf(add).getNextStartedActivityForResult().intent.getAction());

        shadowOf(nfc).setEnabled(true);
        add.findViewById(R.id.buttonReadNFCKey).performClick();
        Dialog sheet = dialogWithView(R.id.editTextRFIDHex);
        // The tag arrives while the sheet is open, and its id must fill the hex field. Submitting
        // a hex already added by hand is refused as a duplicate.
        shadowOf(nfc).dispatchTagDiscovered(Tag.createMockTag(new byte[] {0x04, (byte) 0xC0, (byte) 0xFF, (byte) 0xEE, 0x02}, new int[0], new Bundle[0], 0));
        assertTrue(AppHost.waitFor(() -> "04C0FFEE02".equals(text(sheet.getWindow().getDecorView(), R.id.editTextRFIDHex))));
        click(sheet, R.id.buttonSubmit);
        dialogWith("Card already exist");

        // The activated list is looked up while page 0 is current and read again after returning
        // to it. Each new card sits in row 1, after the card already in row 0 of its tab.
        RecyclerView activated = recycler(list, RFIDListActivatedFragment.class);
        ((ViewPager2) list.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        assertEquals("04C0FFEE02", text(row(recycler(list, RFIDListNotActivatedFragment.class), 1), R.id.textViewRFIDHex));
        ((ViewPager2) list.findViewById(R.id.viewPager)).setCurrentItem(0, false);
        assertEquals("04C0FFEE01", text(row(activated, 1), R.id.textViewRFIDHex));
    }

    /** Adds the card by hand from the list's add button; the add screen is closed as Android closes a finished one. */
    private static void addByHand(Activity list, String hex, boolean activate) {
        list.findViewById(R.id.imageButtonAdd).performClick();
        // The intent the list started is checked. The activity is then built from that intent by
        // hand, so the test holds its controller.
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(RFIDAddCardActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<RFIDAddCardActivity> add = Robolectric.buildActivity(RFIDAddCardActivity.class, intent).setup();
        add.get().findViewById(R.id.buttonAddKeyManually).performClick();
        // The manual-entry sheet is found by its hex field. The checkbox chooses whether the card
        // is activated as it is added.
        Dialog sheet = dialogWithView(R.id.editTextRFIDHex);
        ((TextView) sheet.findViewById(R.id.editTextRFIDHex)).setText(hex);
        ((CheckBox) sheet.findViewById(R.id.checkBoxActivate)).setChecked(activate);
        click(sheet, R.id.buttonSubmit);
        click(dialogWith("RFID card added successfully"), R.id.buttonDone);
        // Closing the success dialog must finish the add screen. The controller then runs the
        // remaining lifecycle steps, so the screen does not linger into the next addition.
        assertTrue(add.get().isFinishing());
        add.pause().stop().destroy();
    }

    private static RecyclerView recycler(Activity activity, Class<? extends Fragment> type) {
        // Reaches the list through the fragment's view from AppHost.fragmentView, so that
        // fragment's view must exist when this is called.
        return fragmentView(activity, type).findViewById(R.id.recyclerView);
    }
}
