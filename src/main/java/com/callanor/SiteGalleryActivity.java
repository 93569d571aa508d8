/*
 * Shows a two-column grid of a site's images from the shared DataStorage.imageList and lets a
 * signed-in user add one by camera or gallery, then crop and upload it. The upload button, or any
 * other holder of the same ImageViewModel, sets the image-picker flag, and its observer opens a
 * bottom sheet. The chosen picture returns through onActivityResult, goes through the cropper, and
 * the crop result is uploaded with siteId. imageUri carries the picture from launch to result. A
 * positive image id brings a success alert, and a matching class name from CommonViewModel closes
 * the screen.
 */
package com.callanor;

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

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.callanor.adapter.ImageAdapter;
import com.callanor.databinding.ActivitySiteGalleryBinding;
import com.callanor.databinding.LayoutBottomSheetImagePickerBinding;
import com.callanor.model.ErrorIdentifier;
import com.callanor.model.Image;
import com.callanor.model.User;
import com.callanor.utils.Alert;
import com.callanor.utils.AppKeyValue;
import com.callanor.utils.AppPermission;
import com.callanor.utils.DataStorage;
import com.callanor.utils.Utils;
import com.callanor.viewmodel.CommonViewModel;
import com.callanor.viewmodel.ImageViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.util.ArrayList;

public class SiteGalleryActivity extends AppCompatActivity {

    private ActivitySiteGalleryBinding binding;
    private ImageViewModel imageViewModel;
    private CommonViewModel commonViewModel;
    private Uri imageUri;
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Stays 0 if the intent has no "siteId" extra; every upload from this screen sends this value.
     */
    private long siteId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageViewModel = new ViewModelProvider(this).get(ImageViewModel.class);
        commonViewModel = new ViewModelProvider(this).get(CommonViewModel.class);
        binding = ActivitySiteGalleryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // getExtras() is null when the screen is started without extras, so the call throws;
        // onBackPressed then finishes the activity, but the rest of onCreate still runs.
        try {
            siteId = getIntent().getExtras().getLong("siteId");
        }catch (Exception e){
            onBackPressed();
        }

        bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomDialogTheme);

        // This is the shared list itself, so inserting the add tile below also changes
        // DataStorage.imageList for every other reader.
        ArrayList<Image> imageList = DataStorage.imageList;

        // With a session and at least one image, a placeholder Image(true) goes to index 0 unless
        // the first entry already reports isAdd(), so reopening does not stack tiles: [A, B]
        // becomes [add, A, B], and the next open leaves it unchanged.
        if(User.session() && imageList.size() > 0) {
            if(!imageList.get(0).isAdd()) {
                imageList.add(0, new Image(true));
            }
        }

        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        binding.recyclerView.hasFixedSize();
        binding.recyclerView.setAdapter(new ImageAdapter(this, imageList, imageViewModel));

        // Both start hidden, and the branch below decides what shows.
        binding.layout_2.progress.setVisibility(View.GONE);
        binding.buttonUploadImage.setVisibility(View.GONE);

        // Three outcomes: a non-empty list shows the grid, an empty list with a session shows only
        // the upload button, and an empty list without one goes to the shared error view.
        if(imageList.size()>0) {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.layout_2.constraintLayoutError.setVisibility(View.GONE);
        } else {
            if(User.session() && imageList.size()==0) {
                binding.buttonUploadImage.setVisibility(View.VISIBLE);
            } else {
                Utils.errorHandler(this, new ErrorIdentifier(true), binding.recyclerView, binding.layout_2.progress, binding.layout_2.constraintLayoutError, binding.layout_2.imageViewError, binding.layout_2.textViewError, binding.layout_2.buttonErrorRetry);
            }
        }

        binding.imageButtonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.avoidDoubleClick(v);
                onBackPressed();
            }
        });

        binding.buttonUploadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.avoidDoubleClick(v);
                // The picker opens only when media access is already granted; otherwise
                // onRequestPermissionsResult opens it after the user agrees.
                if(AppPermission.accessImageMediaPermission(SiteGalleryActivity.this)) {
                    imageViewModel.setImagePicker(true);
                } else {
                    AppPermission.requestAccessImageMediaPermission(SiteGalleryActivity.this);
                }
            }
        });

        // Resetting to false before observing keeps the observer from getting a leftover true and
        // reopening the sheet as soon as it attaches.
        imageViewModel.setImagePicker(false);
        imageViewModel.getImagePicker().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean flag) {
                try {
                    // Any sheet already showing is cancelled before imagePicker builds a new one;
                    // a null flag fails unboxing and is swallowed by the catch.
                    if (flag) {
                        if (bottomSheetDialog != null) {
                            bottomSheetDialog.cancel();
                        }
                        imagePicker(SiteGalleryActivity.this);
                    }
                } catch (Exception e) {}
            }
        });

        imageViewModel.getImage().observe(this, new Observer<Image>() {
            @Override
            public void onChanged(Image image) {
                try {
                    // Only an id above zero counts as a finished upload; a null image throws and
                    // is ignored.
                    if (image.getId() > 0) {
                        Alert.alertCustomDone(SiteGalleryActivity.this, AppKeyValue.SUCCESS, getString(R.string.site_image_uploaded_successfully));
                    }
                } catch (Exception e) {
                }
            }
        });

        commonViewModel.getCloseActivityClassName().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String className) {
                try {
                    // The name is cleared before finishing so the same request is not acted on
                    // again.
                    if(className.equalsIgnoreCase(SiteGalleryActivity.class.getName())) {
                        commonViewModel.setCloseActivityClassName("");
                        finish();
                    }
                } catch (Exception e) {}
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A camera result carries no image in data; the picture was written to imageUri, set
        // before the camera was launched.
        if(requestCode== AppKeyValue.CAMERA_REQUEST && resultCode == RESULT_OK) {
            startCropImageActivity(imageUri);
        } else if(requestCode == AppKeyValue.GALLERY_REQUEST && resultCode == RESULT_OK) {
            // A null data intent makes getData() throw, which shows the generic error alert.
            try {
                imageUri = data.getData();
                startCropImageActivity(imageUri);
            } catch (Exception e) {
                Alert.alertCustomDone(SiteGalleryActivity.this, null, getString(R.string.something_went_wrong));
            }
        } else if(requestCode==CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE && resultCode == RESULT_OK) {
            // The cropped file is uploaded with the MIME type of the original picture; if reading
            // the crop result or that type throws, the uncropped imageUri is uploaded instead.
            try {
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                imageViewModel.uploadStationImage(this, result.getUri(), getContentResolver().getType(result.getOriginalUri()), siteId, 0, commonViewModel);
            } catch (Exception e) {
                imageViewModel.uploadStationImage(this, imageUri, getContentResolver().getType(imageUri), siteId, 0, commonViewModel);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode==AppKeyValue.IMAGE_MEDIA_PERMISSION_REQUEST) {
            // Empty result arrays are ignored, and only the first grant result is checked.
            if (permissions.length != 0 && grantResults.length != 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    imagePicker(this);
                } else {
                    Alert.alertPermission(this, getString(R.string.permission_required_for_uploading_images), AppKeyValue.IMAGE_MEDIA_PERMISSION_REQUEST);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    private void imagePicker(Context context) {
        // A fresh dialog replaces the field each time, so every cancel() in the listeners below
        // closes this sheet.
        bottomSheetDialog = new BottomSheetDialog(context, R.style.BottomDialogTheme);
        LayoutBottomSheetImagePickerBinding bottomSheetImagePickerBinding = LayoutBottomSheetImagePickerBinding.inflate(LayoutInflater.from(context), null, false);

        bottomSheetImagePickerBinding.constraintLayoutCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.avoidDoubleClick(v);
                // Inserting empty ContentValues creates a MediaStore entry whose Uri the camera
                // writes into through EXTRA_OUTPUT; it is kept in imageUri because the camera
                // result does not return it.
                ContentValues values = new ContentValues();
                imageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                startActivityForResult(intent, AppKeyValue.CAMERA_REQUEST);
                bottomSheetDialog.cancel();
            }
        });

        bottomSheetImagePickerBinding.constraintLayoutGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.avoidDoubleClick(v);
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, AppKeyValue.GALLERY_REQUEST);
                bottomSheetDialog.cancel();
            }
        });

        bottomSheetImagePickerBinding.buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.avoidDoubleClick(v);
                bottomSheetDialog.cancel();
            }
        });

        bottomSheetDialog.setContentView(bottomSheetImagePickerBinding.getRoot());
        bottomSheetDialog.show();
    }

    private void startCropImageActivity(Uri imageUri) {
        // Crops to a fixed 800:450 (16:9) frame, resizes the output to 800x450 and compresses it
        // as WEBP at quality 90; the result arrives in onActivityResult under
        // CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        CropImage.activity(imageUri).setGuidelines(CropImageView.Guidelines.ON).setMultiTouchEnabled(true)
                .setAspectRatio(800, 450).setRequestedSize(800, 450).setOutputCompressFormat(Bitmap.CompressFormat.WEBP)
                .setOutputCompressQuality(90).start(this);
    }
}
