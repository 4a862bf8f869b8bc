/*
 * Checks the installed build's versionCode against what the public system reports. An update
 * dialog shows only when three things hold: the server's flag is set, its version code parses to a
 * larger number, and a download path is given. getMobileUpdateInfo sends the local code with the
 * Android flag, and the response handler applies those checks before calling showUpdateDialog. The
 * dialog's positive button passes the download address to any app that handles an ACTION_VIEW
 * intent. RxLife binds the request to the given LifecycleOwner.
 */
package com.zenreren.personalcenter.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleOwner;

import com.rxjava.rxlife.RxLife;
import com.zenreren.personalcenter.api.PublicSysApi;
import com.zenreren.personalcenter.personalCenter.sub.message.entity.UpdateApkMsg;
import com.zenreren.publiclib.constants.HttpConnectionConstants;

import zenreren.com.learningbaselib.data.ApiSmallResponse;
import zenreren.com.net.retrofitrxjava.NetworkTransformer;
import zenreren.com.net.retrofitrxjava.network.Network;
import zenreren.com.net.retrofitrxjava.subscriber.NormalSubscriber;

/**
 * Asks the public system for a newer mobile build and, when there is one, offers it in a dialog
 * that opens its download address.
 */
public class AppUpdateController {

    /**
     * versionFlag of the update check for the Android build.
     */
    private static final int VERSION_FLAG_ANDROID = 1;

    public void getMobileUpdateInfo(Context context, LifecycleOwner lifecycleOwner) {
        // Read once and captured by the handler, so the comparison uses the same local code that
        // was sent.
        int versionCode = getVersionCode(context);
        Network.getJsonData(PublicSysApi.class, HttpConnectionConstants.PublicLibUrl)
                .getMobileUpdateInfo(versionCode, VERSION_FLAG_ANDROID)
                .compose(NetworkTransformer.<ApiSmallResponse<UpdateApkMsg>>commonSchedulers())
                .as(RxLife.<ApiSmallResponse<UpdateApkMsg>>as(lifecycleOwner))
                .subscribe(new NormalSubscriber<ApiSmallResponse<UpdateApkMsg>>() {
                    @Override
                    public void onNext(ApiSmallResponse<UpdateApkMsg> response) {
                        super.onNext(response);
                        UpdateApkMsg updateApkMsg = response.getData();
                        // A server code that is not a number parses to 0, which is never greater
                        // than an installed code of 0 or more, so no dialog shows. When the local
                        // code is 0 because the package was not found, any positive server code
                        // passes.
                        if (updateApkMsg != null && updateApkMsg.isUpdateFlag()
                                && parseVersionCode(updateApkMsg.getVersionCode()) > versionCode
                                && !TextUtils.isEmpty(updateApkMsg.getDownloadPath())) {
                            showUpdateDialog(context, updateApkMsg);
                        }
                    }
                });
    }

    private void showUpdateDialog(Context context, UpdateApkMsg updateApkMsg) {
        // Example: versionName "2.1" gives the title "发现新版本 2.1". An empty name adds no space
        // after the title.
        String title = "发现新版本" + (TextUtils.isEmpty(updateApkMsg.getVersionName()) ? "" : " " + updateApkMsg.getVersionName());
        StringBuilder message = new StringBuilder();
        if (!TextUtils.isEmpty(updateApkMsg.getUpdateContent())) {
            message.append(updateApkMsg.getUpdateContent());
        }
        if (!TextUtils.isEmpty(updateApkMsg.getApkSize())) {
            // The newline is added only after update text, so a message with only the size has no
            // blank first line. With neither text nor size, the message is empty.
            if (message.length() > 0) {
                message.append("\n");
            }
            message.append("安装包大小：").append(updateApkMsg.getApkSize());
        }
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message.toString())
                .setNegativeButton("以后再说", null)
                .setPositiveButton("立即更新", (dialog, which) -> {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(updateApkMsg.getDownloadPath()));
                    // NEW_TASK lets the view intent start even when the context is not an
                    // Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // When no app can open the address, the tap does nothing and shows no message.
                    if (intent.resolveActivity(context.getPackageManager()) != null) {
                        context.startActivity(intent);
                    }
                })
                .show();
    }

    /**
     * Returns 0 when the package cannot be found, which is the same value a failed server parse
     * gives.
     */
    private static int getVersionCode(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * Returns 0 for null or non-numeric input, since Integer.parseInt throws NumberFormatException
     * for both. For example, "12" gives 12, while " 12" gives 0 because the space is not trimmed.
     */
    private static int parseVersionCode(String versionCode) {
        try {
            return Integer.parseInt(versionCode);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
