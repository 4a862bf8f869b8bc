/*
 * Shared base for the user information and security setting screens. onCreate reads the platform
 * base address into address. onDestroy dismisses any loading dialog first. The helpers centre a
 * title in the action bar, show a short toast, hide the soft keyboard, and show or hide one reused
 * ProDialog.
 */
package com.zenreren.useraccount.userinfosetting.activities;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.zenreren.cpbase.authentication.base.AddressOperater;
import com.zenreren.useraccount.userinfosetting.view.ProDialog;

/**
 * 用户信息、安全设置界面的基类：标题栏居中标题、提示、收起键盘、加载框；address 为平台基础地址。
 */
public class AsBaseActivity extends AppCompatActivity {

    /**
     * Set in onCreate, so subclasses can read it only after calling super.onCreate.
     */
    protected String address;
    /**
     * Created on the first showProcessDialog call and reused after that.
     */
    private ProDialog mProDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        address = new AddressOperater(this).getBaseAddress();
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog is not left attached to a finishing
        // window.
        dismissProcessDialog();
        super.onDestroy();
    }

    protected void setCenterTitle(int titleId) {
        ActionBar actionBar = getSupportActionBar();
        // Without an action bar, for example under a NoActionBar theme, the normal window title is
        // used.
        if (actionBar == null) {
            setTitle(titleId);
            return;
        }
        TextView title = new TextView(this);
        title.setText(titleId);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        // The built-in title is hidden so it does not show next to the custom one.
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
        // Gravity.CENTER in the layout params centres the custom title view in the bar.
        actionBar.setCustomView(title, new ActionBar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    protected void toast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    protected void hideKeyboard() {
        // The focused view supplies the window token. With nothing focused, the keyboard is left
        // as it is.
        View focus = getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    protected void showProcessDialog() {
        if (mProDialog == null) {
            mProDialog = new ProDialog(this);
        }
        // Repeated calls do not show the same dialog twice.
        if (!mProDialog.isShowing()) {
            mProDialog.show();
        }
    }

    protected void dismissProcessDialog() {
        if (mProDialog != null && mProDialog.isShowing()) {
            mProDialog.dismiss();
        }
    }
}
