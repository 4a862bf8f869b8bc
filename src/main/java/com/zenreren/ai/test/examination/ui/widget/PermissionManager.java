/*
 * Shows a non-cancelable dialog that lists the device permissions an answering session will use,
 * then turns the user's choice into runtime permission requests and listener callbacks. The caller
 * builds it with an Activity and a mode, sets an OnPermissionCheckedListener, and calls show; the
 * mode decides which rows DataAdapter lists and which texts initView changes. Tapping agree first
 * goes through canRequest, then requestPermission either asks the system or calls onRequestCapture
 * at once. The host Activity must pass its permission results to onRequestPermissionsResult, which
 * maps them to onRequestCapture, onRequestDenied or onCancel.
 */
package com.zenreren.ai.test.examination.ui.widget;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenreren.ai.test.base.lib.Constant;
import com.zenreren.ai.test.base.lib.Util;
import com.zenreren.ai.test.examination.R;
import com.zenreren.ai.test.examination.ui.StatementActivity;

/**
 * 权限管理器。
 */
public class PermissionManager implements View.OnClickListener {

    /**
     * Added to the requested set only on API 33 (TIRAMISU) and above.
     */
    public static final String POST_NOTIFICATIONS = "android.permission.POST_NOTIFICATIONS";

    private OnPermissionCheckedListener mListener;

    private Activity mActivity;
    //0:默认(含屏幕监控) 1:不含屏幕监控 2:练习
    private int mMode;
    /**
     * Created on the first show and reused after that, so the content view and initView are set up
     * only on that first pass.
     */
    private AlertDialog mDialog;
    private RecyclerView mRv;

    public PermissionManager(Activity activity, int mode) {
        mActivity = activity;
        this.mMode = mode;
    }

    public void setPermissionCheckedListener(OnPermissionCheckedListener listener) {
        mListener = listener;
    }

    public void show() {

        if (mDialog == null) {
            // setCancelable(false) stops back-press and outside taps from closing it, so it closes
            // only through the cancel and agree buttons or dismiss.
            mDialog = new AlertDialog.Builder(mActivity, AlertDialog.THEME_TRADITIONAL).setCancelable(false).create();
            View view = LayoutInflater.from(mActivity).inflate(R.layout.ai_exam_dialog_permission, null);
            // Width in pixels: 300dp on phones and 350dp when Util.isPad reports a tablet, with
            // Constant.DP used as the dp-to-pixel multiplier.
            int width = (int) (300 * Constant.DP);
            if(Util.isPad(this.mActivity.getApplicationContext())){
                width = (int) (350 * Constant.DP);
            }

            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Showing a dialog for a finishing activity is skipped.
            if (isFinish(mActivity)) return;
            mDialog.show();
            // Content is set after show because an AlertDialog installs its own content when first
            // shown, which would replace a view set earlier.
            mDialog.setContentView(view, layoutParams);
            initView();
        } else {
            if (isFinish(mActivity)) return;
            mDialog.show();
        }
    }

    private void initView() {
        Window window = mDialog.getWindow();
        // Views are looked up on the window because the layout was installed there with
        // setContentView rather than through the builder.
        mRv = window.findViewById(R.id.rv);
        mRv.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        DataAdapter dataAdapter = new DataAdapter(mMode);
        mRv.setAdapter(dataAdapter);
        TextView tv_more = window.findViewById(R.id.tv_more);
        SpannableString content = new SpannableString(tv_more.getText());
        // Underlines the whole existing text of tv_more so it reads as a link to the statement
        // page.
        content.setSpan(new UnderlineSpan(), 0, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_more.setText(content);
        tv_more.setOnClickListener(this);
        window.findViewById(R.id.tv_cancel).setOnClickListener(this);
        window.findViewById(R.id.tv_agree).setOnClickListener(this);

        if (mMode == 2){
            TextView cancel = window.findViewById(R.id.tv_cancel);
            cancel.setText("我再想想");
        }

        // Modes 1 and 2 change the heading and hide both tv_cheat lines, while mode 0 keeps the
        // layout as inflated.
        if (mMode != 0){
            TextView tv_t_1 = window.findViewById(R.id.tv_t_1);
            tv_t_1.setText("作答过程将使用设备的权限如下：");

            window.findViewById(R.id.tv_cheat_1).setVisibility(View.GONE);
            window.findViewById(R.id.tv_cheat_2).setVisibility(View.GONE);

            tv_more.setPadding(0, (int) (3 *  Constant.DP), 0, 0);
        }

    }

    /**
     * Returns false for any context that is not an Activity.
     */
    private boolean isFinish(Context context) {
        boolean result = false;
        if (context instanceof Activity) {
            result = ((Activity) context).isFinishing();
        }
        return result;
    }

    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }


