/*
 * Gates log collection on runtime permissions and then uploads diagnostics in the background. The
 * host activity or fragment calls startCheck, forwards its permission result to
 * onRequestPermissionsResult and calls onResume. Once storage is available and a user ID exists,
 * checkLog fetches server info and then submits a LogTask. That task prunes cached paper files and
 * uploads the crash file, two in-memory log buffers and the stored log entries. Two flags carry
 * state between calls: mIsRequestPermission marks a trip to the app settings screen, and
 * mNoTipWhenResume stops the re-check that follows it from showing the permission statement again.
 */
package com.zenreren.ai.test.examination.dao;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zenreren.ai.test.base.lib.Constant;
import com.zenreren.ai.test.base.lib.FileManager;
import com.zenreren.ai.test.base.lib.Global;
import com.zenreren.ai.test.base.lib.JsonUtil;
import com.zenreren.ai.test.base.lib.LogUtil;
import com.zenreren.ai.test.base.lib.OpenNotification;
import com.zenreren.ai.test.base.lib.ToastUtil;
import com.zenreren.ai.test.base.lib.Util;
import com.zenreren.ai.test.base.net.OnResultCallback;
import com.zenreren.ai.test.base.widget.PermissionStatement;
import com.zenreren.ai.test.base.widget.log.LogRecordManager;
import com.zenreren.ai.test.base.widget.log.bean.LogData;
import com.zenreren.ai.test.base.widget.log.bean.LogHeader;
import com.zenreren.ai.test.examination.call.GetServerInfo;
import com.zenreren.ai.test.examination.dao.file.FileTransfer;
import com.zenreren.ai.test.examination.dao.file.TransferCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

import org.zenreren.soft.input.pinyin.LogUtils;

public class LogMonitor {
    /**
     * Set only after the settings screen really opened. onResume reads it once and clears it.
     */
    private boolean mIsRequestPermission;
    /**
     * A one-shot flag set by the delayed re-check in onResume. While set, a denied check returns
     * false silently instead of showing PermissionStatement, and that denied path clears it.
     */
    private boolean mNoTipWhenResume;

    /**
     * Returns true only when every requested permission is granted and notifications are enabled.
     */
    public boolean startCheck(Activity activity, Fragment fragment, FragmentManager manager) {
        return checkSelfPermission(activity, fragment, manager);
    }

