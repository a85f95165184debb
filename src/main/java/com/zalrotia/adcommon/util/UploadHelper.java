/*
 * Sends one picture as a multipart upload through the Retrofit API and turns the answer into bus
 * events. The request runs on an io thread, and both outcomes come back on the main thread. There
 * the dialog is dismissed before anything is posted. A successful upload is recorded in
 * PhotoRepository for the activity first, and only then is its address announced.
 */
package com.zalrotia.adcommon.util;

import android.app.Activity;

import com.peldevik.photoproduction.util.PhotoRepository;
import com.zalrotia.adcommon.bus.LiveDataBus;
import com.zalrotia.adcommon.dialog.LoadingDialog;
import com.zalrotia.adcommon.http.BaseResponse;
import com.zalrotia.adcommon.http.RetrofitClient;
import com.zalrotia.adcommon.login.SavaPicModel;

import java.io.File;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Uploads a made photo to the server. The caller's loading dialog is handed over and closed here
 * when the answer comes; the result is posted on the bus: "idPhotoModel" with the photo's served
 * address, or "makeFail" with the reason.
 */
public class UploadHelper {
    private static final String TAG = "UploadHelper";

    public static void upload(File file, final LoadingDialog loadingDialog, Activity activity) {
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file));
        RetrofitClient.api().uploadIdPhoto(part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SavaPicModel>() {
                    @Override
                    public void accept(SavaPicModel model) {
                        loadingDialog.dismiss();
                        // Any code other than BaseResponse.SUCCESS means the server refused the
                        // upload, and its message goes on makeFail unchanged.
                        if (model.getCode() == BaseResponse.SUCCESS) {
                            // The record call comes before the served address is posted.
                            PhotoRepository.recordUpload(activity, file, model.getData());
                            onUploaded(model.getData());
                        } else {
                            LiveDataBus.getDefault().with("makeFail", String.class).postValue(model.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) {
                        // Network and parsing errors land here; the error is logged with its
                        // trace, and the user gets a fixed upload-failed text instead of the
                        // cause.
                        LogUtils.error(TAG, error);
                        loadingDialog.dismiss();
                        LiveDataBus.getDefault().with("makeFail", String.class).postValue("上传失败");
                    }
                });
    }

    /** The photo is on the server at url. */
    private static void onUploaded(String url) {
        LiveDataBus.getDefault().with("idPhotoModel", String.class).postValue(url);
    }
}
