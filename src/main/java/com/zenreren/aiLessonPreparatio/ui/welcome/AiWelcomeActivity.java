/*
 * Runs a four-page swipeable welcome carousel and gates entry to the app behind a privacy
 * agreement dialog. On creation the screen is locked to portrait and fullscreen, the pager and its
 * circle indicator are built, and the agreement dialog is shown at once. Tapping the enter button
 * reads a shared-preferences flag: while the user has not agreed it re-shows the dialog, otherwise
 * it records completion, resets file state and opens the splash screen. Agreeing in the dialog
 * clears that flag, so the enter button and the dialog share state through the preferences file.
 */
package com.zenreren.aiLessonPreparatio.ui.welcome;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.ivan.stu.dialoglib.DialogManager;
import com.zenreren.aiLessonPreparatio.R;
import com.zenreren.aiLessonPreparatio.ui.welcome.fragment.AiWelcomeFragment2;
import com.zenreren.aiLessonPreparatio.utils.MyPreferences;
import com.zenreren.cpbase.authentication.base.AddressOperater;
import com.zenreren.cpbase.authentication.base.FileManager;
import com.zenreren.personalcenter.personalCenter.sub.privacyAgreement.UserAgreementActivity;
import com.zenreren.personalcenter.personalCenter.widget.ScaleCircleNavigator;
import com.opensource.svgaplayer.SVGAParser;

import java.io.IOException;

