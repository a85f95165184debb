/*
 * Every account call goes through the private call. It runs the Retrofit Observable on an io
 * thread, delivers the answer on the main thread, closes an optional LoadingDialog in doFinally,
 * and turns an error into a toast and onFail. Each answer consumer checks the code against
 * BaseResponse.SUCCESS and hands any other code to refuse. Login state lives in MemberUtil: login
 * writes the token, phone and login flag, while clearLogin and refuse reset them. Register chains
 * into login, and login chains into getUserInfo.
 */
package com.zalrotia.adcommon.login;

import android.app.Activity;

import com.zalrotia.adcommon.api.AdConfig;
import com.zalrotia.adcommon.bus.LiveDataBus;
import com.zalrotia.adcommon.dialog.LoadingDialog;
import com.zalrotia.adcommon.http.BaseResponse;
import com.zalrotia.adcommon.http.RetrofitClient;
import com.zalrotia.adcommon.util.LogUtils;
import com.zalrotia.adcommon.util.MemberUtil;
import com.zalrotia.adcommon.util.PayUtil;
import com.zalrotia.adcommon.util.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * The account calls the screens make. Each sends its request on an io thread and answers on the
 * main thread through the CallBack: onSuccess, onFail after a refusal (the server's message is
 * shown) or a network error, loginFial when the session is missing or has lapsed (the user is
 * then logged out here).
 */
public class UserUtil {
    private static final String TAG = "UserUtil";

    public interface CallBack {
        void onSuccess();

        void onFail();

        void loginFial();
    }

    /** Logs in; the token, phone and login state are stored and the user info is fetched. */
    public static void login(final String phone, String password, final CallBack callBack) {
        // callBack goes to call as well, so a network error also ends in onFail.
        call(RetrofitClient.api().login(new LoginRequestBody(phone, password)), new Consumer<BaseResponse>() {
            @Override
            public void accept(BaseResponse response) {
                if (response.getCode() == BaseResponse.SUCCESS) {
                    // data must be an object with a string token. Any other shape throws inside
                    // this consumer, and RxJava routes that throw to call's error handler, which
                    // toasts and calls onFail.
                    MemberUtil.put("token", response.getData().getAsJsonObject().get("token").getAsString());
                    MemberUtil.put("phone", phone);
                    // The token is stored before getUserInfo runs, so its request already carries
                    // the token through the interceptor. onSuccess does not wait for that fetch.
                    MemberUtil.setLogin(true);
                    getUserInfo();
                    callBack.onSuccess();
                } else {
                    refuse(response.getCode(), response.getMsg(), callBack);
                }
            }
        }, callBack);
    }

    /** Registers the phone, then logs in with it. The dialog, if given, is closed at the answer. */
    public static void register(final String phone, final String password, String code,
                                 final CallBack callBack, LoadingDialog loadingDialog) {
        // The dialog closes when the register answer arrives, before the chained login answers.
        call(RetrofitClient.api().register(new RegistRequestBody(phone, password, code)), loadingDialog, new Consumer<BaseResponse>() {
            @Override
            public void accept(BaseResponse response) {
                if (response.getCode() == BaseResponse.SUCCESS) {
                    // The same callBack goes to login, so onSuccess fires only once login also
                    // succeeds; a failed login reports onFail or loginFial instead.
                    login(phone, password, callBack);
                } else {
                    refuse(response.getCode(), response.getMsg(), callBack);
                }
            }
        }, callBack);
    }

    /** Sets a new password for the phone, confirmed by the SMS code. */
    public static void duiBiMessageCode(String phone, String password, String code, final CallBack callBack) {
        call(RetrofitClient.api().resetPassword(new RegistRequestBody(phone, password, code)), new Consumer<BaseResponse>() {
            @Override
            public void accept(BaseResponse response) {
                if (response.getCode() == BaseResponse.SUCCESS) {
                    // Nothing is stored on success, so the user still has to log in with the new
                    // password.
                    callBack.onSuccess();
                } else {
                    refuse(response.getCode(), response.getMsg(), callBack);
                }
            }
        }, callBack);
    }

