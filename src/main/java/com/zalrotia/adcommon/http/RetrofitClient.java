/*
 * api() returns a cached ApiService and rebuilds it whenever Settings reports a different server
 * address, so a server change takes effect on the next call. The one OkHttp client behind it reads
 * the stored token on each request instead of when it is built.
 */
package com.zalrotia.adcommon.http;

import com.zalrotia.adcommon.api.ApiService;
import com.zalrotia.adcommon.util.MemberUtil;
import com.zalrotia.adcommon.util.Settings;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit client of the API server whose address Settings holds; it is built again when that
 * address changes. Every request carries the session token of the logged-in user.
 */
public class RetrofitClient {
    public static final String TOKEN_HEADER = "token";
    private static String baseUrl;
    private static ApiService api;

    public static synchronized ApiService api() {
        String url = Settings.getServerUrl();
        // Synchronized, so concurrent first calls build only one client; an unchanged address
        // reuses the cached service.
        if (api == null || !url.equals(baseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    // Read per request, so login and logout take effect without a rebuild; an
                    // empty token sends no header at all.
                    String token = (String) MemberUtil.get("token", "");
                    Request.Builder request = chain.request().newBuilder();
                    if (!token.isEmpty()) {
                        request.header(TOKEN_HEADER, token);
                    }
                    return chain.proceed(request.build());
                }
            }).build();
            api = new Retrofit.Builder()
                    .baseUrl(url.endsWith("/") ? url : url + "/")
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
            // Recorded only after the build succeeds, so a build that throws is tried again on the
            // next call.
            baseUrl = url;
        }
        return api;
    }
}
