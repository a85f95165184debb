package com.xuexiang.xupdate;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for the XUpdate library's entry: asks the update address on a background thread for
 * the latest version, in XUpdate's default answer form
 * ({"Code":0,"VersionCode":..,"VersionName":..,"ModifyContent":..,"DownloadUrl":..}), compares
 * it with the app's own versionCode and shows the newer version in a dialog, or says that there
 * is none.
 */
public class XUpdate {

    public static Builder newBuild(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final Handler main = new Handler(Looper.getMainLooper());
        private String updateUrl;
        private boolean promptNoNewVersion;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder updateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        /** Whether "no new version" and a failed check are told to the user (a check the user asked for). */
        public Builder promptNoNewVersion(boolean prompt) {
            this.promptNoNewVersion = prompt;
            return this;
        }

        public void update() {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        final JSONObject answer = new JSONObject(get(updateUrl));
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                show(answer);
                            }
                        });
                    } catch (final Exception e) {
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                if (promptNoNewVersion) {
                                    Toast.makeText(context, "检查更新失败", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                }
            }).start();
        }

        private void show(JSONObject answer) {
            if (context instanceof Activity && ((Activity) context).isFinishing()) {
                return;
            }
            PackageInfo info;
            try {
                info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            } catch (Exception e) {
                return;
            }
            // Only VersionCode decides; Code and UpdateStatus, which XUpdate's default parser
            // honours, are not read.
            if (answer.optInt("VersionCode") <= info.versionCode) {
                if (promptNoNewVersion) {
                    Toast.makeText(context, "已经是最新版本啦~", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            final String downloadUrl = answer.optString("DownloadUrl");
            new AlertDialog.Builder(context)
                    .setTitle("是否升级到" + answer.optString("VersionName") + "版本？")
                    .setMessage(answer.optString("ModifyContent"))
                    .setPositiveButton("升级", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Opens the address in whatever app views it, where XUpdate downloads
                            // the APK itself and offers to install it.
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)));
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
        }

        private static String get(String address) throws Exception {
            HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            try {
                if (connection.getResponseCode() != 200) {
                    throw new Exception("HTTP " + connection.getResponseCode());
                }
                InputStream in = connection.getInputStream();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                return out.toString("UTF-8");
            } finally {
                connection.disconnect();
            }
        }
    }
}
