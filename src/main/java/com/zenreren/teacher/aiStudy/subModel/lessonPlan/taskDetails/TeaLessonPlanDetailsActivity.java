/*
 * Shows the details of one lesson-plan task in two tabs: a study-state summary and the
 * consolidation practice details. launch passes the task name, task ID and class ID as extras.
 * setUpViewAndData builds the presenter, tabs and talk button, then asks the presenter for the
 * consolidation task ID. loadingSuccess reveals the class menu and opens tab 0. Each tab fragment
 * is added once under its position as tag, then hidden or shown. Choosing another class updates
 * the presenter and makes the visible fragment reload.
 */
package com.zenreren.teacher.aiStudy.subModel.lessonPlan.taskDetails;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zenreren.publiclib.constants.UserInfoConstants;
import com.zenreren.teacher.R;
import com.zenreren.teacher.aiStudy.subModel.lessonPlan.taskDetails.fragment.consolidation.TeaConsolidationDetailsFragment;
import com.zenreren.teacher.aiStudy.subModel.lessonPlan.taskDetails.fragment.studyState.TeaLessonPlanTaskStudyStateFragment;
import com.zenreren.teacher.dialog.subject.ISelectSubjectListener;
import com.zenreren.teacher.dialog.subject.SubjectSelectAdapter;
import com.zenreren.teacher.dialog.subject.SubjectSelectHelper;
import com.zenreren.teacher.entry.ClassBean;
import com.zenreren.teacher.entry.CourseClassBean;
import com.zenreren.teacher.preview.PreviewManager;
import com.zenreren.teacher.preview.entry.PreviewControlBean;
import com.zenreren.teacher.utils.TestUtils;

import java.util.ArrayList;
import java.util.List;

import zenreren.com.learningbaselib.base.BaseActivity;
import zenreren.com.learningbaselib.base.BasePresenter;
import zenreren.com.learningbaselib.utils.ToolsUtils;
import zenreren.com.learningbaselib.widget.HeadControlItem;
import zenreren.com.learningbaselib.widget.HeadControlView;

import q.rorbin.badgeview.QBadgeView;

public class TeaLessonPlanDetailsActivity extends BaseActivity implements TeaLessonPlanDetailsIView {
    private TeaLessonPlanTaskStudyStatePresenter mPresenter;
    private String taskID;
    /**
     * Stays false until loadingSuccess, and keeps the class menu item hidden until then.
     */
    private boolean isLoadSuccess;
    private TextView tv_className;
    /**
     * Set by loadingSuccess and needed when tab 1 is first built, so that tab must not open before
     * loading succeeds.
     */
    private String consolidationTaskID;
    private ImageView iv_talk;
    private QBadgeView talkNumberSubQv;
    //当前容器的Tag位置，标识当前展示的fragment
    private int currentTag=-1;

    @Override
    protected int getContentViewId() {
        return R.layout.tea_actvitiy_lesson_plan_task_details;
    }

    @Override
    protected String getTitleName() {
        return getIntent().getStringExtra(EXTRA_LESSON_PLAN_TASK_NAME);
    }

