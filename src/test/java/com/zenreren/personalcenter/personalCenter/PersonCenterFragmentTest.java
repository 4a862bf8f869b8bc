/*
 * Opens TeaPersonActivity after TeacherSession signs in and setUp fills the static state that the
 * teacher start-up would keep: the class list, the questionnaire address, PublicLibUrl and the FAQ
 * hot words in shared preferences. Each test taps a menu row found by its label, takes the intent
 * the shadow captured and builds the target activity from it. centre() reaches the fragment tagged
 * PersonFragment. VipManager.isVipOpened is static, so setUp saves its value and tearDown puts it
 * back.
 */
package com.zenreren.personalcenter.personalCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.TeacherSession.waitFor;
import static standin.TeacherSession.tap;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.memberVip.VipManager;
import com.example.memberVip.ui.record.VipPayForRecordListActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenreren.cpbase.authentication.base.CurrentUser;
import com.zenreren.cpbase.authentication.bean.CourseClassBean;
import com.zenreren.personalcenter.R;
import com.zenreren.personalcenter.personalCenter.sub.helpExplain.HelpExplainActivity;
import com.zenreren.personalcenter.personalCenter.sub.privacyAgreement.UserAgreementActivity;
import com.zenreren.personalcenter.personalCenter.sub.questions.QuestionPageActivity;
import com.zenreren.personalcenter.personalCenter.sub.systemSetting.SystemSettingActivity;
import com.zenreren.publiclib.constants.HttpConnectionConstants;
import com.zenreren.teacher.TeacherManager;
import com.zenreren.teacher.main.personalCenter.TeaPersonActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.List;

import standin.StandInServer;
import standin.TeacherSession;

