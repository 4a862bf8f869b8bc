/*
 * Shows one row per student in a class for an assignment, marking each row as submitted or not
 * submitted, and lets the teacher withdraw a submitted answer. The adapter passes the class id and
 * an item listener into each view holder when it is created. Tapping the icon on a submitted row
 * opens a confirm dialog. Confirming sends a cancel request that combines the shared
 * FollowListManager.followInfo with the class id. On success the holder reports its position to
 * the listener. Both taps are throttled through the shared timestamp in ConstantBean.
 */
package com.zenreren.teacher.dialog.submitStuList;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.zenreren.answer.helper.ConfirmDialogHelper;
import com.zenreren.answer.helper.LoadDialogHelper;
import com.zenreren.answer.helper.ToastHelper;
import com.zenreren.answer.model.ConstantBean;
import com.zenreren.cpbase.authentication.base.CurrentUser;
import com.zenreren.publiclib.constants.HttpConnectionConstants;
import com.zenreren.teacher.R;
import com.zenreren.teacher.api.TeacherApi;
import com.zenreren.teacher.entity.data.AssignmentFollowListInfo;
import com.zenreren.teacher.entity.data.kaofu.StuCancelSubmitBean;
import com.zenreren.teacher.follow.FollowListManager;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.List;

import zenreren.com.learningbaselib.listener.OnItemClickListener;
import zenreren.com.net.retrofitrxjava.NetworkTransformer;
import zenreren.com.net.retrofitrxjava.network.Network;

/**
 * 提交学生列表适配器
 */
public class SubmitStudentAdapter extends RecyclerView.Adapter<SubmitStudentAdapter.Vh> {

    /**
     * Rows in display order; the list is used as passed in, and each row's submit state decides
     * how it is drawn.
     */
    private final List<AssignmentFollowListInfo.StuScoreInfo> listData;

    /**
     * Appended to the assignment id in every cancel request made by this adapter's rows.
     */
    private final String classID;

    /**
     * Read only when a view holder is created, so it must be set before the RecyclerView creates
     * its first holder; holders made earlier keep the old value.
     */
    private OnItemClickListener onItemClickListener;

    public SubmitStudentAdapter(List<AssignmentFollowListInfo.StuScoreInfo> listData, String classID) {
        this.listData = listData;
        this.classID = classID;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public Vh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.tea_layout_task_stu_submit, parent, false);
        return new Vh(itemView, classID, onItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull Vh holder, int position) {
        holder.initData(listData.get(position));
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }


    /**
     * Holds the row's current student so that the click and the cancel request act on whichever
     * student was bound last.
     */
    public static class Vh extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final String classID;
        private final OnItemClickListener onItemClickListener;
        private AssignmentFollowListInfo.StuScoreInfo stuInfo;

        public Vh(@NonNull View itemView, String classID, OnItemClickListener onItemClickListener) {
            super(itemView);
            this.classID = classID;
            this.onItemClickListener = onItemClickListener;
        }

        /**
         * A submit state of 1 means submitted; every other value is drawn as not submitted. The
         * order number is the adapter position plus one, so the first row shows 1.
         */
        private void initData(AssignmentFollowListInfo.StuScoreInfo stuInfo) {
            this.stuInfo = stuInfo;
            ((TextView) itemView.findViewById(R.id.stunameTv)).setText(stuInfo.getUserName());
            ((TextView) itemView.findViewById(R.id.stuIdTv)).setText(stuInfo.getUserID());
            ((TextView) itemView.findViewById(R.id.orderTv)).setText(String.format("%s", getBindingAdapterPosition() + 1));
            TextView stateTv = ((TextView) itemView.findViewById(R.id.stateTv));
            stateTv.setText(stuInfo.getSubmitState() == 1 ? "已提交" : "未提交");
            stateTv.setTextColor(stuInfo.getSubmitState() == 1 ? 0xFF0077FF : 0xFF999999);
            // The operate view is shown only for students who have not submitted.
            itemView.findViewById(R.id.tv_operate).setVisibility(stuInfo.getSubmitState() == 1 ? View.GONE : View.VISIBLE);

            ImageView pyIv = itemView.findViewById(R.id.pyIv);
            pyIv.setVisibility(stuInfo.getSubmitState() == 1 ? View.VISIBLE : View.GONE);
            pyIv.setImageResource(R.mipmap.tea_icon_submit_back);
            // The click listener is attached only on submitted rows and cleared otherwise, so a
            // recycled row that was bound to a submitted student does not keep the withdraw
            // action.
            itemView.findViewById(R.id.pyIv).setOnClickListener(stuInfo.getSubmitState() == 1 ? this : null);
        }