    /** Logs out at once; the server ends the session, then the token is dropped. */
    public static void exitLogin() {
        // Local state is cleared before the request, so the app is logged out even if the server
        // never answers. The token is kept until the answer, so the logout request still carries
        // it.
        clearLogin();
        // Used for both the answer and the error, so the token is dropped whatever the outcome.
        Consumer<Object> dropToken = new Consumer<Object>() {
            @Override
            public void accept(Object answer) {
                MemberUtil.put("token", "");
            }
        };
        RetrofitClient.api().logout().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dropToken, dropToken);
    }

    /** Fetches the user info: membership is stored and the info posted as "userData". */
    public static void getUserInfo() {
        // With a null callBack, errors reach no screen; a refusal still toasts, or logs out on
        // 401, through refuse.
        call(RetrofitClient.api().getHome(), new Consumer<UserModel>() {
            @Override
            public void accept(UserModel user) {
                if (user.getCode() == BaseResponse.SUCCESS && user.getData() != null) {
                    MemberUtil.setVip(user.getData().isVip());
                    // postValue hands the value to the main thread. Observers already registered
                    // on "userData" receive it; ones registered later skip it, because LiveDataBus
                    // drops the held value.
                    LiveDataBus.getDefault().with("userData", UserModel.DataBean.class).postValue(user.getData());
                } else {
                    refuse(user.getCode(), user.getMsg(), null);
                }
            }
        }, null);
    }

    /**
     * Orders a goods at the price type chosen; vipType 0 is a photo, else a membership plan. Every
     * goods sells at the photo price, as the pay sheet shows.
     */
    public static void alipayOrder(int priceType, String name, String goodsId, int vipType, Activity activity, CallBack callBack) {
        // vip is true for any vipType other than 0. For example, 0 pays for a photo and gives
        // false, while 1 gives true; PayUtil receives that flag.
        order(new AllipayRequestBody(name, AdConfig.photoPrice, goodsId, priceType, vipType), vipType != 0, activity, callBack);
    }

    /** Orders an item by name and price; vipType 0 is a photo, else a membership plan. */
    public static void alipayOrder(String name, String price, int vipType, Activity activity, CallBack callBack) {
        order(new AllipayRequestBody(name, price, null, 0, vipType), vipType != 0, activity, callBack);
    }

    /** Creates the order on the server, then hands its order string to Alipay. */
    private static void order(AllipayRequestBody body, final boolean vip, final Activity activity, final CallBack callBack) {
        call(RetrofitClient.api().createAliOrder(body), new Consumer<AlipayModel>() {
            @Override
            public void accept(AlipayModel model) {
                if (model.getCode() == BaseResponse.SUCCESS) {
                    // onSuccess is called right after pay returns, once the server has created the
                    // order.
                    PayUtil.pay(2, model.getData(), activity, vip);
                    callBack.onSuccess();
                } else {
                    refuse(model.getCode(), model.getMsg(), callBack);
                }
            }
        }, callBack);
    }

    /** onSuccess if the user has free uses left, else onFail. The dialog shows meanwhile. */
    public static void getUserFreeNumber(LoadingDialog loadingDialog, final CallBack callBack) {
        // Shown here and closed by call's doFinally, so the caller does not close it; unlike in
        // register, loadingDialog is dereferenced here and must not be null.
        loadingDialog.show();
        call(RetrofitClient.api().getFreeCount(0), loadingDialog, new Consumer<BaseResponse>() {
            @Override
            public void accept(BaseResponse response) {
                if (response.getCode() != BaseResponse.SUCCESS) {
                    refuse(response.getCode(), response.getMsg(), callBack);
                } else if (response.getData().getAsInt() > 0) {
                    callBack.onSuccess();
                } else {
                    callBack.onFail();
                }
            }
        }, callBack);
    }

    /** Uses up one free use; the server counts only ID photos, so type is 0 at every caller. */
    public static void updateFreeNumber(int type) {
        // With no callBack, success is silent and only a refusal or 401 has any effect.
        updateFreeNumber(type, null);
    }

    /** Uses up one free use: onSuccess if one was left, else onFail. */
    public static void updateFreeNumber(int type, final CallBack callBack) {
        call(RetrofitClient.api().reduceIdMakeCount(), new Consumer<BaseResponse>() {
            @Override
            public void accept(BaseResponse response) {
                if (response.getCode() == BaseResponse.SUCCESS) {
                    if (callBack != null) {
                        callBack.onSuccess();
                    }
                } else {
                    refuse(response.getCode(), response.getMsg(), callBack);
                }
            }
        }, callBack);
    }

    /**
     * Resets the phone and both flags but keeps the token; exitLogin and refuse each clear the
     * token at their own time.
     */
    private static void clearLogin() {
        MemberUtil.put("phone", "");
        MemberUtil.setLogin(false);
        MemberUtil.setVip(false);
    }

    /** A lapsed session logs the user out; any other refusal shows the server's message. */
    private static void refuse(int code, String msg, CallBack callBack) {
        // Code 401 clears everything, including the token, and reports loginFial with no toast.
        // Any other code, such as 500 with msg "x", toasts "x" and calls onFail.
        if (code == BaseResponse.NOT_LOGGED_IN) {
            clearLogin();
            MemberUtil.put("token", "");
            if (callBack != null) {
                callBack.loginFial();
            }
        } else {
            ToastUtil.show(msg);
            if (callBack != null) {
                callBack.onFail();
            }
        }
    }

    private static <T> void call(Observable<T> request, Consumer<T> onAnswer, CallBack callBack) {
        call(request, null, onAnswer, callBack);
    }

    /**
     * Sends the request on an io thread; the answer and a network error come on the main thread,
     * after which the dialog, if given, is closed.
     */
    private static <T> void call(Observable<T> request, final LoadingDialog loadingDialog,
                                 Consumer<T> onAnswer, final CallBack callBack) {
        // doFinally comes after observeOn, so the dialog is closed on the main thread once the
        // answer or the error has been handled, and also if the subscription is disposed.
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }
                })
                .subscribe(onAnswer, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) {
                        // Reached by transport or parsing failures and by exceptions thrown in
                        // onAnswer. Refusals carried in the body's code arrive as normal answers
                        // instead.
                        LogUtils.error(TAG, error);
                        ToastUtil.show("网络异常,请稍后重试");
                        if (callBack != null) {
                            callBack.onFail();
                        }
                    }
                });
    }
}
