/*
 * Tests the charging flows against the shared backend. Each test resets the server, the account
 * and charging statics and the guest, signs in or loads the config as needed, opens a station
 * screen through AppHost.openStation, taps a port's start button and acts on the payment sheet
 * that opens. Results are checked on both sides: the screen's texts and buttons, and the request
 * bodies and port states the server recorded. The private helpers carry steps several tests share,
 * and teardown destroys the screens so none outlive their test.
 */
package com.callanor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callanor.model.Guest;
import com.callanor.model.User;
import com.callanor.server.StandInServer;
import com.callanor.utils.AppConfig;
import com.callanor.utils.UtilsService;
import com.freshchat.consumer.sdk.Freshchat;
import com.stripe.android.view.CardInputWidget;

import eo.view.batterymeter.BatteryMeterView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static com.callanor.AppHost.dialogTexts;
import static com.callanor.AppHost.launch;
import static com.callanor.AppHost.next;
import static com.callanor.AppHost.openStation;
import static com.callanor.AppHost.portText;
import static com.callanor.AppHost.portView;
import static com.callanor.AppHost.row;
import static com.callanor.AppHost.text;
import static com.callanor.AppHost.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start charging signed in and as a guest, the live charging session, stop charging, need help. */
@RunWith(RobolectricTestRunner.class)
public class ChargingTest {
    /**
     * The shared backend returned by AppHost.server(), used to read recorded request bodies and
     * port states and to move its clock forward.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = AppHost.server();
        AppHost.resetChargingState();
        Guest.clear();
    }

    @After
    public void tearDown() {
        // Screens are destroyed after each test so their observers do not react to the next test's
        // resets.
        AppHost.closeScreens();
    }

    @Test
    public void signedInDriverStartsFromTheWallet() {
        AppHost.signIn("driver@example.com", "Charge123");
        StationInfoActivity station = openStation(1001);
        // For this signed-in account the sheet offers the wallet with its balance; Continue takes
        // the option the sheet starts with.
        Dialog sheet = tapStart(station, 0);
        assertTrue(texts(sheet).contains("Wallet ($50.00)"));
        sheet.findViewById(R.id.buttonContinue).performClick();

        // Waits for the port's button to become an enabled stop button, which shows the start went
        // through.
        assertTrue(AppHost.waitFor(() -> station.getString(R.string.stop_charging).equals(portText(station, 0, R.id.buttonCharging))
                && portView(station, 0, R.id.buttonCharging).isEnabled()));
        String body = server.lastBody("POST info/ocpp/request");
        // The last OCPP request must be a wallet RemoteStart for connector 10011, which the
        // server's data pairs with station 1001's first port.
        assertTrue(body, body.contains("\"requestType\":\"RemoteStart\"") && body.contains("\"paymentType\":\"Wallet\"")
                && body.contains("\"connectorId\":10011"));
        assertEquals("Charging", server.portStatus(10011));
    }

    @Test
    public void guestStartsAtTheFreeStationWithoutACard() {
        loadConfig();
        StationInfoActivity station = openStation(1003);
        Dialog sheet = tapStart(station, 0);
        // At this station the sheet hides the card entry, so a guest starts with contact details
        // alone.
        assertEquals(View.GONE, sheet.findViewById(R.id.cardInputWidget).getVisibility());
        fillGuest(sheet);
        sheet.findViewById(R.id.buttonContinue).performClick();

        // A guest start opens the session screen, which next() launches.
        Activity session = next(station);
        assertEquals(ChargingSessionActivity.class, session.getClass());
        assertNotNull(server.lastBody("POST guest/freeven/authorizeAmount"));
        String body = server.lastBody("POST info/ocpp/request");
        assertTrue(body, body.contains("\"userType\":\"Guest\"") && body.contains("\"connectorId\":10031"));
        assertTrue(AppHost.waitFor(() -> "Garage Free Chargers".equals(text(session, R.id.textViewStationName))));
        assertEquals(session.getString(R.string.charging), text(session, R.id.textViewStatus));
    }

    @Test
    public void guestCardCannotBeTokenisedOffline() {
        loadConfig();
        StationInfoActivity station = openStation(1001);
        Dialog sheet = tapStart(station, 0);
        CardInputWidget card = sheet.findViewById(R.id.cardInputWidget);
        assertEquals(View.VISIBLE, card.getVisibility());
        fillGuest(sheet);
        // The card is fully entered, yet the flow is expected to stop at the payment failure
        // dialog.
        card.setCardNumber("4242424242424242");
        card.setExpiryDate(12, 30);
        card.setCvcCode("123");
        sheet.findViewById(R.id.buttonContinue).performClick();

        assertTrue(AppHost.waitFor(() -> dialogTexts().contains(station.getString(R.string.payment_failed))));
        // Neither the card authorization nor the start reaches the server.
        assertNull(server.lastBody("POST guest/stripe/authorizeAmount"));
        assertNull(server.lastBody("POST info/ocpp/request"));
    }

    @Test
    public void liveSessionShowsTheMeteredCharge() {
        AppHost.signIn("driver@example.com", "Charge123");
        startFromWallet(1002, 0);
        ChargingSessionActivity session = launch(new Intent(RuntimeEnvironment.getApplication(), ChargingSessionActivity.class));
        assertTrue(AppHost.waitFor(() -> session.getString(R.string.charging).equals(text(session, R.id.textViewStatus))));
        assertEquals("UC DC Fast", text(session, R.id.textViewStationName));

        // The server's clock moves 30 minutes ahead, and the refresh makes the screen fetch the
        // session again.
        server.advanceMinutes(30);
        session.findViewById(R.id.imageButtonRefresh).performClick();
        // 56.25 kW for 30 minutes (and the few seconds the test takes).
        assertTrue(AppHost.waitFor(() -> kWh(session) > 28.1));
        double kWh = kWh(session);
        // At 56.25 kW, 30 minutes give 28.125 kWh, so the reading must land between 28.1 and 29.
        assertTrue(kWh < 29);
        assertEquals("30 min", text(session, R.id.textViewDuration));
        assertTrue(text(session, R.id.textViewTotalCost), text(session, R.id.textViewTotalCost).startsWith("$13."));
        // The start level is read from its label with the percent sign removed.
        int start = Integer.parseInt(text(session, R.id.textViewBatteryGraphStartSoC).replace("%", ""));
        BatteryMeterView battery = session.findViewById(R.id.batteryMeterView);
        // Each kWh adds 100/60 points to the start level, within 1: for 28.125 kWh that is about
        // 46.9 points.
        assertEquals(start + kWh * 100 / 60, battery.getChargeLevel(), 1);
        // The current-level label is the meter's level followed by a percent sign.
        assertEquals(battery.getChargeLevel() + "%", text(session, R.id.textViewBatteryGraphCurrentSoC));
    }

    @Test
    public void stopEndsTheSessionAndFreesThePort() {
        AppHost.signIn("driver@example.com", "Charge123");
        startFromWallet(1001, 0);
        ChargingSessionActivity session = launch(new Intent(RuntimeEnvironment.getApplication(), ChargingSessionActivity.class));
        assertTrue(AppHost.waitFor(() -> session.findViewById(R.id.buttonStopCharging).isEnabled()));

        session.findViewById(R.id.buttonStopCharging).performClick();
        // The confirm dialog is read right after the click, without waiting, so it must show
        // within the click itself.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm).contains(session.getString(R.string.stop_charging_alert)));
        confirm.findViewById(R.id.buttonPostiive).performClick();

        // After confirming, the status must reach completed and the stop button must be disabled.
        // The server then holds a RemoteStop and shows connector 10011 available again.
        assertTrue(AppHost.waitFor(() -> session.getString(R.string.completed).equals(text(session, R.id.textViewStatus))));
        assertFalse(session.findViewById(R.id.buttonStopCharging).isEnabled());
        assertTrue(server.lastBody("POST info/ocpp/request").contains("\"requestType\":\"RemoteStop\""));
        assertEquals("Available", server.portStatus(10011));
    }

    @Test
    public void needHelpCallsSupport() {
        AppHost.signIn("driver@example.com", "Charge123");
        loadConfig();
        startFromWallet(1001, 0);
        ChargingSessionActivity session = launch(new Intent(RuntimeEnvironment.getApplication(), ChargingSessionActivity.class));
        assertTrue(AppHost.waitFor(() -> session.findViewById(R.id.buttonStopCharging).isEnabled()));

        // Each help button starts an intent on the session screen. getNextStartedActivity() takes
        // them in order, so each check reads the one just started.
        session.findViewById(R.id.buttonNeedHelp).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonCall).performClick();
        Intent dial = shadowOf(session).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+1 949 555 0100", dial.getData().toString());

        // The help dialog is opened a second time to reach its chat button.
        session.findViewById(R.id.buttonNeedHelp).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonChat).performClick();
        Intent chat = shadowOf(session).getNextStartedActivity();
        assertEquals(Freshchat.ACTION_SHOW_CONVERSATIONS, chat.getAction());
        assertEquals(List.of(AppConfig.FRESHCHAT_TAG), chat.getStringArrayListExtra("tags"));
    }

    @Test
    public void rejectedStartsSayWhy() {
        AppHost.signIn("driver@example.com", "Charge123");
        // A session is started first at station 1001 so that the start at 1002 below meets a
        // running one.
        startFromWallet(1001, 0);
        StationInfoActivity fast = openStation(1002);

        // One running session per driver: a second start is rejected and reported, with help offered.
        tapStart(fast, 0).findViewById(R.id.buttonContinue).performClick();
        assertTrue(AppHost.waitFor(() -> dialogTexts().contains(fast.getString(R.string.charger_rejected))));
        // The rejection is also reported to the server, with "Active Session" in the report's
        // body.
        assertTrue(server.lastBody("POST info/reportChargerIssue").contains("Active Session"));
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonDone).performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.buttonCall));

        // The charger faults after the screen showed the port available.
        server.setPortStatus(10021, "Faulted");
        tapStart(fast, 0).findViewById(R.id.buttonContinue).performClick();
        assertTrue(AppHost.waitFor(() -> dialogTexts().contains(fast.getString(R.string.charger_unavailable_try_later))));
        // After the failed start, the port's start button must leave the screen.
        assertTrue(AppHost.waitFor(() -> portView(fast, 0, R.id.buttonCharging).getVisibility() != View.VISIBLE));

        // A port another driver has reserved offers no start.
        StationInfoActivity garage = openStation(1003);
        // Position 1 at station 1003 is the reserved port; both its status text and its hidden
        // button are checked.
        assertEquals(garage.getString(R.string.reserved), portText(garage, 1, R.id.textViewPortStatus));
        assertEquals(View.GONE, portView(garage, 1, R.id.buttonCharging).getVisibility());
    }

    @Test
    public void balanceRulesGateTheStart() {
        // Balance at or below -1: the due amount must be paid first, nothing reaches the charger.
        AppHost.signIn("newbie@example.com", "Newbie123");
        StationInfoActivity station = openStation(1001);
        // Clicked directly rather than through tapStart, since the due-amount dialog, not a
        // payment sheet, is expected.
        portView(station, 0, R.id.buttonCharging).performClick();
        assertTrue(AppHost.waitFor(() -> dialogTexts().contains(station.getString(R.string.pay_due_amount))));
        // The pay button shows the amount due, $12.50 for this account.
        assertTrue(dialogTexts().contains("Pay $12.50"));
        assertNull(server.lastBody("POST info/ocpp/request"));
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonNegative).performClick();

        // Below the low-balance level the wallet cannot be chosen.
        User.clear(RuntimeEnvironment.getApplication());
        AppHost.signIn("twofa@example.com", "Secure123");
        StationInfoActivity low = openStation(1001);
        Dialog sheet = tapStart(low, 0);
        RecyclerView options = sheet.findViewById(R.id.recyclerViewPaymentOption);
        // The wallet stays listed with its $2.00 balance, but its radio button is disabled.
        assertEquals("Wallet ($2.00)", ((TextView) row(options, 0, R.id.textViewTitle)).getText().toString());
        assertFalse(row(options, 0, R.id.radioButton).isEnabled());
        sheet.findViewById(R.id.buttonContinue).performClick();
        // Continuing with the wallet unavailable makes the app ask the server for saved cards, and
        // still no start is sent.
        assertTrue(AppHost.waitFor(() -> server.lastBody("GET stripe/card") != null));
        assertNull(server.lastBody("POST info/ocpp/request"));
    }

    /**
     * Taps Continue with the sheet's preselected option, and succeeds once the port's button reads
     * stop charging.
     */
    private void startFromWallet(long stationId, int position) {
        StationInfoActivity station = openStation(stationId);
        tapStart(station, position).findViewById(R.id.buttonContinue).performClick();
        assertTrue(AppHost.waitFor(() -> station.getString(R.string.stop_charging).equals(portText(station, position, R.id.buttonCharging))));
    }

