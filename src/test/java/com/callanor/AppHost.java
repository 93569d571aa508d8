/*
 * Drives the app under Robolectric for the tests. server() resets the shared backend and points
 * both config classes at it, the reset methods clear the app's static state, and launch() starts
 * activities through controllers kept in LAUNCHED so closeScreens() can destroy them later. Every
 * asynchronous step goes through waitFor(), which runs the main looper in 100 ms slices until a
 * condition holds or 10 s pass, and the finders for next screens, station ports, rows, dialogs and
 * snackbars are built on it. The view helpers walk the view tree depth-first to find texts and
 * clickable views, so tests act on what a user would see and tap. A test calls server() first,
 * then a reset, then launches screens, and calls closeScreens() in teardown.
 */
package com.callanor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.callanor.api.UserRquest;
import com.callanor.model.Filter;
import com.callanor.model.LocationAddress;
import com.callanor.model.User;
import com.callanor.server.Directions;
import com.callanor.server.StandInServer;
import com.callanor.utils.AppConfig;
import com.callanor.utils.DataStorage;
import com.callanor.viewmodel.CommonViewModel;
import com.callanor.viewmodel.MapViewModel;
import com.callanor.viewmodel.StationViewModel;
import com.callanor.viewmodel.UserViewModel;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.firebase.FirebaseApp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part, as Android plays it: the stand-in backend on this machine with the app pointed
 * at it, Firebase set up as its init provider would, activities started from their intents and the
 * main looper run until the app's answers have arrived.
 */
public final class AppHost {
    /**
     * Every controller launch() has built since the last closeScreens(), in launch order. It is
     * static, so it outlives a single test and is the only record of which screens are still to be
     * destroyed.
     */
    private static final List<ActivityController<?>> LAUNCHED = new ArrayList<>();

    /**
     * Not instantiated: all helpers are static and share LAUNCHED and the shared server.
     */
    private AppHost() {
    }