import zenreren.com.learningbaselib.utils.ToolsUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class AiWelcomeActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    private static final String TAG = AiWelcomeActivity.class.getSimpleName();
    /**
     * Time in milliseconds of the last accepted click, used by onClick to drop taps closer than
     * 500 ms apart; it starts at 0, so the first click always passes.
     */
    private long time;
    /**
     * Assigned in initMagicIndicator and then driven by the ViewPager2 callback registered in
     * initView.
     */
    private MagicIndicator magicIndicator;
    /**
     * Built once on the first showPrivacyServiceAlert call and reused afterwards, so declining and
     * tapping enter again re-shows the same dialog.
     */
    private AlertDialog alertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ai_welcome);
        /*适配当前页面，禁用横屏时的逻辑*/
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);/// 全屏
        setStatusBarColor(this);
        // SVG解析初始化
        SVGAParser.Companion.shareParser().init(this);
        initView();
        // The dialog is shown before any tap, so a first-time user sees the agreement on entry.
        showPrivacyServiceAlert();
    }

    /**
     * Starts the activity with a plain intent and no extras, so the caller's context must be able
     * to start activities.
     */
    public static void launch(Context context) {
        Log.e("aaaa","AiWelcomeActivity,launch");
        Intent intent = new Intent(context,AiWelcomeActivity.class);
        context.startActivity(intent);
    }


    /**
     * 沉浸式状态栏
     *
     * @param activity
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void setStatusBarColor(Activity activity) {
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        /*透明状态栏，才能显示背景色，背景色透视过来是状态栏颜色*/
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }


    private void initView(){
        TextView tvEnter = findViewById(R.id.tv_enter);
        tvEnter.setOnClickListener(this);
        //初始化ViewPager2
        ViewPager2 viewPager2 = findViewById(R.id.viewPager);
        // A limit of 4 with only 4 pages keeps every page's fragment alive rather than recreating
        // it on swipe.
        viewPager2.setOffscreenPageLimit(4);
        // 创建适配器，传入4个Fragment
        FragmentStateAdapter mAdapter = new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Every page uses the same fragment class and differs only by its "position"
                // argument, 0 to 3.
                AiWelcomeFragment2 fragment = new AiWelcomeFragment2();
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                fragment.setArguments(bundle);
                return fragment;
            }

            @Override
            public int getItemCount() {
                // 有4个Fragment
                return 4;
            }
        };
        viewPager2.setAdapter(mAdapter);
        // Runs before the page callback is registered so that magicIndicator is assigned by the
        // time the callback forwards scroll events to it.
        initMagicIndicator();
        // 设置ViewPager2滑动监听
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                super.onPageScrolled(i, v, i1);
                // The indicator has no pager of its own, so each ViewPager2 event is passed on to
                // keep the circles in step with the swipe.
                magicIndicator.onPageScrolled(i, v, i1);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
    }

    private void initMagicIndicator() {
        magicIndicator = findViewById(R.id.magic_indicator);
        ScaleCircleNavigator circleNavigator = new ScaleCircleNavigator(this);
        circleNavigator.setCircleCount(4);
        circleNavigator.setNormalCircleColor(0x44000000);
        circleNavigator.setSelectedCircleColor(Color.WHITE);
        magicIndicator.setNavigator(circleNavigator);
    }

    /*页面滑动相关回调*/
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Debounce: for example, with an accepted tap at 1000 ms, a tap at 1300 ms gives 300 < 500
        // and is ignored, while one at 1600 ms passes and becomes the new time.
        if(System.currentTimeMillis() - time < 500){
            return;
        }
        time = System.currentTimeMillis();
        if (id == R.id.tv_enter){
            //进入首页
            SharedPreferences share = getSharedPreferences("zenreren_freeStudy_sp", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = share.edit();
            // 1、进入隐私协议弹框
            if (share.getBoolean("private_protect_self3", true)) {
                showPrivacyServiceAlert();
            }
            // 2、记录启动视频完成
            else {
                // Written through apply, which stores the value asynchronously, before the splash
                // screen is started.
                editor.putBoolean("sp_start_movie_13", true);
                editor.apply();
                AddressOperater address = new AddressOperater(this);
                try {
                    address.writeAddress("");
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Clears cached memory and resets files before the hand-off so the splash screen
                // starts from fresh file state.
                FileManager.getInstence().clearMemory();
                FileManager.getInstence().resetFile();
                // The splash activity is addressed by its class name as a string within this
                // package, so renaming or moving that class silently breaks this launch.
                ComponentName componentName = new ComponentName(getPackageName(),
                        "com.zenreren.aiLessonPreparatio.ui.splash.SplashActivity");
                Intent intent = new Intent();
                intent.setComponent(componentName);
                startActivity(intent);
                // Finishing removes the welcome screen from the back stack so back from the splash
                // screen does not return here.
                finish();
            }
        }
    }

    private void showPrivacyServiceAlert() {
        // Below API 23 the agreement is never shown; the user gets a message that ends the
        // activity instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            showVersionBuildLimitDialog();
            return;
        }
        if (alertDialog == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.ai_alert_privacy_agreement, null);
            AlertDialog.Builder dialog = new AlertDialog.Builder(this, R.style.NoBgColorStyle);
            // Not cancelable, so back or tapping outside cannot close it; only the agree and
            // disagree buttons dismiss it.
            dialog.setCancelable(false);
            dialog.setView(view);
            //用来取消弹出窗口
            alertDialog = dialog.create();
            alertDialog.show();
            //平板上屏幕宽度超出指定宽度时，设定一个固定的宽度
            int sw = ToolsUtils.getWidthInPx(this);
            // On a tablet whose screen is wider than 430 dp, the dialog width is fixed at 430 dp
            // instead of stretching across the screen.
            if (ToolsUtils.isPad(this) && sw > ToolsUtils.dip2px(this, 430)) {
                Window dialogWindow = alertDialog.getWindow();
                if (dialogWindow == null) {
                    return;
                }
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.width = ToolsUtils.dip2px(this, 430);
                lp.alpha = 1f;
                dialogWindow.setAttributes(lp);
            }

            TextView messageView = view.findViewById(R.id.tv_message);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            SpannableString userAgreementStr = new SpannableString("《AI英语教育平台用户使用协议》");
            userAgreementStr.setSpan(new ForegroundColorSpan(Color.parseColor("#0aa9fb")), 0, userAgreementStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            userAgreementStr.setSpan(new UnderlineSpan(), 0, userAgreementStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Tapping the user-agreement text opens UserAgreementActivity with true; the
            // privacy-policy span below passes false to the same activity.
            userAgreementStr.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    Log.e("aaaa","点击了。。。。");
                    UserAgreementActivity.launch(AiWelcomeActivity.this , true);
                }
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#0aa9fb"));
                    ds.setUnderlineText(true);
                    ds.clearShadowLayer();
                }
            }, 0, userAgreementStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            SpannableString privacyPolicyStr = new SpannableString("《AI英语教育平台隐私政策》");
            privacyPolicyStr.setSpan(new ForegroundColorSpan(Color.parseColor("#0aa9fb")), 0, privacyPolicyStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            privacyPolicyStr.setSpan(new UnderlineSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(Color.parseColor("#0aa9fb"));
                    ds.setUnderlineText(false);
                }
            }, 0, privacyPolicyStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            privacyPolicyStr.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    UserAgreementActivity.launch(AiWelcomeActivity.this , false);
                }
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#0aa9fb"));
                    ds.setUnderlineText(true);
                    ds.clearShadowLayer();
                }
            }, 0, privacyPolicyStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // 应用名称
            String appName = getString(R.string.perc_app_name);
            // The non-breaking spaces indent the first paragraph; the next line adds a break and
            // indents the second one the same way.
            builder.append(Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;"));
            builder.append(new SpannableString(getString(R.string.ai_user_privacy_protect_alert_content1)));
            builder.append(Html.fromHtml("<br/>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;"));
            builder.append(appName + "为了更好地保护您的隐私和信息，根据国家相关法律规定制定了");
            builder.append(userAgreementStr);
            builder.append("、");
            builder.append(privacyPolicyStr);
            builder.append("，请您在使用前务必仔细阅读并透彻理解，您同意并接受全面条款后再开始使用我们的产品/服务。");
            messageView.setText(builder);
            // A transparent highlight stops the text view from painting a colored block over a
            // link when it is tapped.
            messageView.setHighlightColor(getResources().getColor(android.R.color.transparent));
            // Without LinkMovementMethod the ClickableSpans would not receive taps.
            messageView.setMovementMethod(LinkMovementMethod.getInstance());

            view.findViewById(R.id.tv_agree).setOnClickListener(v -> {
                alertDialog.dismiss();
                SharedPreferences share = getSharedPreferences("zenreren_freeStudy_sp", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = share.edit();
                // Setting the flag false is what lets the next enter tap in onClick proceed to the
                // splash screen instead of re-showing this dialog.
                editor.putBoolean("private_protect_self3", false);
                editor.apply();
                // Agreement is also recorded in MyPreferences, a separate store from the flag in
                // the preferences file above.
                MyPreferences.getInstance(this).setAgreePrivacyAgreement(true);
                new Thread(() -> {

                }).start();
            });
            View tvDisAgree =  view.findViewById(R.id.tv_disagree);
            tvDisAgree.setOnClickListener(v -> {
                // Declining only closes the dialog; the flag stays true, so the next enter tap
                // shows the cached dialog again.
                alertDialog.dismiss();
            });
        } else {
            alertDialog.show();
        }
    }
    /*当前系统版本过低的时候，直接告知用户应该更换版本然后退出应用*/
    private void showVersionBuildLimitDialog() {
        // Confirming dismisses the dialog and finishes this activity; the cancel and dismiss
        // callbacks do nothing.
        DialogManager.getInstance().showEnsureDialog(this, "温馨提示"
                , "抱歉，当前设备系统版本过低，请在更高的系统版本设备上使用"
                , "我知道了", new DialogManager.DialogCallBack() {

                    @Override
                    public void onEnsure(AlertDialog dialog) {
                        dialog.dismiss();
                        finish();
                    }

                    @Override
                    public void onCancel(AlertDialog dialog) {

                    }

                    @Override
                    public void onDismiss() {

                    }
                });
    }
}
