/*
 * Exercises the map screen and the screens it opens: markers and clusters from the site list, the
 * filter screen and quick chips, the nearby list around a picked place, station search with its
 * saved history, the QR scanner and the GPS-off notice. Each test signs in as a returning user
 * through AppHost.resetReturningUser, and closeScreens runs afterwards so screens from one test do
 * not start others in the next. The tests read the GoogleMap from the nested map fragment and
 * check marker titles and positions. The StandInServer request log and bodies show which calls the
 * screens made and with which parameters.
 */
package com.callanor;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.budiyev.android.codescanner.CodeScannerView;
import com.callanor.model.Filter;
import com.callanor.server.StandInServer;
import com.callanor.utils.AppConfig;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

import static com.callanor.AppHost.drainStarted;
import static com.callanor.AppHost.latestDialogTexts;
import static com.callanor.AppHost.launch;
import static com.callanor.AppHost.pickPlace;
import static com.callanor.AppHost.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Stations on the map, map filter, nearby sites, search by ID/name, QR scan; MainActivity's GPS receiver. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class MapTest {
    private StandInServer server;
    private Application app;

    @Before
    public void setUp() {
        server = AppHost.server();
        app = RuntimeEnvironment.getApplication();
        // Puts the shared app state back to a signed-in returning user before every test.
        AppHost.resetReturningUser();
    }

    @After
    public void tearDown() {
        // Closes whatever screens the test opened, so none of them can start activities during the
        // next test.
        AppHost.closeScreens();
    }

    @Test
    public void sitesBecomeMarkersAndASiteTapOpensIt() {
        MainActivity main = launch(new Intent(app, MainActivity.class));
        GoogleMap map = map(main);
        // The three sites around Newport Beach make one cluster; Mission Viejo Plaza stands apart.
        assertTrue(AppHost.waitFor(() -> map.getMarkers().size() == 2 && markerTitles(map).contains("Mission Viejo Plaza")));
        // With two markers the indexes are 0 and 1, so 1 minus the lone site's index picks the
        // other marker. For example, if the plaza sits at index 0, index 1 is clicked. Clicking
        // the cluster splits it into its sites.
        map.clickMarker(map.getMarkers().get(1 - markerTitles(map).indexOf("Mission Viejo Plaza")));
        assertTrue(AppHost.waitFor(() -> markerTitles(map).containsAll(
                List.of("University Center", "Newport Center Garage", "Harbor Business Park"))));
        Marker site = marker(map, "University Center");

        map.clickMarker(site);
        Intent started = started(main);
        assertEquals(SiteInfoActivity.class.getName(), started.getComponent().getClassName());
        // The site id and the current filter travel as extras. The filter is Gson JSON, and its
        // filter flag is false because nothing has been applied yet.
        assertEquals(101L, started.getLongExtra("siteId", 0));
        assertFalse(new Gson().fromJson(started.getStringExtra("filter"), Filter.class).filter);
        // The markers came from the map request.
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("GET info/map?orgId=761")));
    }

    @Test
    public void filterScreenLimitsTheMapToFreeStationsWithAConnector() {
        MainActivity main = launch(new Intent(app, MainActivity.class));
        GoogleMap map = map(main);
        assertTrue(AppHost.waitFor(() -> !map.getMarkers().isEmpty()));
        main.findViewById(R.id.imageButtonFilter).performClick();
        Activity filter = launch(started(main));
        // Two network rows mean the filter screen has loaded its options from the server.
        assertTrue(AppHost.waitFor(() -> ((ViewGroup) filter.findViewById(R.id.linearLayoutNetwork)).getChildCount() == 2));

        filter.findViewById(R.id.checkBoxPriceFree).performClick();
        // AppHost.tap finds the connector option inside that layout by its visible label.
        AppHost.tap(filter.findViewById(R.id.linearLayoutConnectorType), app.getString(R.string.IEC_62196_T1));
        filter.findViewById(R.id.buttonApply).performClick();
        assertTrue(filter.isFinishing());
        // Only one site passes the free-price and connector rules, and its position is checked
        // exactly as well.
        assertTrue(AppHost.waitFor(() -> markerTitles(map).equals(List.of("Newport Center Garage"))));
        assertEquals(new LatLng(33.6163, -117.8758), map.getMarkers().get(0).getPosition());
        String body = server.lastBody("POST info/filter");
        // The body is passed as the failure message, so a failed check shows what was actually
        // posted.
        assertTrue(body, body.contains("\"free\":true") && body.contains("\"filter\":true") && body.contains("\"Type 1 (J1772)\""));
    }

    @Test
    public void nearbyListShowsSitesAroundAPickedPlace() {
        MainActivity main = launch(new Intent(app, MainActivity.class));
        main.findViewById(R.id.imageButtonListView).performClick();
        Activity nearMe = launch(started(main));
        nearMe.findViewById(R.id.textViewLocation).performClick();
        // The place picker opened from the location field returns these coordinates to the nearby
        // screen.
        pickPlace(launch(started(nearMe)), 33.6490, -117.8405);

        RecyclerView list = nearMe.findViewById(R.id.recyclerView);
        assertTrue(AppHost.waitFor(() -> list.getChildCount() == 4));
        assertEquals("University Center", ((TextView) list.getChildAt(0).findViewById(R.id.textViewSiteName)).getText().toString());
        // The coordinates go into the query as formatted numbers, with 33.6490 appearing as
        // 33.649, together with a radius of 50.
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("GET info/sites?orgId=761&lat=33.649&lng=-117.8405&radius=50")));

        list.getChildAt(0).findViewById(R.id.cardView).performClick();
        Intent site = started(nearMe);
        assertEquals(SiteInfoActivity.class.getName(), site.getComponent().getClassName());
        assertEquals(101L, site.getLongExtra("siteId", 0));
        // The picked place goes to the site screen as Gson JSON of a LatLng.
        assertEquals(new LatLng(33.6490, -117.8405), new Gson().fromJson(site.getStringExtra("latLng"), LatLng.class));
    }

    @Test
    public void searchPicksAStationAndKeepsTheSearch() {
        MainActivity main = launch(new Intent(app, MainActivity.class));
        main.findViewById(R.id.constraintLayoutSearchStation).performClick();
        Activity search = launch(started(main));
        ((EditText) search.findViewById(R.id.editTextQuery)).setText("acm1002");
        RecyclerView suggestions = search.findViewById(R.id.recyclerView);
        // Typing alone brings up suggestions, without pressing the search button, and the
        // lower-case ID still matches.
        assertTrue(AppHost.waitFor(() -> suggestions.getChildCount() == 1));
        suggestions.getChildAt(0).findViewById(R.id.textView).performClick();

        Intent station = started(search);
        assertEquals(StationInfoActivity.class.getName(), station.getComponent().getClassName());
        assertEquals(1002L, station.getLongExtra("stationId", 0));

        // a station's name among the suggestions opens that station too
        ((EditText) search.findViewById(R.id.editTextQuery)).setText("uc level");
        // A name query matches on part of the text and ignores case, so "uc level" finds UC Level
        // 2.
        assertTrue(AppHost.waitFor(() -> suggestions.getChildCount() == 1
                && AppHost.text(suggestions.getChildAt(0), R.id.textView).equals("UC Level 2")));
        suggestions.getChildAt(0).findViewById(R.id.textView).performClick();
        assertEquals(1001L, started(search).getLongExtra("stationId", 0));
        // Opening a station picked by name resolves its id through stationIdFromReferNo, with the
        // space encoded as %20.
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("GET info/stationIdFromReferNo?referNo=UC%20Level%202")));

        // a later visit reads the searches back from the database, newest first
        Activity again = launch(new Intent(app, SearchStationActivity.class));
        // The new screen reads the two searches made above back from the database.
        RecyclerView recent = again.findViewById(R.id.recyclerViewRecent);
        assertTrue(AppHost.waitFor(() -> recent.getChildCount() == 2));
        assertEquals(View.VISIBLE, again.findViewById(R.id.constraintLayoutRecent).getVisibility());
        // The newest search sits at index 0, so the first search, stored upper-cased as ACM1002,
        // is at index 1.
        assertEquals("ACM1002", ((TextView) recent.getChildAt(1).findViewById(R.id.textView)).getText().toString());
    }

    @Test
    public void scannedStationCodeOpensTheStation() throws Exception {
        Activity scanner = scanner();
        // decodeFrame is fed a generated QR bitmap holding the portal URL with a qrscan path and
        // station code, and it returns whether a code was read.
        assertTrue(((CodeScannerView) scanner.findViewById(R.id.codeScannerView)).decodeFrame(qr(AppConfig.PORTAL_URL + "#/qrscan/ACM1003")));
        Intent station = started(scanner);
        assertEquals(StationInfoActivity.class.getName(), station.getComponent().getClassName());
        assertEquals(1003L, station.getLongExtra("stationId", 0));
        // The scanner closes itself after handing off to the station screen.
        assertTrue(AppHost.waitFor(scanner::isFinishing));
    }

    @Test
    public void gpsSwitchedOffReachesTheMapScreen() {
        MainActivity main = launch(new Intent(app, MainActivity.class));
        // Earlier toasts are cleared so that only a toast raised by the broadcast can pass the
        // check.
        ShadowToast.reset();
        LocationManager locationManager = (LocationManager) main.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        // The providers-changed broadcast is what makes MainActivity's receiver look at GPS again
        // after the shadow turns it off.
        app.sendBroadcast(new Intent(LocationManager.PROVIDERS_CHANGED_ACTION));
        assertTrue(AppHost.waitFor(() -> app.getString(R.string.enable_gps_for_better_user_experience)
                .equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void badQrCodesAreRefused() throws Exception {
        Activity scanner = scanner();
        CodeScannerView view = scanner.findViewById(R.id.codeScannerView);
        // The queue of started intents is emptied so that assertNoScreenStarted judges only what
        // the bad codes cause.
        drainStarted();
        // A well-formed link whose station code the server does not know gives the invalid station
        // message.
        view.decodeFrame(qr(AppConfig.PORTAL_URL + "#/qrscan/XYZ999"));
        assertTrue(AppHost.waitFor(() -> latestDialogTexts().contains(app.getString(R.string.invalid_station_id))));
        ShadowDialog.getLatestDialog().dismiss();

        // A tap on the scanner view comes before each further frame.
        view.performClick();
        // Text that is not the portal link is refused as an invalid QR code.
        view.decodeFrame(qr("charger ACM1001"));
        assertTrue(AppHost.waitFor(() -> latestDialogTexts().contains(app.getString(R.string.invalid_QR_code))));
        ShadowDialog.getLatestDialog().dismiss();

        view.performClick();
        // The bare portal URL has no station part, so it is refused as well.
        view.decodeFrame(qr(AppConfig.PORTAL_URL));
        assertTrue(AppHost.waitFor(() -> latestDialogTexts().contains(app.getString(R.string.invalid_QR_code))));
        assertNoScreenStarted();
        // Exactly one lookup request was made: only the first code reached the server.
        assertEquals(1, server.requests().stream().filter(r -> r.startsWith("GET info/stationIdFromReferNo")).count());
    }

    @Test
    public void quickChipsThatMatchNothingEmptyTheMap() {
        MainActivity main = launch(new Intent(app, MainActivity.class));
        GoogleMap map = map(main);
        assertTrue(AppHost.waitFor(() -> !map.getMarkers().isEmpty()));
        main.findViewById(R.id.chipFilterPrice).performClick();
        // The price chip alone leaves just the free site.
        assertTrue(AppHost.waitFor(() -> markerTitles(map).equals(List.of("Newport Center Garage"))));

        main.findViewById(R.id.chipFilterChargerTypeDC).performClick();
        // Adding the DC chip on top of the price chip leaves no match, and the map is cleared.
        assertTrue(AppHost.waitFor(() -> map.getMarkers().isEmpty()));
        String body = server.lastBody("POST info/filter");
        assertTrue(body, body.contains("\"DC-Standalone\"") && body.contains("\"free\":true"));
    }

    @Test
    public void searchWithoutTextOrMatchesSaysSo() {
        Activity search = launch(new Intent(app, SearchStationActivity.class));
        EditText query = search.findViewById(R.id.editTextQuery);
        // Text made only of blanks counts as empty, so the search shows a prompt and opens no
        // results screen.
        query.setText("   ");
        drainStarted();
        search.findViewById(R.id.imageButtonSearch).performClick();
        assertTrue(AppHost.waitFor(() -> AppHost.texts(search).contains(app.getString(R.string.enter_station_id_name_or_place))));
        assertNoScreenStarted();

        query.setText("Nowhere Plaza");
        search.findViewById(R.id.imageButtonSearch).performClick();
        Activity results = launch(started(search));
        // The results screen shows the not-found text and hides its list.
        assertTrue(AppHost.waitFor(() -> AppHost.texts(results).contains(app.getString(R.string.record_not_found_in_search_result))));
        assertEquals(View.GONE, results.findViewById(R.id.recyclerView).getVisibility());
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("GET info/search?query=Nowhere%20Plaza")));
    }

    @Test
    public void nearbyListNeedsALocationAndSitesInReach() {
        Activity nearMe = launch(new Intent(app, NearMeActivity.class));
        // With no location at launch the screen only shows the GPS toast and never asks for sites.
        assertEquals(app.getString(R.string.enable_gps_for_better_user_experience), ShadowToast.getTextOfLatestToast());
        assertFalse(server.requests().stream().anyMatch(r -> r.startsWith("GET info/sites")));

        nearMe.findViewById(R.id.textViewLocation).performClick();
        // A place far from every site gives an empty answer, so the screen shows the not-found
        // text.
        pickPlace(launch(started(nearMe)), 40.7128, -74.0060);
        assertTrue(AppHost.waitFor(() -> AppHost.texts(nearMe).contains(app.getString(R.string.record_not_found_in_site_list))));
        assertEquals(View.GONE, nearMe.findViewById(R.id.recyclerView).getVisibility());
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("GET info/sites?orgId=761&lat=40.7128")));
    }

    // ---- helpers ----

    private static GoogleMap map(MainActivity main) {
        // The map fragment sits inside the fragment held by the container, so it is found through
        // the child fragment manager.
        Fragment mapFragment = main.getSupportFragmentManager().findFragmentById(R.id.container);
        SupportMapFragment view = (SupportMapFragment) mapFragment.getChildFragmentManager().findFragmentById(R.id.map);
        GoogleMap[] map = new GoogleMap[1];
        // getMapAsync hands the map to a callback, which stores it in the array; the wait holds
        // until it arrives.
        view.getMapAsync(m -> map[0] = m);
        assertTrue(AppHost.waitFor(() -> map[0] != null));
        return map[0];
    }

    private static Marker marker(GoogleMap map, String title) {
        Marker[] found = new Marker[1];
        // The loop does not break, so if two markers share a title, the last one wins.
        AppHost.waitFor(() -> {
            for (Marker m : map.getMarkers()) {
                if (title.equals(m.getTitle())) {
                    found[0] = m;
                }
            }
            return found[0] != null;
        });
        // The failure message lists the titles present, to make a missing marker easy to spot.
        assertNotNull("no marker " + title + " in " + markerTitles(map), found[0]);
        return found[0];
    }

    private static List<String> markerTitles(GoogleMap map) {
        return map.getMarkers().stream().map(Marker::getTitle).collect(Collectors.toList());
    }

    private static void assertNoScreenStarted() {
        // drainStarted returns and empties the started intents, so an empty list means no screen
        // was opened.
        assertEquals(List.of(), drainStarted());
    }

    private Activity scanner() {
        // The camera permission is granted first, so the scanner opens without asking for it.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = launch(new Intent(app, MainActivity.class));
        main.findViewById(R.id.imageButtonQRScanner).performClick();
        return launch(started(main));
    }

    private static Bitmap qr(String text) throws Exception {
        // The code is drawn at 240 by 240, and each matrix cell that is set becomes a black pixel
        // on a white background.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        Bitmap bitmap = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return bitmap;
    }
}
