package com.zenreren.znbkk.base.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.zenreren.znbkk.base.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseDialogsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void loadingDialogShowsItsMessageAndHidesABlankOne() {
        LoadingDialog dialog = new LoadingDialog(activity);
        dialog.setMessage("加载中...");
        dialog.show();
        TextView tip = dialog.findViewById(R.id.tipTextView);
        assertEquals("加载中...", tip.getText().toString());
        assertEquals(View.VISIBLE, tip.getVisibility());

        dialog.setMessage("  ");
        dialog.show();
        assertEquals(View.GONE, tip.getVisibility());
    }

    @Test
    public void twoButtonDialogShowsItsTextAndReportsEachButton() {
        List<Integer> clicks = new ArrayList<>();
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
        assertEquals(List.of(DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE), clicks);
    }
}
