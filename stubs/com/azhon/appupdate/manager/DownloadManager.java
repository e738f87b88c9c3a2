// Stand-in for the AppUpdate library (not served here): shows the update prompt and, on "update",
// downloads the given file through OkHttp into the app's external cache.
package com.azhon.appupdate.manager;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;

import com.azhon.appupdate.listener.OnButtonClickListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadManager {
    private final Builder builder;
    public AlertDialog dialog;
    public volatile File downloaded;

    private DownloadManager(Builder builder) {
        this.builder = builder;
    }

    public void download() {
        AlertDialog.Builder prompt = new AlertDialog.Builder(builder.activity)
                .setTitle("发现新版本 " + builder.apkVersionName)
                .setMessage(builder.apkSize + "\n" + builder.apkDescription)
                .setCancelable(!builder.forcedUpgrade)
                .setPositiveButton("升级", (d, w) -> {
                    click(OnButtonClickListener.UPDATE);
                    new Thread(this::fetch).start();
                });
        if (!builder.forcedUpgrade) {
            prompt.setNegativeButton("取消", (d, w) -> click(OnButtonClickListener.CANCEL));
        }
        dialog = prompt.show();
    }

    private void click(int id) {
        if (builder.listener != null) {
            builder.listener.onButtonClick(id);
        }
    }

    private void fetch() {
        File target = new File(builder.activity.getExternalCacheDir(), builder.apkName);
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(builder.apkUrl).build()).execute();
             InputStream in = response.body().byteStream();
             OutputStream out = new FileOutputStream(target)) {
            if (!response.isSuccessful()) {
                throw new java.io.IOException("HTTP " + response.code());
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            // The file is only kept in downloaded. No install page opens and no progress
            // notification with smallIcon appears, unlike the library, which does both by default.
            downloaded = target;
        } catch (Exception e) {
            // A failed download is only logged. The library reports it through its download
            // listener and notification.
            Log.e("AppUpdate", "download failed", e);
        }
    }

    public static class Builder {
        final Activity activity;
        String apkUrl = "";
        String apkName = "update.apk";
        int smallIcon;
        int apkVersionCode;
        String apkVersionName = "";
        String apkSize = "";
        String apkDescription = "";
        boolean forcedUpgrade;
        OnButtonClickListener listener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder apkUrl(String url) {
            apkUrl = url;
            return this;
        }

        public Builder apkName(String name) {
            apkName = name;
            return this;
        }

        public Builder smallIcon(int icon) {
            smallIcon = icon;
            return this;
        }

        public Builder apkVersionCode(int code) {
            apkVersionCode = code;
            return this;
        }

        public Builder apkVersionName(String name) {
            apkVersionName = name;
            return this;
        }

        public Builder apkSize(String size) {
            apkSize = size;
            return this;
        }

        public Builder apkDescription(String description) {
            apkDescription = description;
            return this;
        }

        public Builder forcedUpgrade(boolean forced) {
            forcedUpgrade = forced;
            return this;
        }

        public Builder onButtonClickListener(OnButtonClickListener listener) {
            this.listener = listener;
            return this;
        }

        public DownloadManager build() {
            return new DownloadManager(this);
        }
    }
}
