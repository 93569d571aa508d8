/*
 * Shows a station's rating summary and its reviews, and lets the signed-in user add, edit or
 * delete their own review with attached images. onCreate sets up three view models, wires the
 * buttons and observers, then asks ReviewViewModel for the first page. Each loaded page reaches
 * the review-list observer, which merges it into reviewList and calls setData. setData moves the
 * user's own review out of the list, builds the star breakdown and shows either that review or an
 * empty form. Images go from the picker sheet through the camera or gallery, then the cropper,
 * then an upload, and the image observer writes the result into the shared images list.
 */
package com.callanor;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callanor.adapter.MenuAdapter;
import com.callanor.adapter.ReviewAdapter;
import com.callanor.adapter.UploadImageAdapter;
import com.callanor.databinding.ActivityRatingsAndReviewsBinding;
import com.callanor.databinding.LayoutAlertYesNoBinding;
import com.callanor.databinding.LayoutBottomSheetImagePickerBinding;
import com.callanor.databinding.LayoutBottomSheetMenuBinding;
import com.callanor.model.ErrorIdentifier;
import com.callanor.model.Image;
import com.callanor.model.Menu;
import com.callanor.model.RatingsAndReview;
import com.callanor.model.User;
import com.callanor.utils.Alert;
import com.callanor.utils.AppConfig;
import com.callanor.utils.AppKeyValue;
import com.callanor.utils.Connectivity;
import com.callanor.utils.LocaleHelper;
import com.callanor.utils.Utils;
import com.callanor.viewmodel.CommonViewModel;
import com.callanor.viewmodel.ImageViewModel;
import com.callanor.viewmodel.ReviewViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.util.ArrayList;

public class RatingsAndReviewsActivity extends AppCompatActivity {

    /**
     * The same instance is given to ReviewAdapter, so it is changed in place (clear, add, remove)
     * and never replaced, followed by notifyDataSetChanged.
     */
    private ArrayList<RatingsAndReview.Review> reviewList;
    /**
     * Slots for the form grid: an entry whose isAdd() is true is the "add" tile, and any other
     * entry is an uploaded image with a server id. setData and the edit menu replace this list, so
     * each change builds a new UploadImageAdapter over the current instance.
     */
    private ArrayList<Image> images;
    private ReviewAdapter reviewAdapter;
    private CommonViewModel commonViewModel;
    private ReviewViewModel reviewViewModel;
    private ImageViewModel imageViewModel;
    private ActivityRatingsAndReviewsBinding binding;
    /**
     * Holds whichever sheet was built last, the image picker or the review menu, so observers and
     * click handlers can cancel it before another opens.
     */
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Read once from the launching intent and passed to every review request, submit and delete.
     */
    private long stationId;
    /**
     * The current user's review once setData finds it in the loaded list, otherwise a fresh empty
     * Review from setData. Submit fills it in, and an id above zero chooses update over add.
     */
    private RatingsAndReview.Review review;

    /**
     * Set to the MediaStore row the camera writes into, or to the gallery pick. It is kept in a
     * field because the camera branch of onActivityResult reads it back from here, and the
     * crop-failure path uploads it instead.
     */
    private Uri imageUri;
    /**
     * Whole stars from the form bar, where 0 means unrated and submit refuses it. Math.round turns
     * 3.5 into 4 and 2.4 into 2.
     */
    private int rating = 0;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context through LocaleHelper before anything else runs, so later
        // getString calls resolve against the context it returns.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All three are scoped to this activity, and the review and image calls take the activity
        // and the other models as arguments.
        commonViewModel = new ViewModelProvider(this).get(CommonViewModel.class);
        reviewViewModel = new ViewModelProvider(this).get(ReviewViewModel.class);
        imageViewModel = new ViewModelProvider(this).get(ImageViewModel.class);

        binding = ActivityRatingsAndReviewsBinding.inflate(getLayoutInflater());
        View root = binding.getRoot();
        setContentView(root);

