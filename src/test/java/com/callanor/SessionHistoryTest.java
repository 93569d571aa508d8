/*
 * Robolectric tests that drive the reservation, notify-me, charging-history and session-detail
 * screens against StandInServer, checking both what the screens show and the request bodies the
 * server recorded. Each test signs in through AppHost, opens a screen, clicks its views, and polls
 * with AppHost.waitFor until the asynchronous result appears. It then reads server.lastBody,
 * server.requests or server.portStatus to confirm what was sent. setUp resets the charging state
 * and tearDown closes screens, so each test starts from the same server data. The helpers bookSlot
 * and reserve hold the shared steps: open the booking sheet, tap a slot row, then confirm the fee
 * dialog with its positive button.
 */
package com.callanor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callanor.model.User;
import com.callanor.server.StandInServer;
import com.google.android.material.tabs.TabLayout;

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
import static com.callanor.AppHost.row;
import static com.callanor.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Reserve a port, reservations list and cancel, notify me, charging history, session detail and receipt. */
@RunWith(RobolectricTestRunner.class)
public class SessionHistoryTest {
    /**
     * Fetched in setUp; every test asserts against its recorded request bodies and port statuses.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = AppHost.server();
        // Resetting after taking the server means each test sees port 10011 and the reservation
        // list in the same starting state.
        AppHost.resetChargingState();
    }

    @After
    public void tearDown() {
        // Screens opened by one test are closed so they cannot answer waits or dialog lookups in
        // the next.
        AppHost.closeScreens();
    }

    @Test
    public void driverReservesAPort() {
        AppHost.signIn("driver@example.com", "Charge123");
        StationInfoActivity station = openStation(1001);
        // In station 1001's booking sheet, row 0 offers Reserve now and row 1 offers Notify me, as
        // the button texts asserted here and in the notify test show.
        RecyclerView slots = bookSlot(station);
        assertEquals(station.getString(R.string.reserve_now), ((TextView) row(slots, 0, R.id.buttonAction)).getText().toString());
        row(slots, 0, R.id.buttonAction).performClick();
        assertTrue(dialogTexts().containsAll(List.of("You can reserve for 15 min", "You will be charged $1.00 for the reservation")));
        // Confirming the fee dialog is what sends the reservation; until then no ReserveNow
        // request exists.
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonPostiive).performClick();

        // Polls until row 0 of the station's port list shows the reserved text, because the
        // request completes asynchronously.
        assertTrue(AppHost.waitFor(() -> station.getString(R.string.reserved).equals(portText(station, 0, R.id.textViewPortStatus))));
        assertEquals(View.VISIBLE, row(station.findViewById(R.id.recyclerViewPort), 0, R.id.buttonCancelReservation).getVisibility());
        String body = server.lastBody("POST info/ocpp/request");
        // The connector id 10011 is the same id that server.portStatus is queried with on the next
        // line, so screen, request and server state all refer to one port.
        assertTrue(body, body.contains("\"requestType\":\"ReserveNow\"") && body.contains("\"connectorId\":10011"));
        assertEquals("Reserved", server.portStatus(10011));
    }

    @Test
    public void driverCancelsAReservationFromTheList() {
        AppHost.signIn("driver@example.com", "Charge123");
        // Leaves port 10011 reserved for this driver before the list screen is opened.
        reserve(1001, 0);
        ReservationListActivity list = launch(new Intent(RuntimeEnvironment.getApplication(), ReservationListActivity.class));
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The cancel button only exists once the list has loaded, so its presence serves as the
        // load signal.
        assertTrue(AppHost.waitFor(() -> row(rows, 0, R.id.buttonCancelReservation) != null));
        assertEquals("UC Level 2", ((TextView) row(rows, 0, R.id.textViewStationName)).getText().toString());
        assertEquals("Port A", ((TextView) row(rows, 0, R.id.textViewPort)).getText().toString());
        // Captured from the row so it can be matched in the request body, where it appears as a
        // bare number without quotes.
        String reservationId = ((TextView) row(rows, 0, R.id.textViewReservationId)).getText().toString();

        row(rows, 0, R.id.buttonCancelReservation).performClick();
        assertTrue(dialogTexts().contains("You will be charged $0.50 as cancellation fee"));
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonPostiive).performClick();

        // Success is reported in a dialog; the assertions on the request and the port only follow
        // after it.
        assertTrue(AppHost.waitFor(() -> dialogTexts().contains(list.getString(R.string.reservation_cancelled_successfully))));
        String body = server.lastBody("POST info/ocpp/request");
        assertTrue(body, body.contains("\"requestType\":\"CancelReservation\"") && body.contains("\"reservationId\":" + reservationId));
        assertEquals("Available", server.portStatus(10011));
        // With its only reservation cancelled, the list shows the not-found text instead of rows.
        assertTrue(AppHost.waitFor(() -> AppHost.texts(list).contains(list.getString(R.string.record_not_found_in_reservation_list))));
    }

    @Test
    public void driverAsksToBeNotifiedOfABusyPort() {
        AppHost.signIn("driver@example.com", "Charge123");
        StationInfoActivity station = openStation(1001);
        RecyclerView slots = bookSlot(station);
        assertEquals(station.getString(R.string.notify_me), ((TextView) row(slots, 1, R.id.buttonAction)).getText().toString());
        row(slots, 1, R.id.buttonAction).performClick();
        assertTrue(AppHost.waitFor(() -> dialogTexts().contains(station.getString(R.string.you_will_be_notified))));
        // The notify-me body names the station 1001 and the busy port 10012 from row 1 of the
        // sheet.
        String body = server.lastBody("POST notifyMe");
        assertTrue(body, body.contains("\"stationId\":1001") && body.contains("\"portId\":10012"));
        // Done closes the confirmation so that the next bookSlot can detect a new sheet.
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonDone).performClick();

        // Asking again: the driver is already in the queue, which still counts as done.
        RecyclerView again = bookSlot(station);
        // The count of 1 is this driver, queued by the first request.
        assertEquals("1 driver is in queue", ((TextView) row(again, 1, R.id.textViewWaitListCount)).getText().toString());
        row(again, 1, R.id.buttonAction).performClick();
        assertTrue(AppHost.waitFor(() -> dialogTexts().contains(station.getString(R.string.you_will_be_notified))));
    }

    @Test
    public void chargingHistoryListsTheSessionsOfThePeriod() {
        AppHost.signIn("driver@example.com", "Charge123");
        ChargingActivityActivity history = launch(new Intent(RuntimeEnvironment.getApplication(), ChargingActivityActivity.class));
        RecyclerView rows = history.findViewById(R.id.recyclerView);
        // Waits for the first row's amount view to exist before counting rows.
        assertTrue(AppHost.waitFor(() -> row(rows, 0, R.id.textViewAmount) != null));
        // The last 7 days hold the session of 3 days ago, not the one of 10 days ago.
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("UC Level 2", ((TextView) row(rows, 0, R.id.textViewStationName)).getText().toString());
        // The same $2.37 total appears on the detail screen in the next test, where it is shown as
        // the sum of its parts.
        assertEquals("$2.37", ((TextView) row(rows, 0, R.id.textViewAmount)).getText().toString());
        assertEquals("4.8600 kWh", ((TextView) row(rows, 0, R.id.textViewEnergyDelivered)).getText().toString());

        TabLayout period = history.findViewById(R.id.tabLayoutPeriod);
        // Selecting tab 1 widens the period, so the list reloads and also holds the older session.
        period.getTabAt(1).select();
        assertTrue(AppHost.waitFor(() -> rows.getAdapter().getItemCount() == 2));
        // After reloading, the older session is row 1 and the newer one stays at row 0.
        assertEquals("$15.09", ((TextView) row(rows, 1, R.id.textViewAmount)).getText().toString());
    }

    @Test
    public void sessionDetailSendsTheReceipt() {
        AppHost.signIn("driver@example.com", "Charge123");
        ChargingActivityActivity history = launch(new Intent(RuntimeEnvironment.getApplication(), ChargingActivityActivity.class));
        RecyclerView rows = history.findViewById(R.id.recyclerView);
        assertTrue(AppHost.waitFor(() -> row(rows, 0, R.id.cardView) != null));
        row(rows, 0, R.id.cardView).performClick();
        // next returns the activity that history started from the card tap.
        Activity detail = next(history);
        assertEquals(ChargingActivityInfoActivity.class, detail.getClass());
        // The scroll view becomes visible once the detail has loaded, so the text checks below
        // read loaded values.
        assertTrue(AppHost.waitFor(() -> detail.findViewById(R.id.scrollView).getVisibility() == View.VISIBLE));
        assertEquals("UC Level 2", text(detail, R.id.textViewStationName));
        assertEquals("$1.70", text(detail, R.id.textViewChargingCost));
        assertEquals("$0.50", text(detail, R.id.textViewTransactionFee));
        assertEquals("$0.17", text(detail, R.id.textViewSalesTax));
        // Total = 1.70 charging + 0.50 transaction fee + 0.17 sales tax = 2.37.
        assertEquals("$2.37", text(detail, R.id.textViewTotalCost));
        // Kept for the sendMail query checked at the end.
        String sessionId = text(detail, R.id.textViewSessionId);

        // The cost breakup names the price slot by its hours.
        detail.findViewById(R.id.buttonDynamicPricing).performClick();
        RecyclerView breakup = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        String slot = text(AppHost.row(breakup, 0), R.id.textViewTime);
        // A slot label must end in a space and a bracketed hour range, such as "X (08:00 -
        // 12:00)".
        assertTrue(slot, slot.matches(".* \\(\\d\\d:\\d\\d - \\d\\d:\\d\\d\\)"));
        // Dismissed so that the latest dialog afterwards is the receipt message, not the cost
        // breakup.
        ShadowDialog.getLatestDialog().dismiss();

        detail.findViewById(R.id.buttonSendEmailReceipt).performClick();
        assertTrue(AppHost.waitFor(() -> dialogTexts().contains(detail.getString(R.string.receipt_sent_to_email))));
        // The prefix ends with "&" so that only this exact session id matches, with further query
        // parameters allowed after it.
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("GET sendMail?sessionId=" + sessionId + "&")));
    }

    @Test
    public void reservingNeedsAPaidUpBalanceAndAFreePort() {
        // Balance at or below -1: the due amount must be paid first.
        AppHost.signIn("newbie@example.com", "Newbie123");
        // The newbie account's balance triggers the pay-due prompt before any reservation request.
        StationInfoActivity due = openStation(1001);
        row(bookSlot(due), 0, R.id.buttonAction).performClick();
        assertTrue(AppHost.waitFor(() -> dialogTexts().contains(due.getString(R.string.pay_due_amount))));
        // No reservation request reached the server at all.
        assertNull(server.lastBody("POST info/ocpp/request"));
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonNegative).performClick();

        // Signing the newbie out before the driver signs in keeps the next session clean.
        User.clear(RuntimeEnvironment.getApplication());
        AppHost.signIn("driver@example.com", "Charge123");
        StationInfoActivity station = openStation(1001);
        // The charger faults while the sheet is open.
        RecyclerView slots = bookSlot(station);
        // The status changes after the sheet has opened, so the sheet still offers Reserve now and
        // the refusal comes from the server's answer.
        server.setPortStatus(10011, "Faulted");
        row(slots, 0, R.id.buttonAction).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonPostiive).performClick();
        assertTrue(AppHost.waitFor(() -> dialogTexts().contains(station.getString(R.string.charger_unavailable_try_later))));
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonDone).performClick();

        // One reservation at a time: a second one is refused.
        reserve(1002, 1);
        // Port 10011 is made free again so that the refusal below can only come from the
        // one-at-a-time rule.
        server.setPortStatus(10011, "Available");
        RecyclerView more = bookSlot(station);
        row(more, 0, R.id.buttonAction).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonPostiive).performClick();
        assertTrue(AppHost.waitFor(() -> dialogTexts().contains(station.getString(R.string.charger_rejected))));
        // The rejected request left the port unreserved.
        assertEquals("Available", server.portStatus(10011));
    }

    @Test
    public void anExpiredReservationCannotBeCancelled() {
        AppHost.signIn("driver@example.com", "Charge123");
        reserve(1001, 0);
        ReservationListActivity list = launch(new Intent(RuntimeEnvironment.getApplication(), ReservationListActivity.class));
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        assertTrue(AppHost.waitFor(() -> row(rows, 0, R.id.buttonCancelReservation) != null));

        // The reservation is held for 15 minutes.
        server.advanceMinutes(16);
        row(rows, 0, R.id.buttonCancelReservation).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonPostiive).performClick();
        assertTrue(AppHost.waitFor(() -> dialogTexts().contains(list.getString(R.string.cancel_reservation_rejected))));
        // With the hold lapsed, the port is already free even though cancelling was refused.
        assertEquals("Available", server.portStatus(10011));
    }

    /** Reserves the first port of the station from the slot at the given row of the site's sheet. */
    private void reserve(long stationId, int slot) {
        StationInfoActivity station = openStation(stationId);
        // The fee dialog's positive button sends the reservation; the wait then confirms port row
        // 0 shows it as reserved.
        row(bookSlot(station), slot, R.id.buttonAction).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonPostiive).performClick();
        assertTrue(AppHost.waitFor(() -> station.getString(R.string.reserved).equals(portText(station, 0, R.id.textViewPortStatus))));
    }

    /**
     * Opens the station's booking sheet and returns its slot list.
     */
    private static RecyclerView bookSlot(StationInfoActivity station) {
        // Remembered before the click so the wait can tell a newly shown sheet from a stale dialog
        // left open.
        Dialog before = ShadowDialog.getLatestDialog();
        View button = station.findViewById(R.id.buttonBookSlot);
        // Book Slot must be showing; tapping a hidden button would still fire and hide a broken
        // screen state.
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        // Needs both a new dialog and its slot list to be present, since the dialog can appear
        // before its list.
        assertTrue(AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView) != null));
        return ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
    }
}
