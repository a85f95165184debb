/*
 * Declares the Retrofit endpoints for login, logout, registration, password reset, free-use
 * counts, payment orders and their callback, ID photo upload, the user's home data and the
 * make-count decrement. Each call returns an RxJava Observable of the parsed response body.
 */
package com.zalrotia.adcommon.api;

import io.reactivex.Observable;

import com.zalrotia.adcommon.http.BaseResponse;
import com.zalrotia.adcommon.login.AlipayModel;
import com.zalrotia.adcommon.login.AllipayRequestBody;
import com.zalrotia.adcommon.login.LoginRequestBody;
import com.zalrotia.adcommon.login.RegistRequestBody;
import com.zalrotia.adcommon.login.SavaPicModel;
import com.zalrotia.adcommon.login.UserModel;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface ApiService {
    /**
     * The paths begin with "/", so Retrofit resolves them against the host of the base URL and
     * drops any path segment that the base URL carries.
     */
    @POST("/api/user/login/login.json")
    Observable<BaseResponse> login(@Body LoginRequestBody loginRequestBody);

    @GET("/api/user/login/loginOut.json")
    Observable<BaseResponse> logout();


    /**
     * type is sent in the query string even though this is a POST, so the request body is empty.
     */
    @POST("/api/user/info/freeCount.json")
    Observable<BaseResponse> getFreeCount(@Query("type") int type);

    @POST("/api/user/register/account.json")
    Observable<BaseResponse> register(@Body RegistRequestBody registRequestBody);

    @POST("/api/user/register/resetPassword.json")
    Observable<BaseResponse> resetPassword(@Body RegistRequestBody registRequestBody);

    @POST("/api/payOrder/createAliOrder.json")
    Observable<AlipayModel> createAliOrder(@Body AllipayRequestBody allipayRequestBody);


    /**
     * A multipart form request; the caller builds the file part, including its form field name and
     * file name.
     */
    @Multipart
    @POST("/api/idphoto/idsave.json")
    Observable<SavaPicModel> uploadIdPhoto(@Part MultipartBody.Part file);

    @POST("/api/alipay/payMessCallBack.json")
    Observable<BaseResponse> payCallback();


    @GET("/api/user/info/home.json")
    Observable<UserModel> getHome();

    @GET("/api/user/info/reduceIdMakeCount.json")
    Observable<BaseResponse> reduceIdMakeCount();
}