    private static Dialog tapStart(StationInfoActivity station, int position) {
        // The latest dialog before the click is kept so the wait ends only when a new one appears;
        // that new latest dialog is returned as the sheet.
        Dialog before = ShadowDialog.getLatestDialog();
        portView(station, position, R.id.buttonCharging).performClick();
        assertTrue(AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != before));
        return ShadowDialog.getLatestDialog();
    }

    private static void fillGuest(Dialog sheet) {
        ((EditText) sheet.findViewById(R.id.editTextEmail)).setText("guest@example.com");
        ((EditText) sheet.findViewById(R.id.editTextMobileNumber)).setText("2025550143");
        // The privacy box is clicked once, as a user ticks it.
        sheet.findViewById(R.id.checkboxPrivacy).performClick();
    }

    private static void loadConfig() {
        UtilsService.getConfig(RuntimeEnvironment.getApplication());
        // The config has arrived once its country list is non-empty.
        assertTrue(AppHost.waitFor(() -> AppConfig.CONFIG.getCountryList().size() > 0));
    }

    private static double kWh(Activity session) {
        // Everything but digits and dots is stripped before parsing, so a label such as "28.13
        // kWh" reads as 28.13.
        return Double.parseDouble(text(session, R.id.textViewEnergyDelivered).replaceAll("[^0-9.]", ""));
    }
}
