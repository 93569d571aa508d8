/*
 * Launches the app through its launcher intent under Robolectric and checks where the splash
 * screen routes. It goes to the map after a config request, to a silent sign-in when credentials
 * are stored, or to a store prompt that cannot be cancelled when the installed version code is
 * low. Every test begins with freshStart, which resets the StandInServer and the process-wide
 * view-model state that Robolectric carries from one test to the next. tearDown clears the
 * close-app flag that the update prompt leaves set.
 */
package com.callanor;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.callanor.api.UserRquest;
import com.callanor.model.Config;
import com.callanor.model.User;
import com.callanor.server.StandInServer;
import com.callanor.utils.DataProcessor;
import com.callanor.viewmodel.CommonViewModel;
import com.callanor.viewmodel.UserViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Launch and routing, silent sign-in from the stored credentials, the forced-update gate. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * The Robolectric application of the running test, used for resources, the package manager and
     * the preferences that store writes.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @Before
    public void setUp() {
        // Runs before each test, so a session or a flag left by an earlier test cannot change the
        // routing checked here.
        server = freshStart();
    }

    @After
    public void tearDown() {
        // The update prompt asks the whole app to close; a new process would not remember it.
        new CommonViewModel().setCloseApp(false);
    }

    @Test
    public void splashLoadsConfigAndOpensTheMap() {
        Activity splash = AppHost.launch(launcher());
        // screens of earlier tests may still start others as this one loads, so the map is looked for
        assertNotNull(started(splash, MainActivity.class));
        // The splash must finish itself once it has handed off to the map.
        assertTrue(splash.isFinishing());
        // Matched by prefix, so any query string after the config path still counts.
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("GET info/config")));
    }

    @Test
    public void storedCredentialsSignInSilentlyOrTheSignInScreenOpens() {
        store("driver@example.com", "Charge123");
        Activity splash = AppHost.launch(launcher());
        // AppHost.next gives the screen the splash opened: the map, with no sign-in screen in
        // between.
        assertEquals(MainActivity.class, AppHost.next(splash).getClass());
        assertTrue(User.session());
        assertEquals("driver@example.com", User.getEmail());
        // The login body carries the stored password, which shows that the sign-in used the saved
        // credentials.
        assertTrue(server.lastBody("POST auth/login").contains("\"password\":\"Charge123\""));

        // The account behind the stored credentials is gone: the map opens with the sign-in on top.
        User.clear(app);
        store("gone@example.com", "Gone1234");
        splash = AppHost.launch(launcher());
        // started skips any other intents until the sign-in screen appears, so intents queued
        // before it do not fail the check.
        assertNotNull(started(splash, PreLoginActivity.class));
        assertFalse(User.session());
    }

    @Test
    public void olderInstalledVersionThanTheServersOnlyOffersTheStore() {
        // The shadow package manager reports version code 6 for the app, which in this setup
        // brings up the update prompt.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).setLongVersionCode(6);
        Activity splash = AppHost.launch(launcher());
        String update = app.getString(R.string.new_version_of_s_available_on_store, app.getString(R.string.app_name));
        // The expected text is built from the same format string and app name, so the check
        // follows the resources and not a copied literal.
        assertTrue(AppHost.waitFor(() -> update.equals(dialogMessage())));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog that is not cancelable cannot be dismissed with back or an outside tap, so the
        // store is the only way on.
        assertFalse(shadowOf(dialog).isCancelable());

        dialog.findViewById(R.id.buttonDone).performClick();
        Intent store = shadowOf(splash).getNextStartedActivity();
        // The Done button starts a store view intent, and the splash then finishes after it.
        assertEquals("market://details?id=com.lorrerix", String.valueOf(store.getData()));
        assertTrue(AppHost.waitFor(splash::isFinishing));
    }

    private Intent launcher() {
        // This is the same intent the home screen uses, so the splash starts just as it would on a
        // real launch.
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /** Credentials saved by an earlier sign-in of a returning user (not a first launch). */
    private void store(String email, String password) {
        UserRquest.PreLogin preLogin = new UserRquest.PreLogin();
        preLogin.email = email;
        preLogin.password = password;
        DataProcessor prefs = new DataProcessor(app);
        // Both values go through DataProcessor, the preferences wrapper the app reads at launch,
        // so the splash finds them as if a real sign-in had saved them.
        prefs.setBoolean(prefs.firstUsage, false);
        prefs.setPreLogin(preLogin);
    }

    /**
     * Fresh backend and the app's process-wide state as a new process has it (Robolectric keeps
     * static fields from test to test).
     */
    static StandInServer freshStart() {
        StandInServer server = AppHost.server();
        // Only a session that survived from an earlier test needs clearing. Clearing it leads to a
        // config request, and waiting for that request before reset keeps it out of the log the
        // next test inspects.
        if (User.session()) {
            User.clear(RuntimeEnvironment.getApplication());
            AppHost.waitFor(() -> server.requests().stream().anyMatch(r -> r.startsWith("GET info/config")));
            server.reset();
        }
        // Each setter restores the default a new process would have: no pending user change, an
        // empty Config, no close request, no activity to close, not a first usage, and onboarding
        // already shown.
        new UserViewModel().setUserDataChanges(false);
        CommonViewModel common = new CommonViewModel();
        common.setConfig(new Config());
        common.setCloseApp(false);
        common.setCloseActivityClassName("");
        common.setFirstUsage(false);
        common.setOnboardingShown(true);
        return server;
    }

    /** The next activity of the given class that the app starts (others are skipped), or null. */
    static Intent started(Activity from, Class<?> type) {
        // A one-element array, because the lambda cannot assign a local variable.
        Intent[] found = new Intent[1];
        AppHost.waitFor(() -> {
            // Each getNextStartedActivity call removes one intent from the shadow's queue, so
            // intents that do not match are consumed and are gone for later checks.
            for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) {
                // Implicit intents such as the store view have no component, so that is checked
                // before the class names are compared.
                if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                    found[0] = next;
                    return true;
                }
            }
            // Returning false leaves the wait unresolved; if no intent ever matches, found[0]
            // stays null and null is returned.
            return false;
        });
        return found[0];
    }

    /** The message of the app's latest dialog, or null. */
    static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A missing dialog and a dialog without a message view both give null, and neither throws.
        TextView message = dialog == null ? null : dialog.findViewById(R.id.textViewMessage);
        return message == null ? null : message.getText().toString();
    }
}
