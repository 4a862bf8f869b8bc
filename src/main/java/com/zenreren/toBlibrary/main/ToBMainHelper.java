/*
 * Static helpers for the main screen. They size and fill the header (status-bar spacer, greeting,
 * avatar, module grid and a banner scaled by fixed ratios), and set up the message ViewPager with
 * a far-out start page and a slower scroller. They also choose the loading-layout state for
 * recommended tasks and style the unread badge. The remaining methods route a recent task, a
 * pushed message or a knowledge-point event to the right screen by its system ID. They share
 * static state through CurrentUser, ToBManager.clickTime and ClassPlanManager.
 */
package com.zenreren.toBlibrary.main;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.zenreren.ai.test.OpenTarget;
import com.zenreren.answer.model.eventBean.KlgEventBean;
import com.zenreren.classlessplan.manager.ClassPlanManager;
import com.zenreren.classlessplan.model.CourseWareInfoBean;
import com.zenreren.classlessplan.ui.activity.ClassLessonTransparentActivity;
import com.zenreren.classlessplan.ui.dialog.ChoiceCourseWareBean;
import com.zenreren.classlessplan.ui.dialog.ChoiceCourseWareDialog;
import com.zenreren.cpbase.authentication.base.AddressOperater;
import com.zenreren.cpbase.authentication.base.CurrentUser;
import com.zenreren.klgcourseware.entity.newKlg.KlgConfigBean;
import com.zenreren.klgcourseware.ui.newKlg.KlgManager;
import com.zenreren.klgcourseware.ui.widget.NoScrollViewPager;
import com.zenreren.lessonPlan.homework.HomeworkManager;
import com.zenreren.lessonPlan.homework.entity.HomeworkJumpBean;
import com.zenreren.lessonPlan.preview.ui.details.PreviewTaskDetailsActivity;
import com.zenreren.mutimedia.model.TeachMaterial;
import com.zenreren.mutimedia.view.activity.CourseWareListActivity;
import com.zenreren.mutimedia.view.activity.MultiMediaTransparentActivity;
import com.zenreren.personalcenter.personalCenter.sub.message.entity.MsgControlBean;
import com.zenreren.personalcenter.personalCenter.sub.message.entity.NewMessageBean;
import com.zenreren.toBlibrary.R;
import com.zenreren.toBlibrary.ToBManager;
import com.zenreren.toBlibrary.main.newMsg.widget.ViewPagerIndicator;
import com.zenreren.toBlibrary.main.newMsg.widget.ViewPagerScroller;
import com.zenreren.toBlibrary.main.recommentTask.entity.AiBookLastTaskModel;
import com.zenreren.toBlibrary.main.recommentTask.entity.AiExamTaskBean;
import com.zenreren.toBlibrary.main.recommentTask.entity.HomeWorkLastTaskModel;
import com.zenreren.toBlibrary.main.recommentTask.entity.LessonPlanLastTaskModel;
import com.zenreren.toBlibrary.main.recommentTask.entity.RecentlyTaskBean;
import com.zenreren.znbkk.base.model.UserInfoBean;
import com.zenreren.znbkxx.testreview.paperLookAnalysis.ActivityTransitManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import zenreren.com.learningbaselib.utils.ToolsUtils;
import zenreren.com.learningbaselib.widget.LoadingLayout;

import q.rorbin.badgeview.QBadgeView;