        @Override
        public void onClick(View v) {
            Log.e("123321", "触发了点击");

            // Ignores a tap within 500 ms of the last recorded one, for example a tap at 1300 ms
            // after one at 1000 ms. The timestamp is shared through ConstantBean with the list
            // dialog and with cancelSubmit.
            long currentTimeMillis = System.currentTimeMillis();
            if ((currentTimeMillis - ConstantBean.Companion.getOnClickSubTime()) < 500) {
                return;
            }
            ConstantBean.Companion.setOnClickSubTime(currentTimeMillis);

            showCancelDialog();
        }

        /**
         * Withdrawal runs only through onSure; declining leaves the row unchanged.
         */
        private void showCancelDialog() {
            ConfirmDialogHelper.showConfirmDialog(itemView.getContext(), 0, "温馨提示", "确定要将“" + stuInfo.getUserName() + "”的作答撤回到未提交状态吗？", "是", "否", new ConfirmDialogHelper.ConfirCallBack() {
                @Override
                public void onSure() {
                    super.onSure();
                    cancelSubmit();
                }
            });
        }

        public void cancelSubmit() {

            // Uses the same shared timestamp that onClick set, so confirming within 500 ms of the
            // tap that opened the dialog is ignored without sending a request.
            long currentTimeMillis = System.currentTimeMillis();
            if ((currentTimeMillis - ConstantBean.Companion.getOnClickSubTime()) < 500) {
                return;
            }
            ConstantBean.Companion.setOnClickSubTime(currentTimeMillis);

            // Static state that the hosting screen must have filled in; its system id, assignment
            // id and exam type go into the request.
            AssignmentFollowListInfo info = FollowListManager.followInfo;

            StuCancelSubmitBean cancelBean = new StuCancelSubmitBean();
            cancelBean.setToken(CurrentUser.Token);
            cancelBean.setUserID(CurrentUser.UserID);
            cancelBean.setSysID(info.getSystemID());
            // The assignment id is sent combined with the class id, for example "A1" and class
            // "C2" become "A1|C2".
            cancelBean.setAssignmentID(info.getAssignmentID() + "|" + classID);
            cancelBean.setExamType(info.getExamType());
            // Withdraws only this one row's student per request.
            List<String> stuIDList = new ArrayList<>();
            stuIDList.add(stuInfo.getUserID());
            cancelBean.setStuIDList(stuIDList);

            AlertDialog loadDialog = LoadDialogHelper.showLoadDialog(itemView.getContext(), 0, false);

            // RxLife ties the subscription to itemView, so the callbacks are dropped once the
            // row's view goes away.
            Network.getJsonData(TeacherApi.class, HttpConnectionConstants.p31Url)
                    .cancelStuSubmit(cancelBean)
                    .compose(NetworkTransformer.commonSchedulers())
                    .as(RxLife.as(itemView))
                    .subscribe(
                            cancelSubmitBeanHttpResult -> {
                                // The loading dialog is closed on both the success path and the
                                // error path.
                                loadDialog.dismiss();
                                ToastHelper.showToast(itemView.getContext().getApplicationContext(), 1, "取消成功");
                                // Hands the position back to the listener; in
                                // SubmitStudentListDialog this reloads the screen and closes the
                                // sheet.
                                onItemClickListener.onItemClick(getBindingAdapterPosition());
                            },
                            throwable -> {
                                loadDialog.dismiss();
                                Log.e("122222", "throwable:" + throwable);
                                ToastHelper.showToast(itemView.getContext(), 2, "取消失败" + throwable);
                            }
                    );
        }
    }
}
