/*
 * The submit button trims the text, rejects empty input, disables itself and runs send on an io
 * thread through a Single. send posts a JSON body with a blocking OkHttp call to the address from
 * Settings; it goes through neither RetrofitClient nor its interceptor, so no token header is
 * added. The answer comes back on the main thread: success toasts and closes the screen, while a
 * refusal or error re-enables the button. onDestroy disposes the subscription so no callback
 * reaches a destroyed screen.
 */
package com.zalrotia.adcommon.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zalrotia.adcommon.R;
import com.zalrotia.adcommon.base.BaseActivity;
import com.zalrotia.adcommon.base.BaseViewModel;
import com.zalrotia.adcommon.databinding.ActivityFeedbackBinding;
import com.zalrotia.adcommon.http.BaseResponse;
import com.zalrotia.adcommon.util.Settings;
import com.zalrotia.adcommon.util.ToastUtil;

import java.util.concurrent.Callable;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends the user's feedback text to the API server.
 */
public class FeedBackActivity extends BaseActivity<ActivityFeedbackBinding, BaseViewModel> {
    /**
     * Kept only so onDestroy can cancel a send still in flight.
     */
    private Disposable disposable;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_feedback;
    }

    @Override
    public int initVariableId() {
        // The feedback binding has no variables; its setVariable rejects every id.
        return 0;
    }

    @Override
    public void initData() {
        super.initData();
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimmed, so text of only spaces counts as empty.
                submit(binding.etFeedback.getText().toString().trim());
            }
        });
    }

    private void submit(final String content) {
        if (TextUtils.isEmpty(content)) {
            ToastUtil.show(getString(R.string.feedback_empty));
            return;
        }
        // Disabled so a second tap cannot send twice while waiting; every path except success
        // enables it again.
        binding.btnSubmit.setEnabled(false);
        disposable = Single.fromCallable(new Callable<BaseResponse>() {
            @Override
            public BaseResponse call() throws Exception {
                // Runs on the io thread; any network or parse exception goes to the error
                // consumer.
                return send(content);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) {
                        if (response.getCode() == BaseResponse.SUCCESS) {
                            ToastUtil.show(getString(R.string.feedback_success));
                            finish();
                        } else {
                            ToastUtil.show(response.getMsg());
                            binding.btnSubmit.setEnabled(true);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        ToastUtil.show(null);
                        binding.btnSubmit.setEnabled(true);
                    }
                });
    }

    private static BaseResponse send(String content) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("content", content);
        // The address is read from Settings at each send, so a server change applies at once.
        Request request = new Request.Builder()
                .url(Settings.getServerUrl() + "/api/feedback/add.json")
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body.toString()))
                .build();
        // try-with-resources closes the Response and its body on every path. An HTTP error status
        // does not throw; its body is parsed like any other answer.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new Gson().fromJson(response.body().string(), BaseResponse.class);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when nothing was submitted.
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