public class ToBMainHelper {
    /**
     * Must run after the activity's content view is set, because every view is looked up by ID and
     * used at once; a missing ID gives a NullPointerException.
     */
    public static void initHeadView(Activity activity){
        //根据StatusBar的高度去动态设置状态栏占位View的高度
        View view_state = activity.findViewById(R.id.view_state);
        int statusBarHeight = ToolsUtils.getStatusHeight(activity);
        ViewGroup.LayoutParams layoutParams = view_state.getLayoutParams();
        // Keeps the spacer at least 20dp even when the reported status bar is shorter or zero. For
        // example, at density 3 a 72px status bar wins over 20dp = 60px.
        layoutParams.height = Math.max(ToolsUtils.dip2px(activity, 20), statusBarHeight);
        view_state.setLayoutParams(layoutParams);

        //描述文本
        TextView tv_analysic_description = activity.findViewById(R.id.tv_analysic_description);
        tv_analysic_description.setText("AI英语教育平台");

        //欢迎用户
        TextView tv_user_level = activity.findViewById(R.id.tv_user_level);
        // String concatenation turns a null UserName into the text "null".
        tv_user_level.setText(CurrentUser.UserName + "同学，欢迎你~");

        //圆形头像
        CircleImageView img_user_head = activity.findViewById(R.id.img_user_head);
        String photoPath = CurrentUser.PhotoPath;
        RequestOptions requestOptions = new RequestOptions();
        // Both caches are skipped and the current time is added as a query value, so each call
        // downloads the avatar again and a newly changed photo shows at once. A failed load falls
        // back to the default photo.
        requestOptions.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
        long currentTime=Calendar.getInstance().getTime().getTime();
        Glide.with(activity)
                .load(photoPath+"?t="+currentTime)
                .apply(requestOptions.error(R.mipmap.tob_icon_user_default_photo))
                .into(img_user_head);

        //模块列表
        RecyclerView rv_module = activity.findViewById(R.id.rv_module);
        rv_module.setLayoutManager(new GridLayoutManager(activity, 4));
        // The intent extra defaults to false when absent and only changes how the four-column
        // module adapter is built.
        boolean isCollageSchool=activity.getIntent().getBooleanExtra("isCollageSchool",false);
        ToBModuleAdapter moduleAdapter = new ToBModuleAdapter(isCollageSchool);
        rv_module.setAdapter(moduleAdapter);

        //bannerView
        initBannerView(activity);
    }

    private static void initBannerView(Activity activity) {
        /*Banner大小的适配*/
        ImageView img_banner = activity.findViewById(R.id.img_banner);
        // Horizontal margin subtracted from the screen width: 24dp on phones, 50dp on pads. The
        // banner height keeps a 702:280 ratio to that width. For example, 1080px at density 3
        // gives 1080 - 72 = 1008 wide and 1008 * 280 / 702 = 402 high with integer division.
        int grayDistance=24;
        if(ToolsUtils.isPad(activity)){ grayDistance=50;}
        int totalScreenWidth=ToolsUtils.getWidthInPx(activity)-ToolsUtils.dip2px(activity,grayDistance);
        int bannerHeight =totalScreenWidth * 280 / 702;
        ViewGroup.LayoutParams bannerLp = img_banner.getLayoutParams();
        bannerLp.width=totalScreenWidth;
        bannerLp.height = bannerHeight;
        img_banner.setLayoutParams(bannerLp);
        /*文本内容图*/
        int contentHeight = 50 * bannerHeight / 140;
        int contentWidth=contentHeight* 330 / 91;
        ImageView img_content = activity.findViewById(R.id.img_banner_content);
        ViewGroup.LayoutParams contentLp = img_content.getLayoutParams();
        contentLp.width=contentWidth;
        contentLp.height = contentHeight;
        img_content.setLayoutParams(contentLp);
        /*Hot Label*/
        int hotH=contentHeight/2;
        int hotW=hotH*77/34;
        ImageView img_hot = activity.findViewById(R.id.img_banner_hot);
        ViewGroup.LayoutParams hotLp = img_hot.getLayoutParams();
        hotLp.width=hotW;
        hotLp.height = hotH;
        img_hot.setLayoutParams(hotLp);
        //Hot Label偏移
        img_hot.setTranslationX(1*hotW/3.0f);
        img_hot.setTranslationY(-1*hotH/5.0f);
        /*人物形象*/
        int personHeight = 84 * bannerHeight / 140;
        int personWidth=personHeight* 174 / 169;
        ImageView img_person = activity.findViewById(R.id.img_banner_person);
        ViewGroup.LayoutParams personLp = img_person.getLayoutParams();
        personLp.width=personWidth;
        personLp.height = personHeight;
        img_person.setLayoutParams(personLp);
        /*小鸟*/
        int birdHeight = 40*bannerHeight/140;
        ImageView img_bird = activity.findViewById(R.id.img_banner_bird);
        ViewGroup.LayoutParams birdLp = img_bird.getLayoutParams();
        birdLp.width=personWidth;
        birdLp.height = birdHeight;
        img_bird.setLayoutParams(birdLp);
        //小鸟位置偏移
        img_bird.setTranslationX(1*personWidth/2.0f);
    }