/**
 * The person centre's menus as the teacher's person screen wires them, against the stand-in
 * server: questionnaire, help (its tags ask the FAQ service), VIP records, and the toolbar's system
 * settings with the user agreement and sign-out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PersonCenterFragmentTest {
    private StandInServer server;
    private Context context;
    /**
     * Value of VipManager.isVipOpened before the test; the VIP test sets it to true, and tearDown
     * restores the saved value.
     */
    private boolean vipOpened;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        server = TeacherSession.signIn(context, new File("stubs/server/data/school.json"));
        // what the teacher main screen's start-up keeps: classes, the questionnaire address, the
        // public platform address and the FAQ hot words
        TeacherManager.courseClassStructList = new Gson().fromJson(
                "[{\"CourseClassID\":\"C0801\",\"CourseNO\":\"EN08\",\"CourseClassName\":\"初二(1)班\",\"CourseName\":\"英语\"}]",
                new TypeToken<List<CourseClassBean.CourseClassModel>>() {
                }.getType());
        // The questionnaire test expects this exact string both as the pageUrl extra and as the
        // WebView's loaded URL.
        TeacherManager.paperSearchUrl = server.baseUrl() + "questionnaire/index.html";
        HttpConnectionConstants.PublicLibUrl = server.baseUrl();
        // Two HotModules and one HotKeys entry give the help screen its three tags, with the key
        // third, as helpShowsTheHotWordsAndATappedTagShowsTheFaq checks.
        context.getSharedPreferences("zenreren_freeStudy_sp", Context.MODE_PRIVATE).edit()
                .putString("key_faq_hot_words", "{\"HotModules\":[\"作业\",\"班级\"],\"HotKeys\":[\"笔记\"]}").commit();
        vipOpened = VipManager.isVipOpened;
    }

    @After
    public void tearDown() {
        VipManager.isVipOpened = vipOpened;
        if (server != null) {
            server.stop();
        }
    }

    /** Taps a view as the user does: it is shown and has a size. */

    /** The row of a menu list whose tv_text (or the row's own text) starts with the label. */
    private static View row(RecyclerView list, String label) {
        // Only the list's laid-out children are searched, so the wanted row must be on screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            // A row may itself be the TextView, or it may hold one with the id tv_text.
            TextView text = child instanceof TextView ? (TextView) child : child.findViewById(R.id.tv_text);
            if (text != null && text.getText().toString().startsWith(label)) {
                return child;
            }
        }
        // Fails with the label named, so a missing menu row shows in the test report.
        throw new AssertionError("no row " + label);
    }

    private FragmentActivity personCentre() {
        FragmentActivity person = Robolectric.buildActivity(TeaPersonActivity.class,
                new Intent(context, TeaPersonActivity.class)).setup().visible().get();
        // Idling runs the posted fragment work, so PersonFragment and its lists exist when the
        // helpers look them up.
        shadowOf(Looper.getMainLooper()).idle();
        return person;
    }

    private static View centre(FragmentActivity person) {
        // getView is called without a null check, so this throws if no fragment has the tag
        // PersonFragment.
        return person.getSupportFragmentManager().findFragmentByTag("PersonFragment").getView();
    }

    @Test
    public void opensTheQuestionnaireWhoseEmptyReportShowsNoQuestionnaire() throws Exception {
        FragmentActivity person = personCentre();
        // The id recyclerView appears in each menu section, so it is looked up inside
        // person_plateform to get the right list.
        RecyclerView platform = centre(person).findViewById(R.id.person_plateform).findViewById(R.id.recyclerView);
        tap(row(platform, "问卷调查"));
        Intent started = shadowOf(person).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(QuestionPageActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(TeacherManager.paperSearchUrl, started.getStringExtra("pageUrl"));

        Activity page = Robolectric.buildActivity(QuestionPageActivity.class, started).setup().visible().get();
        FrameLayout frame = page.findViewById(R.id.frame_layout_page);
        // The page's WebView is expected as the first child of frame_layout_page.
        WebView webView = (WebView) frame.getChildAt(0);
        assertEquals(TeacherManager.paperSearchUrl, shadowOf(webView).getLastLoadedUrl());
        // the questionnaire page reports "nothing to answer" by navigating to its fixed address
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "http://xxx.xxx.com/?ND=true");
        shadowOf(Looper.getMainLooper()).idle();
        TextView empty = page.findViewById(R.id.tv_empty_description);
        assertNotNull(empty);
        assertEquals("暂无问卷", empty.getText().toString());
    }

    @Test
    public void helpShowsTheHotWordsAndATappedTagShowsTheFaq() throws Exception {
        FragmentActivity person = personCentre();
        RecyclerView platform = centre(person).findViewById(R.id.person_plateform).findViewById(R.id.recyclerView);
        tap(row(platform, "帮助说明"));
        Intent started = shadowOf(person).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(HelpExplainActivity.class.getName(), started.getComponent().getClassName());

        Activity help = Robolectric.buildActivity(HelpExplainActivity.class, started).setup().visible().get();
        RecyclerView tags = help.findViewById(R.id.recycler_view);
        // Two modules plus one key give three tags, with 笔记 at index 2.
        assertEquals(3, tags.getAdapter().getItemCount());
        assertEquals("笔记", ((TextView) tags.getChildAt(2).findViewById(R.id.tv_word)).getText().toString());
        tap(tags.getChildAt(0));
        TextView content = help.findViewById(R.id.tv_content);
        // The FAQ text arrives from the server asynchronously, so the test waits until the content
        // is non-empty.
        waitFor(() -> content.getText().length() > 0);
        assertEquals("在“AI作业跟踪”中可查看每份作业的提交和评阅情况。\n\n点击作业右侧的“评阅”进入学生作答列表进行批改。",
                content.getText().toString());
    }

    @Test
    public void aFailedFaqRequestShowsTheFailure() throws Exception {
        server.stop();
        server = null;
        // Built from a plain intent with the server already stopped; the tags still come from the
        // stored hot words, and only the FAQ request fails.
        Activity help = Robolectric.buildActivity(HelpExplainActivity.class,
                new Intent(context, HelpExplainActivity.class)).setup().visible().get();
        RecyclerView tags = help.findViewById(R.id.recycler_view);
        // Tag 1 is the second hot module.
        tap(tags.getChildAt(1));
        TextView content = help.findViewById(R.id.tv_content);
        waitFor(() -> content.getText().length() > 0);
        assertEquals("加载失败", content.getText().toString());
    }

    @Test
    public void opensVipRecordsAndTheSettingsWithAgreementAndSignOut() throws Exception {
        // Set before personCentre() builds the screen; tearDown puts the saved value back.
        VipManager.isVipOpened = true;
        FragmentActivity person = personCentre();
        RecyclerView info = centre(person).findViewById(R.id.person_info).findViewById(R.id.recyclerView);
        tap(row(info, "会员记录"));
        Intent records = shadowOf(person).getNextStartedActivity();
        assertNotNull(records);
        assertEquals(VipPayForRecordListActivity.class.getName(), records.getComponent().getClassName());

        // The settings entry is matched by its shown text across the whole window rather than
        // through row(), since it does not sit in a menu list.
        tap(TeacherSession.views(person.getWindow().getDecorView(),
                v -> v instanceof TextView && v.isShown() && "设置".contentEquals(((TextView) v).getText())).get(0));
        Intent settingsIntent = shadowOf(person).getNextStartedActivity();
        assertNotNull(settingsIntent);
        assertEquals(SystemSettingActivity.class.getName(), settingsIntent.getComponent().getClassName());

        Activity settings = Robolectric.buildActivity(SystemSettingActivity.class, settingsIntent).setup().visible().get();
        RecyclerView list = settings.findViewById(R.id.recycler_view);
        tap(row(list, "用户使用协议"));
        Intent agreementIntent = shadowOf(settings).getNextStartedActivity();
        assertEquals(UserAgreementActivity.class.getName(), agreementIntent.getComponent().getClassName());
        Activity agreement = Robolectric.buildActivity(UserAgreementActivity.class, agreementIntent).setup().get();
        assertEquals(context.getString(R.string.perc_user_agreement_title),
                ((TextView) agreement.findViewById(R.id.tv_title)).getText().toString());

        // Sign-out is tapped on the same settings list; it must start the login screen and leave
        // CurrentUser.Token empty.
        tap(row(list, "退出登录"));
        Intent login = shadowOf(settings).getNextStartedActivity();
        assertNotNull(login);
        assertEquals("com.zenreren.cpbase.authentication.ui.LoginActivity", login.getComponent().getClassName());
        assertEquals("", CurrentUser.Token);
    }
}