    /**
     * Closes the screens an earlier test left open, starts (once per JVM) the stand-in backend,
     * fresh, and points the app at it and at its directions service.
     */
    public static StandInServer server() {
        // Screens from the previous test are destroyed before the backend is reset and the URLs
        // change, so they do not react to the new state.
        closeScreens();
        // Retrofit hands its answers to the main looper only on Android's VM, as on a device.
        System.setProperty("java.vm.name", "Dalvik");
        // The server is created once per JVM by shared(), and reset() returns it to its starting
        // data so each test sees the same stations, users and port states.
        StandInServer server = StandInServer.shared();
        server.reset();
        // Both AppConfig classes, the imported one and com.lorrerix's, get the same base URL and
        // directions URL, so requests from either one reach this server.
        com.lorrerix.AppConfig.API_URL = server.url();
        AppConfig.API_URL = server.url();
        com.lorrerix.AppConfig.GOOGLE_MAP_URL = Directions.url(server);
        AppConfig.GOOGLE_MAP_URL = Directions.url(server);
        Context context = RuntimeEnvironment.getApplication();
        // Initialized only when no app exists yet, because FirebaseApp refuses to initialize the
        // default app a second time in the same process.
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(context);
        }
        return server;
    }

    /**
     * Destroys the screens launched through {@link #launch}, newest first, so their observers of the
     * app's shared LiveData end with the test that opened them.
     */
    public static void closeScreens() {
        // Walks from the end so the newest screen is destroyed first, the reverse of the order the
        // screens were launched in.
        for (int i = LAUNCHED.size() - 1; i >= 0; i--) {
            try {
                // An already destroyed activity is skipped. A controller whose lifecycle step
                // throws is taken as closed, and the loop goes on with the next one.
                if (!LAUNCHED.get(i).get().isDestroyed()) {
                    LAUNCHED.get(i).pause().stop().destroy();
                }
            } catch (RuntimeException alreadyClosed) {
                // the test closed it itself
            }
        }
        // Emptied even when some closes failed, so the next test starts with no controllers left
        // over.
        LAUNCHED.clear();
    }

    /** No user, no screen signals and no picked address left in the app's statics; no requests recorded yet. */
    public static void resetAccountState() {
        Context context = RuntimeEnvironment.getApplication();
        User.clear(context);
        new CommonViewModel().setCloseActivityClassName("");
        new UserViewModel().setLocationAddress(new LocationAddress());
        // One looper pass lets the values just set be delivered before the request log is cleared;
        // waitFor returns after that first pass because the condition is already true.
        waitFor(() -> true);
        // Cleared last, so requests caused by the resets above are not counted by the test.
        StandInServer.shared().clearRequests();
    }

    /** A returning user without a session: no welcome screen, no place picked yet, no map filter. */
    public static void resetReturningUser() {
        Context context = RuntimeEnvironment.getApplication();
        // Cleared only when a session exists, so no sign-out is signalled when there is none.
        if (User.session()) {
            User.clear(context);
        }
        // let screens left by earlier tests react to the sign-out before this test starts
        ShadowLooper.idleMainLooper();
        // Intents those screens started while reacting are discarded, so a test's started() or
        // drainStarted() sees only its own.
        drainStarted();
        CommonViewModel common = new CommonViewModel();
        common.setFirstUsage(false);
        common.setOnboardingShown(true);
        common.setLocationLatLng(new LatLng(0, 0));
        new MapViewModel().setClusterFilter(new Filter());
    }

    /** No user, the session screen not due, and the station screen free to ask for active transactions. */
    public static void resetChargingState() {
        User.clear(RuntimeEnvironment.getApplication());
        // openStation() waits for canHitOCPPActiveTransaction to be true before it returns, so
        // this flag must start out true.
        DataStorage.showSessionScreen = false;
        StationViewModel.canHitOCPPActiveTransaction = true;
    }

    /** Signs in afresh as the splash screen does on start, with the saved e-mail and password. */
    public static void signIn(String email, String password) {
        // Cleared first so the wait below cannot be met by a session left from an earlier sign-in.
        User.clear(RuntimeEnvironment.getApplication());
        UserRquest.PreLogin preLogin = new UserRquest.PreLogin();
        preLogin.email = email;
        preLogin.password = password;
        new UserViewModel().login(RuntimeEnvironment.getApplication(), preLogin, true, new CommonViewModel(), false);
        // Fails once the 10 s of waitFor have passed with no session, naming the e-mail in the
        // error.
        if (!waitFor(User::session)) {
            throw new AssertionError("no session for " + email);
        }
    }

    /** Runs the main looper until the condition holds; false after 10 s. */
    public static boolean waitFor(BooleanSupplier condition) {
        // The deadline is wall-clock time, so the loop ends after about 10 real seconds however
        // far the looper's own clock moves.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            // Each round runs the tasks due within the next 100 ms of looper time before the
            // condition is read. Even a condition that is true from the start therefore costs one
            // pass, and waitFor(() -> true) relies on this.
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                // The short real sleep gives background threads, such as those doing network
                // calls, time to post their answers to the looper.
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
            // The class is loaded from the intent's component name, so the intent must name an
            // explicit component of this app.
            Class<A> type = (Class<A>) Class.forName(intent.getComponent().getClassName());
            // setup() takes the activity through create, start and resume and makes it visible.
            ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
            // Kept so closeScreens() destroys it at the end of the test.
            LAUNCHED.add(controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            // A component naming an unknown class becomes an unchecked error and fails the test.
            throw new IllegalStateException(e);
        }
    }

    /** The next activity that the given one starts (waiting for it), launched; null if none. */
    public static Activity next(Activity from) {
        // A one-element array carries the intent out of the lambda. getNextStartedActivity()
        // removes each intent it returns, so every started intent is seen only once.
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        // Returns null when nothing is started within 10 s, instead of failing the way
        // nextScreen() does.
        return started[0] == null ? null : launch(started[0]);
    }

    /** The next activity that the given one starts (waiting for it), launched; fails if none. */
    public static Activity nextScreen(Activity from) {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        // Fails the test when waitFor gave up after 10 s with no intent.
        assertNotNull("nothing started from " + from, started[0]);
        return launch(started[0]);
    }

    /** The next screen of this app that the given one starts (waiting for it), skipping permission requests. */
    public static Intent started(Activity from) {
        Intent[] next = new Intent[1];
        waitFor(() -> {
            Intent intent = shadowOf(from).getNextStartedActivity();
            // Intents for other packages, or with no component, are taken off the queue and
            // dropped. Polling goes on until one for this app's package arrives.
            if (intent != null && intent.getComponent() != null && intent.getComponent().getPackageName().equals(from.getPackageName())) {
                next[0] = intent;
            }
            return next[0] != null;
        });
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), next[0]);
        // Only returned, not launched: the caller decides whether to start the screen.
        return next[0];
    }

    /** Screens of this app started since the last call; empties the queue of started activities. */
    public static List<Intent> drainStarted() {
        List<Intent> screens = new ArrayList<>();
        Intent intent;
        // The application's queue is read until it is empty, so every pending intent is consumed
        // whether or not it is kept.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                screens.add(intent);
            }
        }
        return screens;
    }

    /** Answers the place search as the autocomplete screen does. */
    public static void pickPlace(Activity locationSearch, double latitude, double longitude) {
        locationSearch.findViewById(R.id.textViewSearch).performClick();
        // The click must start the autocomplete screen for a result. The intent is read back to
        // check its action and to answer it.
        Intent autocomplete = shadowOf(locationSearch).getNextStartedActivityForResult().intent;
        assertEquals(Autocomplete.ACTION_AUTOCOMPLETE, autocomplete.getAction());
        Place place = Place.builder().setName("Picked").setLatLng(new LatLng(latitude, longitude)).build();
        // Delivered as if the autocomplete screen returned RESULT_OK with a place at the given
        // coordinates; the search screen is then expected to finish.
        shadowOf(locationSearch).receiveResult(autocomplete, Activity.RESULT_OK, new Intent().putExtra(Autocomplete.EXTRA_PLACE, place));
        assertTrue(locationSearch.isFinishing());
    }

    /** The station screen for the id, once its ports and active transactions have loaded; requests cleared first. */
    public static StationInfoActivity openStation(long stationId) {
        StandInServer server = StandInServer.shared();
        // Cleared first so the activeTransactions request matched below comes from this screen.
        server.clearRequests();
        StationInfoActivity station = launch(new Intent(RuntimeEnvironment.getApplication(), StationInfoActivity.class)
                .putExtra("stationId", stationId));
        // Three things must hold together: the flag back to true, an activeTransactions request
        // seen by the server, and the first port row bound with its charging button.
        assertTrue(waitFor(() -> StationViewModel.canHitOCPPActiveTransaction
                && server.requests().stream().anyMatch(r -> r.contains("activeTransactions"))
                && portView(station, 0, R.id.buttonCharging) != null));
        return station;
    }

    /** A view of the station screen's port row. */
    public static <V extends View> V portView(Activity activity, int position, int id) {
        return row(activity.findViewById(R.id.recyclerViewPort), position, id);
    }

    /** The text of a view of the station screen's port row; null if the row is not there. */
    public static String portText(Activity activity, int position, int id) {
        TextView view = portView(activity, position, id);
        return view == null ? null : view.getText().toString();
    }

    /** A view of the list's row, after laying the list out as the screen would; null if none. */
    public static <V extends View> V row(RecyclerView list, int position, int id) {
        // Measured at a fixed 1080 px width and up to 4000 px tall, then laid out, so rows are
        // bound even if no layout pass has run yet. A row lying past that height has no holder and
        // gives null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // back to its place on the screen at the next layout pass
        list.requestLayout();
        // Also null when the row has no view with that id.
        return holder == null ? null : holder.itemView.findViewById(id);
    }

    /** The view of the list's row, bound to the list's latest data, waiting for it and for the list to show; fails if it does not come. */
    public static View row(RecyclerView recycler, int position) {
        RecyclerView.ViewHolder[] holder = new RecyclerView.ViewHolder[1];
        assertTrue("no row " + position, waitFor(() -> {
            holder[0] = recycler.findViewHolderForAdapterPosition(position);
            // The holder is accepted only when the list is visible and has no adapter updates
            // pending, so its views hold the latest data.
            return holder[0] != null && recycler.getVisibility() == View.VISIBLE && !recycler.hasPendingAdapterUpdates();
        }));
        return holder[0].itemView;
    }

    /** The view of the fragment of this type once it has one. */
    public static View fragmentView(Activity activity, Class<? extends Fragment> type) {
        Fragment[] found = new Fragment[1];
        assertTrue(waitFor(() -> {
            // Only the activity's top-level fragments are searched, not child fragments, and the
            // activity must be a FragmentActivity.
            for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                // The first fragment of the type that has created its view wins.
                if (type.isInstance(f) && f.getView() != null) {
                    found[0] = f;
                    return true;
                }
            }
            return false;
        }));
        return found[0].getView();
    }

    /** The text of the activity's text view. */
    public static String text(Activity activity, int id) {
        // Throws when the view is missing or is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of the text view under the view. */
    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Waits for the message (a string resource) to be shown on the activity, as a snackbar shows it; see below. */
    public static void snackbar(Activity activity, int message) {
        // The resource is resolved to its string, which is then matched exactly, like a given
        // text.
        snackbar(activity, RuntimeEnvironment.getApplication().getString(message));
    }

    /**
     * Waits for the message to be shown on the activity, as a snackbar shows it, and taps its OK as
     * a user does. A message asked for while another still shows waits for that one to leave, held
     * only weakly by the snackbar manager, so that a collection in between would drop it.
     */
    public static void snackbar(Activity activity, String text) {
        // Three steps: the text must show, OK is tapped wherever it shows on the window, and then
        // the text must be gone, so the next snackbar() call starts with none of this one left.
        assertTrue(text, waitFor(() -> texts(activity).contains(text)));
        tap(activity.getWindow().getDecorView(), RuntimeEnvironment.getApplication().getString(R.string.ok));
        assertTrue(text, waitFor(() -> !texts(activity).contains(text)));
    }

    /** The latest dialog, showing, with exactly this text among its texts (waiting for it). */
    public static Dialog dialogWith(String text) {
        Dialog[] dialog = new Dialog[1];
        assertTrue("no dialog with " + text, waitFor(() -> {
            // Only the latest dialog is checked, and one of its texts must equal the given one
            // exactly, unlike in dialogContaining().
            dialog[0] = ShadowDialog.getLatestDialog();
            return dialog[0] != null && dialog[0].isShowing() && texts(dialog[0]).contains(text);
        }));
        return dialog[0];
    }

    /** The latest dialog, showing, that holds the view (waiting for it). */
    public static Dialog dialogWithView(int id) {
        Dialog[] dialog = new Dialog[1];
        assertTrue("no dialog", waitFor(() -> {
            dialog[0] = ShadowDialog.getLatestDialog();
            // Matched by a view id rather than by a text.
            return dialog[0] != null && dialog[0].isShowing() && dialog[0].findViewById(id) != null;
        }));
        return dialog[0];
    }

    /** Any showing dialog with a text that contains this text (waiting for it). */
    public static Dialog dialogContaining(String text) {
        Dialog[] found = new Dialog[1];
        waitFor(() -> {
            // Every dialog shown so far is checked and the first match wins; the text need only be
            // part of one of a dialog's texts.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && texts(dialog).stream().anyMatch(t -> t.contains(text))) {
                    found[0] = dialog;
                    return true;
                }
            }
            return false;
        });
        assertNotNull("no dialog showing \"" + text + "\"", found[0]);
        return found[0];
    }

    /** Clicks the dialog's view. */
    public static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
    }

    /** The texts of every dialog still showing. */
    public static List<String> dialogTexts() {
        List<String> texts = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Dialogs that were once shown but have since been dismissed are left out.
            if (dialog.isShowing()) {
                texts.addAll(texts(dialog));
            }
        }
        return texts;
    }

    /** Every text view's text in the latest dialog if it is showing, hidden or empty ones too. */
    public static List<String> latestDialogTexts() {
        List<String> texts = new ArrayList<>();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            collectAll(dialog.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    /**
     * Unlike collect(), nothing is skipped: invisible views and empty texts are listed too,
     * depth-first in child order.
     */
    private static void collectAll(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectAll(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Taps the row of a menu list by its title, as a user does, scrolling the list until it shows. */
    public static void tapRow(Activity activity, String title) {
        View decor = activity.getWindow().getDecorView();
        View[] row = new View[1];
        int[] position = {0};
        assertTrue(title, waitFor(() -> {
            // Hidden rows count as found too, since visibility is not checked here.
            row[0] = withText(decor, title, false);
            if (row[0] == null) {
                // Further rows come into view as the user scrolls the menu.
                RecyclerView list = decor.findViewById(R.id.recyclerView);
                // Each poll scrolls one position further, capped at the last item, until the title
                // appears or the 10 s run out.
                list.scrollToPosition(Math.min(position[0]++, list.getAdapter().getItemCount() - 1));
            }
            return row[0] != null;
        }));
        View view = row[0];
        // Climbs from the matched text to the nearest view with a click listener, usually the row
        // itself, and clicks that.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Clicks the dialog's view showing the text, or its nearest clickable parent. */
    public static void tap(Dialog dialog, String text) {
        tap(dialog.getWindow().getDecorView(), text);
    }

    /** Clicks the visible view showing the text, or its nearest clickable parent. */
    public static void tap(View root, String text) {
        // Only visible views are searched, so a view inside a hidden parent is not found.
        View view = withText(root, text, true);
        assertNotNull("nothing shows \"" + text + "\"", view);
        // The climb stops at the root, whose parent is not a View, and that view is clicked even
        // when it has no listener.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        // One looper pass lets the click's effects run before the caller reads the screen.
        waitFor(() -> true);
    }

    private static View withText(View view, String text, boolean visibleOnly) {
        if (visibleOnly && view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares characters only, so a styled text matches the plain string. The
        // first match in depth-first child order is returned.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text, visibleOnly);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts a user sees on the activity, top to bottom. */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The texts a user sees on the dialog, top to bottom. */
    public static List<String> texts(Dialog dialog) {
        return texts(dialog.getWindow().getDecorView());
    }

    /** The texts a user sees under the view, top to bottom. */
    public static List<String> texts(View view) {
        // Texts come in depth-first child order of the view tree.
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // An invisible or gone view hides its whole subtree from the list.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out.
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