        // getExtras() returns null when no extras were sent, so the call throws and the catch
        // leaves the screen through onBackPressed.
        try {
            stationId = getIntent().getExtras().getLong("stationId");
        } catch (Exception exception) {
            onBackPressed();
        }

        reviewList = new ArrayList<>();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.recyclerView.hasFixedSize();
        // The adapter keeps a reference to reviewList, which is why the observers mutate that list
        // instead of assigning a new one.
        reviewAdapter = new ReviewAdapter(this, reviewList);
        binding.recyclerView.setAdapter(reviewAdapter);

        images = new ArrayList<>();
        binding.recyclerViewForm.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recyclerViewForm.hasFixedSize();
        // Three-column grid of image tiles. The adapter receives imageViewModel, and the picker
        // and removal observers below react to what is posted there.
        binding.recyclerViewForm.setAdapter(new UploadImageAdapter(this, images, true, imageViewModel));

        binding.imageButtonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.avoidDoubleClick(view);
                onBackPressed();
            }
        });

        binding.ratingBarForm.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // The listener's parameter shadows the field, so the field is reached through the
                // outer this. Programmatic setRating calls in the edit path and in setData also
                // land here and keep the field in step.
                RatingsAndReviewsActivity.this.rating = Math.round(ratingBar.getRating());
            }
        });

        binding.buttonFormSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.avoidDoubleClick(view);
                Utils.hideKeyBoard(RatingsAndReviewsActivity.this);

                // Trims the text back into the field first, so the length checks and the stored
                // review both see it trimmed: "  ok  " becomes "ok".
                binding.editTextFormReview.setText(Utils.leftRightTrim(binding.editTextFormReview.getText().toString()));

                // Rating is checked before the comment. An empty comment passes, but 1 to 4
                // characters do not: "" is accepted, "nice" (4) is rejected, and "great" (5) is
                // accepted.
                if (rating == 0) {
                    Alert.snackbarOk(view, RatingsAndReviewsActivity.this.getString(R.string.please_rate_your_experience));
                } else if (binding.editTextFormReview.getText().toString().length() > 0 && binding.editTextFormReview.getText().toString().length() < 5) {
                    Alert.snackbarOk(view, RatingsAndReviewsActivity.this.getString(R.string.comment_is_too_short));
                } else {

                    review.setStationId(stationId);
                    review.setRating(rating);
                    review.setReview(Utils.leftRightTrim(binding.editTextFormReview.getText().toString()));
                    // This local list shadows the field. It holds id-only copies of each uploaded
                    // image and skips the add tile, so the request carries only image ids.
                    ArrayList<Image> images = new ArrayList<>();

                    for (int i = 0; i < RatingsAndReviewsActivity.this.images.size(); i++) {
                        if (!RatingsAndReviewsActivity.this.images.get(i).isAdd()) {
                            images.add(new Image(RatingsAndReviewsActivity.this.images.get(i).getId()));
                        }
                    }

                    review.setImages(images);

                    // A positive id only comes from a review that setData found in the loaded
                    // list, so that case updates it. A fresh Review goes through add.
                    if (review.getId() > 0) {
                        reviewViewModel.updateReview(RatingsAndReviewsActivity.this, review, stationId, commonViewModel, reviewViewModel);
                    } else {
                        reviewViewModel.addReview(RatingsAndReviewsActivity.this, review, stationId, commonViewModel, reviewViewModel);
                    }

                }
            }
        });

        // Retry repeats the initial load: reset the page to 0, then request the graph and the
        // first page again.
        binding.layout_2.buttonErrorRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.avoidDoubleClick(view);
                reviewViewModel.setCurrentPage(0);
                reviewViewModel.reviewGraph(RatingsAndReviewsActivity.this, stationId, reviewViewModel, commonViewModel);
            }
        });

        // Stays hidden until setData or the error observer shows it.
        binding.scrollView.setVisibility(View.GONE);

        // Seeds progress with false before observing, so the review-list observer can unbox
        // getValue() even before any request reports progress.
        reviewViewModel.setProgress(false);
        reviewViewModel.getProgress().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean progress) {
                try {
                    // Every change of progress, true or false, hides all content sections. They
                    // only come back when setData or the error handler runs afterwards.
                    if (progress) {
                        binding.progressLoader.setVisibility(View.VISIBLE);
                    } else {
                        binding.progressLoader.setVisibility(View.GONE);
                    }

                    binding.cardViewForm.setVisibility(View.GONE);
                    binding.constraintLayoutMyReview.setVisibility(View.GONE);
                    binding.constraintLayoutRatingOverView.setVisibility(View.GONE);
                    binding.scrollView.setVisibility(View.GONE);
                    binding.layout_2.progress.setVisibility(View.GONE);
                    binding.layout_2.constraintLayoutError.setVisibility(View.GONE);

                } catch (Exception ignored) {

                }
            }
        });


        reviewViewModel.getReviewList().observe(this, new Observer<ArrayList<RatingsAndReview.Review>>() {
            @Override
            public void onChanged(ArrayList<RatingsAndReview.Review> reviewLs) {
                try {
                    // Pages are merged only once loading has finished. Page 1 clears the list so a
                    // reload replaces old rows, and later pages are appended. Each review is
                    // copied through its copy constructor, so reviewList does not share objects
                    // with the LiveData list.
                    if (!reviewViewModel.getProgress().getValue() && reviewLs != null) {
                        if (reviewViewModel.getCurrentPage().getValue() == 1) {
                            reviewList.clear();
                        }
                        for (int i = 0; i < reviewLs.size(); i++) {
                            reviewList.add(new RatingsAndReview.Review(reviewLs.get(i)));
                        }
                        // setData runs before the notify because it can remove the user's own
                        // review from reviewList.
                        setData();
                        reviewAdapter.notifyDataSetChanged();
                    }
                } catch (Exception ignored) {

                }
            }
        });

        reviewViewModel.getErrorIdentifier().observe(this, new Observer<ErrorIdentifier>() {
            @Override
            public void onChanged(ErrorIdentifier errorIdentifier) {
                try {
                    // Only these four failure kinds are shown. The value is then replaced with an
                    // empty ErrorIdentifier, so a later re-observation, such as after the activity
                    // is recreated, does not show the same error again.
                    if (errorIdentifier.isNetworkFailed() || errorIdentifier.isServerFailed() || errorIdentifier.isConnectionTimeout() || errorIdentifier.isRecordNotFound()) {
                        binding.scrollView.setVisibility(View.VISIBLE);
                        Utils.errorHandler(RatingsAndReviewsActivity.this, errorIdentifier, null, binding.progressLoader, binding.layout_2.constraintLayoutError, binding.layout_2.imageViewError, binding.layout_2.textViewError, binding.layout_2.buttonErrorRetry);
                        reviewViewModel.setErrorIdentifier(new ErrorIdentifier());
                    }
                } catch (Exception ignored) {

                }
            }
        });

        commonViewModel.getMenuSelected().observe(this, new Observer<Menu>() {
            @Override
            public void onChanged(Menu menu) {
                // Selections reach here through commonViewModel, which menu() hands to the
                // MenuAdapter. Each selection closes the sheet. Titles are matched against the
                // same localized strings menu() used, so Cancel matches neither branch. The class
                // check ignores menus from other screens, and resetting to an empty Menu keeps a
                // selection from firing twice.
                if (menu != null) {
                    try {
                        if (bottomSheetDialog != null)
                            bottomSheetDialog.cancel();

                        if (menu.getClassObject().getName().equalsIgnoreCase(RatingsAndReviewsActivity.class.getName())) {
                            if (menu.getTitle().equalsIgnoreCase(getString(R.string.edit))) {

                                // The form now edits the review's own image list. If it is under
                                // the limit, an add tile is appended: with a limit of 3 and two
                                // images this gives [A, B, +]. The form is then prefilled, and the
                                // button reads Update.
                                images = review.getImages();

                                if (images.size() < AppConfig.CONFIG.getReviewImageUploadLimit()) {
                                    images.add(new Image(true));
                                }

                                binding.recyclerViewForm.setAdapter(new UploadImageAdapter(RatingsAndReviewsActivity.this, images, true, imageViewModel));

                                binding.layoutMyReview.getRoot().setVisibility(View.GONE);
                                binding.cardViewForm.setVisibility(View.VISIBLE);

                                binding.ratingBarForm.setRating(review.getRating());
                                binding.editTextFormReview.setText(review.getReview());
                                binding.buttonFormSubmit.setText(getString(R.string.update));
                            } else if (menu.getTitle().equalsIgnoreCase(getString(R.string.delete))) {
                                alertDelete(RatingsAndReviewsActivity.this, getString(R.string.do_you_want_to_remove_review));
                            }
                            commonViewModel.setMenuSelected(new Menu());
                        }
                    } catch (Exception ignored) {

                    }
                }
            }
        });

        imageViewModel.getImage().observe(this, new Observer<Image>() {
            @Override
            public void onChanged(Image image) {
                try {
                    // A positive id marks a finished upload. It replaces the last slot, which is
                    // the add tile while the grid has room, and a new tile is appended if still
                    // under the limit. With a limit of 3, [A, +] becomes [A, B] and then [A, B,
                    // +], while [A, B, +] becomes [A, B, C] with no tile.
                    if (image.getId() > 0) {
                        images.set(images.size() - 1, image);

                        if (images.size() < AppConfig.CONFIG.getReviewImageUploadLimit()) {
                            images.add(new Image(true));
                        }

                        binding.recyclerViewForm.setAdapter(new UploadImageAdapter(RatingsAndReviewsActivity.this, images, true, imageViewModel));
                    }
                } catch (Exception ignored) {

                }
            }
        });

        imageViewModel.getRemovedPosition().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer postion) {
                try {
                    if (postion > -1) {
                        // The adapter holds this same list and has already removed the entry, so
                        // removing it here again would drop the next image too. Removal can leave
                        // the list with no placeholder, for example when it was full. With a limit
                        // of 3, removing index 0 from [A, B, C] gives [B, C], then [B, C, +].

                        // re-append the "add" placeholder only if none is left
                        if (images.size() < AppConfig.CONFIG.getReviewImageUploadLimit()) {
                            boolean isAdd = false;
                            for (int i = 0; i < images.size(); i++) {
                                if (images.get(i).isAdd()) {
                                    isAdd = true;
                                    break;
                                }
                            }
                            if (!isAdd) {
                                images.add(new Image(true));
                            }
                        }

                        binding.recyclerViewForm.setAdapter(new UploadImageAdapter(RatingsAndReviewsActivity.this, images, true, imageViewModel));
                        // Resets to -1 so the same removal is not handled again when the value is
                        // delivered anew.
                        imageViewModel.setRemovedPosition(-1);
                    }
                } catch (Exception ignored) {

                }
            }
        });

        // Starts false so no picker opens on entry. A true value, posted through the adapter's
        // view model, closes any open sheet and opens a new picker.
        imageViewModel.setImagePicker(false);
        imageViewModel.getImagePicker().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean flag) {
                try {
                    if (flag) {
                        if (bottomSheetDialog != null)
                            bottomSheetDialog.cancel();

                        imagePicker(RatingsAndReviewsActivity.this);
                    }
                } catch (Exception ignored) {

                }
            }
        });

        commonViewModel.getCloseActivityClassName().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String classname) {
                try {
                    // A request to close this screen, matched by class name. The name is cleared
                    // before finish, so the same request cannot close another instance later.
                    if (classname.equalsIgnoreCase(RatingsAndReviewsActivity.class.getName())) {
                        commonViewModel.setCloseActivityClassName("");
                        finish();
                    }
                } catch (Exception ignored) {

                }
            }
        });


        // Initial load: page 0 plus the rating graph. The results come back through the observers
        // registered above.
        reviewViewModel.setCurrentPage(0);
        reviewViewModel.reviewGraph(this, stationId, reviewViewModel, commonViewModel);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera wrote into the MediaStore row created before capture, so its uri comes from
        // the field and not from data. A gallery result with no data throws and shows the generic
        // alert.
        if (requestCode == AppKeyValue.CAMERA_REQUEST && resultCode == RESULT_OK) {
            startCropImageActivity(imageUri);
        } else if (requestCode == AppKeyValue.GALLERY_REQUEST && resultCode == RESULT_OK) {
            try {
                imageUri = data.getData();
                startCropImageActivity(imageUri);
            } catch (Exception e) {
                Alert.alertCustomDone(this, null, getString(R.string.something_went_wrong));
            }
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE && resultCode == RESULT_OK) {
            // Uploads the cropped file using the MIME type of the original image. If reading the
            // crop result or that type throws, it falls back to uploading imageUri uncropped.
            Uri resultUri;
            try {
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                resultUri = result.getUri();
                imageViewModel.uploadReviewImage(this, resultUri, getContentResolver().getType(result.getOriginalUri()), commonViewModel);
            } catch (Exception e) {
                imageViewModel.uploadReviewImage(this, imageUri, getContentResolver().getType(imageUri), commonViewModel);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Acts only on this request code and only when results are present. The first grant result
        // alone decides: granted reopens the picker, denied shows the permission alert.
        if (requestCode == AppKeyValue.IMAGE_MEDIA_PERMISSION_REQUEST && permissions.length != 0 && grantResults.length != 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                imagePicker(RatingsAndReviewsActivity.this);
            } else {
                Alert.alertPermission(RatingsAndReviewsActivity.this, getString(R.string.permission_required_for_uploading_images), AppKeyValue.IMAGE_MEDIA_PERMISSION_REQUEST);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    public void alertDelete(Context context, String message) {
        try {
            // Confirmation dialog with Remove and Cancel labels. Only the positive button is wired
            // here, and it deletes the review currently held in the review field.
            Dialog dialog = new Dialog(context, R.style.AlertDialogStyle);
            LayoutAlertYesNoBinding layout = Alert.layoutBinding(dialog, message, context.getString(R.string.remove), context.getString(R.string.cancel));
            layout.imageView.setImageResource(R.drawable.img_warning);
            layout.buttonPostiive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utils.avoidDoubleClick(view);
                    dialog.cancel();
                    reviewViewModel.deleteReview(context, review.getId(), stationId, commonViewModel, reviewViewModel);
                }
            });
            dialog.show();
        } catch (Exception ignored) {

        }
    }


    private void imagePicker(Context context) {
        // A new sheet is built on each call and stored in the field, so its own buttons and the
        // observers can cancel it.
        bottomSheetDialog = new BottomSheetDialog(context, R.style.BottomDialogTheme);
        LayoutBottomSheetImagePickerBinding bindingDailog = LayoutBottomSheetImagePickerBinding.inflate(LayoutInflater.from(context), null, false);
        bindingDailog.constraintLayoutCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.avoidDoubleClick(view);
                ContentValues values = new ContentValues();
                // Inserts an empty MediaStore row to get a uri the camera app writes the photo
                // into, then keeps that uri for onActivityResult.
                imageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                startActivityForResult(intent, AppKeyValue.CAMERA_REQUEST);
                bottomSheetDialog.cancel();
            }
        });
        bindingDailog.constraintLayoutGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.avoidDoubleClick(view);
                Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(photoPickerIntent, AppKeyValue.GALLERY_REQUEST);
                bottomSheetDialog.cancel();
            }
        });
        bindingDailog.buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.avoidDoubleClick(view);
                bottomSheetDialog.cancel();
            }
        });
        bottomSheetDialog.setContentView(bindingDailog.getRoot());
        bottomSheetDialog.show();
    }

    private void startCropImageActivity(Uri imageUri) {
        // Crops to a 600 by 800 portrait (3:4) frame and outputs WEBP at quality 90. The result
        // returns to onActivityResult under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        CropImage
                .activity(imageUri)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setMultiTouchEnabled(true)
                .setAspectRatio(600, 800)
                .setRequestedSize(600, 800)
                .setOutputCompressFormat(Bitmap.CompressFormat.WEBP)
                .setOutputCompressQuality(90)
                .start(this);
    }

    /**
     * Rebuilds the screen from reviewList and the graph. It resets the images list and the review
     * field, moves the user's own review out of the list into the review field, fills the star
     * breakdown, and then shows either that review or an empty form.
     */
    private void setData() {
        boolean isReviewAdded = false;
        images = new ArrayList<>();
        review = new RatingsAndReview.Review();

        binding.scrollView.setVisibility(View.VISIBLE);
        binding.cardViewForm.setVisibility(View.GONE);
        binding.constraintLayoutMyReview.setVisibility(View.GONE);
        binding.constraintLayoutRatingOverView.setVisibility(View.GONE);
        binding.buttonFormSubmit.setText(getString(R.string.submit));


        if (reviewList.size() > 0) {
            binding.recyclerView.setVisibility(View.VISIBLE);

            for (int i = 0; i < reviewList.size(); i++) {
                // Matches by the signed-in user's uuid. The match is removed from reviewList, so
                // the user's own review is shown only in its own card and not in the main list.
                if (reviewList.get(i).getUuid().equals(User.getUuid())) {
                    review = reviewList.get(i);
                    isReviewAdded = true;
                    reviewList.remove(i);
                }
            }

            // The total adds up every count, but each bucket takes a plain assignment, so if two
            // entries fall in one bucket the later one wins there. Example counts 5:10, 4:5, 3:0,
            // 2:3, 1:2 give a total of 20, and the five-star bar gets 10 of 20.
            long totalRateUserCount = 0;
            int rating5UserCount = 0;
            int rating4UserCount = 0;
            int rating3UserCount = 0;
            int rating2UserCount = 0;
            int rating1UserCount = 0;

            // sort each rating count into its star bucket
            for (int i = 0; i < reviewViewModel.getGraph().getValue().getCountList().size(); i++) {
                RatingsAndReview.Count count = reviewViewModel.getGraph().getValue().getCountList().get(i);
                totalRateUserCount = totalRateUserCount + count.getCount();

                // Buckets by strict thresholds: 4.5 goes to five stars, exactly 4 goes to four
                // stars, and 1 or below falls through to one star.
                if (count.getRating() > 4f) {
                    rating5UserCount = count.getCount();
                } else if (count.getRating() > 3f) {
                    rating4UserCount = count.getCount();
                } else if (count.getRating() > 2f) {
                    rating3UserCount = count.getCount();
                } else if (count.getRating() > 1f) {
                    rating2UserCount = count.getCount();
                } else {
                    rating1UserCount = count.getCount();
                }
            }

            binding.constraintLayoutRatingOverView.setVisibility(View.VISIBLE);

            binding.textViewAverageRatings.setText(Utils.rating(reviewViewModel.getGraph().getValue().getAverageRating()));
            binding.ratingBarTotal.setRating(reviewViewModel.getGraph().getValue().getAverageRating());
            binding.textViewTotalRatingCount.setText(String.valueOf(totalRateUserCount));

            binding.progressBarRating5.setProgress(Utils.percentage(rating5UserCount, totalRateUserCount));
            binding.textViewRating5Count.setText(Utils.shortNumber(rating5UserCount));

            binding.progressBarRating4.setProgress(Utils.percentage(rating4UserCount, totalRateUserCount));
            binding.textViewRating4Count.setText(Utils.shortNumber(rating4UserCount));

            binding.progressBarRating3.setProgress(Utils.percentage(rating3UserCount, totalRateUserCount));
            binding.textViewRating3Count.setText(Utils.shortNumber(rating3UserCount));

            binding.progressBarRating2.setProgress(Utils.percentage(rating2UserCount, totalRateUserCount));
            binding.textViewRating2Count.setText(Utils.shortNumber(rating2UserCount));

            binding.progressBarRating1.setProgress(Utils.percentage(rating1UserCount, totalRateUserCount));
            binding.textViewRating1Count.setText(Utils.shortNumber(rating1UserCount));

        } else {
            // With no reviews, an ErrorIdentifier(true) goes to the error observer, but only while
            // online. Offline, nothing is posted from here.
            if (Connectivity.isOnline(this)) {
                reviewViewModel.setErrorIdentifier(new ErrorIdentifier(true));
            }
        }

        // Signed-out users see only the summary and list, because the form and the own-review card
        // are both set up inside this branch.
        if (User.session()) {
            binding.textViewFormProfileImage.setText(User.profileImage());
            binding.textViewFormFullName.setText(User.fullName());
            if (isReviewAdded) {
                binding.constraintLayoutMyReview.setVisibility(View.VISIBLE);
                binding.layoutMyReview.getRoot().setVisibility(View.VISIBLE);
                binding.layoutMyReview.textViewProfileImage.setText(Utils.profileImage(review.getFullName()));
                binding.layoutMyReview.textViewFullName.setText(review.getFullName());

                binding.layoutMyReview.ratingBar.setRating(review.getRating());
                binding.layoutMyReview.textViewAddedDate.setText(Utils.localDate(review.getDate()));
                binding.layoutMyReview.textViewComment.setText(review.getReview());

                // A rating without a comment hides the empty comment view.
                if (review.getReview().length() == 0) {
                    binding.layoutMyReview.textViewComment.setVisibility(View.GONE);
                } else {
                    binding.layoutMyReview.textViewComment.setVisibility(View.VISIBLE);
                }


                binding.layoutMyReview.recyclerViewImages.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
                binding.layoutMyReview.recyclerViewImages.hasFixedSize();
                // Uses the three-argument constructor without imageViewModel, unlike the form
                // grid.
                binding.layoutMyReview.recyclerViewImages.setAdapter(new UploadImageAdapter(this, review.getImages(), true));

                binding.layoutMyReview.imageButtonMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        menu(RatingsAndReviewsActivity.this);
                    }
                });
            } else {
                // A new review starts with a single add tile, no stars and empty text.
                // setRating(0) also resets the rating field through its listener.
                images.add(new Image(true));
                binding.recyclerViewForm.setAdapter(new UploadImageAdapter(this, images, true, imageViewModel));
                binding.cardViewForm.setVisibility(View.VISIBLE);
                binding.ratingBarForm.setRating(0);
                binding.editTextFormReview.setText("");
                binding.buttonFormSubmit.setText(getString(R.string.submit));
            }
        }
    }

    private void menu(Activity activity) {

        // Every entry is tagged with this activity's class, so the menu observer accepts it. The
        // chosen entry is posted to commonViewModel through the adapter.
        bottomSheetDialog = new BottomSheetDialog(activity, R.style.BottomDialogTheme);
        LayoutBottomSheetMenuBinding bindingDailog = LayoutBottomSheetMenuBinding.inflate(LayoutInflater.from(activity), null, false);

        ArrayList<Menu> menuList = new ArrayList<>();

        menuList.add(new Menu(getString(R.string.edit), activity.getClass()));
        menuList.add(new Menu(getString(R.string.delete), activity.getClass()));
        menuList.add(new Menu(getString(R.string.cancel), activity.getClass()));

        bindingDailog.recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        bindingDailog.recyclerView.setAdapter(new MenuAdapter(this, menuList, R.layout.layout_menu_item_4, commonViewModel));
        bindingDailog.recyclerView.hasFixedSize();

        bottomSheetDialog.setContentView(bindingDailog.getRoot());
        bottomSheetDialog.show();
    }
}
