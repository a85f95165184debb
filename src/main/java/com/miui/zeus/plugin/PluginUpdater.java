/*
 * Posts an update query for one plugin to the request's update URL and parses the JSON reply into
 * UpdateInfo. buildRequest adds the host package and version code, the plugin name and versions,
 * and client info; fetchUpdate runs the task, retrying once when it throws.
 */
package com.miui.zeus.plugin;

import android.text.TextUtils;

import com.miui.zeus.log.Logger;
import com.miui.zeus.util.AppContext;
import com.miui.zeus.util.device.DeviceUtils;
import com.miui.zeus.util.http.HttpRequest;
import com.miui.zeus.util.http.HttpTask;
import com.miui.zeus.util.http.JsonResponse;
import com.miui.zeus.util.http.Response;

import org.json.JSONException;
import org.json.JSONObject;

final class PluginUpdater extends HttpTask {
    private PluginRequest request;

    public PluginUpdater(PluginRequest request) {
        super(request.getUpdateUrl());
        this.request = request;
    }

    @Override
    protected JsonResponse createResponse(String result) {
        return parseResponse(result);
    }

    /**
     * Server reply: url of the APK, its md5, version from key v, and forceUpdate true only when fs
     * equals 1.
     */
    public static class UpdateInfo extends JsonResponse {
        public String url;
        public String md5;
        public String version;
        public boolean forceUpdate;

        private UpdateInfo(String result) throws JSONException {
            super(result);
        }

        @Override
        public boolean isValid() {
            // Both url and version must be non-empty; md5 may be empty.
            return !(TextUtils.isEmpty(url) || TextUtils.isEmpty(version));
        }

        @Override
        protected void parseJson(JSONObject json) {
            url = json.optString("url");
            md5 = json.optString("md5");
            // A missing v leaves version null, which isValid rejects, while optString falls back
            // to an empty string for url and md5.
            version = json.optString("v", null);
            forceUpdate = json.optInt("fs", 0) == 1;
        }

        /**
         * Returns null instead of throwing when the reply cannot be parsed.
         */
        public static UpdateInfo parse(String result) {
            try {
                return new UpdateInfo(result);
            } catch (Exception e) {
                Logger.exception("PluginUpdater", "parse response exception, response: " + result, e);
                return null;
            }
        }

    }

    @Override
    protected HttpRequest buildRequest() {
        HttpRequest httpRequest = HttpRequest.create(url);
        if (httpRequest == null) {
            return null;
        }
        httpRequest.setMethod(HttpRequest.HttpMethod.POST);
        httpRequest.addParam("apiLevel", "1");
        httpRequest.addParam("pn", context.getPackageName());
        httpRequest.addParam("v", String.valueOf(DeviceUtils.getVersionCode(context)));
        addPluginParams(httpRequest);
        addClientInfo(httpRequest);

        Logger.info(getTag(), "HttpRequest: " + httpRequest.toString());
        return httpRequest;
    }

    protected UpdateInfo parseResponse(String result) {
        return UpdateInfo.parse(result);
    }

    @Override
    protected String getTagName() {
        return "PluginUpdater";
    }

    /**
     * At most two attempts: the loop stops on the first execute call that returns, even with a
     * failed Response, and retries only after an exception. Returns null when both attempts throw
     * or the request is null.
     */
    public Response<UpdateInfo> fetchUpdate() {
        if (request == null) {
            return null;
        }
        Response<UpdateInfo> ret = null;
        int tryCount = 0;
        while (tryCount++ < 2) {
            try {
                ret = execute(AppContext.getContext(),
                        request.getAppKey(), request.getAppToken());
                break;
            } catch (Exception e) {
                Logger.exception(getTag(), "doUpdate exception", e);
            }
        }
        return ret;
    }

    private void addPluginParams(HttpRequest httpRequest) {
        httpRequest.addParam("pln", request.getName());
        // toString is called on the request's plugin version, so it must be set before the request
        // is built.
        httpRequest.addParam("plv", request.getPluginVersion().toString());
        httpRequest.addParam("sv", request.getSdkVersion().toString());
        httpRequest.addParam("jav", request.getApiVersion().toString());
    }

    private void addClientInfo(HttpRequest httpRequest) {
        ClientInfo clientInfo = new ClientInfo(context, request);
        httpRequest.addParam("clientInfo", clientInfo.build());
    }

}
