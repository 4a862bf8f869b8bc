/*
 * Binds a list of assignment follow-up records to RecyclerView rows and turns taps on a row into
 * navigation to follow, review, commentary, statistics or reminder screens. The adapter keeps
 * display settings (search text to highlight, current class ID, list mode and selected class
 * index) and passes them with each record into VH.initData on every bind. A row's look depends on
 * the record's state (3 is shown as ended, any other value as in progress) and its system ID:
 * homework 510, AI paper P16, preview 630, and all other IDs, which share the Kaofu branch. Clicks
 * are debounced through FollowListManager.clickTime and post the row position on EventBus. The
 * task data then reaches the next screen through static holders in HomeworkManager,
 * PreviewManager, AiPaperManager or FollowListManager before that screen is launched.
 */
package com.zenreren.teacher.follow;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.teacomment.CheckScoreActivity;
import com.example.teacomment.StartCommentActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenreren.answer.util.paperUtils.DecimalFormatUtils;
import com.zenreren.cpbase.authentication.base.CurrentUser;
import com.zenreren.teacher.R;
import com.zenreren.teacher.aiPaper.AiPaperManager;
import com.zenreren.teacher.dialog.submitStuList.SubmitStudentListDialog;
import com.zenreren.teacher.entity.bean.StuListRequestBean;
import com.zenreren.teacher.entity.data.AssignmentFollowListInfo;
import com.zenreren.teacher.entity.data.aiTest.AiPaperTaskInfo;
import com.zenreren.teacher.entity.event.UpdatePositionEventBean;
import com.zenreren.teacher.entry.ClassBean;
import com.zenreren.teacher.entry.CourseClassBean;
import com.zenreren.teacher.follow.aiTest.AITestFollowActivity;
import com.zenreren.teacher.follow.helper.RemindDialogHelper;
import com.zenreren.teacher.follow.homework.HomeworkFollowActivity;
import com.zenreren.teacher.follow.preiview.PreviewFollowActivity;
import com.zenreren.teacher.homework.HomeworkManager;
import com.zenreren.teacher.homework.entry.HomeworkControlBean;
import com.zenreren.teacher.homework.ui.analysis.HomeWorkStatisticsAnalysisActivity;
import com.zenreren.teacher.preview.PreviewManager;
import com.zenreren.teacher.preview.entry.PreviewControlBean;
import com.zenreren.teacher.preview.ui.analysis.PreviewStatisticsAnalysisActivity;
import com.zenreren.teacher.review.stuList.ReviewStuListActivity;

import java.util.ArrayList;
import java.util.List;

import zenreren.com.learningbaselib.utils.ToolsUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * The adapter holds no per-row state. Every row reads the same four settings fields, so a change
 * to any of them affects all rows on their next bind.
 */
public class TaskListAdapter extends RecyclerView.Adapter<TaskListAdapter.VH> {
    //列表数据
    private final List<AssignmentFollowListInfo> list;
    //高亮部分
    private String highContent = "";
    /**
     * Class ID passed to the reminder dialog, the review request, the commentary screen and the
     * submitted-student dialog.
     */
    private String classID = "";
    /**
     * List mode. The value 1 switches rows to the batch-review layout with reviewed and unreviewed
     * counts. Any other value shows the normal layout with the average score.
     */
    private int state;
    /**
     * Selected class position, forwarded into the control beans built by gotoFollowTask and
     * gotoAnalyiscTask.
     */
    private int classIdIndex = 0;

    /**
     * Only the reference is stored, and getItemCount and onBindViewHolder read it live. A caller
     * that changes the list must notify the adapter itself.
     */
    public TaskListAdapter(List<AssignmentFollowListInfo> list) {
        this.list = list;
    }

    /**
     * These setters only store values and never notify the adapter. Rows already on screen keep
     * the old values until the caller triggers a rebind.
     */
    public void setHighContent(String highContent) {
        this.highContent = highContent;
    }