    private boolean checkSelfPermission(final Activity activity, Fragment fragment, FragmentManager manager) {
        final String[] permissions;
        // Below API 33 only storage is checked. From API 33, POST_NOTIFICATIONS is added as the
        // second entry, which onRequestPermissionsResult relies on at index 1.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
        } else {
            permissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.POST_NOTIFICATIONS"};
        }
        Context context = activity.getApplicationContext();
        boolean denied = false;
        // A single missing permission is enough to treat the whole set as denied.
        for (String permission : permissions) {
            if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(context, permission)) {
                denied = true;
                break;
            }
        }
        if (denied) {
            if (mNoTipWhenResume) {
                mNoTipWhenResume = false;
                return false;
            } else if (fragment == null) {
                PermissionStatement.tipBasePermission(aBoolean -> {
                    if (aBoolean) {
                        ActivityCompat.requestPermissions(activity, permissions, 0);
                    }
                    return null;
                }, manager);
            } else {
                PermissionStatement.tipBasePermission(aBoolean -> {
                    if (aBoolean){
                        fragment.requestPermissions(permissions,0);
                    }
                    return null;
                },manager);
            }
        } else {
            // Log collection starts even when notifications are off. The method then still returns
            // false, after a toast.
            checkLog(activity);
            if (OpenNotification.areNotificationsEnabled(context)) {
                return true;
            } else {
                ToastUtil.show("通知权限未开启~");
            }
        }
        return false;
    }

    /**
     * An empty result array, as the system delivers when the request is interrupted, returns false
     * without a toast or log start.
     */
    public boolean onRequestPermissionsResult(final Activity activity, String[] permissions, int[] grantResults) {
        if (grantResults.length == 0) {
            return false;
        }
        // Only the storage entry drives the log flow, and the notification entry is judged after
        // the loop.
        for (int i = 0; i < permissions.length; i++) {
            String permission = permissions[i];
            if ("android.permission.WRITE_EXTERNAL_STORAGE".equals(permission)) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    checkLog(activity);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    checkLog(activity);
                    break;
                } else {
                    new AlertDialog.Builder(activity).setTitle("权限申请")
                            .setMessage("在设置-应用-" + Util.getAppName(activity.getApplicationContext()) + "-权限中开启存储权限")
                            .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                                    intent.setData(uri);
                                    try {
                                        activity.startActivity(intent);
                                        // Set after startActivity succeeds, so onResume re-checks
                                        // only when the settings screen actually opened.
                                        mIsRequestPermission = true;
                                    } catch (Throwable e) {
                                        e.printStackTrace();
                                    }
                                }
                    }).create().show();
                }
            }
        }
        // The helper's answer is combined with result index 1, the POST_NOTIFICATIONS slot from
        // API 33. For example, results [GRANTED, DENIED] give false and the toast even when the
        // helper reports notifications as enabled.
        boolean notifyPermission = OpenNotification.areNotificationsEnabled(activity.getApplicationContext());
        // a second result, when present, must also be granted
        if (notifyPermission && grantResults.length > 1 && PackageManager.PERMISSION_GRANTED != grantResults[1]) {
            notifyPermission = false;
        }
        if (!notifyPermission) {
            ToastUtil.show("通知权限未开启~");
        }
        return notifyPermission;
    }

    /**
     * Acts only after returning from settings. It waits 1000 ms, skips a finishing activity, and
     * re-checks with the statement suppressed, so a still-denied user is not prompted again right
     * away.
     */
    public void onResume(final Activity activity, final Fragment fragment, final FragmentManager manager) {
        if (mIsRequestPermission) {
            mIsRequestPermission = false;
            Global.postDelay(new Runnable() {
                @Override
                public void run() {
                    if (activity.isFinishing()) {
                        return;
                    }
                    mNoTipWhenResume = true;
                    checkSelfPermission(activity, fragment, manager);
                }
            }, 1000);
        }
    }

    /**
     * Does nothing without a user ID. Otherwise it initialises FileManager if needed, which
     * LogTask requires, and starts uploads only after GetServerInfo succeeds. A failure is
     * ignored, so no logs go out on that attempt.
     */
    private void checkLog(Activity activity) {
        if (Constant.sUserID == null) {
            return;
        }
        final Context context = activity.getApplicationContext();
        if (!FileManager.isInit()) {
            FileManager.init(context);
        }
        FaceMonitor.deleteHeader();
        GetServerInfo info = new GetServerInfo();
        info.setCallback(new OnResultCallback<Void, String>() {
            @Override
            public void onSuccess(Void data, Object tag) {
                Global.submit(new LogTask(context));
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public boolean isCancel() {
                return false;
            }
        });
        info.request(Constant.sSystemAddress);
    }

    public static void managePaperCache() {
        File download = new File(FileManager.getDir(FileManager.getRootDir(), "download"));
        if (download != null && download.exists()) {
            // This listing is reused by the second pass. That works because the first pass deletes
            // only files inside the task folders, never the folders.
            File[] tasks = download.listFiles();
            if (tasks == null || tasks.length == 0) {
                return;
            }
            for (File task : tasks) {
                if (task == null || !task.exists()) {
                    continue;
                }
                File[] taskPapers = task.listFiles();
                if (taskPapers == null || taskPapers.length == 0) {
                    continue;
                }
                for (File taskPaper : taskPapers) {
                    if (taskPaper.isFile()) {
                        long lastModify = taskPaper.lastModified();
                        // 30 × 24 × 3600 × 1000 = 2,592,000,000 ms, which exceeds
                        // Integer.MAX_VALUE (2,147,483,647). The L suffix keeps the product in
                        // long arithmetic.
                        if (Math.abs(System.currentTimeMillis() - lastModify) > 30L * 24 * 3600 * 1000) { // 30天
                            FileManager.deleteFile(taskPaper);
                        }
                    }
                }
            }
            long size = FileManager.getSize(download);
            // 2L × 1024³ = 2,147,483,648 bytes, which needs the L. For example, at 2.5 GiB,
            // deleting a 700 MiB file older than 2 days leaves about 1.8 GiB and returns.
            if (size > 2L * 1024 * 1024 * 1024) { // 2GB
                for (File task : tasks) {
                    if (task == null || !task.exists()) {
                        continue;
                    }
                    File[] taskPapers = task.listFiles();
                    if (taskPapers == null || taskPapers.length == 0) {
                        continue;
                    }
                    for (File taskPaper : taskPapers) {
                        if (taskPaper.isFile()) {
                            long lastModify = taskPaper.lastModified();
                            // 2 × 24 × 3600 × 1000 = 172,800,000 ms, which fits in an int, so no
                            // suffix is needed here.
                            if (Math.abs(System.currentTimeMillis() - lastModify) > 2 * 24 * 3600 * 1000) { // 2天
                                long fileSize = FileManager.getSize(taskPaper);
                                // The size is reduced only when the delete succeeds, so a failed
                                // delete never lowers the running total.
                                if (FileManager.deleteFile(taskPaper)) {
                                    size -= fileSize;
                                    if (size < 2L * 1024 * 1024 * 1024) {
                                        return;
                                    }
                                }
                            }
                        }
                    }
                    if (size < 2L * 1024 * 1024 * 1024) {
                        return;
                    }
                }
            }
        }
    }

    /**
     * Runs through Global.submit. One Date is shared by all uploads, so every remote file for a
     * run has the same timestamp and the same /Log/<yyyyMMdd>/<userId>/ folder.
     */
    private static class LogTask implements Runnable {
        private LogRecordManager manager;

        public LogTask(Context context) {
            this.manager = new LogRecordManager(context);
        }

        @Override
        public void run() {
            // Re-checked here because the task runs later than checkLog's check.
            if (!FileManager.isInit() || Constant.sUserID == null) {
                return;
            }
            managePaperCache();
            // The stored entries are read before any upload starts. Only the entries read here are
            // wrapped in RemoteData, and deleteLog runs only after their upload completes.
            ArrayList<LogData> logData = manager.queryLog();
            Date date = new Date();
            uploadCrashLog(date);
            uploadLog(date);
            uploadNormalLog(date);
            if (logData == null || logData.isEmpty()) {
                return;
            }
            LogHeader logHeader = LogHeader.obtain(date);
            final RemoteData data = new RemoteData(logHeader, logData);
            // For example, user u1 yields u1_Android_<yyyy_MM_dd_HH_mm_ss>.json. The crash,
            // LogUtil and LogUtils files use the same stem with _crash.txt, _log.json and
            // _normal.json.
            String remoteName = Constant.sUserID + "_Android_" + Util.formatDate(date, "yyyy_MM_dd_HH_mm_ss") + ".json";
            final File file = FileManager.getFile(FileManager.getDir(FileManager.getRootDir(), "tmp"), remoteName);
            Util.save(file, JsonUtil.toJson(data));
            String remoteDir = "/Log/" + Util.formatDate(date, "yyyyMMdd") + "/" + Constant.sUserID + "/";
            FileTransfer transfer = FileTransfer.getInstance();
            transfer.upload(file, remoteDir, remoteName, new TransferCallback() {
                @Override
                public void onTransfer(double ratio) {

                }

                @Override
                public void onTransferComplete() {
                    FileManager.deleteFile(file);
                    manager.deleteLog();
                }

                // The temporary file is removed, but the stored entries remain, so the next run
                // uploads them again.
                @Override
                public void onTransferFail(String msg) {
                    FileManager.deleteFile(file);
                }
            });
        }

        /**
         * Uploads crash/crash_log.txt itself rather than a copy, and only when it is non-empty.
         * The file is deleted after a successful transfer. On failure it stays for the next run.
         */
        private void uploadCrashLog(Date date) {
            File crashLogFile = FileManager.getFile(FileManager.getDir(FileManager.getRootDir(), "crash"), "crash_log.txt");
            if (crashLogFile != null && crashLogFile.exists() && crashLogFile.length() != 0L) {
                FileTransfer transfer = FileTransfer.getInstance();
                String remoteName = Constant.sUserID + "_Android_" + Util.formatDate(date, "yyyy_MM_dd_HH_mm_ss") + "_crash.txt";
                String remoteDir = "/Log/" + Util.formatDate(date, "yyyyMMdd") + "/" + Constant.sUserID + "/";
                final File file = crashLogFile;
                transfer.upload(file, remoteDir, remoteName, new TransferCallback() {
                    @Override
                    public void onTransferComplete() {
                        FileManager.deleteFile(file);
                    }

                    @Override
                    public void onTransfer(double ratio) {

                    }

                    @Override
                    public void onTransferFail(String msg) {

                    }
                });
            }
        }

        /**
         * Writes the LogUtil records to a tmp file and uploads it. The file is deleted only on
         * success, and the in-memory records are not cleared here.
         */
        private void uploadLog(Date date) {
            String logData = LogUtil.getAllRecords();
            if (TextUtils.isEmpty(logData)) {
                return;
            }
            FileTransfer transfer = FileTransfer.getInstance();
            String remoteName = Constant.sUserID + "_Android_" + Util.formatDate(date, "yyyy_MM_dd_HH_mm_ss") + "_log.json";
            final File file = FileManager.getFile(FileManager.getDir(FileManager.getRootDir(), "tmp"), remoteName);
            Util.save(file, logData);
            String remoteDir = "/Log/" + Util.formatDate(date, "yyyyMMdd") + "/" + Constant.sUserID + "/";
            transfer.upload(file, remoteDir, remoteName, new TransferCallback() {
                @Override
                public void onTransferComplete() {
                    FileManager.deleteFile(file);
                }

                @Override
                public void onTransfer(double ratio) {

                }

                @Override
                public void onTransferFail(String msg) {
                }
            });
        }

        /**
         * Follows the same steps as uploadLog, but takes its records from the pinyin package's
         * LogUtils and adds the _normal.json suffix.
         */
        private void uploadNormalLog(Date date) {
            String logData = LogUtils.getAllRecords();
            if (TextUtils.isEmpty(logData)) {
                return;
            }
            FileTransfer transfer = FileTransfer.getInstance();
            String remoteName = Constant.sUserID + "_Android_" + Util.formatDate(date, "yyyy_MM_dd_HH_mm_ss") + "_normal.json";
            final File file = FileManager.getFile(FileManager.getDir(FileManager.getRootDir(), "tmp"), remoteName);
            Util.save(file, logData);
            String remoteDir = "/Log/" + Util.formatDate(date, "yyyyMMdd") + "/" + Constant.sUserID + "/";
            transfer.upload(file, remoteDir, remoteName, new TransferCallback() {
                @Override
                public void onTransferComplete() {
                    FileManager.deleteFile(file);
                }

                @Override
                public void onTransfer(double ratio) {

                }

                @Override
                public void onTransferFail(String msg) {

                }
            });
        }
    }

    /**
     * Pairs the header with the queried entries so that JsonUtil.toJson writes them as one JSON
     * object.
     */
    private static class RemoteData {
        LogHeader header;
        ArrayList<LogData> logData;

        RemoteData(LogHeader header, ArrayList<LogData> data) {
            this.header = header;
            this.logData = data;
        }
    }
}