    @Override
    protected void setUpViewAndData() {
          String classID = getIntent().getStringExtra(EXTRA_CLASS_ID);
          taskID = getIntent().getStringExtra(EXTRA_LESSON_PLAN_TASK_ID);

        // 初始化Presenter
        mPresenter = new TeaLessonPlanTaskStudyStatePresenter(this,this,this,classID,taskID);
        iv_talk = findViewById(R.id.iv_talk);

        iv_talk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Taps less than 500 ms after the last accepted one are ignored. onClick uses the
                // same clickTime, so an accepted tap in either place restarts the window for both.
                if (System.currentTimeMillis() - clickTime < 500) {
                    return;
                }
                clickTime = System.currentTimeMillis();
                mPresenter.gotoTalkOnlineActivity(TeaLessonPlanDetailsActivity.this,getIntent().getStringExtra(EXTRA_LESSON_PLAN_TASK_NAME));
            }
        });

        HeadControlView headControlView = findViewById(R.id.headcontrolview);
        // 初始化Tab页
        final List<HeadControlItem> itemList = new ArrayList<>();
        itemList.add(new HeadControlItem("学习情况概括"));
        itemList.add(new HeadControlItem("巩固练习详情"));
        headControlView.addItems(itemList);
        // pos follows itemList order: 0 is the study-state tab, 1 is the consolidation tab.
        headControlView.setOnSegItemClickListener((headControlItem_, pos) -> {
            Log.e("aaa","posiiton:"+pos+"tag:"+headControlItem_.getName());
            enterSubTrainFragment(pos);
        });
       initImportKnowledgeBadge(iv_talk);
       // Starts the load whose result arrives in loadingSuccess or loadingFailure.
       mPresenter.getConsolidationTaskID();

        TestUtils.isHideFunction(iv_talk);
    }
    public static final String EXTRA_LESSON_PLAN_TASK_NAME = "lessonPlanTaskName";
    public static final String EXTRA_LESSON_PLAN_TASK_ID = "lessonPlanTaskID";
    public static final String EXTRA_CLASS_ID = "classID";
    public static void launch(Context context, String lessonPlanTaskName,String lessonPlanTaskID,String classID) {
        Intent intent = new Intent(context, TeaLessonPlanDetailsActivity.class);
        intent.putExtra(EXTRA_LESSON_PLAN_TASK_NAME, lessonPlanTaskName);
        intent.putExtra(EXTRA_LESSON_PLAN_TASK_ID, lessonPlanTaskID);
        intent.putExtra(EXTRA_CLASS_ID, classID);
        context.startActivity(intent);
    }
    /**
     * The badge count starts at 0 and is updated by getUnReadData in onResume. Sizes, padding and
     * offsets are given in dp through the true flags.
     */
    protected void initImportKnowledgeBadge(View targetView) {
        talkNumberSubQv = new QBadgeView(this);
        talkNumberSubQv.bindTarget(targetView);
        talkNumberSubQv.setOnDragStateChangedListener(null);
        talkNumberSubQv.setBadgeBackgroundColor(Color.RED);
        talkNumberSubQv.setBadgeTextColor(Color.WHITE);
        talkNumberSubQv.setBadgeGravity(Gravity.END | Gravity.TOP);
        talkNumberSubQv.setBadgeNumber(0);
        talkNumberSubQv.setBadgeTextSize(9, true);
        talkNumberSubQv.setBadgePadding(2, true);
        talkNumberSubQv.setGravityOffset(18, 18, true);
    }


    /**
     * Tags are tab positions as strings. On the first call currentTag is -1, so nothing is found
     * to hide. If tab 0 is shown and pos is 1, tag "0" is hidden and tag "1" is added the first
     * time, then only shown later.
     */
    private void enterSubTrainFragment(int pos) {
        if(currentTag==pos){
            Log.e("1009","loadSubFragment1");
            return;
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment requestFragment = fragmentManager.findFragmentByTag(pos + "");
        Fragment currentFragment = fragmentManager.findFragmentByTag(currentTag + "");

        if (currentFragment!=null){
            transaction.hide(currentFragment);
        }

        String currentClassID = mPresenter.getCurrentClassID();
        String currentClassName = mPresenter.getCurrentClassName();



        if (requestFragment==null){
            Fragment fragment;
            if(pos==0){
                fragment= TeaLessonPlanTaskStudyStateFragment.getInstance(currentClassID,currentClassName,taskID);
            }else {
                List<ClassBean> classBeans=new ArrayList<>();

                // Tab 1 takes the presenter's classes, the consolidation task ID and the current
                // class position. Because TeaConsolidationDetailsFragment.getInstance takes no
                // arguments, these reach it only through the static
                // PreviewManager.previewControlBean set just before.
                for (CourseClassBean courseClassBean : mPresenter.getCourseClassBeanList()){
                    classBeans.add(new ClassBean(courseClassBean.getCourseClassID(),courseClassBean.getCourseClassName()));
                }
                PreviewControlBean previewControlBean = new PreviewControlBean(taskID, getIntent().getStringExtra(EXTRA_LESSON_PLAN_TASK_NAME), UserInfoConstants.subjectId, "英语", "","","",
                        classBeans, consolidationTaskID,mPresenter.getResName(),mPresenter.getCurrentClassIDPosition(),"626");
                previewControlBean.setPaperID(consolidationTaskID);
                previewControlBean.setCurrentClassID(mPresenter.getCurrentClassID());
                PreviewManager.previewControlBean=previewControlBean;
                fragment= TeaConsolidationDetailsFragment.getInstance();
            }
            transaction.add(R.id.frame_layout,fragment,pos+"");
        }else {
            transaction.show(requestFragment);
        }

        // commitAllowingStateLoss avoids an exception when this runs after the state is saved, at
        // the cost of losing the change if the activity is restored.
        transaction.commitAllowingStateLoss();
        // Recorded after the commit so the next call hides this fragment.
        currentTag=pos;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(mPresenter!=null){
            // The unread count is fetched only when isHideFunction returns false for the talk
            // button.
            if(TestUtils.isHideFunction(iv_talk))
                return;
            mPresenter.getUnReadData(talkNumberSubQv);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.tea_menu_class_change, menu);
        return true;

    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs again after invalidateOptionsMenu in loadingSuccess. The text view is rebound and
        // its width capped at 30 percent of the screen, so a 1080 px wide screen gives 324 px.
        menu.findItem(R.id.menu_class).setVisible(isLoadSuccess);
        View v = menu.findItem(R.id.menu_class).getActionView();
        tv_className = v.findViewById(R.id.tv_class_name);
        tv_className.setMaxWidth(ToolsUtils.getWidthInPx(this)*3/10);
        tv_className.setOnClickListener(this);

        if(mPresenter!=null){
            tv_className.setText(mPresenter.getCurrentClassName());
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Same 500 ms tap filter as the talk button.
        if (System.currentTimeMillis() - clickTime < 500)
            return;
        clickTime = System.currentTimeMillis();
        if(v.getId()==R.id.tv_class_name){
            //切换班级
            showChangeClassDialog();
        }
    }

    private void showChangeClassDialog() {
        SubjectSelectHelper.Builder builder = new SubjectSelectHelper.Builder(TeaLessonPlanDetailsActivity.this);
        builder.isShowTop(false)
                .title("筛选")
                .confirm("确定")
                .cancle("取消")
                .adapter(mPresenter.getCourseClassBeanList(), new SubjectSelectAdapter<CourseClassBean>(mPresenter.getCurrentClassIDPosition()) {
                    @Override
                    public void convert(TextView textView, CourseClassBean item) {
                        textView.setText(item.getCourseClassName());
                    }
                })
                .listener(new ISelectSubjectListener<Float>() {

                    @Override
                    public void onConfirm(int position) {
                        super.onConfirm(position);
                        // A true result means the same class was chosen, so nothing reloads.
                        boolean isSameIndex = mPresenter.setCurrentClassChoicePosition(position);
                        if(isSameIndex) return;
                        //更新标题显示
                        tv_className.setText(mPresenter.getCurrentClassName());
                        Log.e("eee","强制更新");
                        //更新fragment数据
                        Fragment fragment = getSupportFragmentManager().findFragmentByTag(currentTag + "");
                        if(fragment==null) enterSubTrainFragment(position);//未初始化先进行
                        else {
                            if(fragment instanceof TeaLessonPlanTaskStudyStateFragment){
                                ((TeaLessonPlanTaskStudyStateFragment)fragment).forceUpdate(mPresenter.getCurrentClassID());
                            }else  if(fragment  instanceof TeaConsolidationDetailsFragment) {
                                ((TeaConsolidationDetailsFragment)fragment).forceUpdate(mPresenter.getCurrentClassID(),mPresenter.getCurrentClassName(),mPresenter.getCurrentClassIDPosition());
                            }
                        }
                    }
                })
                .show();

    }
    @Override
    public void loadingSuccess(String  consolidationTaskID, BasePresenter.LoadStatus status) {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        isLoadSuccess = true;
        this.consolidationTaskID=consolidationTaskID;
        invalidateOptionsMenu();
        enterSubTrainFragment(0);
    }

    @Override
    public void showLoadingPg() {
        showLoadingProgress();
    }

    @Override
    public void loadingFailure(int type) {
      showFailureLoad(type);
    }

    @Override
    protected void reloadRequest() {
        super.reloadRequest();
        // Retries the same request that setUpViewAndData first made.
        mPresenter.getConsolidationTaskID();
    }

    /**
     * With up true, the talk button and its badge slide right by 1.3 times the button width over
     * 300 ms; a 100 px wide button moves 130 px. The button is then hidden and disabled. With up
     * false, they slide back and are enabled again. Each branch returns early when the button is
     * already in its target state, so the animation does not replay.
     */
    public void fadeAnima(boolean up) {
        if(iv_talk==null) return;
        if(TestUtils.isHideFunction(iv_talk))
            return;
        int width = iv_talk.getWidth();
        Log.e("eee","1212进来了"+up);
        if (up) {
            if (iv_talk.getVisibility() != View.VISIBLE) {
                return;
            }
            iv_talk.setEnabled(false);

            TranslateAnimation animation = new TranslateAnimation(0, (int) (width * 1.3), 0, 0);
            animation.setDuration(300);//设置动画持续时间
            // Keeps the slid-out position once the animation ends, so the badge does not jump
            // back.
            animation.setFillAfter(true);
            animation.setFillEnabled(true);//使其可以控件动画结束后的状态
            iv_talk.startAnimation(animation);
            iv_talk.setVisibility(View.GONE);
            talkNumberSubQv.startAnimation(animation);
        } else {
            if (iv_talk.getVisibility() == View.VISIBLE) {
                return;
            }
            iv_talk.setVisibility(View.VISIBLE);
            TranslateAnimation animation = new TranslateAnimation((int) (width * 1.3), 0, 0, 0);//沿X轴移动
            animation.setDuration(300);//设置动画持续时间
            iv_talk.startAnimation(animation);
            iv_talk.setEnabled(true);
            talkNumberSubQv.startAnimation(animation);
        }
    }

    /**
     * Returns "" until the presenter exists.
     */
    public String getClassName() {
        if(mPresenter!=null) return mPresenter.getCurrentClassName();
        return "";
    }
}