    public void setClassID(String classID) {
        this.classID = classID;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setClassIdIndex(int index) {
        classIdIndex = index;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the item view itself. The parent is
        // still passed so the layout params from the item XML are kept.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.tea_follow_list_item_layout, viewGroup, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VH v, int i) {
        // The adapter-wide settings are passed again on each bind because a recycled VH may have
        // last been bound with older values.
        v.initData(list.get(i), highContent, classID, state, classIdIndex);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * One VH listens to all clickable children and tells them apart by view ID in onClick. It
     * keeps the last bound record so that click handling reads the row's current data.
     */
    public static class VH extends RecyclerView.ViewHolder implements View.OnClickListener {

        private AssignmentFollowListInfo info;
        private String classID;
        //班级的索引
        private int classIdIndex;

        public VH(@NonNull View itemView) {
            super(itemView);
            // tv_submit_num is not registered here. initData attaches or removes its listener on
            // every bind, because it is clickable only for in-progress Kaofu tasks that have
            // submissions.
            itemView.findViewById(R.id.tv_comment).setOnClickListener(this);
            itemView.findViewById(R.id.tv_go_follow).setOnClickListener(this);
            itemView.findViewById(R.id.img_bell).setOnClickListener(this);
            itemView.findViewById(R.id.tv_analysis).setOnClickListener(this);
            itemView.findViewById(R.id.tv_commentary).setOnClickListener(this);

        }

        /**
         * Recycled views keep whatever a previous bind left on them. So this method first restores
         * defaults (analysis hidden, normal comment padding, commentary visible), then each branch
         * sets the visibility of every view it cares about.
         */
        private void initData(AssignmentFollowListInfo info, String highContent, String classID, int state, int selectClassPosition) {
            //这里是已结束和进行中显示的内容
            this.info = info;
            this.classID = classID;
            this.classIdIndex = selectClassPosition;
            ImageView imageView = itemView.findViewById(R.id.img_book);
            TextView tv_task_state = itemView.findViewById(R.id.tv_task_state);
            TextView tv_comment = itemView.findViewById(R.id.tv_comment);
            TextView tv_comment_num = itemView.findViewById(R.id.tv_comment_num);
            TextView tv_submit_num = itemView.findViewById(R.id.tv_submit_num);
            itemView.findViewById(R.id.tv_analysis).setVisibility(View.GONE);
            int dp12 = ToolsUtils.dip2px(itemView.getContext(), 12);
            int dp3 = ToolsUtils.dip2px(itemView.getContext(), 3);
            tv_comment.setPadding(dp12, dp3, dp12, dp3);
            itemView.findViewById(R.id.tv_commentary).setVisibility(View.VISIBLE);

            // State 3 is the ended branch. It hides go-follow and the bell, shows the submission
            // rate instead of a count, and uses the gray icons.
            if (info.getState() == 3) {
                itemView.findViewById(R.id.tv_go_follow).setVisibility(View.GONE);
                tv_comment.setVisibility(View.GONE);
                itemView.findViewById(R.id.tv_analysis).setVisibility(View.VISIBLE);
                switch (info.getSystemID()) {
                    case "510"://作业
                        imageView.setImageResource(R.mipmap.tea_icon_follow_item_homework_gray);
                        break;
                    case "P16"://AI试卷
                        imageView.setImageResource(R.mipmap.tea_icon_follow_item_paper_gray);
                        break;
                    case "630"://预习
                        imageView.setImageResource(R.mipmap.tea_icon_follow_item_preview_gray);
                        break;
                    // Every system ID other than 510, P16 and 630 lands here, including the Kaofu
                    // IDs. Comment and analysis appear only when at least one student submitted.
                    default:
                        imageView.setImageResource(R.mipmap.tea_icon_follow_item_kaofu_gray);
                        //考辅系统有提交时收缩边距
                        if (info.getSubmitStuList().size() > 0) {
                            //有学生提交时显示
                            itemView.findViewById(R.id.tv_comment).setVisibility(View.VISIBLE);
                            itemView.findViewById(R.id.tv_analysis).setVisibility(View.VISIBLE);
                            // Integer half of the 12dp padding, so the extra buttons fit. For
                            // example, if dp12 is 36 px, dp6_1 is 18 px; an odd pixel count rounds
                            // down.
                            int dp6_1 = dp12 / 2;
                            tv_comment.setPadding(dp6_1, dp3, dp6_1, dp3);
                            itemView.findViewById(R.id.tv_commentary).setVisibility(View.VISIBLE);
                            tv_comment.setText("评阅");
                        } else {
                            itemView.findViewById(R.id.tv_comment).setVisibility(View.GONE);
                            itemView.findViewById(R.id.tv_analysis).setVisibility(View.GONE);
                        }
                        break;
                }

                tv_task_state.setBackgroundResource(R.drawable.tea_shape_task_state_end);
                tv_task_state.setText("已结束");
                itemView.findViewById(R.id.img_bell).setVisibility(View.GONE);
                tv_comment_num.setVisibility(View.GONE);
                // Rate = submitted × 100 / max(total, 1), and %% prints a literal percent sign.
                // For example, 3 submitted and 1 not gives 300 / 4 = 75. With both lists empty the
                // divisor falls back to 1 and the rate is 0 instead of a division by zero.
                tv_submit_num.setText(String.format("提交率%s%%", DecimalFormatUtils.RoundToTheNearestDecimalPlace2(info.getSubmitStuList().size() * 100f / Math.max(info.getSubmitStuList().size() + info.getNotSubmitStuList().size(), 1))));
                itemView.findViewById(R.id.tv_need_comment_num).setVisibility(View.GONE);

            } else {
                // Any state other than 3 is treated as in progress. Go-follow is shown by default,
                // and the default Kaofu branch hides it again.
                tv_task_state.setText("进行中");
                tv_comment.setText("评阅");
                itemView.findViewById(R.id.tv_go_follow).setVisibility(View.VISIBLE);
                switch (info.getSystemID()) {
                    case "510"://作业
                    case "P16"://AI试卷
                        // 510 and P16 share the visibility logic, so only the icon is chosen by
                        // this inner check.
                        if (TextUtils.equals(info.getSystemID(), "P16")) {
                            imageView.setImageResource(R.mipmap.tea_icon_follow_item_paper);
                        } else {
                            imageView.setImageResource(R.mipmap.tea_icon_follow_item_homework);
                        }
                        //有未评阅的提交且有可评阅学生时显示评阅和待阅数
                        if (info.getSubmitStuList().size() > 0 && info.getSubmitStuList().size() != info.getReviewedStuList().size()) {
                            itemView.findViewById(R.id.tv_comment).setVisibility(info.getCanReviewStuList().size() > 0 ? View.VISIBLE : View.GONE);
                            itemView.findViewById(R.id.tv_need_comment_num).setVisibility(info.getCanReviewStuList().size() > 0 ? View.VISIBLE : View.GONE);
                        } else {
                            itemView.findViewById(R.id.tv_comment).setVisibility(View.GONE);
                            itemView.findViewById(R.id.tv_need_comment_num).setVisibility(View.GONE);
                        }
                        break;
                    case "630"://预习
                        // Preview applies the same rule to the comment button only. The pending
                        // count for every system is settled after the switch.
                        if (info.getSubmitStuList().size() > 0 && info.getSubmitStuList().size() != info.getReviewedStuList().size()) {
                            itemView.findViewById(R.id.tv_comment).setVisibility(info.getCanReviewStuList().size() > 0 ? View.VISIBLE : View.GONE);
                        } else {
                            itemView.findViewById(R.id.tv_comment).setVisibility(View.GONE);
                        }
                        imageView.setImageResource(R.mipmap.tea_icon_follow_item_preview);
                        break;
                    default:
                        imageView.setImageResource(R.mipmap.tea_icon_follow_item_kaofu);
                        //考辅系统有提交时收缩边距
                        if (info.getSubmitStuList().size() > 0) {
                            //有学生提交时显示
                            itemView.findViewById(R.id.tv_comment).setVisibility(View.VISIBLE);
                            itemView.findViewById(R.id.tv_analysis).setVisibility(View.VISIBLE);
                            int dp6_1 = dp12 / 2;
                            tv_comment.setPadding(dp6_1, dp3, dp6_1, dp3);
                            itemView.findViewById(R.id.tv_commentary).setVisibility(View.VISIBLE);

                        } else {
                            itemView.findViewById(R.id.tv_comment).setVisibility(View.GONE);
                            itemView.findViewById(R.id.tv_analysis).setVisibility(View.GONE);
                        }
                        // Go-follow is hidden for these IDs because gotoFollowTask has no case for
                        // them, so a tap would open nothing.
                        itemView.findViewById(R.id.tv_go_follow).setVisibility(View.GONE);
                        break;
                }

                tv_task_state.setBackgroundResource(R.drawable.tea_shape_task_state_begining);
                itemView.findViewById(R.id.img_bell).setVisibility(View.VISIBLE);
                tv_comment_num.setVisibility(View.VISIBLE);
                // Shows submitted over total, for example "已提交3/4" for 3 submitted and 1 not
                // submitted.
                tv_submit_num.setText(String.format("已提交%s/%s", info.getSubmitStuList().size(), info.getSubmitStuList().size() + info.getNotSubmitStuList().size()));

                // Runs after the switch for every system and has the final say on
                // tv_need_comment_num. It shows the reviewable count only when the reviewed count
                // differs from the submitted count and that reviewable count is above zero.
                if (info.getSubmitStuList().size() == info.getReviewedStuList().size()) {
                    itemView.findViewById(R.id.tv_need_comment_num).setVisibility(View.GONE);
                } else {
                    TextView tv_need_comment_num = itemView.findViewById(R.id.tv_need_comment_num);
                    tv_need_comment_num.setText(String.format("%s", info.getCanReviewStuList().size()));//待阅
                    tv_need_comment_num.setVisibility(View.VISIBLE);
                    if (info.getCanReviewStuList().size() == 0) {//无待阅
                        tv_need_comment_num.setVisibility(View.GONE);
                    }
                }
                //考辅任务进行中不显示催交图标
                if (isKaofuSystem()) {
                    itemView.findViewById(R.id.img_bell).setVisibility(View.GONE);
                }
            }
            //考辅任务进行中且有提交时，已提交人数可点击查看
            int dr = (info.getState() == 3 || !isKaofuSystem() || info.getSubmitStuList().size() <= 0) ? 0 : R.mipmap.tch_icon_submit_stu_look;
            tv_submit_num.setCompoundDrawablesRelativeWithIntrinsicBounds(dr, 0, 0, 0);
            tv_submit_num.setOnClickListener((info.getState() == 3 || !isKaofuSystem() || info.getSubmitStuList().size() <= 0) ? null : this);

            TextView tv_task_name = itemView.findViewById(R.id.tv_task_name);
            TextView tv_teacher_name = itemView.findViewById(R.id.tv_teacher_name);
            TextView tv_task_date = itemView.findViewById(R.id.tv_task_date);

            TextView vt_avg_score = itemView.findViewById(R.id.vt_avg_score);

            //高亮作业名称
            String assignmentName = info.getAssignmentName();
            SpannableString spannableString = new SpannableString(assignmentName);
            if (!TextUtils.isEmpty(highContent) && !TextUtils.isEmpty(assignmentName)) {
                // Matching ignores case and highlights only the first occurrence.
                if (assignmentName.toLowerCase().contains(highContent.toLowerCase())) {
                    //表示存在
                    int highLightStart = assignmentName.toLowerCase().indexOf(highContent.toLowerCase());
                    int end = highContent.length() + highLightStart;
                    // Example: name "Unit Test" with highContent "test" gives start 5 and end 9,
                    // so only "Test" is colored.
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff6600")), highLightStart, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            tv_task_name.setText(spannableString);
            tv_teacher_name.setText(CurrentUser.UserName);
            // The 'T' between date and time is turned into a space and the text is cut to its
            // first 16 characters, which keeps up to the minutes. endTime must be non-null and at
            // least 16 characters long.
            tv_task_date.setText(String.format("截止日期 %s", info.getEndTime().replace("T", " ").substring(0, 16)));

            //批量评阅的显示未评阅
            if (state == 1) {
                itemView.findViewById(R.id.tv_go_follow).setVisibility(View.GONE);
                itemView.findViewById(R.id.img_bell).setVisibility(View.GONE);
                itemView.findViewById(R.id.tv_analysis).setVisibility(View.GONE);
                vt_avg_score.setVisibility(View.GONE);
                tv_submit_num.setVisibility(View.GONE);
                TextView tv_unReview_num = itemView.findViewById(R.id.tv_unReview_num);
                tv_unReview_num.setVisibility(View.VISIBLE);
                tv_comment_num.setText(String.format("已评阅%s个", info.getReviewedStuList().size()));
                tv_unReview_num.setText(String.format("未评阅%s个", info.getNotReviewedStuList().size()));
                // The cast requires tv_comment_num's parent in the item layout to be a
                // RelativeLayout. The params object is changed in place, so the rule takes effect
                // on the next layout pass without another setLayoutParams call.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) (tv_comment_num.getLayoutParams());
                layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.view_point);
            } else {
                // Starts as "--" and is replaced only when a real score may be shown. A negative
                // score always stays "--".
                String avgScore = "--";
                tv_comment_num.setText(String.format("已评阅%s/%s", info.getReviewedStuList().size(), info.getSubmitStuList().size()));
                if (isKaofuSystem()) {
                    //分数不小于0时显示实际分数
                    avgScore = info.getAvgScore() < 0.0f ? "--" : DecimalFormatUtils.RoundToTheNearestDecimalPlace1(info.getAvgScore());
                } else {
                    //非考辅系统仅在已结束时显示分数，其他情况都显示--
                    avgScore = (info.getAvgScore() < 0.0f || info.getState() < 3) ? "--" : DecimalFormatUtils.RoundToTheNearestDecimalPlace1(info.getAvgScore());
                }
                // Example: a Kaofu task with avgScore -1 shows "平均分--". A non-Kaofu task that is
                // still in progress also shows "--" whatever its score.
                vt_avg_score.setText(String.format("平均分%s", avgScore));
            }
        }

        /**
         * Only P41, P42, P45, P46 and P47 count as Kaofu here.
         */
        private boolean isKaofuSystem() {
            // TextUtils.equals handles a null system ID by returning false instead of throwing.
            return TextUtils.equals(info.getSystemID(), "P41") ||
                    TextUtils.equals(info.getSystemID(), "P42") ||
                    TextUtils.equals(info.getSystemID(), "P45") ||
                    TextUtils.equals(info.getSystemID(), "P46") ||
                    TextUtils.equals(info.getSystemID(), "P47");
        }

        @Override
        public void onClick(View view) {
            // The debounce time is static and shared by every row. Any tap within 500 ms of the
            // last accepted tap anywhere in the list is dropped. For example, a tap at t=1000 is
            // accepted, t=1300 is ignored and t=1600 is accepted.
            long currentTime = System.currentTimeMillis();
            if (currentTime - FollowListManager.clickTime < 500) {
                //防止重复点击
                return;
            }
            FollowListManager.clickTime = System.currentTimeMillis();
            int id = view.getId();
            // This may be RecyclerView.NO_POSITION (-1) if the item was removed while the tap was
            // pending, and it is still posted.
            int currentPosition = getBindingAdapterPosition();
            //记录当前点击的位置。刷新单个item用
            UpdatePositionEventBean position = new UpdatePositionEventBean();
            position.setPosition(currentPosition);
            EventBus.getDefault().post(position);

            if (id == R.id.tv_go_follow) {//去跟踪
                Log.e("vh", "去跟踪");
                gotoFollowTask();
            } else if (id == R.id.tv_comment) {//去评阅
                // For an ended task a tap on comment opens one of three targets. A Kaofu task with
                // no submissions opens commentary, a Kaofu task with submissions opens review, and
                // every other system opens statistics.
                if (info.getState() == 3) {//已结束
                    //考辅系统根据提交人数决定去讲评还是评阅，其他系统去统计分析
                    if (isKaofuSystem()) {
                        if (info.getSubmitStuList().size() == 0) {
                            Log.e("vh", "考辅去讲评");
                            gotoCommentary();
                        } else {
                            Log.e("vh", "去评阅");
                            gotoReview();
                        }
                    } else {
                        Log.e("vh", "去统计分析");
                        gotoAnalyiscTask();
                    }
                } else {//考辅系统提交人数为0时去讲评，否则都是评阅
                    // An in-progress task opens review unless it is Kaofu with zero submissions.
                    if (isKaofuSystem() && info.getSubmitStuList().size() == 0) {
                        Log.e("vh", "考辅去讲评");
                        gotoCommentary();
                    } else {
                        Log.e("vh", "去评阅");
                        gotoReview();
                    }
                }
            } else if (id == R.id.img_bell) {//去催交
                Log.e("vh", "去催交");
                String assignmentID = info.getAssignmentID();
                String systemID = info.getSystemID();
                // The dialog gets the task, the current class and the system ID.
                RemindDialogHelper.showRemindDialog(itemView.getContext(), assignmentID, classID, systemID);
            } else if (id == R.id.tv_analysis) {//去统计分析
                Log.e("vh", "考辅去统计分析");
                //进行中的可能有 统计分析
                gotoAnalyiscTask();
            } else if (id == R.id.tv_commentary) {//去讲评
                Log.e("vh", "考辅去讲评");
                gotoCommentary();
            } else if (id == R.id.tv_submit_num) {//考辅弹出已提交学生列表
                // The dialog reads the record from this static field, so it must be set before
                // launchDialog runs.
                FollowListManager.followInfo = info;
                // The cast requires the row to be inflated with an AppCompatActivity context. A
                // wrapped context would throw ClassCastException here.
                AppCompatActivity activity = (AppCompatActivity) view.getContext();
                SubmitStudentListDialog.launchDialog(activity.getSupportFragmentManager(), classID);
            }

        }


        /**
         * 跳转到跟踪任务页面
         */
        private void gotoFollowTask() {
            // Unlike the row's date label, these times are only cut to 16 characters and keep the
            // 'T' separator. Both start and end must be at least 16 characters.
            String taskName = info.getAssignmentName();
            String taskID = info.getAssignmentID();
            String endTime = info.getEndTime().substring(0, 16);
            String startTime = info.getStartTime().substring(0, 16);
            SharedPreferences sharedPreferences = itemView.getContext().getSharedPreferences("zenreren_freeStudy_sp", Context.MODE_PRIVATE);
            String subjectId = sharedPreferences.getString("subjectId", "");//当前班级对应的科目
            String courseClassListStr = sharedPreferences.getString("key_course_class_ai", "");
            // Gson returns null for the empty-string default, so this loop needs the course class
            // JSON to be stored first. The loop begins at index 1 and never copies the first
            // entry.
            List<CourseClassBean> courseClassBeans = new Gson().fromJson(courseClassListStr, new TypeToken<List<CourseClassBean>>() {
            }.getType());
            List<ClassBean> classBeanList = new ArrayList<>();
            //这里默认不需要再传全部班级了
            for (int i = 1; i < courseClassBeans.size(); i++) {
                CourseClassBean courseClassBean = courseClassBeans.get(i);
                classBeanList.add(new ClassBean(courseClassBean.getCourseClassID(), courseClassBean.getCourseClassName()));
            }
            // There is no default case, so any system ID other than 510, 630 and P16 opens
            // nothing.
            switch (info.getSystemID()) {
                case "510"://跳到作业
                    // The period label joins start and end, then replaces every '-' with '/', so
                    // the date separators change while the times stay the same.
                    HomeworkManager.homeworkControlBean = new HomeworkControlBean(taskID, taskName, "", subjectId,
                            startTime, endTime, "任务期限：" + (startTime + " ~ " + endTime).replace("-", "/"), classBeanList, "", "", classIdIndex);
                    HomeworkFollowActivity.launch(itemView.getContext());
                    break;
                case "630"://预习
                    PreviewManager.previewControlBean = new PreviewControlBean(taskID, taskName, "", subjectId, startTime, endTime,
                            "任务期限：" + (startTime + " ~ " + endTime).replace("-", "/"), classBeanList, "", "", classIdIndex, "");
                    PreviewFollowActivity.launch(itemView.getContext());
                    break;
                case "P16"://AI试卷
                    AiPaperTaskInfo aiPaperTaskInfo = new AiPaperTaskInfo();
                    aiPaperTaskInfo.setTaskID(taskID);
                    aiPaperTaskInfo.setPaperID(info.getPaperId());
                    aiPaperTaskInfo.setTaskName(info.getAssignmentName());
                    aiPaperTaskInfo.setCurrentClassPosition(classIdIndex);
                    aiPaperTaskInfo.setStartTime(startTime);
                    aiPaperTaskInfo.setEndTime(endTime);
                    aiPaperTaskInfo.setLimitTime("任务期限：" + (startTime + " ~ " + endTime).replace("-", "/"));
                    // The AI paper screen reads the task from this static holder, so it must be
                    // assigned before launch.
                    AiPaperManager.aiPaperTaskInfo = aiPaperTaskInfo;
                    AITestFollowActivity.launch(itemView.getContext());
                    break;
            }
        }

        /**
         * 跳转到统计分析
         */
        private void gotoAnalyiscTask() {
            String taskName = info.getAssignmentName();
            String taskID = info.getAssignmentID();
            String endTime = info.getEndTime().substring(0, 16);
            String startTime = info.getStartTime().substring(0, 16);
            SharedPreferences sharedPreferences = itemView.getContext().getSharedPreferences("zenreren_freeStudy_sp", Context.MODE_PRIVATE);
            String subjectId = sharedPreferences.getString("subjectId", "");//当前班级对应的科目
            String courseClassListStr = sharedPreferences.getString("key_course_class_ai", "");
            List<CourseClassBean> courseClassBeans = new Gson().fromJson(courseClassListStr, new TypeToken<List<CourseClassBean>>() {
            }.getType());
            List<ClassBean> classBeanList = new ArrayList<>();
            //这里默认不需要再传全部班级了
            for (int i = 1; i < courseClassBeans.size(); i++) {
                CourseClassBean courseClassBean = courseClassBeans.get(i);
                classBeanList.add(new ClassBean(courseClassBean.getCourseClassID(), courseClassBean.getCourseClassName()));
            }
            // One PreviewControlBean is built for every system, including homework and AI paper,
            // and stored in PreviewManager for the statistics screens. Its period text has no
            // prefix and keeps the '-' separators, unlike gotoFollowTask.
            PreviewControlBean previewControlBean = new PreviewControlBean(taskID, taskName, "", subjectId, startTime, endTime,
                    (startTime + " ~ " + endTime), classBeanList, "", "", classIdIndex, info.getSystemID());
            previewControlBean.setPaperID(info.getPaperId());
            PreviewManager.previewControlBean = previewControlBean;
            // Homework and AI paper open the homework statistics screen and preview opens its own.
            // The Kaofu IDs go to CheckScoreActivity with the program, task, class and preparing
            // target.
            switch (info.getSystemID()) {
                case "510":
                case "P16"://AI试卷
                    HomeWorkStatisticsAnalysisActivity.launch(itemView.getContext());
                    break;
                case "630"://预习
                    PreviewStatisticsAnalysisActivity.launch(itemView.getContext());
                    break;
                case "P41":
                case "P42":
                case "P45":
                case "P46":
                case "P47":
                    // The last argument is "P47" for P47 tasks (their own server) and "P41" for
                    // the other Kaofu system IDs.
                    CheckScoreActivity.Companion.launcher(itemView.getContext(), info.getProgramID(), info.getAssignmentID(), info.getAssignmentName(), classID, info.getPreparingTarget(), TextUtils.equals(info.getSystemID(), "P47") ? "P47" : "P41");
                    break;
            }
        }

        /**
         * 跳转到评阅
         */
        private void gotoReview() {
            // The request carries paper, task, class, system and preparing target to the review
            // student list.
            StuListRequestBean requestBean = new StuListRequestBean();
            requestBean.setResID(info.getPaperId());
            requestBean.setTaskID(info.getAssignmentID());
            requestBean.setTaskName(info.getAssignmentName());
            requestBean.setSystemID(info.getSystemID());
            requestBean.setClassID(classID);
            requestBean.setExamType(info.getPreparingTarget());
            switch (info.getSystemID()) {
                // For P41, P42 and P46 the review ID also includes the class, so each class is
                // reviewed separately. For example, task "T1" in class "C2" gives "T1@C2". P45,
                // P47 and all other IDs use the bare task ID.
                case "P41":
                case "P42":
                case "P46":
                    requestBean.setTaskReviewID(requestBean.getTaskID() + "@" + requestBean.getClassID());
                    break;
                default:
                    requestBean.setTaskReviewID(requestBean.getTaskID());
                    break;
            }
            ReviewStuListActivity.launch(itemView.getContext(), requestBean);
        }

        private void gotoCommentary() {
            // Opens commentary with the task, program, preparing target, class and system ID. Both
            // comment and commentary taps can lead here.
            StartCommentActivity.Companion.launch(itemView.getContext(), info.getAssignmentID(), info.getProgramID(), -1, info.getPreparingTarget(), classID, info.getSystemID());
        }
    }
}
