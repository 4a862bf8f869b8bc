/*
 * Abstract personal-center fragment that shows a profile picture, an info area, platform and
 * tool-menu widgets and a VIP membership card, and opens screens from their clicks. setConfig
 * builds a PersonModle, and initView later hands that model to the picture widget. onViewCreated
 * then wires the widgets, and the VIP card is rebuilt from the shared VipManager list on view
 * creation and again on every resume. Clicks from the widgets arrive through the four listener
 * interfaces and mostly launch activities. Subclasses supply the collection and question-paper
 * navigation. Avatar changes arrive as UserInfoRxBus events that end in updateUserImg.
 */
package com.zenreren.personalcenter.personalCenter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.memberVip.VipManager;
import com.example.memberVip.bean.MemberInfoBean;
import com.example.memberVip.helper.VipHelper;
import com.example.memberVip.ui.card.VipModuleAdapter;
import com.example.memberVip.ui.card.VipRightsAndInterestsDialog;
import com.example.memberVip.ui.record.VipPayForRecordListActivity;
import com.example.memberVip.util.TxtTypeFaceUtil;
import com.zenreren.cpbase.authentication.base.AddressOperater;
import com.zenreren.cpbase.authentication.base.CurrentUser;
import com.zenreren.note.entity.create.NoteBuildParamsBean;
import com.zenreren.personalcenter.PersonCenterManager;
import com.zenreren.personalcenter.R;
import com.zenreren.personalcenter.entity.PersonalCenterConfig;
import com.zenreren.personalcenter.personalCenter.sub.aboutUs.AboutUsActivity;
import com.zenreren.personalcenter.personalCenter.sub.footTrace.AIFootTraceActivity;
import com.zenreren.personalcenter.personalCenter.sub.helpExplain.HelpExplainActivity;
import com.zenreren.personalcenter.personalCenter.sub.message.MessageActivity;
import com.zenreren.personalcenter.personalCenter.sub.myClass.MyClassActivity;
import com.zenreren.personalcenter.personalCenter.sub.note.AINoteManager;
import com.zenreren.personalcenter.personalCenter.sub.questions.QuestionPageActivity;
import com.zenreren.personalcenter.personalCenter.sub.systemSetting.SystemSettingActivity;
import com.zenreren.personalcenter.personalCenter.widget.PersonalConfig;
import com.zenreren.personalcenter.personalCenter.widget.PersonalInfo;
import com.zenreren.personalcenter.personalCenter.widget.PersonalPicture;
import com.zenreren.personalcenter.personalCenter.widget.PersonalPlatform;
import com.zenreren.personalcenter.personalCenter.widget.PersonalToolMenu;
import com.zenreren.useraccount.rxbus.UserInfoRxBus;
import com.zenreren.useraccount.userinfosetting.base.Personalset;

import java.util.Calendar;
import java.util.List;

import zenreren.com.learningbaselib.base.BaseFragment;
import zenreren.com.learningbaselib.utils.ToolsUtils;

/**
 * 功能 个人中心内容fragment
 */
public abstract class PersonCenterFragment extends BaseFragment implements PersonalToolMenu.IPersonMenu, PersonalPlatform.IPersonPlatform, PersonalInfo.IPersonInfo, PersonalPicture.IPersonPicture {

    /**
     * Set only through setConfig and may be null; initView and updateUserImg check for null, but
     * onQuestionAskClick, gotoMessageNotifyActivity and updateLevel read it directly, so they need
     * a non-null config to have been set.
     */
    protected PersonalConfig config;

    private PersonalToolMenu personToolMenu;
    private PersonalInfo personInfo;
    private PersonalPlatform personPlatform;
    private PersonalPicture personPicture;

    private ImageView iv_setting;

    /**
     * Built by setConfig and null until then; updateExamCode skips a null model, but onClassClick
     * reads it directly.
     */
    private PersonalPicture.PersonModle personModle;

    /**
     * Time of the last accepted VIP-card click, shared by both card listeners. A click on either
     * one less than 500 ms after it is dropped: with clicks at 1000 and 1300 ms, the second is
     * ignored.
     */
    private long time;//连续点击

