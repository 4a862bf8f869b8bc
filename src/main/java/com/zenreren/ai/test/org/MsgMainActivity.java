/*
 * Hosts the main screen for a logged-in user, choosing a teacher or student fragment from
 * CurrentUser.UserType and passing the launch parameters on to it. createIntent packs the module
 * state, start parameter and class ids as extras, initData reads them back, and initView copies
 * them into the fragment's arguments.
 */
package com.zenreren.ai.test.org;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;

import com.zenreren.ai.test.OpenTarget;
import com.zenreren.ai.test.R;
import com.zenreren.ai.test.base.base.BaseActivity;
import com.zenreren.ai.test.base.lib.ToastUtil;
import com.zenreren.ai.test.tea.MainTeaFragment;
import com.zenreren.cpbase.authentication.base.CurrentUser;

public class MsgMainActivity extends BaseActivity {

    private int mStartModuleState;
    private OpenTarget.Param mStartParam;
    private String mClassIds;
    private boolean mIsRestart;

    public static Intent createIntent(Context mContext, int startModeState, OpenTarget.Param startParam){
        Intent intent = new Intent(mContext, MsgMainActivity.class);
        intent.putExtra("ModuleState", startModeState);
        intent.putExtra("StartParam", startParam);
        intent.putExtra("ClassIds", "classIds");
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //当前界面是否被意外关闭
        mIsRestart = savedInstanceState != null;
        // Set before super.onCreate so the value is in place for any setup the base class runs
        // during that call.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        mStartModuleState = intent.getIntExtra("ModuleState", 0);
        mStartParam =  intent.getParcelableExtra("StartParam");
        mClassIds = intent.getStringExtra("ClassIds");
    }

    @LayoutRes
    @Override
    protected int getLayoutId() {
        return R.layout.ai_api_activity_main;
    }

    @Override
    protected void initView() {
        Fragment fragment = null;
        if (CurrentUser.UserType == 1) {
            fragment = new MainTeaFragment();
        } else if (CurrentUser.UserType == 2) {
            fragment = new MainPagerFragment();
        } else {
            // After a restore the toast is not shown again, but the activity still closes for any
            // user type other than 1 or 2.
            if (!mIsRestart) {
                ToastUtil.forbid("仅支持学生账号登陆！");
            }
            finish();
            return;
        }
        // After recreation the fragment manager restores the fragment under this tag, so adding it
        // again would stack a second copy.
        if (getSupportFragmentManager().findFragmentByTag("main_child") != null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("ModuleState", mStartModuleState);
        bundle.putParcelable("StartParam", mStartParam);
        bundle.putString("ClassIds", mClassIds);
        fragment.setArguments(bundle);
        // commitAllowingStateLoss does not throw if the activity state has already been saved,
        // though the transaction can then be lost on a later restore.
        getSupportFragmentManager().beginTransaction().add(R.id.layout_root_content, fragment, "main_child").commitAllowingStateLoss();
    }
}
