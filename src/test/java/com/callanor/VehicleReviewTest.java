/*
 * Robolectric tests for the EV list and form, favourite stations, and station ratings and reviews
 * with photos. setUp signs in before every test, so each screen opens with a session. Tests launch
 * activities through AppHost, act on views, rows and dialogs, and then check both the screen and
 * the request lines and bodies recorded by the server. addPhoto walks the gallery pick and crop
 * flow for the last add tile, and menu clicks an entry by title in the latest dialog's list.
 */
package com.callanor;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.callanor.adapter.ReviewAdapter;
import com.callanor.server.StandInServer;
import com.callanor.ui.EVFragment;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static com.callanor.AppHost.click;
import static com.callanor.AppHost.dialogWith;
import static com.callanor.AppHost.dialogWithView;
import static com.callanor.AppHost.fragmentView;
import static com.callanor.AppHost.row;
import static com.callanor.AppHost.text;
import static com.callanor.AppHost.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My EVs, favourite stations, ratings and reviews. */
@RunWith(RobolectricTestRunner.class)
public class VehicleReviewTest {
    /**
     * Set in setUp; tests read the recorded request lines and the last body per endpoint from it.
     */
    private StandInServer server;

    /**
     * Fetches the server and signs in before each test, so every test starts with a session and
     * the same account data.
     */
    @Before
    public void setUp() {
        server = AppHost.server();
        AppHost.signIn("driver@example.com", "Charge123");
    }

