/*
 * Checks the support entries on the account screen and the screen-presence calls, driving real
 * views through AppHost and checking what the StandInServer recorded. Account state and screen
 * signals sit in statics, so setUp clears them and tearDown clears the push token and closes
 * screens, which keeps tests independent of their order. Presence depends on
 * AppKeyValue.DEVICE_TOKEN: the test that expects presence sets it, and the one that expects none
 * leaves it cleared. The class-level qualifiers give every test a 411 by 891 dp screen.
 */
package com.callanor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.callanor.model.User;
import com.callanor.server.StandInServer;
import com.callanor.utils.AppConfig;
import com.callanor.utils.AppKeyValue;
import com.callanor.viewmodel.CommonViewModel;
import com.freshchat.consumer.sdk.Freshchat;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Contact us, live support chat, about and info pages, share the app, screen presence. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class SupportTest {
    private StandInServer server;
    private Context context;

    @Before
    public void setUp() {
        // The server whose request log and last request bodies the assertions read.
        server = AppHost.server();
        context = RuntimeEnvironment.getApplication();
        // The app keeps the user and its screen signals in statics, which outlive a test.
        AppHost.resetAccountState();
    }

    @After
    public void tearDown() {
        // The token is a static, so a value set by stationScreenIsKnownToTheServerWhileOpen would
        // otherwise reach later tests.
        AppKeyValue.DEVICE_TOKEN = "";
        // Closes the screens the test opened, so none of them is still running when the next test
        // starts.
        AppHost.closeScreens();
    }

    @Test
    public void contactUsSendsTheMessage() {
        AppHost.signIn("driver@example.com", "Charge123");
        Activity account = AppHost.launch(new Intent(context, AccountActivity.class));
        // AppHost.tapRow finds the row by its visible label, so renaming the string resource moves
        // the test with it.
        AppHost.tapRow(account, context.getString(R.string.contact_us));
        Activity contact = AppHost.next(account);
        assertEquals(ContactUsActivity.class, contact.getClass());

        ((TextView) contact.findViewById(R.id.textViewSubject)).setText("Charging issue");
        ((TextView) contact.findViewById(R.id.editTextMessage)).setText("The cable at ACM1001 is damaged.");
        ((CheckBox) contact.findViewById(R.id.checkBoxCopy)).setChecked(true);
        // The ticked copy box must reach the server as sendCopyToUser true.
        contact.findViewById(R.id.buttonSubmit).performClick();

        AppHost.dialogWith(context.getString(R.string.mail_sent_successfully));
        // Read after the success dialog shows; each field is matched as a substring, so field
        // order in the JSON does not matter.
        String body = server.lastBody("POST contactUs");
        assertTrue(body.contains("\"uuid\":\"" + User.getUuid() + "\""));
        assertTrue(body.contains("\"subject\":\"Charging issue\""));
        assertTrue(body.contains("\"message\":\"The cable at ACM1001 is damaged.\""));
        assertTrue(body.contains("\"sendCopyToUser\":true"));
    }

    @Test
    public void liveSupportOpensTheChat() {
        AppHost.signIn("driver@example.com", "Charge123");
        Activity account = AppHost.launch(new Intent(context, AccountActivity.class));
        AppHost.tapRow(account, context.getString(R.string.live_support));

        // The chat is checked only as the intent the Freshchat SDK is asked to start: its
        // conversations action, tagged with the single AppConfig.FRESHCHAT_TAG.
        Intent chat = shadowOf(account).getNextStartedActivity();
        assertEquals(Freshchat.ACTION_SHOW_CONVERSATIONS, chat.getAction());
        assertEquals(Collections.singletonList(AppConfig.FRESHCHAT_TAG), chat.getStringArrayListExtra("tags"));
    }

    @Test
    public void aboutShowsTheVersionAndTheInfoPages() {
        AppHost.signIn("driver@example.com", "Charge123");
        Activity account = AppHost.launch(new Intent(context, AccountActivity.class));
        AppHost.tapRow(account, context.getString(R.string.about));
        Activity about = AppHost.next(account);
        assertTrue(AppHost.texts(about).contains("Version 1.2.4"));

        AppHost.tapRow(about, context.getString(R.string.whats_new));
        Activity notes = AppHost.next(about);
        assertEquals(InfoActivity.class, notes.getClass());
        // The info page fills in after loading, so its text is polled; the about screen stays open
        // and starts the next page too.
        assertTrue(AppHost.waitFor(() -> AppHost.texts(notes).contains("2. Version 1.2.3")));
        AppHost.tapRow(about, context.getString(R.string.software_license));
        Activity licence = AppHost.next(about);
        assertTrue(AppHost.waitFor(() -> AppHost.texts(licence).contains("2. Gson, Guava, ZXing, Flexbox and Maps Utils")));
    }

    @Test
    public void shareAppSharesTheStoreLink() {
        AppHost.signIn("driver@example.com", "Charge123");
        Activity account = AppHost.launch(new Intent(context, AccountActivity.class));
        AppHost.tapRow(account, context.getString(R.string.share_app));

        // Sharing goes through a chooser; the ACTION_SEND intent it wraps carries the store URL as
        // EXTRA_TEXT.
        Intent chooser = shadowOf(account).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=com.lorrerix", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void stationScreenIsKnownToTheServerWhileOpen() {
        // Set before the screen opens, because the presence call carries this token.
        AppKeyValue.DEVICE_TOKEN = "fcm-t2";
        // A controller rather than AppHost.launch, so the test can drive pause, stop and destroy
        // itself.
        ActivityController<StationInfoActivity> station = Robolectric.buildActivity(StationInfoActivity.class,
                new Intent(context, StationInfoActivity.class).putExtra("stationId", 1001L)).setup();
        assertTrue(AppHost.waitFor(() -> server.lastBody("POST info/currentScreen") != null));
        String body = server.lastBody("POST info/currentScreen");
        assertTrue(body.contains("\"screen\":\"Station Info\""));
        assertTrue(body.contains("\"stationId\":1001"));
        assertTrue(body.contains("\"deviceToken\":\"fcm-t2\""));

        // Destroying the screen must withdraw its presence: a DELETE with the token and the screen
        // name as query parameters, the space encoded as %20.
        station.pause().stop().destroy();
        assertTrue(AppHost.waitFor(() -> server.requests().stream().anyMatch(r -> r.startsWith("DELETE info/currentScreen?")
                && r.contains("deviceToken=fcm-t2") && r.contains("screen=Station%20Info"))));
    }

    @Test
    public void contactUsRefusesMissingSubjectAndShortMessage() {
        AppHost.signIn("driver@example.com", "Charge123");
        Activity contact = AppHost.launch(new Intent(context, ContactUsActivity.class));
        TextView message = contact.findViewById(R.id.editTextMessage);

        message.setText("The cable is damaged.");
        // Subject is checked first: a valid message alone still gets select_subject.
        contact.findViewById(R.id.buttonSubmit).performClick();
        AppHost.snackbar(contact, R.string.select_subject);
        ((TextView) contact.findViewById(R.id.textViewSubject)).setText("Feedback");
        // 13 characters with its spaces but 6 once trimmed; the form must still refuse it as too
        // short.
        message.setText("   Broken    ");
        contact.findViewById(R.id.buttonSubmit).performClick();
        AppHost.snackbar(contact, R.string.message_should_be_min_n_characters);
        // Neither refused attempt may reach the server.
        assertNull(server.lastBody("POST contactUs"));
    }

    @Test
    public void noPresenceIsSentWithoutAPushToken() {
        // No token is set here, so the screen runs without one.
        ActivityController<StationInfoActivity> station = Robolectric.buildActivity(StationInfoActivity.class,
                new Intent(context, StationInfoActivity.class).putExtra("stationId", 1001L)).setup();
        // Seeing the details request shows the screen ran its start-up calls before it is torn
        // down.
        assertTrue(AppHost.waitFor(() -> server.requests().stream().anyMatch(r -> r.startsWith("GET info/stationDetails"))));
        station.pause().stop().destroy();
        // A later request; once it is logged, the screen's destroy step has had time to send
        // anything.
        new CommonViewModel().totalStations(context);
        assertTrue(AppHost.waitFor(() -> server.requests().stream().anyMatch(r -> r.startsWith("GET info/stations"))));

        List<String> requests = server.requests();
        // The request list is the failure message, so a stray presence call shows up in the
        // report.
        assertFalse(requests.toString(), requests.stream().anyMatch(r -> r.contains("info/currentScreen")));
    }
}