    private MemberInfoBean memberInfoBean = null;//最新的有效会员

    /**
     * Copies the config fields into a new picture model. A null config is stored, but the previous
     * model is kept.
     */
    public void setConfig(PersonalConfig config){
        this.config = config;
        if(this.config!=null){
            personModle = new PersonalPicture.PersonModle();
            personModle.setCourseClass(config.getClassName());
            personModle.setUserID(config.getUserID());
            personModle.setUserName(config.getUserName());
            personModle.setLevel(config.getLevel());
            personModle.setUrl(config.getUserImg());
            personModle.setLevelStr(config.getsLevel());
            personModle.setClassIds(config.getClassIds());
            personModle.setClassNames(config.getClassNames());
            personModle.setExamTpyeCode(config.getExamTypeCode());
            personModle.setLevelCount(config.getMaxLevel());
        }
    }

    /**
     * Changes only the picture model's exam code, not config; updateLevel is the path that writes
     * both.
     */
    public void updateExamCode(String examCode){
        if (personModle==null) return;
        personModle.setExamTpyeCode(examCode);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.perc_fragment_person;
    }

    /**
     * Order matters: initView finds the widgets that initListener then calls setters on, and it
     * passes the model from setConfig to the picture.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        initView(view);
        initListener();
        initVip(view);
    }

    /**
     * Rebuilds the VIP card so membership changes show up on return. On first display, initVip
     * runs both here and in onViewCreated, and each run replaces the click listeners and the
     * adapter.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getView() != null) {
            initVip(getView());
        }
    }

    /**
     * Reads the global config and member list, hides the card for product type 2, and otherwise
     * picks one member record to style the card and choose the button target.
     */
    private void initVip(View view) {
        PersonalCenterConfig config = PersonCenterManager.personalCenterConfig;
        List<MemberInfoBean> list = VipManager.memberInfoBeanList;
        if (config == null || config.getPersonalProductType() == 2 ) {
            view.findViewById(R.id.rl_vip).setVisibility(View.GONE);
            return;
        }
        // 筛选最新的有效会员
        boolean isMember = false;
        // Starting at -1 lets a record with expiration 0 or later win the comparison below.
        long latestTime = -1;
        this.memberInfoBean = null;
        StringBuilder levelStr = new StringBuilder();
        String expirationTime = "";
        // First pass joins the level names of all active records with "、", e.g. two active types
        // give "A、B". It also sets isMember if any record is active.
        for (MemberInfoBean memberInfoBean : list) {
            if (memberInfoBean.getIsMember()) {
                if (!TextUtils.isEmpty(levelStr)) {
                    levelStr.append("、");
                }
                levelStr.append(VipHelper.getLevelName(memberInfoBean.getProductType()));
                isMember = true;
            }
        }
        // Second pass keeps the record with the largest expiration millis. When any record is
        // active, only active ones compete; otherwise expired ones do, so the renewal text can
        // show the latest lapse date. On a tie the earlier record stays, because the comparison is
        // strict.
        for (MemberInfoBean memberInfoBean : list) {
            if (isMember) {
                //是会员
                if (!memberInfoBean.getIsMember()) continue;
                if (memberInfoBean.getExpirationTimeLongMillis() > latestTime) {
                    latestTime = memberInfoBean.getExpirationTimeLongMillis();
                    expirationTime = memberInfoBean.getExpirationTime();
                    this.memberInfoBean = memberInfoBean;
                }
            } else {
                //不是会员
                if (memberInfoBean.getExpirationTimeLongMillis() > latestTime) {
                    latestTime = memberInfoBean.getExpirationTimeLongMillis();
                    expirationTime = memberInfoBean.getExpirationTime();
                    this.memberInfoBean = memberInfoBean;
                }
            }
        }
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view_module);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(new VipModuleAdapter(isMember));
        // Opens the membership page for the chosen record's product type, or type 1 when no record
        // was chosen.
        view.findViewById(R.id.bt_goto_vip).setOnClickListener(v -> {
            if (System.currentTimeMillis() - time < 500) return;
            time = System.currentTimeMillis();
            Context context = getContext();
            MemberInfoBean memberInfoBean = this.memberInfoBean;
            VipManager.gotoVipMemberActivity(context, memberInfoBean == null ? 1 : memberInfoBean.getProductType());
        });
        view.findViewById(R.id.tv_vip_details).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (System.currentTimeMillis() - time < 500) return;
                time = System.currentTimeMillis();
                VipRightsAndInterestsDialog.showVipRightsAndInterestsDialog(getChildFragmentManager());
            }
        });

        TextView tvVipName = view.findViewById(R.id.tv_vip_name);
        TextView tvVipDetails = view.findViewById(R.id.tv_vip_details);
        ImageView ivArrow = view.findViewById(R.id.iv_arrow);
        TextView tvVipDate = view.findViewById(R.id.tv_vip_date);
        TextView btGotoVip = view.findViewById(R.id.bt_goto_vip);

        //设置为黑体
        TxtTypeFaceUtil.setShuHeiTiBoldTxtStyle(tvVipName);

        // Active members get the bright background, dark text and a summary line of active levels
        // plus the latest expiration.
        if (isMember) {
            //暗色
            view.findViewById(R.id.iv_vip_bg).setBackgroundResource(R.drawable.vip_drawable_bright_larger_bg);
            tvVipName.setTextColor(0xFF592B08);
            tvVipName.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.vip_icon_hg_black, 0, 0, 0);
            tvVipDetails.setTextColor(0x80592B05);
            ivArrow.setImageResource(R.mipmap.vip_icon_arror_dark);
            tvVipDate.setVisibility(View.VISIBLE);
            tvVipDate.setTextColor(0xFFB07000);
            btGotoVip.setText("更多会员服务");
            String content = "已开通: " + levelStr + "  |  " + expirationTime + "到期";
            tvVipDate.setText(content);

            view.findViewById(R.id.view_content_bg).setBackgroundResource(R.drawable.vip_drawable_bright_txt_larger_bg);
            btGotoVip.setBackgroundResource(R.drawable.vip_shape_go_to_vip_bg);
        } else {
            //高亮
            view.findViewById(R.id.iv_vip_bg).setBackgroundResource(R.drawable.vip_drawable_dark_bg);
            tvVipName.setTextColor(0xFFF0DCB9);
            tvVipName.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.vip_icon_hg_bright, 0, 0, 0);
            tvVipDetails.setTextColor(0x80F0DCB9);
            ivArrow.setImageResource(R.mipmap.vip_icon_arror_bright);
            // An empty expirationTime means no record was chosen, for example when the list is
            // empty. That case shows the join text; any chosen expired record shows the renew text
            // with its date.
            btGotoVip.setText(TextUtils.isEmpty(expirationTime) ? "立即开通" : "立即续费");
            tvVipDate.setTextColor(0x80F0DCB9);
            String content;
            if (TextUtils.isEmpty(expirationTime))
                content = "欢迎您加入我们的会员大家庭，享受更多的权益。";
            else
                content = String.format("您的会员于%s已到期，请及时续费！", expirationTime);
            tvVipDate.setText(content);

            view.findViewById(R.id.view_content_bg).setBackgroundResource(R.drawable.vip_drawable_dark_txt_larger_bg);
            btGotoVip.setBackgroundResource(R.mipmap.vip_icon_goto_bg);
        }

        View rl_vip = view.findViewById(R.id.rl_vip);
        // The card is set to 470dp wide only when that is less than the screen width minus 60dp.
        // Otherwise its layout width is left as is. Example: at 1080px wide and density 3, 470dp
        // is 1410px and the limit is 900px, so nothing changes. At 2560px and density 2, 940px is
        // under 2440px, so the width becomes 940px.
        int maxWidth = ToolsUtils.getWidthInPx(getContext()) - ToolsUtils.dip2px(getContext(), 60);
        Log.e("333333", "整屏幕宽度->" + maxWidth);
        Log.e("333333", "470dp->" + ToolsUtils.dip2px(getContext(), 470));
        int width = ToolsUtils.dip2px(getContext(), 470);
        if (width < maxWidth) {
            ViewGroup.LayoutParams params = rl_vip.getLayoutParams();
            params.width = width;
            rl_vip.setLayoutParams(params);
        }
    }

    public void initData() {
    }

    /**
     * Finds the widgets, applies config-driven visibility, and subscribes to avatar-change events
     * keyed on this fragment.
     */
    private void initView(View view){
        personToolMenu = view.findViewById(R.id.person_tool);
        personPlatform = view.findViewById(R.id.person_plateform);
        personPicture = view.findViewById(R.id.person_pic);
        personInfo = view.findViewById(R.id.person_info);
        iv_setting = view.findViewById(R.id.iv_setting);
        // INVISIBLE rather than GONE keeps the button's space in the layout when settings are
        // hidden.
        iv_setting.setVisibility(config!=null && config.isShowSetting()? View.VISIBLE:View.INVISIBLE);

        personPicture.setPersonModle(this.personModle);
        if (config!=null) {
            personToolMenu.reFreshMessageState(config.getMsgCount()>0);
        }
        // The tool menu is shown only for user type 2.
        if (CurrentUser.UserType!=2){
            personToolMenu.setVisibility(View.GONE);
        }

        //判断是否是PAD设备
        if (ToolsUtils.isPad(getContext())) {
            //是PAD设置按钮下移
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv_setting.getLayoutParams();
            layoutParams.topMargin = ToolsUtils.dip2px(getContext(), 60);
            iv_setting.setLayoutParams(layoutParams);
        }

        //订阅用户头像发生改变的消息
        UserInfoRxBus.getDefault().subscribe(this, "updateHead", new UserInfoRxBus.Callback<String>() {
            @Override
            public void onEvent(final String path) {
                CurrentUser.PhotoPath = path;
                if (getActivity() == null) return;
                getActivity().runOnUiThread(PersonCenterFragment.this::updateUserImg);
            }
        });
        // Calls updateUserImg on the bus's delivery thread, without switching to the UI thread as
        // the handler above does.
        UserInfoRxBus.getDefault().subscribe(this, "Update_Path", new UserInfoRxBus.Callback<String>() {
            @Override
            public void onEvent(String value) {
                updateUserImg();
            }
        });
    }

    /**
     * Runs after initView, so the widgets are found. The settings icon is routed to onClick below,
     * and the platform widget receives the current user type.
     */
    public void initListener() {
        this.personInfo.setiPersonInfo(this);
        this.personPicture.setiPersonPicture(this);
        this.personPlatform.setiPersonPlatform(this);
        this.personPlatform.setUserType(CurrentUser.UserType);
        this.personToolMenu.setiPersonMenu(this);
        this.iv_setting.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Calls super first so base-class click handling still runs before the settings check.
        super.onClick(v);
        if (v.getId()==R.id.iv_setting){
            //设置
            Log.e("aaaa","点击了设置");
            SystemSettingActivity.launch(getActivity());
        }
    }

    @Override
    public void onMsgClick() {
        //消息通知
        gotoMessageNotifyActivity();
    }

    @Override
    public void onCollectClick() {
        Log.e("aaaa","点击了我的收藏");
        gotoMyCollectionActivity();
    }

    /**
     * Opens the same footprint screen as onFootPrintClick.
     */
    @Override
    public void onFootTrace() {
        //我的足迹
        Log.e("aaaa","点击了我的足迹");
        AIFootTraceActivity.launcher(getActivity());
    }

    @Override
    public void onNoteClick() {
        //我的笔记
        Log.e("aaaa","点击了我的笔记");
        gotoMyNoteActivity();
    }

    @Override
    public void onQuestionAskClick() {
        //问卷调查
        Log.e("aaaa","点击了问卷调查");
        // Passes the configured questionnaire URL, so config must be non-null here.
        QuestionPageActivity.launcher(getContext(),config.getQuestionAskUrl());
    }

    @Override
    public void onAssistanceClick() {
        //帮助说明
        Log.e("aaaa","点击了帮助说明");
        gotoKnowPlatFromActivity();
    }

    @Override
    public void onAboutClick() {
        //关于我们
        Log.e("aaaa","点击了关于我们");
        gotoAboutUsActivity();
    }

    /**
     * Only logs and opens no screen.
     */
    @Override
    public void onProductFeedBack() {
        //产品反馈
        Log.e("aaaa","点击了产品反馈");
    }

    /**
     * Opens the same message screen as gotoMessageNotifyActivity, but without its logging.
     */
    @Override
    public void onMessageInfo() {
        MessageActivity.launcher(getContext());
    }

    @Override
    public void onClassClick() {
        Log.e("aaaa","点击了我的班级");
        // Passes the class ids, class names and exam code held in the picture model, which
        // requires setConfig to have built it.
        MyClassActivity.launch(getActivity(), personModle.getClassIds(),
                personModle.getClassNames(), personModle.getExamTpyeCode());
    }

    @Override
    public void onFootPrintClick() {
        Log.e("aaaa","点击了我的足迹");
        AIFootTraceActivity.launcher(getActivity());
    }

    @Override
    public void onFaceRecognitionClick() {
        // Opens the membership payment record list.
        Log.e("aaaa","点击了会员记录");
        VipPayForRecordListActivity.launcher(getContext());
    }

    /**
     * Opens the user-info screen with the stored base address and the current user's token and id.
     */
    @Override
    public void onPersonPicture(Object view) {
        Log.e("aaaa","点击了我的头像");
        AddressOperater addressOperater = new AddressOperater(getContext());
        Personalset personalset = new Personalset();
        personalset.goToUserInfoActivity(getActivity(),addressOperater.getBaseAddress(),CurrentUser.Token,CurrentUser.UserID);
    }

    protected abstract void gotoMyCollectionActivity();

    protected abstract void gotoQuestionPaperActivity();

    /**
     * Builds note-list parameters as a non-third-party build. Product type 1 maps to application
     * type 2 and any other type to 1, and the type is left unset when there is no center config.
     */
    public void  gotoMyNoteActivity(){
        NoteBuildParamsBean paramsBean = new NoteBuildParamsBean();
        paramsBean.setThirdBuild(false);
        PersonalCenterConfig centerConfig = PersonCenterManager.personalCenterConfig;
        if (centerConfig != null) {
            paramsBean.setApplicationType(centerConfig.getPersonalProductType() == 1 ? 2 : 1);
        }
        AINoteManager.launcherNoteListActivity(getContext(), paramsBean);
    }

    /**
     * Logs push URL and counts from config, so it needs config to be non-null, then opens the
     * message screen.
     */
    public void gotoMessageNotifyActivity(){
        Log.e("eee","消息通知："+config.getPushUrl());
        Log.e("eee","待办消息数："+config.getTodoCount());
        Log.e("eee","系统消息数："+config.getMsgCount());
        MessageActivity.launcher(getContext());
    }

    public void gotoKnowPlatFromActivity(){
        //帮助说明
        HelpExplainActivity.launch(getContext());
    }
    public void gotoAboutUsActivity(){
        AboutUsActivity.launch(getActivity());
    }

    /**
     * Only toggles the unread indicator (count above 0). It does nothing until initView has found
     * the tool menu.
     */
    public void refreshMsgCount(int msg) {
        if(personToolMenu!=null) personToolMenu.reFreshMessageState(msg>0);
    }

    /**
     * Writes the new level and exam code into config and pushes them to the picture widget, so it
     * needs both config and the view.
     */
    public void updateLevel(String sLeven,int level,String examCode){
        config.setExamTypeCode(examCode);
        config.setsLevel(sLeven);
        config.setLevel(level);
        personPicture.updateLevel(sLeven,level,examCode);
    }

    public void updateUserImg() {
        if(config==null) return;
        // Appending the current millis gives each call a different URL, e.g. path?t=<millis>,
        // while config keeps that same URL for the picture.
        String url = CurrentUser.PhotoPath +"?t="+ Calendar.getInstance().getTime().getTime();
        config.setUserImg(url);
        personPicture.updatePersonImg(url);
    }

    private void onTestConfitError(){

    }
}
