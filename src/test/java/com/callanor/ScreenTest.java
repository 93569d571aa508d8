/*
 * Opens the app's screens in Robolectric, lays out and draws each window at the configured display
 * size, then checks where views sit and whether a synthetic finger reaches them. draw sets the
 * geometry that the helpers at the bottom read. position adds up each ancestor's offsets up to the
 * decor view, onScreen tests that box against the screen, and press, tap and touched send a down
 * event plus an up or cancel event through the decor view so normal hit-testing picks the
 * receiver. Any scroll or new screen makes the last layout stale, so the helpers redraw before
 * each geometry check. setUp and tearDown wrap every test in the same AppHost calls so one test's
 * state does not leak into the next.
 */
package com.callanor;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.callanor.model.BusyTimeWithTimeSlot;
import com.callanor.model.Filter;
import com.callanor.viewmodel.CommonViewModel;
import com.callanor.viewmodel.SiteViewModel;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import static com.callanor.AppHost.launch;
import static com.callanor.AppHost.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What a user sees: screens laid out and drawn at phone size (1233 × 2673 px) show their error
 * panel only on errors, lay out their lists' rows on the screen, draw without failing, take taps
 * where their rows are drawn, keep the welcome pages' buttons on the screen and draw the busy-time
 * bars at their heights; on the smallest phone (1080 × 2220 px) the controls within three touches
 * of the start lie on the screen and take their touches.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class ScreenTest {
    /**
     * The Robolectric application, used to build the test's intents and look up expected strings.
     */
    private Application app;

    @Before
    public void setUp() {
        AppHost.server();
        app = RuntimeEnvironment.getApplication();
        // Both resets run before every test, after the application is fetched, so each test starts
        // from the same returning-user and charging state whatever earlier tests left.
        AppHost.resetReturningUser();
        AppHost.resetChargingState();
    }

    @After
    public void tearDown() {
        // JUnit runs this even when an assertion fails, so screens opened by a failed test are
        // still closed.
        AppHost.closeScreens();
    }

    @Test
    public void errorPanelShowsOnlyWhenAScreenFailsToLoad() {
        Activity loaded = AppHost.openStation(1001);
        draw(loaded.getWindow().getDecorView());
        // isShown needs every ancestor to be visible, so a hidden error container also counts its
        // retry button as not shown.
        assertFalse(loaded.findViewById(R.id.buttonErrorRetry).isShown());
        assertFalse(loaded.findViewById(R.id.imageViewError).isShown());

        Activity missing = launch(new Intent(app, StationInfoActivity.class).putExtra("stationId", 9999L));
        // The failure text is awaited first, because the error panel is only filled in once the
        // load for the unknown station has failed.
        assertTrue(AppHost.waitFor(() -> AppHost.texts(missing).contains(app.getString(R.string.server_failed_info))));
        assertTrue(onScreen(draw(missing.getWindow().getDecorView()), missing.findViewById(R.id.textViewError)));
    }

    @Test
    public void stripsOfNearbyStationsLayOutTheirRowsOnTheScreen() {
        // Built with a controller rather than launch, so the test can pause and resume the
        // activity itself and destroy it in the finally block.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            MainActivity main = controller.get();
            RecyclerView strip = main.findViewById(R.id.recyclerViewNearbyStation);
            // A one-element array lets the async callback store the map, because a lambda can only
            // capture effectively final locals.
            GoogleMap[] map = new GoogleMap[1];
            ((SupportMapFragment) main.getSupportFragmentManager().findFragmentById(R.id.container)
                    .getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
            // Markers must be on the map before the pause and resume, so the screen has finished
            // its first load when it comes back.
            assertTrue(AppHost.waitFor(() -> map[0] != null && !map[0].getMarkers().isEmpty()));
            // the strip is asked for when the map screen comes back after its first load
            controller.pause().resume();
            assertTrue(AppHost.waitFor(() -> strip.getAdapter() != null && strip.getAdapter().getItemCount() > 0));
            View screen = draw(main.getWindow().getDecorView());
            // A strip whose first row is laid out at zero size or outside the display fails here,
            // even if the adapter has items.
            assertTrue(strip.getChildCount() > 0 && onScreen(screen, strip.getChildAt(0)));
            for (int id : new int[]{R.id.imageButtonMenu, R.id.chipFilterPrice, R.id.imageButtonListView, R.id.imageButtonTripPlanner}) {
                // The id's entry name becomes the assertion message, so a failure says which
                // control was off the screen.
                assertTrue(main.getResources().getResourceEntryName(id), onScreen(screen, main.findViewById(id)));
            }
        } finally {
            // Runs on failure too, so the activity never outlives the test.
            controller.pause().stop().destroy();
        }

        // The filter and the location travel as Gson JSON strings in the extras.
        Activity down = launch(new Intent(app, SiteInfoActivity.class).putExtra("siteId", 103L)
                .putExtra("filter", new Gson().toJson(new Filter())).putExtra("latLng", new Gson().toJson(new LatLng(33.6490, -117.8405))));
        // the down layout replaces the site screen once the site is loaded
        assertTrue(AppHost.waitFor(() -> down.findViewById(R.id.recyclerViewNearbyStation) != null));
        // Looked up only after the wait; before the swap findViewById returns null.
        RecyclerView list = down.findViewById(R.id.recyclerViewNearbyStation);
        assertTrue(AppHost.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0));
        draw(down.getWindow().getDecorView());
        // A child count above zero after drawing means the RecyclerView actually laid out a row at
        // this screen size, not just received data.
        assertTrue(list.getChildCount() > 0);
    }

    @Test
    public void nearbySitesScreenDraws() {
        Activity nearMe = launch(new Intent(app, NearMeActivity.class));
        draw(nearMe.getWindow().getDecorView());
        // True only if the slider and every ancestor are visible after the layout.
        assertTrue(nearMe.findViewById(R.id.sliderRadius).isShown());
    }

    @Test
    public void photoSheetRowsTakeTaps() {
        AppHost.signIn("driver@example.com", "Charge123");
        // Permissions are granted through Robolectric's shadow application, so no system
        // permission prompt takes part in the flow.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        Activity site = launch(new Intent(app, SiteInfoActivity.class).putExtra("siteId", 101L)
                .putExtra("filter", new Gson().toJson(new Filter())));
        assertTrue(AppHost.waitFor(() -> AppHost.text(site, R.id.textViewSiteName).length() > 0));
        site.findViewById(R.id.constraintLayoutGallery).performClick();
        // started(site) gives the intent the gallery click started; launching it makes the gallery
        // the activity under test.
        Activity gallery = launch(started(site));
        RecyclerView grid = gallery.findViewById(R.id.recyclerView);
        assertTrue(AppHost.waitFor(() -> grid.getChildCount() > 0));
        grid.getChildAt(0).findViewById(R.id.buttonUploadImage).performClick();

        // The sheet has its own window, so it is drawn from its own decor view, not the gallery's.
        Dialog sheet = AppHost.dialogWithView(R.id.constraintLayoutCamera);
        View screen = draw(sheet.getWindow().getDecorView());
        // A sheet laid out collapsed at zero height would still have findable rows, so its height
        // is checked before tapping.
        assertTrue(sheet.findViewById(R.id.constraintLayoutCamera).getHeight() > 0);
        // The tap is dispatched at the row's middle through the sheet's decor view, so a view
        // drawn over the row would take it instead.
        tap(screen, sheet.findViewById(R.id.textViewGallery));
        // The pick is read from the gallery activity, which is the one expected to start it for a
        // result.
        Intent pick = shadowOf(gallery).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
    }

    @Test
    public void everyWelcomePageKeepsNextAndSkipOnTheScreen() {
        // Set before MainActivity is built so the main screen goes on to the welcome screen, which
        // LaunchTest.started then picks up.
        new CommonViewModel().setFirstUsage(true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            Activity welcome = launch(LaunchTest.started(controller.get(), WelcomeActivity.class));
            ViewPager2 pages = welcome.findViewById(R.id.viewPager);
            MaterialButton next = welcome.findViewById(R.id.buttonNext);
            for (int page = 0; page < pages.getAdapter().getItemCount(); page++) {
                // laid out afresh, as when the screen is made again on this page
                View screen = draw(forceLayout(welcome.findViewById(android.R.id.content)));
                assertTrue("page " + page, onScreen(screen, next) && onScreen(screen, welcome.findViewById(R.id.buttonSkip)));
                // An empty button would still pass the on-screen check, so it must carry an icon
                // or text.
                assertTrue("page " + page, next.getIcon() != null || next.getText().length() > 0);
                // No click on the last page, since there is no following page to wait for.
                if (page + 1 < pages.getAdapter().getItemCount()) {
                    // Copied into an effectively final local for the lambda; on page 0 the click
                    // must bring the pager to item 1.
                    int following = page + 1;
                    next.performClick();
                    assertTrue(AppHost.waitFor(() -> pages.getCurrentItem() == following));
                }
            }
        } finally {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void busyTimeBarsAreDrawnAtTheHeightsTheAdapterSets() {
        Activity site = launch(new Intent(app, SiteInfoActivity.class).putExtra("siteId", 101L)
                .putExtra("filter", new Gson().toJson(new Filter())));
        RecyclerView bars = site.findViewById(R.id.recyclerViewBusyTime);
        // Twenty-four rows, one per hour of the day, must be bound before the bars are measured.
        assertTrue(AppHost.waitFor(() -> bars.getAdapter() != null && bars.getAdapter().getItemCount() == 24));
        draw(site.getWindow().getDecorView());

        // the busiest hour as the backend reports it (UTC), in the phone's zone as the screen shows it
        BusyTimeWithTimeSlot.BusyTime busiest = null;
        // A ViewModelProvider on the same owner returns the activity's own SiteViewModel, so the
        // test reads the busy times the adapter was given.
        for (BusyTimeWithTimeSlot.BusyTime busyTime : new ViewModelProvider((ViewModelStoreOwner) site)
                .get(SiteViewModel.class).getSite().getValue().getBusyTimes()) {
            // The strict comparison keeps the earliest of several hours with equal counts.
            if (busiest == null || busyTime.getCount() > busiest.getCount()) {
                busiest = busyTime;
            }
        }
        assertTrue(busiest.getCount() > 0);
        // Today's date with the busiest hour set in UTC; reading those millis in the default zone
        // gives the local hour, so 15 UTC becomes 8 in a zone seven hours behind.
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.set(Calendar.HOUR_OF_DAY, busiest.getHour());
        Calendar local = Calendar.getInstance();
        local.setTimeInMillis(utc.getTimeInMillis());

        int tallest = 0;
        int[] heights = new int[24];
        for (int hour = 0; hour < 24; hour++) {
            // findViewHolderForAdapterPosition returns null for rows not laid out, so this relies
            // on all 24 rows fitting on the screen.
            View row = bars.findViewHolderForAdapterPosition(hour).itemView;
            View bar = row.findViewById(R.id.constraintLayoutGraph);
            int rowHeight = row.findViewById(R.id.constraintLayoutGraphContainer).getHeight();
            float percent = ((ConstraintLayout.LayoutParams) bar.getLayoutParams()).matchConstraintPercentHeight;
            heights[hour] = bar.getHeight();
            // The bar's bottom is compared with the container's height, so each bar must be
            // non-empty and stand on the container's bottom edge.
            assertTrue("hour " + hour, heights[hour] > 0 && bar.getBottom() == rowHeight);
            // One pixel of slack allows for rounding: a 0.5 percent in a 301 px row gives 150.5,
            // drawn as 150 or 151.
            assertEquals("hour " + hour, percent * rowHeight, heights[hour], 1);
            tallest = Math.max(tallest, heights[hour]);
        }
        // The tallest drawn bar must be at the index of the busiest local hour, which checks the
        // UTC-to-local shift the screen applies.
        assertEquals(tallest, heights[local.get(Calendar.HOUR_OF_DAY)]);
    }

    /**
     * The walk from the start on the smallest phone: each control that the code taps on the screens
     * within three touches (the welcome page, sign-in, the map and its filter, the account, a site
     * and one of its stations) is laid out, lies on the screen once its screen is scrolled to it,
     * and takes a touch at its middle; touches lead from each screen to the next.
     */
    @Test
    @Config(qualifiers = "w360dp-h740dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void controlsWithinThreeTouchesOfTheStartTakeTouchesOnASmallPhone() {
        new CommonViewModel().setFirstUsage(true);
        // The package manager's launch intent opens the same first screen a launcher would.
        Activity splash = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        MainActivity main = launch(LaunchTest.started(splash, MainActivity.class));
        Activity welcome = launch(LaunchTest.started(main, WelcomeActivity.class));
        reached(welcome, R.id.buttonNext, R.id.buttonSkip);
        Activity preLogin = touch(welcome, R.id.buttonSkip);
        reached(preLogin, R.id.imageButtonBack, R.id.buttonNext, R.id.countryCodePicker, R.id.editTextMobileNumber);

        // Tips over the map are tapped away first, or they would take the touches meant for the
        // controls below them.
        dismissTips(main);
        reached(main, R.id.imageButtonMenu, R.id.constraintLayoutSearchStation, R.id.imageButtonFilter, R.id.chipFilterAvailable,
                R.id.imageButtonListView, R.id.imageButtonQRScanner, R.id.imageButtonTripPlanner);
        Activity filter = touch(main, R.id.imageButtonFilter);
        reached(filter, R.id.imageButtonBack, R.id.checkBoxChargerTypeAC, R.id.textConnectorTypeExpand, R.id.checkBoxPriceFree,
                R.id.checkBoxStatusInuse, R.id.buttonClearFilter, R.id.buttonApply);

        // The sign-in comes before the menu touch, so the menu leads to the account screen rather
        // than to sign-in.
        AppHost.signIn("driver@example.com", "Charge123");
        Activity account = touch(main, R.id.imageButtonMenu);
        dismissTips(account);
        reached(account, R.id.constraintLayoutProfile, R.id.buttonFavourite, R.id.buttonRFIDCards, R.id.buttonReservation, R.id.buttonAddMoney);
        assertTrue(touch(account, R.id.constraintLayoutProfile) instanceof EditProfileActivity);

        Activity site = launch(new Intent(app, SiteInfoActivity.class).putExtra("siteId", 101L)
                .putExtra("filter", new Gson().toJson(new Filter())));
        RecyclerView stations = site.findViewById(R.id.recyclerViewStationPort);
        assertTrue(AppHost.waitFor(() -> stations.getChildCount() > 0));
        dismissTips(site);
        reached(site, R.id.imageButtonBack, R.id.constraintLayoutGallery, R.id.imageButtonMap);
        // Searching inside the station list checks the controls of its first shown row, not views
        // with the same ids elsewhere.
        reached(site, stations, R.id.constraintLayout, R.id.buttonCharging);
        Activity station = touch(site, stations, R.id.constraintLayout);
        // The rating text is awaited before dismissing tips, so the station screen has loaded
        // before its controls are checked.
        assertTrue(AppHost.waitFor(() -> AppHost.text(station, R.id.textViewRating).length() > 0));
        dismissTips(station);
        reached(station, R.id.imageButtonBack, R.id.cardViewRating, R.id.imageButtonFavorite, R.id.imageButtonShare, R.id.buttonCharging);
        assertTrue(touch(station, R.id.cardViewRating) instanceof RatingsAndReviewsActivity);
    }

    /** Lays the view out at the phone's size and draws it, as the screen would; returns it. */
    private static View draw(View root) {
        // Display metrics follow the test's qualifiers, so the small-phone test lays out at its
        // own smaller size.
        int width = root.getResources().getDisplayMetrics().widthPixels;
        int height = root.getResources().getDisplayMetrics().heightPixels;
        // EXACTLY specs make the root fill the whole display whatever its own layout params ask
        // for.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        // Drawing into a real bitmap runs every view's draw code, so a failure while drawing ends
        // the test.
        root.draw(new Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)));
        return root;
    }

    /**
     * Asserts of the first shown view with each id that it is laid out, lies wholly on the screen
     * once its scrolling parent has brought it into view, and takes a touch at its middle.
     */
    private static void reached(Activity activity, int... ids) {
        reached(activity, activity.getWindow().getDecorView(), ids);
    }

    /** As {@link #reached(Activity, int...)}, for the views with the ids inside the given one. */
    private static void reached(Activity activity, View within, int... ids) {
        View screen = activity.getWindow().getDecorView();
        for (int id : ids) {
            String name = activity.getResources().getResourceEntryName(id);
            // Redrawn before each lookup, because an earlier scroll or touch may have changed the
            // layout.
            draw(screen);
            View view = shown(within, id);
            assertTrue(name + " is not shown", view != null);
            scrollIntoView(view);
            // Drawn again after the scroll so the on-screen check reads the layout as it now
            // stands.
            assertTrue(name + " is 0 px or off the screen", onScreen(draw(screen), view));
            assertTrue(name + " takes no touch", touched(screen, view));
        }
    }

    /** Touches the view with the id, as a user does, and opens the screen that this starts. */
    private static Activity touch(Activity activity, int id) {
        return touch(activity, activity.getWindow().getDecorView(), id);
    }

    /** As {@link #touch(Activity, int)}, for the view with the id inside the given one. */
    private static Activity touch(Activity activity, View within, int id) {
        View screen = activity.getWindow().getDecorView();
        draw(screen);
        View view = shown(within, id);
        scrollIntoView(view);
        tap(draw(screen), view);
        return launch(started(activity));
    }

    /** Taps away the tips that the screen shows over itself, the top one first, as a user does. */
    private static void dismissTips(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // At most 20 tips are dismissed, so a tip that keeps coming back cannot loop forever.
        for (int tips = 0; tips < 20; tips++) {
            // Idling half a second lets tips that the screen posts with a delay appear before the
            // search.
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            View dismiss = null;
            // Windows are searched from the top child down to index 1; child 0 is never searched,
            // so only views added over it are tapped.
            for (int i = decor.getChildCount() - 1; i > 0 && dismiss == null; i--) {
                dismiss = decor.getChildAt(i).findViewById(R.id.dismiss_button);
            }
            if (dismiss == null) {
                return;
            }
            tap(draw(decor), dismiss);
        }
    }

    /** The first view with the id that is shown, or null. */
    private static View shown(View view, int id) {
        // A gone or invisible view hides its whole subtree, so the search stops there; otherwise
        // the first match in depth-first child order wins.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Scrolls the view's scrolling parent, if it has one, until the view lies in its middle. */
    private static void scrollIntoView(View view) {
        int top = 0;
        // top adds each level's offset up to, but not including, the scrolling parent, giving the
        // view's top within the scroll content.
        for (View v = view; v.getParent() instanceof View; v = (View) v.getParent()) {
            View parent = (View) v.getParent();
            top += v.getTop();
            if (parent instanceof ScrollView || parent instanceof NestedScrollView) {
                // A 100 px view at top 1500 in a 1000 px scroll view gives scrollTo(0, 1500 + 50 -
                // 500) = 1050, putting its middle at 500; ScrollView and NestedScrollView clamp
                // this to their range.
                parent.scrollTo(0, top + view.getHeight() / 2 - parent.getHeight() / 2);
                return;
            }
        }
    }

    /** Whether a finger's touch at the middle of the view reaches it, not a view over it. */
    private static boolean touched(View screen, View view) {
        boolean[] reached = {false};
        // The listener returns false, so the view still handles the touch as usual; it only
        // records that the touch arrived.
        view.setOnTouchListener((v, event) -> {
            reached[0] = true;
            return false;
        });
        // Ending with a cancel instead of an up means the probe fires no click.
        press(screen, view, MotionEvent.ACTION_CANCEL);
        view.setOnTouchListener(null);
        return reached[0];
    }

    /** Marks the view and everything in it to be measured anew at the next layout; returns it. */
    private static View forceLayout(View view) {
        // forceLayout marks only the view it is called on, so the walk marks every descendant too,
        // and nothing keeps its cached measure.
        view.forceLayout();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                forceLayout(((ViewGroup) view).getChildAt(i));
            }
        }
        return view;
    }

    /** Where the view's top left corner lies on the screen. */
    private static int[] position(View screen, View view) {
        int[] xy = {0, 0};
        // The view must lie inside screen: the walk stops only on reaching it.
        for (View v = view; v != screen; v = (View) v.getParent()) {
            // Each level adds its left and translation and subtracts the parent's scroll; a view
            // at left 40 in a parent scrolled 100 px left lands at -60 relative to that parent.
            xy[0] += v.getLeft() + (int) v.getTranslationX() - ((View) v.getParent()).getScrollX();
            xy[1] += v.getTop() + (int) v.getTranslationY() - ((View) v.getParent()).getScrollY();
        }
        return xy;
    }

    /** Whether the view is shown, not empty, and lies wholly on the screen. */
    private static boolean onScreen(View screen, View view) {
        int[] xy = position(screen, view);
        // A zero-width or zero-height view fails even if its corner lies on the screen.
        return view.isShown() && view.getWidth() > 0 && view.getHeight() > 0 && xy[0] >= 0 && xy[1] >= 0
                && xy[0] + view.getWidth() <= screen.getWidth() && xy[1] + view.getHeight() <= screen.getHeight();
    }

    /** A finger's tap on the middle of the view, as the screen hands it to whatever lies there. */
    private static void tap(View screen, View view) {
        press(screen, view, MotionEvent.ACTION_UP);
        // Returns once AppHost.waitFor does, with a condition that already holds.
        AppHost.waitFor(() -> true);
    }

    /** A finger put on the middle of the view, then lifted (ACTION_UP) or slid away (ACTION_CANCEL). */
    private static void press(View screen, View view, int end) {
        int[] xy = position(screen, view);
        // Halves are taken as floats, so a 45 px wide view at x 10 is touched at 32.5.
        float x = xy[0] + view.getWidth() / 2f;
        float y = xy[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The second event comes 50 ms after the down at the same point, so it reads as a tap, not
        // a slide.
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, end, x, y, 0));
    }
}
