/*
 * Drives the app under Robolectric from a cold launch through sign-out, starting every test from
 * LaunchTest.freshStart() and reading back the StandInServer it returns. Screens are followed one
 * hop at a time: AppHost.launch opens an intent, and AppHost.next or LaunchTest.started checks
 * which activity the last screen asked for. Pushes skip delivery and go straight into
 * MyFirebaseMessagingService.onMessageReceived, after which the tests inspect the posted
 * notification or the started activity. Server state carries through a test, so the session
 * AppHost.signIn creates is the one later requests use and reset() removes.
 */
package com.callanor;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.callanor.model.User;
import com.callanor.server.StandInServer;
import com.callanor.utils.MyFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonParser;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** First-run welcome, station deep link, push notifications, auto logout; a 401 ends the session. */
@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    /**
     * The Robolectric application, used as the Context for intents, string resources, the package
     * manager and the notification service.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @Before
    public void setUp() {
        // Each test needs a first-run start with no session, and later asserts on this server's
        // request log.
        server = LaunchTest.freshStart();
    }

    @Test
    public void firstRunShowsTheWelcomeOnceThenTheSignIn() {
        // The launcher activity forwards to another screen; the screen AppHost.next opens must be
        // the one that asks for the welcome.
        Activity main = AppHost.next(AppHost.launch(launcher()));
        Activity welcome = AppHost.launch(LaunchTest.started(main, WelcomeActivity.class));
        // The expected text formats app_name into welcome_to_s, so the check follows the resources
        // rather than a fixed string.
        assertTrue(AppHost.texts(welcome).contains(app.getString(R.string.welcome_to_s, app.getString(R.string.app_name))));

        // Skipping leads to sign-in, and the welcome finishes itself so Back cannot return to it.
        welcome.findViewById(R.id.buttonSkip).performClick();
        assertNotNull(LaunchTest.started(welcome, PreLoginActivity.class));
        assertTrue(welcome.isFinishing());

        // The next start goes straight to the map.
        main = AppHost.next(AppHost.launch(launcher()));
        assertEquals(MainActivity.class, main.getClass());
        // Drains every start request MainActivity queued, not only the first, so a welcome queued
        // behind another screen still fails the test.
        for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
            assertNotEquals(new ComponentName(app, WelcomeActivity.class), next.getComponent());
        }
    }

    @Test
    public void stationLinkOpensThatStation() {
        // A browsable VIEW link whose URL fragment carries the station code; ACM1002 is expected
        // to reach StationInfoActivity as stationId 1002.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://portal.vendor.example/#/qrscan/ACM1002"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        // Resolving through the package manager tests the manifest's intent filter, so the link
        // must route to SplashActivity by itself.
        ResolveInfo handler = app.getPackageManager().resolveActivity(link, 0);
        assertEquals(SplashActivity.class.getName(), handler.activityInfo.name);

        // setClassName makes the link explicit to the activity that resolved it, as the system
        // would start it.
        Activity main = AppHost.next(AppHost.launch(link.setClassName(app, handler.activityInfo.name)));
        Intent station = LaunchTest.started(main, StationInfoActivity.class);
        // The default of 0 makes a missing extra fail instead of matching.
        assertEquals(1002L, station.getLongExtra("stationId", 0));
    }

    @Test
    public void tappedSessionPushOpensThatSession() throws Exception {
        AppHost.signIn("driver@example.com", "Charge123");
        // A real id from the server, so the session the push names can be fetched afterwards.
        String sessionId = pastSessionId();
        // FCM data values are strings, so the session details travel as a JSON string under
        // "extra", beside refId, which repeats the id.
        JSONObject extra = new JSONObject().put("sessionId", sessionId).put("greetings", "Remote")
                .put("stationName", "UC Level 2").put("connectorName", "J1772").put("time", "42")
                .put("energyConsumption", "4.5").put("finalCost", "1.70").put("currenySymbol", "&#36;");
        push(new RemoteMessage.Builder("fcm").addData("action", "Charging Session").addData("userId", "1")
                .addData("refId", sessionId).addData("body", "Charging finished").addData("extra", extra.toString()).build());
        List<Notification> posted = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        // The single push must post exactly one notification.
        assertEquals(1, posted.size());

        // The shadow unwraps the notification's PendingIntent, and launching that intent stands
        // for the user's tap.
        Activity splash = AppHost.launch(shadowOf(posted.get(0).contentIntent).getSavedIntent());
        Activity session = AppHost.launch(LaunchTest.started(splash, ChargingSessionActivity.class));
        // The session details load from the server, so the screen is polled until the station name
        // appears.
        assertTrue(AppHost.waitFor(() -> AppHost.texts(session).contains("UC Level 2")));
        // The screen must look the session up by the pushed id, not by a cached one.
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("GET chargingSessionBasedOnSessionId?sessionId=" + sessionId)));
    }

    @Test
    public void forceToLogoutPushSignsTheUserOut() {
        AppHost.signIn("driver@example.com", "Charge123");
        // A push with only an action and userId; the logout screen is started from the
        // application, so the application's shadow holds the request.
        push(new RemoteMessage.Builder("fcm").addData("action", "Force To Logout").addData("userId", "1").build());
        Intent logout = shadowOf(app).getNextStartedActivity();
        assertEquals(AutoLogoutActivity.class.getName(), logout.getComponent().getClassName());

        AppHost.launch(logout);
        assertEquals(app.getString(R.string.session_expired), LaunchTest.dialogMessage());
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonDone).performClick();
        // Done clears the local session and calls the server's logout off the main thread, hence
        // the polling.
        assertTrue(AppHost.waitFor(() -> !User.session()));
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("DELETE logout")));
    }

    @Test
    public void sessionTheServerNoLongerKnowsEndsInTheSignIn() {
        AppHost.signIn("driver@example.com", "Charge123");
        // The token the app still holds is no longer recognised, so MainActivity's first
        // authorized request is refused.
        server.reset(); // the server forgets the session, as when it expires
        Activity main = AppHost.launch(new Intent(app, MainActivity.class));
        String expired = app.getString(R.string.session_expired);
        // Polls until the dialog exists; equals is called on the expected text because
        // dialogMessage may give null before then.
        assertTrue(AppHost.waitFor(() -> expired.equals(LaunchTest.dialogMessage())));

        ShadowDialog.getLatestDialog().findViewById(R.id.buttonDone).performClick();
        // The session is already cleared when Done returns, so no wait is needed here.
        assertFalse(User.session());
        assertNotNull(LaunchTest.started(main, PreLoginActivity.class));
    }

    private Intent launcher() {
        // The LAUNCHER intent, as the home screen would build it.
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    private void push(RemoteMessage message) {
        // setupService creates a new service and runs onCreate on each call, so no service state
        // carries between pushes.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(message);
    }

    /** The id of the driver's latest finished session, as the server lists it. */
    private String pastSessionId() throws Exception {
        // Asks the server directly with the signed-in driver's uuid and bearer token; start=0 and
        // limit=1 request a single entry.
        HttpURLConnection http = (HttpURLConnection) new URL(server.url() + "chargingActivity?uuid=" + User.getUuid()
                + "&start=0&limit=1").openConnection();
        http.setRequestProperty("Authorization", "Bearer " + User.getToken());
        try (InputStream in = http.getInputStream()) {
            // Reads data.list.content[0].sessionId; an empty list throws here and fails the test
            // before any push is sent.
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject()
                    .getAsJsonObject("data").getAsJsonObject("list").getAsJsonArray("content").get(0)
                    .getAsJsonObject().get("sessionId").getAsString();
        }
    }
}
