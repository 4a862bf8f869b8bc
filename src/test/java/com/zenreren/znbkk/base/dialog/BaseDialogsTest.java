/*
 * Shows each base dialog on a Robolectric activity and checks the texts it displays, whether its
 * optional parts are visible, and what its buttons report. LoadingDialog and the two builder
 * dialogs are plain dialogs shown directly. StuDiagnosisHintDialog is a DialogFragment, so it
 * needs a FragmentActivity host, and the main looper must be idled before its views exist and
 * again after it closes.
 */
package com.zenreren.znbkk.base.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.zenreren.znbkk.base.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseDialogsTest {
    /**
     * JUnit builds a new test instance for each test, so each test gets its own activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void loadingDialogShowsItsMessageAndHidesABlankOne() {
        LoadingDialog dialog = new LoadingDialog(activity);
        dialog.setMessage("加载中...");
        dialog.show();
        TextView tip = dialog.findViewById(R.id.tipTextView);
        assertEquals("加载中...", tip.getText().toString());
        assertEquals(View.VISIBLE, tip.getVisibility());

        // A message of only spaces counts as blank and hides the tip view.
        dialog.setMessage("  ");
        dialog.show();
        assertEquals(View.GONE, tip.getVisibility());
    }

    @Test
    public void twoButtonDialogShowsItsTextAndReportsEachButton() {
        List<Integer> clicks = new ArrayList<>();
        // A null cancel text leaves the default label; no logo is set, so the logo view stays
        // hidden.
        OsDialogButtonTwo dialog = new OsDialogButtonTwo.Builder(activity)
                .setTitle(true, "提示")
                .setMessage("确定退出吗？")
                .setBtnCancel(null, (d, which) -> clicks.add(which))
                .setBtnEnsure("退出", (d, which) -> clicks.add(which))
                .create();
        dialog.show();
        assertEquals("提示", ((TextView) dialog.findViewById(R.id.TvTitle)).getText().toString());
        assertEquals("确定退出吗？", ((TextView) dialog.findViewById(R.id.TvMessage)).getText().toString());
        TextView cancel = dialog.findViewById(R.id.BtnCancel);
        TextView ensure = dialog.findViewById(R.id.BtnEnsure);
        assertEquals("取消", cancel.getText().toString());
        assertEquals("退出", ensure.getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.IvDialogLogo).getVisibility());

        assertTrue(cancel.performClick());
        assertTrue(ensure.performClick());
        // Each button passes its own which value, NEGATIVE for cancel and POSITIVE for ensure, in
        // the order clicked.
        assertEquals(List.of(DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE), clicks);
    }

    @Test
    public void oneButtonDialogShowsItsTextAndReportsItsButton() {
        List<Integer> clicks = new ArrayList<>();
        // setLogo(true, null) makes the logo view visible, and a null ensure text leaves the
        // default label.
        OsDialogButtonOne dialog = new OsDialogButtonOne.Builder(activity)
                .setLogo(true, null)
                .setTitle(true, "提示")
                .setMessage("作业已提交")
                .setBtnEnsure(null, (d, which) -> {
                    // The listener dismisses the dialog, which is why it is no longer showing
                    // after the click.
                    clicks.add(which);
                    d.dismiss();
                })
                .create();
        dialog.show();
        assertEquals("提示", ((TextView) dialog.findViewById(R.id.TvTitle)).getText().toString());
        assertEquals("作业已提交", ((TextView) dialog.findViewById(R.id.TvMessage)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.IvDialogLogo).getVisibility());
        TextView ensure = dialog.findViewById(R.id.BtnEnsure);
        assertEquals("确定", ensure.getText().toString());

        assertTrue(ensure.performClick());
        assertEquals(List.of(DialogInterface.BUTTON_POSITIVE), clicks);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void stuDiagnosisHintDialogShowsItsTextAndClosesOnConfirm() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        StuDiagnosisHintDialog dialog = new StuDiagnosisHintDialog("B", 0);
        dialog.show(host.getSupportFragmentManager(), "hint");
        // show commits the fragment transaction later on the main looper; idling runs it so that
        // requireDialog has a dialog.
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = dialog.requireDialog().findViewById(R.id.tv_text);
        assertEquals("基于学生历次试卷作答成绩，结合本地区历年真题卷难度，系统智能预估学生当前参加正式考试的中考成绩（误差在10分之内）。",
                text.getText().toString());

        assertTrue(dialog.requireDialog().findViewById(R.id.tv_confirm).performClick());
        // Dismissal is also a posted transaction, so another idle runs before checking that the
        // fragment is gone.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
    }
}