    /**
     * The EV tab of the account pager lists the saved vehicle, its button opens EVListActivity,
     * and a vehicle added there is posted with a trimmed make and appears as a second row.
     */
    @Test
    public void evIsAddedFromTheAccountEvTab() {
        Activity account = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), AccountActivity.class));
        ((ViewPager2) account.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        View tab = fragmentView(account, EVFragment.class);
        assertTrue(AppHost.waitFor(() -> texts(tab).contains("Chevrolet Bolt EV, 2022")));
        tab.findViewById(R.id.buttonEV).performClick();
        Activity list = AppHost.next(account);
        assertEquals(EVListActivity.class, list.getClass());
        // The list title joins make and model, then the year after ", ".
        assertEquals("Chevrolet Bolt EV, 2022", text(row(list.findViewById(R.id.recyclerView), 0), R.id.textViewTitle));

        list.findViewById(R.id.imageButtonAdd).performClick();
        Activity form = AppHost.next(list);
        ((TextView) form.findViewById(R.id.textViewYear)).setText("2023");
        ((TextView) form.findViewById(R.id.editTextVehicleMake)).setText("  Tesla ");
        ((TextView) form.findViewById(R.id.editTextVehicleModel)).setText("Model 3");
        ((TextView) form.findViewById(R.id.textViewVehicleType)).setText("Car");
        ((TextView) form.findViewById(R.id.textViewConnectorType)).setText("CCS1");
        form.findViewById(R.id.buttonSubmit).performClick();
        // Done closes the success dialog, which lets the form finish.
        click(dialogWith("EV added successfully"), R.id.buttonDone);

        assertTrue(form.isFinishing());
        String body = server.lastBody("POST ev");
        // The body is the assertion message, so a failure shows what was sent.
        assertTrue(body, body.contains("\"make\":\"Tesla\"") && body.contains("\"connectorType\":\"CCS1\""));
        RecyclerView evs = list.findViewById(R.id.recyclerView);
        // Waits until the list reloads with two vehicles, the saved one and the new one.
        assertTrue(AppHost.waitFor(() -> evs.getAdapter().getItemCount() == 2));
        // The row subtitle joins vehicle type and connector with ", ".
        assertEquals("Car, CCS1", text(row(evs, 1), R.id.textViewText));
    }

    /**
     * The row's more button opens a menu dialog; Edit opens the form prefilled, and Delete asks
     * for confirmation and leaves the empty-list message.
     */
    @Test
    public void evIsEditedAndDeletedFromItsMenu() {
        Activity list = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), EVListActivity.class));
        RecyclerView evs = list.findViewById(R.id.recyclerView);
        row(evs, 0).findViewById(R.id.imageButtonMore).performClick();
        menu("Edit");
        Activity form = AppHost.next(list);
        // The form title reads "Edit EV" when it is opened from Edit.
        assertEquals("Edit EV", text(form.getWindow().getDecorView(), R.id.textViewActionBarTitle));
        assertEquals("Chevrolet", text(form.getWindow().getDecorView(), R.id.editTextVehicleMake));
        ((TextView) form.findViewById(R.id.editTextVehicleModel)).setText("Bolt EUV");
        form.findViewById(R.id.buttonSubmit).performClick();
        click(dialogWith("EV updated successfully"), R.id.buttonDone);
        assertTrue(server.lastBody("PUT ev").contains("\"model\":\"Bolt EUV\""));
        // Waits for the list to reload with the new model in the row title.
        assertTrue(AppHost.waitFor(() -> "Chevrolet Bolt EUV, 2022".equals(text(row(evs, 0), R.id.textViewTitle))));

        row(evs, 0).findViewById(R.id.imageButtonMore).performClick();
        menu("Delete");
        click(dialogWith("Do you want to remove EV"), R.id.buttonPostiive);
        dialogWith("EV removed successfully");
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("DELETE ev?vehicleId=")));
        // With the only vehicle removed, the list shows its empty message.
        assertTrue(AppHost.waitFor(() -> AppHost.texts(list).contains("Record not found in EV list")));
    }

    /**
     * The star shows once the station has loaded; starring posts the station ID, and the
     * favourites screen reached from the account hub then lists both favourite stations in order.
     */
    @Test
    public void starredStationIsListedInFavourites() {
        Activity station = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), StationInfoActivity.class)
                .putExtra("stationId", 1002L));
        View star = station.findViewById(R.id.imageButtonFavorite);
        // Waits for the star to become visible before it is clicked.
        assertTrue(AppHost.waitFor(() -> star.getVisibility() == View.VISIBLE));
        star.performClick();
        click(dialogWith("Station added to favorites"), R.id.buttonDone);
        assertTrue(server.lastBody("POST favourite").contains("\"stationId\":1002"));

        Activity account = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), AccountActivity.class));
        account.findViewById(R.id.buttonFavourite).performClick();
        Activity favourites = AppHost.next(account);
        assertEquals(FavoriteListActivity.class, favourites.getClass());
        RecyclerView stations = favourites.findViewById(R.id.recyclerView);
        row(stations, 0);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < stations.getAdapter().getItemCount(); i++) {
            names.add(text(row(stations, i), R.id.textViewName));
        }
        // Expects exactly these two names, in this order.
        assertEquals(List.of("UC Level 2", "UC DC Fast"), names);
    }

    /**
     * For a station with two ratings, the reviews screen shows the totals and the average, the
     * user's own review in its own panel and the others in the list; retry reloads from the first
     * page.
     */
    @Test
    public void reviewsShowTheGraphOthersAndMyOwn() {
        Activity station = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), StationInfoActivity.class)
                .putExtra("stationId", 1001L));
        assertTrue(AppHost.waitFor(() -> "2".equals(text(station.getWindow().getDecorView(), R.id.textViewRatingCount))));
        station.findViewById(R.id.cardViewRating).performClick();
        Activity reviews = AppHost.next(station);
        assertEquals(RatingsAndReviewsActivity.class, reviews.getClass());

        View root = reviews.getWindow().getDecorView();
        assertTrue(AppHost.waitFor(() -> "2".equals(text(root, R.id.textViewTotalRatingCount))));
        // One 5-star and one 4-star rating give an average of (5 + 4) / 2 = 4.5.
        assertEquals("4.5", text(root, R.id.textViewAverageRatings));
        assertEquals("1", text(root, R.id.textViewRating5Count));
        assertEquals("1", text(root, R.id.textViewRating4Count));
        View mine = reviews.findViewById(R.id.layoutMyReview);
        assertEquals("Easy to find, two ports.", text(mine, R.id.textViewComment));
        RecyclerView others = reviews.findViewById(R.id.recyclerView);
        // Only one row, because the user's own review is shown in layoutMyReview and not in the
        // list.
        assertEquals(1, others.getAdapter().getItemCount());
        assertEquals("Fast and reliable.", text(row(others, 0), R.id.textViewComment));
        // while a next page loads, the last row is the spinner
        ((ReviewAdapter) others.getAdapter()).addLoadingFooter();
        // With the footer added after the single review, row 1 is the loading row, whose first
        // child is a ProgressBar.
        assertTrue(((ViewGroup) row(others, 1)).getChildAt(0) instanceof ProgressBar);

        // asked again (the error panel's retry), the reviews start over from the first page
        long asked = server.requests().stream().filter(r -> r.startsWith("GET review?")).count();
        // The count taken before the retry lets the wait detect a new review request.
        reviews.findViewById(R.id.buttonErrorRetry).performClick();
        assertTrue(AppHost.waitFor(() -> server.requests().stream().filter(r -> r.startsWith("GET review?")).count() > asked));
        // reduce keeps the last matching request line, which is the retry's.
        String again = server.requests().stream().filter(r -> r.startsWith("GET review?")).reduce((a, b) -> b).get();
        // start=0 shows the retry asks for the first page again.
        assertTrue(again, again.contains("start=0"));
    }

    /**
     * A cropped gallery photo is uploaded as .webp and added as a tile, and the review is posted
     * with its trimmed text and the uploaded image's ID, then shown as the user's own review with
     * one image.
     */
    @Test
    public void reviewIsWrittenWithACroppedPhoto() throws Exception {
        // Camera and media-image permissions are granted up front, so the photo flow goes straight
        // on without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES);
        Activity reviews = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), RatingsAndReviewsActivity.class)
                .putExtra("stationId", 1002L));
        RecyclerView photos = reviews.findViewById(R.id.recyclerViewForm);
        addPhoto(reviews, photos);
        // Two tiles: the new photo plus a fresh add tile.
        assertTrue(AppHost.waitFor(() -> photos.getAdapter().getItemCount() == 2));
        String upload = server.requests().stream().filter(r -> r.startsWith("POST uploadImage")).findFirst().get();
        assertTrue(upload, upload.contains(".webp"));

        ((RatingBar) reviews.findViewById(R.id.ratingBarForm)).setRating(5);
        ((TextView) reviews.findViewById(R.id.editTextFormReview)).setText("Quick and clean ");
        reviews.findViewById(R.id.buttonFormSubmit).performClick();
        dialogWith("Thank you for your feedback");
        String body = server.lastBody("POST review");
        // The trailing space is trimmed from the posted review text.
        assertTrue(body, body.contains("\"rating\":5") && body.contains("\"review\":\"Quick and clean\""));
        // The images array must start with an entry whose id begins with a digit from 1 to 9, so
        // an id of 0 fails.
        assertTrue(body, body.matches(".*\"images\":\\[\\{\"id\":[1-9].*"));
        View mine = reviews.findViewById(R.id.layoutMyReview);
        assertTrue(AppHost.waitFor(() -> "Quick and clean".equals(text(mine, R.id.textViewComment))));
        // The posted photo appears in the own-review panel.
        assertEquals(1, ((RecyclerView) mine.findViewById(R.id.recyclerViewImages)).getAdapter().getItemCount());
    }

    /**
     * Submit checks fields in order (year, then a make of only spaces, then connector type), and
     * no POST ev request is sent while any check fails.
     */
    @Test
    public void incompleteEvFormIsRefused() {
        Activity form = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), EVFormActivity.class));
        assertEquals("Add EV", text(form.getWindow().getDecorView(), R.id.textViewActionBarTitle));
        form.findViewById(R.id.buttonSubmit).performClick();
        AppHost.snackbar(form, "Select year");
        ((TextView) form.findViewById(R.id.textViewYear)).setText("2021");
        ((TextView) form.findViewById(R.id.editTextVehicleMake)).setText("   ");
        form.findViewById(R.id.buttonSubmit).performClick();
        AppHost.snackbar(form, "Enter vehicle make");
        ((TextView) form.findViewById(R.id.editTextVehicleMake)).setText("Kia");
        ((TextView) form.findViewById(R.id.editTextVehicleModel)).setText("EV6");
        ((TextView) form.findViewById(R.id.textViewVehicleType)).setText("SUV");
        form.findViewById(R.id.buttonSubmit).performClick();
        AppHost.snackbar(form, "Select connector type");
        assertFalse(server.requests().stream().anyMatch(r -> r.startsWith("POST ev")));
    }

    /**
     * Removing a favourite needs confirmation and sends the station's ID to POST favourite; once
     * the list is empty, its message shows and the RecyclerView is hidden.
     */
    @Test
    public void favouriteIsRemovedFromTheListAfterConfirming() {
        Activity favourites = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), FavoriteListActivity.class));
        RecyclerView stations = favourites.findViewById(R.id.recyclerView);
        assertEquals("UC Level 2", text(row(stations, 0), R.id.textViewName));
        row(stations, 0).findViewById(R.id.imageButtonRemove).performClick();
        click(dialogWith("Do you want to remove station from favorites"), R.id.buttonPostiive);
        dialogWith("Station removed from favorites");
        // Removal uses the same POST favourite endpoint as adding, with this station's ID in the
        // body.
        assertTrue(server.lastBody("POST favourite").contains("\"stationId\":1001"));
        assertTrue(AppHost.waitFor(() -> AppHost.texts(favourites).contains("Record not found in favourites list")));
        // The empty list is hidden with GONE, not merely left without rows.
        assertEquals(View.GONE, stations.getVisibility());
    }

    /**
     * A comment without a rating is refused and so is a comment that is too short, and neither
     * reaches the server; an empty comment with a rating is accepted and posted as "".
     */
    @Test
    public void reviewNeedsARatingAndAFullComment() {
        Activity reviews = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), RatingsAndReviewsActivity.class)
                .putExtra("stationId", 1002L));
        View submit = reviews.findViewById(R.id.buttonFormSubmit);
        assertTrue(AppHost.waitFor(() -> submit.isShown()));
        ((TextView) reviews.findViewById(R.id.editTextFormReview)).setText("Fine, fast");
        submit.performClick();
        // Waits for the message, which shows inside the screen rather than in a dialog.
        assertTrue(AppHost.waitFor(() -> AppHost.texts(reviews).contains("Please rate your experience")));
        ((RatingBar) reviews.findViewById(R.id.ratingBarForm)).setRating(3);
        ((TextView) reviews.findViewById(R.id.editTextFormReview)).setText(" Good ");
        submit.performClick();
        // " Good " is refused as too short, while "Fine, fast" above passed the length check.
        assertTrue(AppHost.waitFor(() -> AppHost.texts(reviews).contains("Comment is too short")));
        assertFalse(server.requests().stream().anyMatch(r -> r.startsWith("POST review")));

        ((TextView) reviews.findViewById(R.id.editTextFormReview)).setText("");
        submit.performClick();
        dialogWith("Thank you for your feedback");
        // The empty comment is posted right after the rating as "review":"".
        assertTrue(server.lastBody("POST review").contains("\"rating\":3,\"review\":\"\""));
    }

    /**
     * Adding photos stops at three tiles; once the limit is reached no add tile remains, and
     * deleting a photo brings the add tile back as the last tile.
     */
    @Test
    public void reviewPhotosStopAtTheLimitAndRemoveOneAtATime() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES);
        Activity reviews = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), RatingsAndReviewsActivity.class)
                .putExtra("stationId", 1002L));
        RecyclerView photos = reviews.findViewById(R.id.recyclerViewForm);
        for (int n = 1; n <= 3; n++) {
            addPhoto(reviews, photos);
            int uploads = n;
            // Tiles are photos plus one add tile, capped at three: n = 1 gives 2 tiles, n = 2
            // gives 3, and n = 3 gives 3 with no add tile left.
            int tiles = Math.min(n + 1, 3);
            // the upload's answer has put the photo in place of the add tile
            assertTrue(AppHost.waitFor(() -> {
                // The null check lets the poll keep waiting instead of failing while the tile is
                // not yet available.
                View add = row(photos, uploads - 1, R.id.imageViewAdd);
                return server.requests().stream().filter(r -> r.startsWith("POST uploadImage")).count() == uploads
                        && photos.getAdapter().getItemCount() == tiles && add != null && add.getVisibility() == View.GONE;
            }));
        }
        // All three tiles are photos, so none shows the add image.
        for (int i = 0; i < 3; i++) {
            assertEquals(View.GONE, row(photos, i).findViewById(R.id.imageViewAdd).getVisibility());
        }

        // Deleting the first photo leaves two photos and brings the add tile back at the end.
        row(photos, 0).findViewById(R.id.imageViewDelete).performClick();
        assertTrue(AppHost.waitFor(() -> photos.getAdapter().getItemCount() == 3));
        assertEquals(View.VISIBLE, row(photos, 2).findViewById(R.id.imageViewAdd).getVisibility());
        // The remaining photo at index 1 still shows its image.
        assertEquals(View.VISIBLE, row(photos, 1).findViewById(R.id.imageView).getVisibility());
    }

    /**
     * Edit from the own review's menu fills the form and turns its button into Update; after the
     * rating is changed, a PUT is sent; Delete then removes the review and the form returns with
     * Submit.
     */
    @Test
    public void ownReviewIsEditedThenDeleted() {
        Activity reviews = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), RatingsAndReviewsActivity.class)
                .putExtra("stationId", 1001L));
        View mine = reviews.findViewById(R.id.layoutMyReview);
        assertTrue(AppHost.waitFor(() -> mine.isShown()));
        mine.findViewById(R.id.imageButtonMore).performClick();
        menu("Edit");
        // The button text "Update" shows the form is editing an existing review.
        assertEquals("Update", text(reviews.getWindow().getDecorView(), R.id.buttonFormSubmit));
        assertEquals("Easy to find, two ports.", text(reviews.getWindow().getDecorView(), R.id.editTextFormReview));
        ((RatingBar) reviews.findViewById(R.id.ratingBarForm)).setRating(2);
        reviews.findViewById(R.id.buttonFormSubmit).performClick();
        click(dialogWith("Review update successfully"), R.id.buttonDone);
        assertTrue(server.lastBody("PUT review").contains("\"rating\":2"));

        // Waits for the own-review panel to show again after the update before opening its menu.
        assertTrue(AppHost.waitFor(() -> mine.isShown()));
        mine.findViewById(R.id.imageButtonMore).performClick();
        menu("Delete");
        click(dialogWith("Do you want to remove review"), R.id.buttonPostiive);
        dialogWith("Review removed successfully");
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("DELETE review?reviewId=")));
        // After the delete the empty form shows again, with the button back to "Submit".
        assertTrue(AppHost.waitFor(() -> reviews.findViewById(R.id.buttonFormSubmit).isShown()
                && "Submit".equals(text(reviews.getWindow().getDecorView(), R.id.buttonFormSubmit))));
    }

    /** Picks a photo from the gallery for the last "add" tile, through the cropper, as a user does. */
    private static void addPhoto(Activity reviews, RecyclerView photos) throws Exception {
        // Waits for at least one tile, since the last tile is the add tile that gets clicked.
        assertTrue(AppHost.waitFor(() -> photos.getAdapter().getItemCount() > 0));
        int last = photos.getAdapter().getItemCount() - 1;
        row(photos, last).findViewById(R.id.imageViewAdd).performClick();
        // The chooser dialog is found by its gallery row, which is then clicked.
        dialogWithView(R.id.constraintLayoutGallery).findViewById(R.id.constraintLayoutGallery).performClick();
        ShadowActivity shadow = shadowOf(reviews);
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        // The gallery pick is captured as an ACTION_PICK intent rather than run.
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The file name includes the tile index, so each call in a loop writes a separate file.
        File picked = new File(reviews.getCacheDir(), "picked" + last + ".png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(900, 900, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Returning the picked file makes the screen start the cropper next.
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        // The cropper is run from the captured intent, and its own result is passed back to the
        // reviews screen as the crop result.
        Activity cropper = AppHost.launch(crop.intent);
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
    }

    /**
     * Clicks the first row in the latest dialog's list whose title equals the given text, and
     * throws AssertionError when no row has that title.
     */
    private static void menu(String title) {
        RecyclerView items = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        for (int i = 0; i < items.getAdapter().getItemCount(); i++) {
            View item = row(items, i);
            if (title.equals(text(item, R.id.textViewTitle))) {
                item.performClick();
                return;
            }
        }
        throw new AssertionError("no menu item " + title);
    }
}