    @Override
    public void onClick(View view) {
        // Only tv_more, tv_cancel and tv_agree have this listener set in initView.
        int id = view.getId();
        if (id == R.id.tv_more) {
            StatementActivity.start(mActivity);
            return;
        } else if (id == R.id.tv_cancel) {
            if (mListener != null) mListener.onCancel();
        } else if (id == R.id.tv_agree) {
            // A listener that answers false from canRequest leaves the dialog open and requests
            // nothing, while with no listener set the request goes ahead.
            if (mListener != null && !mListener.canRequest()) return;
            requestPermission();
        }
        // Reached by cancel and by agree after requestPermission; tv_more returns early, so the
        // dialog stays open under the statement page.
        dismiss();
    }

    private void requestPermission() {
        String[] permission;
        // On API 33 and above, notification posting is requested along with the other four
        // permissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permission = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.READ_PHONE_STATE,
                    POST_NOTIFICATIONS};

        } else {
            permission = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.READ_PHONE_STATE};

        }

        boolean result = false;
        // Stops at the first permission not yet granted; the whole array is then requested, not
        // only the missing ones.
        for (String s : permission) {
            int currentVersion = ContextCompat.checkSelfPermission(mActivity, s);
            if (currentVersion != PackageManager.PERMISSION_GRANTED) {
                result = true;
                break;
            }
        }
        if (result) {
            // The request code 10086 must match the check in onRequestPermissionsResult, which
            // drops results that carry any other code.
            ActivityCompat.requestPermissions(mActivity, permission, 10086);
        } else {
            // With everything already granted, no system dialog appears and the listener is told
            // directly.
            if (mListener != null) mListener.onRequestCapture();
        }

    }

    /**
     * Results for other request codes are ignored. Only the first denied permission is reported.
     * An empty result array is treated as cancellation.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != 10086) return;
        if (grantResults.length == 0) {
            if (mListener != null) mListener.onCancel();
            return;
        }
        boolean isAgree = true;
        String deniedPermission = null;
        // grantResults is indexed by the position in permissions, so both arrays are expected to
        // have the same length.
        for (int i = 0; i < permissions.length; i++) {

            // Example on API 33 and above: storage denied, camera granted and audio denied report
            // RECORD_AUDIO, because the storage denial is skipped; below API 33 the same results
            // report WRITE_EXTERNAL_STORAGE.
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU){
                    isAgree = false;
                    deniedPermission = permissions[i];
                    break;
                }else {
                    if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[i])){
                        continue;
                    }else {
                        isAgree = false;
                        deniedPermission = permissions[i];
                        break;
                    }
                }

            }
        }
        if (isAgree) {
            if (mListener != null) mListener.onRequestCapture();
        } else {
            if (mListener != null) mListener.onRequestDenied(deniedPermission);
        }
    }

    /**
     * canRequest gates the agree button, onRequestCapture means every needed permission is held,
     * onRequestDenied carries the first rejected one, and onCancel covers the cancel button and an
     * empty result.
     */
    public interface OnPermissionCheckedListener {
        boolean canRequest();

        void onRequestCapture();

        void onRequestDenied(String deniedPermission);

        void onCancel();
    }

    /**
     * 数据适配器
     */
    static class DataAdapter extends RecyclerView.Adapter<ViewHolder> {

        /**
         * Icons, labels and statements are parallel arrays: index i of each describes the same
         * row, so the three arrays of one mode must keep the same length and order.
         */
        private static final int[] ICO = new int[]{
                R.mipmap.ai_exam_permission_ic_storage,
                R.mipmap.ai_exam_permission_ic_camera,
                R.mipmap.ai_exam_permission_ic_imei,
                R.mipmap.ai_exam_permission_ic_screen,
                R.mipmap.ai_exam_permission_ic_record
        };

        private static final int[] ICO_NO_CHEAT = new int[]{
                R.mipmap.ai_exam_permission_ic_storage,
                R.mipmap.ai_exam_permission_ic_camera,
                R.mipmap.ai_exam_permission_ic_imei,
                R.mipmap.ai_exam_permission_ic_record
        };

        private static final int[] ICO_PRACTICE = new int[]{
                R.mipmap.ai_exam_permission_ic_storage,
                R.mipmap.ai_exam_permission_ic_camera,
                R.mipmap.ai_exam_permission_ic_imei,
                R.mipmap.ai_exam_permission_ic_record
        };

        private static final String[] TYPE = new String[]{
                "文件存储:",
                "相机拍摄:",
                "访问IMEI:",
                "屏幕监控:",
                "录　　音:"
        };

        private static final String[] TYPE_NO_CHEAT = new String[]{
                "文件存储:",
                "相机拍摄:",
                "访问IMEI:",
                "录　　音:"
        };

        private static final String[] TYPE_PRACTICE = new String[]{
                "文件存储:",
                "相机拍摄:",
                "访问IMEI:",
                "录　　音:"
        };

        private static final String[] STATEMENT = new String[]{
                "访问文件目录、照片、音频、视频等文件数据。",
                "用于人脸识别、拍照作答、监控。",
                "获取设备唯一识别码。",
                "测试过程实时监控屏幕。",
                "用于监控、录音作答。",
        };

        private static final String[] STATEMENT_NO_CHEAT = new String[]{
                "访问文件目录、照片、音频等文件数据。",
                "用于人脸识别、拍照作答。",
                "获取设备唯一识别码。",
                "用于录音作答。",
        };

        private static final String[] STATEMENT_PRACTICE = new String[]{
                "访问文件目录、照片、音频等文件数据。",
                "用于拍照作答。",
                "获取设备唯一识别码。",
                "用于录音作答。",
        };

        private int[] ico;
        private String[]  type;
        private String[] statement;

        /**
         * Modes 1 and 2 show the same four rows without screen monitoring and differ only in their
         * statement texts; mode 0 and any other value show all five rows.
         */
        public DataAdapter(int mode) {
            if (mode == 1){
                ico = ICO_NO_CHEAT;
                type = TYPE_NO_CHEAT;
                statement = STATEMENT_NO_CHEAT;
            }else if (mode == 2){
                //练习
                ico = ICO_PRACTICE;
                type = TYPE_PRACTICE;
                statement = STATEMENT_PRACTICE;
            }else {
                ico = ICO;
                type = TYPE;
                statement = STATEMENT;
            }
        }

        @Override
        public int getItemCount() {
            // The row count comes from the label array, so ico and statement must be at least as
            // long for onBindViewHolder to index them.
            return type.length;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ai_exam_dialog_permission_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.iv_type.setImageResource(ico[position]);
            holder.tv_type.setText(type[position]);
            holder.tv_statement.setText(statement[position]);
        }
    }

    /**
     * 视图持有者
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_type;
        TextView tv_type;
        TextView tv_statement;

        /**
         * Finds the three child views once per holder, so binding does not search the item layout
         * again.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            iv_type = itemView.findViewById(R.id.iv_type);
            tv_type = itemView.findViewById(R.id.tv_type);
            tv_statement = itemView.findViewById(R.id.tv_statement);
        }
    }

}