    /**
     * The list size becomes the indicator's page count. The ViewPager is left GONE; this method
     * does not make it visible.
     */
    public static void initViewPager(NoScrollViewPager viewPager, ViewPagerIndicator vpIndicator, List<NewMessageBean> newsList) {
        int totalCount = 1000000000;
        // The start page is a multiple of the list size, so the page index modulo the size points
        // to the first message. Math.max prevents division by zero, which makes an empty list
        // start at 0. For 3 messages: 1000000000 / 3 = 333333333, times 3 = 999999999, and
        // 999999999 mod 3 = 0. The product never exceeds 10^9, so it cannot overflow an int.
        viewPager.setCurrentItem(newsList.size()* (totalCount / Math.max(1, newsList.size())));
        viewPager.setVisibility(View.GONE);
        vpIndicator.setViewPager(viewPager, newsList.size());
        try {
            Field mScroller;
            // Reflection swaps the private mScroller field of ViewPager for a ViewPagerScroller
            // with an accelerating interpolator and a 500 ms duration. If the field cannot be
            // found or set, the exception is only printed and the default scroller stays.
            mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            ViewPagerScroller scroller = new ViewPagerScroller(viewPager.getContext(),
                    new AccelerateInterpolator());
            mScroller.set(viewPager, scroller);
            scroller.setmDuration(500);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Vertical padding is 50dp, or 100dp on pads, for both the error view and the empty view.
     * recentlyTaskList is only read when connected, so it must then be non-null.
     */
    public static void showRecommendTaskResult(boolean isConnected, List<RecentlyTaskBean> recentlyTaskList, LoadingLayout ll_recommend_status, View.OnClickListener onClickListener){
        int padBothSide=ToolsUtils.dip2px(ll_recommend_status.getContext(),50);
        if(ToolsUtils.isPad(ll_recommend_status.getContext())){padBothSide=ToolsUtils.dip2px(ll_recommend_status.getContext(),100);}
        if(!isConnected){
            // Offline path: shows the error view, makes it white and routes taps on it to the
            // given listener.
            ll_recommend_status.showLoading();
            ll_recommend_status.showError();
            View errorView=ll_recommend_status.findViewById(R.id.network_not_connected);
            errorView.setBackgroundColor(Color.WHITE);
            errorView.setPadding(0,padBothSide,0,padBothSide);
            errorView.setOnClickListener(onClickListener);
        }else{
            // An empty list replaces the empty-state text and image with the
            // recommendation-specific ones. Any other size shows the normal content.
            if(recentlyTaskList.size()==0){
                ll_recommend_status.showEmpty();
                View emptyView=ll_recommend_status.findViewById(R.id.now_not_data);
                emptyView.setBackgroundColor(Color.WHITE);
                emptyView.setPadding(0,padBothSide,0,padBothSide);
                TextView tv_empty_description = ll_recommend_status.findViewById(R.id.tv_empty_description);
                tv_empty_description.setText("暂无推荐学习");
                ll_recommend_status.setEmptyImage(R.mipmap.tob_icon_recommend_study_empty);
            }else{
                ll_recommend_status.showContent();
            }
        }
    }

    public static void initQBadgeView(QBadgeView mQBadgeView) {
        // A null listener is passed for the drag-state callback. The badge starts at zero with 5dp
        // text and 2dp padding, placed at the top end with no offset.
        mQBadgeView.setOnDragStateChangedListener(null);
        //设置未读信息红点的背景颜色
        mQBadgeView.setBadgeBackgroundColor(Color.RED);
        //设置未读信息红点的字体颜色
        mQBadgeView.setBadgeTextColor(Color.WHITE);
        //设置未读信息红点的位置，目前设置在右上角上
        mQBadgeView.setBadgeGravity(Gravity.END | Gravity.TOP);
        //设置红点的原始未读信息
        mQBadgeView.setBadgeNumber(0);
        //设置文字大小和内边距，单位为dp
        mQBadgeView.setBadgeTextSize(5, true);
        mQBadgeView.setBadgePadding(2, true);
        //设置x轴、y轴的偏移量，单位为dp
        mQBadgeView.setGravityOffset(0, 0, true);
    }

    /**
     * Taps within 500 ms of the last accepted one are ignored. The shared timestamp is only
     * updated when a tap is accepted. For example, taps at 1000, 1300 and 1600 ms: the 1300 tap is
     * dropped and the 1600 tap runs (600 ms later). An unmatched system ID updates the timestamp
     * but opens nothing.
     */
    public static  void launchRecentTask(AppCompatActivity activity, RecentlyTaskBean recentlyTaskModel){
        if ((System.currentTimeMillis() - ToBManager.clickTime) < 500) {
            return;
        }
        ToBManager.clickTime = System.currentTimeMillis();
        String taskName = recentlyTaskModel.getTaskName();
        String taskID = recentlyTaskModel.getTaskCode();
        switch (recentlyTaskModel.getSysID()) {
            case "510"://作业
                // The homework jump bean is filled only from the nested KH list model: stage,
                // assignment ID and name, and class ID.
                HomeWorkLastTaskModel KHCModel = recentlyTaskModel.getKHList();
                HomeworkJumpBean bean=new HomeworkJumpBean();
                bean.setTestStage(KHCModel.getTestStage());
                bean.setTaskID(KHCModel.getAssignmentID());
                bean.setTaskName(KHCModel.getAssignmentName());
                bean.setClassIDs(KHCModel.getClassID());
                HomeworkManager.startJumpToHomework(activity,bean);
                break;
            case "626"://开课计划
                LessonPlanLastTaskModel task = recentlyTaskModel.getKTJAList();
                String teacherid=recentlyTaskModel.getTeacherID();
                String teachername=recentlyTaskModel.getTeacherName();
                String teacherTaskUserID= CurrentUser.UserID;
                List<CourseWareInfoBean> courseWareInfoBeanList = recentlyTaskModel.getSubjectTextlist();
                // These static ClassPlanManager fields are overwritten before branching, so they
                // hold this task's values on both the dialog path and the direct-launch path.
                ClassPlanManager.preparingTarget=recentlyTaskModel.getKTJAList().getPreparingTarget();
                ClassPlanManager.LessonPlanAssignmentName=recentlyTaskModel.getKTJAList().getLessonPlanAssignmentName();
                ClassPlanManager.LessonPlanID=recentlyTaskModel.getKTJAList().getLessonPlanID();
                // More than one courseware opens a chooser dialog. A null list, an empty list or a
                // single courseware launches the lesson directly.
                if (null != courseWareInfoBeanList && courseWareInfoBeanList.size() > 1) {
                    ChoiceCourseWareBean choiceCourseWareBean=new ChoiceCourseWareBean();
                    choiceCourseWareBean.setLessonPlanID(task.getLessonPlanID());
                    choiceCourseWareBean.setLessonPlanName(task.getLessonPlanAssignmentName());
                    choiceCourseWareBean.setTeacherID(teacherid);
                    choiceCourseWareBean.setTeacherName(teachername);
                    choiceCourseWareBean.setUserID(teacherTaskUserID);
                    ChoiceCourseWareDialog.launch(activity.getSupportFragmentManager(), courseWareInfoBeanList, choiceCourseWareBean);
                } else {
                    String resName = "";
                    String resID = "";
                    String resType = "";
                    String sysID = "626";
                    String subjectID = "S1-English";
                    // Builds an unencoded query string, e.g.
                    // "sysID=626&subjectID=S1-English&taskID=T1&taskName=Unit1&resID=&resName=&resType=",
                    // with the three resource values left empty.
                    StringBuilder paramsBuilder = new StringBuilder();
                    paramsBuilder.append("sysID").append("=").append(sysID);
                    paramsBuilder.append("&subjectID").append("=").append(subjectID);
                    paramsBuilder.append("&taskID").append("=").append(taskID);
                    paramsBuilder.append("&taskName").append("=").append(taskName);
                    paramsBuilder.append("&resID").append("=").append(resID);
                    paramsBuilder.append("&resName").append("=").append(resName);
                    paramsBuilder.append("&resType").append("=").append(resType);
                    ClassLessonTransparentActivity.launch(activity, paramsBuilder.toString());
                }

                break;
            case "630":
                PreviewTaskDetailsActivity.launcher(activity, recentlyTaskModel.getTaskCode(), recentlyTaskModel.getTaskName());
                break;
            case "930"://云教材
                // Rebuilds a TeachMaterial from the task and its nested AI-book model. The single
                // avatar entry is the book's icon URL. The material is then passed to the
                // courseware list screen with true as its last argument.
                AiBookLastTaskModel aiBookLastTaskModel=recentlyTaskModel.getAiBookList();
                TeachMaterial teachMaterial=new TeachMaterial();
                teachMaterial.setTeachMaterialID(taskID);
                teachMaterial.setTeachMaterialLibraryName(taskName);
                teachMaterial.setLearningPare(aiBookLastTaskModel.getLearningPare());
                teachMaterial.setUsername(recentlyTaskModel.getTeacherName());
                String headUrl=aiBookLastTaskModel.getIconUrl();
                List<String> userAvatarPath=new ArrayList<>();
                userAvatarPath.add(headUrl);
                teachMaterial.setUserAvatarPath(userAvatarPath);
                teachMaterial.setFasciculeinfo(aiBookLastTaskModel.getCourseCount());
                teachMaterial.setCoverImagePath(aiBookLastTaskModel.getTeachMaterialLibraryCoverPath());
                CourseWareListActivity.launch(activity, taskName, taskID,teachMaterial, true);
                break;
            //英语AI考试
            case "P46":
            case "P47":
            case "P41":
            case "P42":
            case "P43":
                AiExamTaskBean aiExamTaskBean = recentlyTaskModel.getAiExamTaskBean();
                Log.e("aiExam",new Gson().toJson(aiExamTaskBean));
                String courseClassID;
                // Uses the exam's own course class ID, or falls back to the one stored in
                // UserInfoBean when it is null or empty.
                if (TextUtils.isEmpty(aiExamTaskBean.getCourseClassID())){
                    courseClassID = UserInfoBean.Companion.getCourseClassID();
                } else {
                    courseClassID = aiExamTaskBean.getCourseClassID();
                }
                boolean isPrimary = CurrentUser.GlobalGrade.contains("K");
                if (!isPrimary) {
                    // Passes -1 as the last argument, the same default launchMsgControl uses when
                    // a message carries no training type.
                    ActivityTransitManager.INSTANCE.jumpTransitKfActivity(activity, aiExamTaskBean.getPaperID(), aiExamTaskBean.getSetID(), aiExamTaskBean.getExamType(), courseClassID, recentlyTaskModel.getSysID(), -1);
                } else {
                    ActivityTransitManager.INSTANCE.jumpTransitKfActivity(activity, aiExamTaskBean.getPaperID(), aiExamTaskBean.getSetID(), aiExamTaskBean.getExamType(), courseClassID, recentlyTaskModel.getSysID(), -1);
                }
                break;
        }
    }

    /**
     * The message's data string is used both as the URL for the first three system IDs and as the
     * raw parameter string for the others. Unmatched IDs do nothing.
     */
    public static void launchMsgControl(Activity activity, MsgControlBean msgControlBean) {
        Log.e("launchMsgControl",""+new Gson().toJson(msgControlBean));
        String pararms=msgControlBean.getData();
        String sysID=msgControlBean.getSystemId();
        String ResURL=msgControlBean.getData();
        switch (sysID) {
            case "753":
            case "751":
            case "J00":
                new OpenTarget(activity).open(ResURL,sysID);
                break;
            case "510"://作业
                HomeworkManager.startJumpToHomework(activity,pararms);
                break;
            case "626"://开课计划
                ClassLessonTransparentActivity.launch(activity,pararms);
                break;
            case "930"://云教材
                MultiMediaTransparentActivity.launch(activity,pararms);
                break;
            case "630":
                PreviewTaskDetailsActivity.launcher(activity, pararms);
                break;
            //英语AI考试
            case "P10":
            case "P46":
            case "P47":
            case "P41":
            case "P42":
            case "P43":
                // The exam parameters are read by position, not by key: the first "&" segment
                // gives paperID and the second gives setID. For example, "a=P1&b=S2&c=X&d=C9"
                // yields "P1" and "S2".
                String[] split = pararms.split("&");
                String paperID = split[0].split("=")[1];
                String setID = split[1].split("=")[1];
                String examType = "", courseClassID = "";
                int basicTrainTypeId=-1;
                // A grade containing "K" counts as primary. Non-primary messages must have a third
                // and a fourth segment (examType and courseClassID), or indexing throws
                // ArrayIndexOutOfBoundsException. Primary messages may carry an optional third
                // segment parsed as an integer training type, which otherwise stays -1. For
                // example, "a=P1&b=S2&c=4" gives 4, and a non-numeric value throws
                // NumberFormatException.
                boolean isPrimary = CurrentUser.GlobalGrade.contains("K");
                if (!isPrimary){
                    examType = split[2].split("=")[1];
                    courseClassID = split[3].split("=")[1];
                }else{
                    if (split.length>2){
                        basicTrainTypeId=Integer.parseInt(split[2].split("=")[1]);
                    }
                }
                ActivityTransitManager.INSTANCE.jumpTransitKfActivity(activity,paperID,setID,examType,courseClassID,sysID,basicTrainTypeId);
                break;
        }
    }

    /**
     * Does nothing when the knowledge-point code is null or empty. Otherwise it merges the event's
     * code, unique code and name with the current user's photo, name and ID. It inverts the
     * enable-train flag into closeBasicTrain and adds the base address read through
     * AddressOperater before opening the card screen.
     */
    public static void launchKlgControl(Context context, KlgEventBean klgEventBean) {
        if (!TextUtils.isEmpty(klgEventBean.getKlgCode())){
            KlgConfigBean klgConfigBean = new KlgConfigBean();
            klgConfigBean.setKlgCode(klgEventBean.getKlgCode());
            klgConfigBean.setUniqueCode(klgEventBean.getUniqueCode());
            klgConfigBean.setKlgName(klgEventBean.getKlgName());

            klgConfigBean.setUserPhoto(CurrentUser.PhotoPath);
            klgConfigBean.setUserName(CurrentUser.UserName);
            klgConfigBean.setUserID(CurrentUser.UserID);
            klgConfigBean.setCloseBasicTrain(!klgEventBean.isEnableTrain());
            klgConfigBean.setBasePlateUrl(new AddressOperater(context).getBaseAddress());
            KlgManager.gotoKlgCardMainActivity(context,klgConfigBean);
        }
    }
}
