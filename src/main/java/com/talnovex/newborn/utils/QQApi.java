package com.talnovex.newborn.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Shares a local picture to QQ. Without the QQ SDK the picture goes to the QQ app as an
 * ACTION_SEND through the app's FileProvider; QQ then lets the user pick a friend or the Qzone.
 */
public class QQApi {

    private static final String QQ_PACKAGE = "com.tencent.mobileqq";
    private final Context context;
    private final Activity activity;

    public QQApi(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    public boolean check() {
        try {
            context.getPackageManager().getPackageInfo(QQ_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void shareQQ(String localPath) {
        share(localPath);
    }

    public void shareToQzone(String localPath) {
        share(localPath);
    }

    /**
     * localPath must lie under the app's files (the provider serves that folder only).
     */
    private void share(String localPath) {
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".wechatShare", new File(localPath));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setPackage(QQ_PACKAGE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
    }
}
