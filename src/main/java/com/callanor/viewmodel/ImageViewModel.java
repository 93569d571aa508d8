/*
 * Uploads a picked image file as a multipart request and publishes the server's result as an Image
 * for the view to observe. Both upload methods follow the same steps. They check connectivity,
 * show an uploading dialog, build the part from the file path and a MIME type, and enqueue the
 * call. On success they turn the returned id and URL into a new Image passed to setImage. Errors
 * become alerts, and session expiry forces a logout through the given CommonViewModel. imagePicker
 * is static and shared by every instance, while image and removedPosition belong to each instance
 * and are only relayed for the view.
 */
package com.callanor.viewmodel;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.callanor.R;
import com.callanor.api.ApiClient;
import com.callanor.api.ApiInterface;
import com.callanor.api.InfoResponse;
import com.callanor.model.Image;
import com.callanor.model.User;
import com.callanor.utils.Alert;
import com.callanor.utils.AppConfig;
import com.callanor.utils.AppKeyValue;
import com.callanor.utils.AppLogger;
import com.callanor.utils.Connectivity;
import com.callanor.utils.ResponseCode;
import com.callanor.utils.Utils;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ImageViewModel extends ViewModel {

    /**
     * Static, so a picker request set on one instance is seen by observers of any other.
     */
    private static MutableLiveData<Boolean> imagePicker = new  MutableLiveData<>(false);
    private MutableLiveData<Image> image = new MutableLiveData<>(new Image());
    /**
     * -1 means no position has been removed yet.
     */
    private MutableLiveData<Integer> removedPosition = new  MutableLiveData<>(-1);


    public void setImage(Image image) {
        this.image.setValue(image);
    }

    public void setImagePicker(Boolean imagePicker) {
        this.imagePicker.setValue(imagePicker);
    }

    public void setRemovedPosition(Integer removedPosition) {
        this.removedPosition.setValue(removedPosition);
    }


    /**
     * Uploads an image attached to a review, keyed by User.getUuid(). When mimeTypeTemp is null,
     * the type is derived from the file name. The rest of the flow matches uploadStationImage,
     * except that there is no upload-limit message.
     */
    public void uploadReviewImage(Context context, Uri uri, String mimeTypeTemp, CommonViewModel commonViewModel) {

        if (Connectivity.isOnline(context)) {
            Alert.showProgress(context, context.getString(R.string.uploading_));

            // The file comes from the URI's path, so that path must name a readable file. OkHttp
            // reads the file when the body is written out, not here.
            File file = new File(uri.getPath());
            String mimeType = mimeTypeTemp;

            // Falls back to the extension after the last dot. For example, "photo.png" gives
            // "image/png", while a name with no dot, or whose only dot is at the start such as
            // ".tmp", keeps "image/jpg".
            if(mimeType == null) {
                String imageExtension = "jpg";
                try {
                    int dot = file.getName().lastIndexOf('.');
                    if (dot > 0) {
                        imageExtension = file.getName().substring(dot + 1);
                    }
                } catch (Exception e) {
                    imageExtension = "jpg";
                }
                mimeType = "image/" + imageExtension;
            }

            // MediaType.get throws on a malformed type string, so mimeType must be a valid
            // type/subtype pair.
            RequestBody requestFile = RequestBody.create(MediaType.get(mimeType), file);
            AppLogger.log("mimeType", mimeType);
            // The server receives the part under the form field "file", with the file's own name.
            MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

            ApiInterface apiInterface = ApiClient.Auth.getClient().create(ApiInterface.class);
            Call<InfoResponse.UploadImage> call = apiInterface.uploadReviewImage(body, User.getUuid());
            Trace mTrace = FirebasePerformance.getInstance().newTrace(AppKeyValue.PERFORMANCE_TRACE_NAME);
            mTrace.start();
            call.enqueue(new Callback<InfoResponse.UploadImage>() {
                @Override
                public void onResponse(@NonNull Call<InfoResponse.UploadImage> call, @NonNull Response<InfoResponse.UploadImage> response) {
                    AppLogger.response(response, mTrace);
                    Alert.hideProgress();
                    if (response.isSuccessful()) {
                        if (response.body().getStatus() == ResponseCode.SUCCESS) {
                            Image image = new Image(false);
                            image.setId(response.body().getData().getId());
                            // Here the returned URL is stored through setImage, whereas
                            // uploadStationImage stores it through setUrl.
                            image.setImage(response.body().getData().getUrl());
                            setImage(image);
                        } else if ("File is too large".equalsIgnoreCase(response.body().getMessage())) {
                            Alert.alertCustomDone(context, null, context.getString(R.string.image_size_too_large));
                        } else if (response.body().getStatus() == ResponseCode.SESSION_EXPIRED) {
                            Alert.alertCustomForceLogout(context, null, context.getString(R.string.session_expired), commonViewModel, null);
                        } else {
                            Alert.alertCustomDone(context, null, context.getString(R.string.something_went_wrong));
                        }
                    } else {
                        //Failure case Response Error From API
                        if (response.code() == ResponseCode.SESSION_EXPIRED) {
                            Alert.alertCustomForceLogout(context, null, context.getString(R.string.session_expired), commonViewModel, null);
                        } else {
                            Alert.alertCustomDone(context, null, context.getString(R.string.server_failed));
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<InfoResponse.UploadImage> call, @NonNull Throwable t) {
                    Alert.hideProgress();
                    AppLogger.response(call, t, mTrace);
                    Utils.errorHandler(context, t);
                }
            });
        } else {
            Alert.alertCustomDone(context, null, context.getString(R.string.no_internet_connection));
        }
    }

    /**
     * Uploads an image for one station of one site, sending siteId, stationId, User.getUuid() and
     * a timestamp with the file. The MIME type and multipart handling are the same as in
     * uploadReviewImage.
     */
    public void uploadStationImage(Context context, Uri uri, String mimeTypeTemp, long siteId, long stationId, CommonViewModel commonViewModel) {

        if (Connectivity.isOnline(context)) {
            Alert.showProgress(context, context.getString(R.string.uploading_));

            File file = new File(uri.getPath());
            String mimeType = mimeTypeTemp;

            if(mimeType == null) {
                String imageExtension = "jpg";
                try {
                    int dot = file.getName().lastIndexOf('.');
                    if (dot > 0) {
                        imageExtension = file.getName().substring(dot + 1);
                    }
                } catch (Exception e) {
                    imageExtension = "jpg";
                }
                mimeType = "image/" + imageExtension;
            }

            RequestBody requestFile = RequestBody.create(MediaType.get(mimeType), file);
            AppLogger.log("mimeType", mimeType);
            MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

            ApiInterface apiInterface = ApiClient.Auth.getClient().create(ApiInterface.class);
            Call<InfoResponse.UploadImage> call = apiInterface.uploadStationImage(body, siteId, stationId, User.getUuid(), Utils.timestamp());
            Trace mTrace = FirebasePerformance.getInstance().newTrace(AppKeyValue.PERFORMANCE_TRACE_NAME);
            mTrace.start();
            call.enqueue(new Callback<InfoResponse.UploadImage>() {
                @Override
                public void onResponse(@NonNull Call<InfoResponse.UploadImage> call, @NonNull Response<InfoResponse.UploadImage> response) {
                    AppLogger.response(response, mTrace);
                    Alert.hideProgress();
                    if (response.isSuccessful()) {
                        if (response.body().getStatus() == ResponseCode.SUCCESS) {
                            Image image = new Image(false);
                            image.setId(response.body().getData().getId());
                            image.setUrl(response.body().getData().getUrl());
                            setImage(image);
                        } else if ("File is too large".equalsIgnoreCase(response.body().getMessage())) {
                            Alert.alertCustomDone(context, null, context.getString(R.string.image_size_too_large));
                        } else if ("Image Upload Limit Exceeded".equalsIgnoreCase(response.body().getMessage())) {
                            Alert.alertCustomDone(context, null, String.format(context.getString(R.string.you_can_upload_s_images), AppConfig.CONFIG.getStationImageUploadLimit()));
                        } else if (response.body().getStatus() == ResponseCode.SESSION_EXPIRED) {
                            Alert.alertCustomForceLogout(context, null, context.getString(R.string.session_expired), commonViewModel, null);
                        } else {
                            Alert.alertCustomDone(context, null, context.getString(R.string.something_went_wrong));
                        }
                    } else {
                        //Failure case Response Error From API
                        if (response.code() == ResponseCode.SESSION_EXPIRED) {
                            Alert.alertCustomForceLogout(context, null, context.getString(R.string.session_expired), commonViewModel, null);
                        } else {
                            Alert.alertCustomDone(context, null, context.getString(R.string.server_failed));
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<InfoResponse.UploadImage> call, @NonNull Throwable t) {
                    // The dialog is hidden before logging, and Utils.errorHandler decides what the
                    // user sees for the thrown error.
                    Alert.hideProgress();
                    AppLogger.response(call, t, mTrace);
                    Utils.errorHandler(context, t);
                }
            });
        } else {
            Alert.alertCustomDone(context, null, context.getString(R.string.no_internet_connection));
        }
    }

    /**
     * Exposed as LiveData so observers cannot write; setImage is the only writer in this class.
     */
    public LiveData<Image> getImage() {
        return image;
    }

    public LiveData<Boolean> getImagePicker() {
        return imagePicker;
    }

    public LiveData<Integer> getRemovedPosition() {
        return removedPosition;
    }
}
