package com.callanor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.callanor.api.UserRquest;
import com.callanor.model.User;
import com.callanor.server.StandInServer;
import com.callanor.utils.AppConfig;
import com.callanor.viewmodel.CommonViewModel;
import com.callanor.viewmodel.UserViewModel;
import com.google.firebase.FirebaseApp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part, as Android plays it: the stand-in backend on this machine with the app pointed
 * at it, Firebase set up as its init provider would, activities started from their intents and the
 * main looper run until the app's answers have arrived.
 */
public final class AppHost {
    private static final List<ActivityController<?>> LAUNCHED = new ArrayList<>();

    private AppHost() {
    }

    /**
     * Closes the screens an earlier test left open, starts (once per JVM) the stand-in backend,
     * fresh, and points the app at it.
     */
    public static StandInServer server() {
        for (int i = LAUNCHED.size() - 1; i >= 0; i--) {
            try {
                LAUNCHED.get(i).pause().stop().destroy();
            } catch (RuntimeException alreadyClosed) {
                // the test closed it itself
            }
        }
        LAUNCHED.clear();
        // Retrofit hands its answers to the main looper only on Android's VM, as on a device.
        System.setProperty("java.vm.name", "Dalvik");
        StandInServer server = StandInServer.shared();
        server.reset();
        com.lorrerix.AppConfig.API_URL = server.url();
        AppConfig.API_URL = server.url();
        Context context = RuntimeEnvironment.getApplication();
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(context);
        }
        return server;
    }

    /** Signs in afresh as the splash screen does on start, with the saved e-mail and password. */
    public static void signIn(String email, String password) {
        User.clear(RuntimeEnvironment.getApplication());
        UserRquest.PreLogin preLogin = new UserRquest.PreLogin();
        preLogin.email = email;
        preLogin.password = password;
        new UserViewModel().login(RuntimeEnvironment.getApplication(), preLogin, true, new CommonViewModel(), false);
        if (!waitFor(User::session)) {
            throw new AssertionError("no session for " + email);
        }
    }

    /** Runs the main looper until the condition holds; false after 10 s. */
    public static boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return false;
    }

    /** Creates, starts and resumes the activity of the intent, as Android does. */
    @SuppressWarnings("unchecked")
    public static <A extends Activity> A launch(Intent intent) {
        try {
            Class<A> type = (Class<A>) Class.forName(intent.getComponent().getClassName());
            ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
            LAUNCHED.add(controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The next activity that the given one starts (waiting for it), launched; null if none. */
    public static Activity next(Activity from) {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return started[0] == null ? null : launch(started[0]);
    }

    /** The texts a user sees on the activity, top to bottom. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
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
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
