/*
 * Robolectric tests for the site screen, station screen, site gallery with photo upload,
 * power-outage notify-me and the trip planner, run on a fixed screen size set by the Config
 * qualifiers. Each test launches screens through AppHost, clicks and types into them, and polls
 * with AppHost.waitFor before reading texts, map state or StandInServer's recorded requests. The
 * helpers build on one another: site launches SiteInfoActivity and waits for its name, and gallery
 * opens the gallery from that site screen. addPhoto walks the picker and cropper results back into
 * the gallery. The local text helper returns an empty string for a missing view, so waits can poll
 * before the layout exists.
 */
package com.callanor;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.callanor.model.Filter;
import com.callanor.server.StandInServer;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.slider.Slider;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

import static com.callanor.AppHost.latestDialogTexts;
import static com.callanor.AppHost.launch;
import static com.callanor.AppHost.pickPlace;
import static com.callanor.AppHost.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** View a site, view a station, site gallery and photo upload, trip planner. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class SiteTest {
    /**
     * Read after actions to check the requests the screens sent.
     */
    private StandInServer server;
    private Application app;

    @Before
    public void setUp() {
        server = AppHost.server();
        app = RuntimeEnvironment.getApplication();
        // Resets the returning-user state so tests start signed out; the driver tests sign in
        // themselves.
        AppHost.resetReturningUser();
    }

    @After
    public void tearDown() {
        AppHost.closeScreens();
    }

    @Test
    public void siteScreenShowsTheSiteAndItsPorts() {
        Activity site = site(101);
        assertEquals("University Center", text(site, R.id.textViewSiteName));
        assertTrue(AppHost.texts(site).contains("4199 Campus Dr, Irvine, CA 92612"));
        RecyclerView ports = site.findViewById(R.id.recyclerViewStationPort);
        assertEquals(4, ports.getAdapter().getItemCount());
        // Site details are requested with the site id from the intent.
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("POST info/siteDetails") && r.contains("\"siteId\":101")));
    }

    @Test
    public void timeBasedSiteShowsItsPriceBarAndDynamicSheet() {
        Activity site = site(104);
        // Site 104 prices by time, so the busy-time heading shows the prices label.
        assertEquals(app.getString(R.string.prices), text(site, R.id.textViewBusyTimeWithWithPriceSlot));
        RecyclerView bar = site.findViewById(R.id.recyclerViewPriceSlot);
        // The price bar fills asynchronously with three per-kWh prices.
        assertTrue(AppHost.waitFor(() -> AppHost.texts(bar).containsAll(List.of("$0.18/kWh", "$0.30/kWh", "$0.52/kWh"))));
        RecyclerView ports = site.findViewById(R.id.recyclerViewStationPort);
        assertTrue(AppHost.waitFor(() -> ports.getChildCount() > 0));
        String price = AppHost.text(ports.getChildAt(0), R.id.textViewConnectorPrice);
        // A port's price is one of the bar's three prices, marked as priced by time.
        assertTrue(price, price.matches("\\$0\\.(18|30|52)/kWh \\(Price by time\\)"));

        site.findViewById(R.id.imageViewDynamicProfile).performClick();
        // Tapping the dynamic profile icon opens a sheet that lists "Time of use" with prices.
        assertTrue(AppHost.waitFor(() -> AppHost.dialogTexts().containsAll(List.of("Time of use", "$0.30/kWh", "($0.52/kWh)"))));
    }

    @Test
    public void driverGroupMemberSeesTheGroupsPrice() {
        AppHost.signIn("driver@example.com", "Charge123");
        StationInfoActivity station = AppHost.openStation(1006);
        // The driver belongs to a group, so station 1006 shows that group's $0.25/kWh.
        assertEquals("$0.25/kWh (Price by time)", AppHost.portText(station, 0, R.id.textViewConnectorPrice));
    }

    @Test
    public void portOfASiteOpensItsStation() {
        Activity site = site(101);
        RecyclerView ports = site.findViewById(R.id.recyclerViewStationPort);
        assertTrue(AppHost.waitFor(() -> ports.getChildCount() > 0));
        // The station name is read from the tapped row so the opened station screen can be matched
        // against it.
        String name = ((TextView) ports.getChildAt(0).findViewById(R.id.textViewStationName)).getText().toString();
        ports.getChildAt(0).findViewById(R.id.constraintLayout).performClick();

        // started returns the intent that the site screen launched from the row tap.
        Intent intent = started(site);
        assertEquals(StationInfoActivity.class.getName(), intent.getComponent().getClassName());
        Activity station = launch(intent);
        assertTrue(AppHost.waitFor(() -> name.equals(text(station, R.id.textViewStationName))));
        RecyclerView stationPorts = station.findViewById(R.id.recyclerViewPort);
        assertTrue(AppHost.waitFor(() -> stationPorts.getAdapter().getItemCount() == 2));
        // The station details request uses the stationId carried by that intent.
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("GET info/stationDetails?stationId=" + intent.getLongExtra("stationId", 0))));
        // The site-info link is hidden when the station screen is opened from its own site.
        assertEquals(View.GONE, station.findViewById(R.id.textViewSiteInfo).getVisibility());
    }

    @Test
    public void photoFromTheGalleryIsCroppedAndUploaded() throws Exception {
        AppHost.signIn("driver@example.com", "Charge123");
        // Granting camera and image-reading permissions lets the photo source dialog open without
        // a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        Activity gallery = gallery(101);
        addPhoto(gallery);
        assertTrue(AppHost.waitFor(() -> latestDialogTexts().contains(app.getString(R.string.site_image_uploaded_successfully))));
        // Matches the upload for site 101 with stationId 0; orElse gives an empty string, so a
        // missing upload fails the assertion with a readable message.
        String upload = server.requests().stream().filter(r -> r.startsWith("POST station/uploadImage?siteId=101&stationId=0")).findFirst().orElse("");
        // The upload body must name a cropped .webp file of one or more bytes, so it is the
        // cropper's output that is sent.
        assertTrue(upload, upload.matches(".*\\[file cropped\\S*\\.webp [1-9][0-9]* bytes]"));

        Activity site = site(101);
        // Site 101 shows one image to a guest, and the upload makes two.
        assertEquals("2", text(site, R.id.textViewImageCount));
    }

    @Test
    public void tripPlannerDrawsTheRouteAndShowsStationsOnIt() {
        MainActivity main = launch(new Intent(app, MainActivity.class));
        main.findViewById(R.id.imageButtonTripPlanner).performClick();
        // The planner is the activity that main started from the trip-planner button.
        FragmentActivity planner = launch(started(main));
        assertTrue(AppHost.waitFor(() -> planner.findViewById(R.id.textViewStartLocation) != null));

        planner.findViewById(R.id.textViewStartLocation).performClick();
        // The start place is picked first; the destination pick then triggers the route request.
        pickPlace(launch(started(planner)), 33.6490, -117.8405);
        planner.findViewById(R.id.textViewDestination).performClick();
        pickPlace(launch(started(planner)), 33.6163, -117.8758);

        assertTrue(AppHost.waitFor(() -> "4".equals(text(planner, R.id.textViewStations))));
        // The trip request checked below carries 352 seconds and 4892 metres, about 5.9 minutes
        // and 3.04 miles.
        assertEquals("3.0 mi", text(planner, R.id.textViewDistance));
        assertEquals("6 mins", text(planner, R.id.textViewDuration));
        GoogleMap map = tripMap(planner);
        // The route is one polyline running from the start latitude to the destination longitude.
        assertEquals(1, map.getPolylines().size());
        List<LatLng> route = map.getPolylines().get(0).getPoints();
        assertEquals(33.6490, route.get(0).latitude, 1e-5);
        assertEquals(-117.8758, route.get(route.size() - 1).longitude, 1e-5);
        assertTrue(AppHost.waitFor(() -> !map.getMarkers().isEmpty()));
        JsonObject trip = JsonParser.parseString(server.lastBody("POST info/tripPlanner")).getAsJsonObject();
        // The request holds a single step at the destination.
        assertEquals(1, trip.getAsJsonArray("steps").size());
        assertEquals(-117.8758, trip.getAsJsonArray("steps").get(0).getAsJsonObject().get("longitude").getAsDouble(), 1e-5);
        assertEquals(352, trip.get("duration").getAsDouble(), 0);
        assertEquals(4892, trip.getAsJsonObject("distance").get("distance").getAsDouble(), 0);
    }

    @Test
    public void tripFilterAndMyLocationAskAgain() {
        MainActivity main = launch(new Intent(app, MainActivity.class));
        main.findViewById(R.id.imageButtonListView).performClick();
        Activity nearMe = launch(started(main));
        nearMe.findViewById(R.id.textViewLocation).performClick();
        // A place picked in the near-me list does not fill the trip planner's start, as the next
        // step shows.
        pickPlace(launch(started(nearMe)), 40.7128, -74.0060);

        main.findViewById(R.id.imageButtonTripPlanner).performClick();
        FragmentActivity planner = launch(started(main));
        assertTrue(AppHost.waitFor(() -> planner.findViewById(R.id.textViewDestination) != null));
        Dialog shown = ShadowDialog.getLatestDialog();
        planner.findViewById(R.id.textViewDestination).performClick();
        pickPlace(launch(started(planner)), 33.6163, -117.8758);
        // The start stayed empty, so a destination alone asks for no route (no progress shown).
        assertSame(shown, ShadowDialog.getLatestDialog());

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(33.6490);
        here.setLongitude(-117.8405);
        // Gives the location manager a last known fix for the my-location button to use.
        shadowOf((LocationManager) planner.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        planner.findViewById(R.id.imageButtonMyLocation).performClick();
        assertTrue(AppHost.waitFor(() -> "4".equals(text(planner, R.id.textViewStations))));
        String trip = server.lastBody("POST info/tripPlanner");
        // The start is sent from that fix, with 33.6490 written as 33.649.
        assertTrue(trip, trip.contains("\"startLocation\":{\"latitude\":33.649,\"longitude\":-117.8405}"));

        planner.findViewById(R.id.imageButtonExpand).performClick();
        assertEquals(View.VISIBLE, planner.findViewById(R.id.constraintLayoutFilter).getVisibility());
        // With In use toggled, the status list sent holds Available, Removed and Reserved.
        planner.findViewById(R.id.checkBoxStatusInuse).performClick();
        ((Slider) planner.findViewById(R.id.sliderFilterRadius)).setValue(10);
        planner.findViewById(R.id.buttonSubmit).performClick();
        // The narrower filter cuts the stations on the route from 4 to 2.
        assertTrue(AppHost.waitFor(() -> "2".equals(text(planner, R.id.textViewStations))));
        String body = server.lastBody("POST info/tripPlanner");
        assertTrue(body, body.contains("\"status\":[\"Available\",\"Removed\",\"Reserved\"]") && body.contains("\"radius\":10.0"));
    }

    @Test
    public void siteUnderPowerOutageOffersNotifyMe() {
        Activity guestView = site(103);
        // Site 103 is under a power outage, and its screen says so.
        assertTrue(AppHost.texts(guestView).contains(app.getString(R.string.power_outage_info)));
        guestView.findViewById(R.id.buttonNotifyMe).performClick();
        assertTrue(AppHost.waitFor(() -> latestDialogTexts().contains(app.getString(R.string.login_to_proceed))));
        // A guest is asked to log in and no notify request is sent.
        assertEquals(null, server.lastBody("POST info/site/notifyMe"));

        AppHost.signIn("driver@example.com", "Charge123");
        Activity down = site(103);
        View notify = down.findViewById(R.id.buttonNotifyMe);
        notify.performClick();
        assertTrue(AppHost.waitFor(() -> latestDialogTexts().contains(app.getString(R.string.you_will_be_notified))));
        // After a successful request the button is disabled, so the same driver cannot ask twice.
        assertFalse(notify.isEnabled());
        String body = server.lastBody("POST info/site/notifyMe");
        // The request names site 103 and flags it as a power outage.
        assertTrue(body, body.contains("\"siteId\":103") && body.contains("\"powerOutage\":true"));
    }

    @Test
    public void galleryUploadsOnlyForDriversAndUpToTheLimit() throws Exception {
        Activity guestGallery = gallery(101);
        RecyclerView guestGrid = guestGallery.findViewById(R.id.recyclerView);
        // A guest's grid for site 101 holds a single item.
        assertEquals(1, guestGrid.getAdapter().getItemCount());

        AppHost.signIn("driver@example.com", "Charge123");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        Activity empty = gallery(102);
        // Site 102 has no photos, yet a signed-in driver sees the upload button.
        assertEquals(View.VISIBLE, empty.findViewById(R.id.buttonUploadImage).getVisibility());

        Activity gallery = gallery(101);
        // Site 101 starts with one photo, so the loop adds photos 2 through 10 and ends at the
        // limit.
        for (int photos = 2; photos <= 10; photos++) {
            addPhoto(gallery);
            // Copied to a final local for the lambda; after adding photo n, n − 1 uploads are
            // expected.
            long uploads = photos - 1;
            // Waiting on the upload count as well as the message keeps the previous success dialog
            // from satisfying the wait.
            assertTrue(AppHost.waitFor(() -> server.requests().stream().filter(r -> r.startsWith("POST station/uploadImage")).count() == uploads
                    && latestDialogTexts().contains(app.getString(R.string.site_image_uploaded_successfully))));
            // Dismissed so that the next upload's success dialog is a fresh one.
            ShadowDialog.getLatestDialog().dismiss();
        }
        addPhoto(gallery);
        // The eleventh photo is refused with the limit of 10 in the message.
        assertTrue(AppHost.waitFor(() -> latestDialogTexts().contains(String.format(app.getString(R.string.you_can_upload_s_images), 10))));
    }

    // ---- helpers ----

    private Intent siteIntent(long siteId) {
        // The site screen reads a Filter as JSON; a default Filter is passed.
        return new Intent(app, SiteInfoActivity.class).putExtra("siteId", siteId).putExtra("filter", new Gson().toJson(new Filter()));
    }

    /** The site screen as a map tap opens it, once its name is shown. */
    private Activity site(long siteId) {
        Activity site = launch(siteIntent(siteId));
        // text returns an empty string until the name view exists and is filled, so this wait
        // covers both steps.
        assertTrue(AppHost.waitFor(() -> text(site, R.id.textViewSiteName).length() > 0));
        return site;
    }

    /** The gallery as the site screen opens it. */
    private Activity gallery(long siteId) {
        Activity site = site(siteId);
        site.findViewById(R.id.constraintLayoutGallery).performClick();
        // Launches the activity that the site screen started from the gallery tap.
        return launch(started(site));
    }

    /** Picks a 1600×1200 photo from the phone's gallery and lets the cropper answer. */
    private void addPhoto(Activity gallery) throws Exception {
        RecyclerView grid = gallery.findViewById(R.id.recyclerView);
        // The upload button sits in the grid's first child, so the wait is for the grid to lay
        // out.
        assertTrue(AppHost.waitFor(() -> grid.getChildCount() > 0));
        grid.getChildAt(0).findViewById(R.id.buttonUploadImage).performClick();
        assertTrue(AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        // Picks the gallery as the photo source in the dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.constraintLayoutGallery).performClick();

        ShadowActivity.IntentForResult pick = shadowOf(gallery).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // A blank 1600×1200 PNG in the cache directory stands as the picked photo.
        File photo = File.createTempFile("photo", ".png", app.getCacheDir());
        ImageIO.write(new BufferedImage(1600, 1200, BufferedImage.TYPE_INT_RGB), "png", photo);
        // Answers the pick as if the user chose that file.
        shadowOf(gallery).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        ShadowActivity.IntentForResult crop = shadowOf(gallery).getNextStartedActivityForResult();
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        ActivityController<CropImageActivity> cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).create();
        ShadowActivity cropped = shadowOf(cropper.get());
        // The cropper has already finished by the end of create, so its result is ready to be
        // handed back.
        assertTrue(cropper.get().isFinishing());
        // Passes the cropper's result to the gallery, which then uploads the cropped file.
        shadowOf(gallery).receiveResult(crop.intent, cropped.getResultCode(), cropped.getResultIntent());
        // Destroys the cropper after its result has been delivered.
        cropper.destroy();
    }

    /** The trip planner's map. */
    private static GoogleMap tripMap(FragmentActivity planner) {
        Fragment trip = planner.getSupportFragmentManager().findFragmentById(R.id.fragment);
        // A one-element array lets the async callback hand back the map.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) trip.getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        assertTrue(AppHost.waitFor(() -> map[0] != null));
        return map[0];
    }

    private static String text(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        // Missing views read as an empty string, so callers can poll before layout.
        return view == null ? "" : view.getText().toString();
    }
}
