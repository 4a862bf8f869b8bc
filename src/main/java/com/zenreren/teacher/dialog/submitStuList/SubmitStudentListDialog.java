/*
 * Bottom sheet that lists a class's students for the assignment held in
 * FollowListManager.followInfo, with submitted students first. launchDialog throttles opening and
 * stores the class id in the arguments. onCreate sets the style, onCreateView builds the list
 * through initView, and onStart sizes and dims the window. When a row's withdrawal succeeds, the
 * adapter's listener asks AITaskFollowListActivity to reload and closes this sheet. It finds the
 * sheet again by TAG.
 */
package com.zenreren.teacher.dialog.submitStuList;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zenreren.answer.model.ConstantBean;
import com.zenreren.teacher.R;
import com.zenreren.teacher.entity.data.AssignmentFollowListInfo;
import com.zenreren.teacher.follow.AITaskFollowListActivity;
import com.zenreren.teacher.follow.FollowListManager;

import java.util.ArrayList;
import java.util.List;

import zenreren.com.learningbaselib.listener.OnItemClickListener;

/**
 * 提交学生列表弹窗
 */
public class SubmitStudentListDialog extends BottomSheetDialogFragment implements View.OnClickListener {

    /**
     * Used both as the tag in show and as the lookup key in the item listener, so the two must
     * stay the same.
     */
    public static final String TAG = "SubmitStudentListDialog";

    @Override
    public void onStart() {
        super.onStart();

        Log.e(TAG, "onStart: ");

        // The window spans the full screen width and two thirds of its height, for example 1600 px
        // on a 2400 px tall screen, and sits at the bottom.
        Dialog dialog = getDialog();
        if (dialog != null && getActivity() != null && dialog.getWindow() != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            int width = dm.widthPixels;
            int height = dm.heightPixels * 2 / 3;
            dialog.getWindow().setLayout(width, height);//宽,高 设置
            dialog.getWindow().setGravity(Gravity.BOTTOM);//设置弹出位置
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            //设置黑暗度
            params.dimAmount = 0.7f;
            window.setAttributes(params);
        }

        // 对 BottomSheetDialogFragment 进行高度的设置
        View view = getView();
        if (view == null) return;

        // Deferred until after layout so that getMeasuredHeight returns a real value. Setting the
        // peek height to that value opens the sheet at the full height of its content.
        view.post(() -> {
            View parent = (View) view.getParent();
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
            if (params != null) {
                CoordinatorLayout.Behavior bottomSheetBehavior = params.getBehavior();
                if (bottomSheetBehavior instanceof BottomSheetBehavior) {
                    ((BottomSheetBehavior) bottomSheetBehavior).setPeekHeight(view.getMeasuredHeight());
                }
            }
        });
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.e(TAG, "onCreateView: ");

        // Sets the enter and exit animation style on the dialog window before the content view is
        // inflated.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().getAttributes().windowAnimations = R.style.answerSheet_DialogAnimation;
        }

        View view = inflater.inflate(R.layout.tea_fragment_dialog_submit_student, container, false);
        initView(view);
        // Relies on getDialog being non-null here, which holds while the fragment is shown as a
        // dialog.
        getDialog().setOnCancelListener(null);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(TAG, "onCreate: ");
        // Must run in onCreate, before the dialog is created, for the style to apply.
        setStyle(STYLE_NORMAL, com.zenreren.answer.R.style.answerSheet_ColorStyle);
    }


    //启动弹窗 ---------------------------------------------------
    public static void launchDialog(FragmentManager fragmentManager, String classID) {
        // Opening is ignored when a tap was recorded less than 1500 ms earlier. Because the
        // timestamp is shared with the adapter's 500 ms checks, opening also resets those windows.
        if (fragmentManager == null) {
            return;
        }

        long currentTimeMillis = System.currentTimeMillis();
        if ((currentTimeMillis - ConstantBean.Companion.getOnClickSubTime()) < 1500) {
            return;
        }
        ConstantBean.Companion.setOnClickSubTime(currentTimeMillis);

        SubmitStudentListDialog fragment = new SubmitStudentListDialog();
        Bundle bundle = new Bundle();
        bundle.putString("classID", classID);
        fragment.setArguments(bundle);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        fragment.show(transaction, TAG);
    }


    /**
     * Without follow info or arguments the sheet closes at once, and the list is never set up.
     */
    private void initView(View view) {
        AssignmentFollowListInfo info = FollowListManager.followInfo;

        if (info == null || getArguments() == null) {
            dismiss();
            return;
        }

        ((TextView) view.findViewById(R.id.tv_task_name)).setText(info.getAssignmentName());

        List<AssignmentFollowListInfo.StuScoreInfo> submitStuList = info.getSubmitStuList();
        List<AssignmentFollowListInfo.StuScoreInfo> notSubmitStuList = info.getNotSubmitStuList();

        // Submitted students are marked with state 1 and placed first; not-submitted students
        // follow with whatever state they already carry. Either source list may be null and is
        // then skipped.
        List<AssignmentFollowListInfo.StuScoreInfo> dataList = new ArrayList<>();
        if (submitStuList != null) {
            for (AssignmentFollowListInfo.StuScoreInfo info1 : submitStuList) {
                info1.setSubmitState(1);
                dataList.add(info1);
            }
        }
        if (notSubmitStuList != null) {
            dataList.addAll(notSubmitStuList);
        }

        String classID = getArguments().getString("classID");

        SubmitStudentAdapter adapter = new SubmitStudentAdapter(dataList, classID);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Acts only when the host is AITaskFollowListActivity and the sheet can still be
                // found by TAG; otherwise a successful withdrawal leaves the sheet open with its
                // old rows.
                AppCompatActivity activity = (AppCompatActivity) getActivity();
                if (activity instanceof AITaskFollowListActivity) {

                    Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(TAG);
                    if (fragment instanceof SubmitStudentListDialog) {

                        ((AITaskFollowListActivity) activity).reloadDataUpdate();
                        ((SubmitStudentListDialog) fragment).dismiss();
                    }


                }
            }
        });

        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        view.findViewById(R.id.tv_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The close button shares the 500 ms throttle. dismissAllowingStateLoss lets it close even
        // after the host's state has been saved.
        long currentTimeMillis = System.currentTimeMillis();
        if ((currentTimeMillis - ConstantBean.Companion.getOnClickSubTime()) < 500) {
            return;
        }
        ConstantBean.Companion.setOnClickSubTime(currentTimeMillis);
        dismissAllowingStateLoss();
    }

}
