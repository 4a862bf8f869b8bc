/*
 * Decides where a launch goes: the welcome screen, login, or the main screen. onCreate ends a
 * duplicate launcher start and sends a first run that has no Data extra to AiWelcomeActivity. It
 * then calls reLogin, which reads the user state from LoginOperate on an io thread with a 15
 * second timeout. A valid state with no Data opens ToBMainActivity. With Data, Android M and later
 * first need audio and camera permission, and goOnWithData then chooses login or main by whether a
 * base address is stored. Any other state, an error or a timeout opens the login screen and
 * finishes this activity.
 */
package com.zenreren.aiLessonPreparatio.ui.splash;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.zenreren.aiLessonPreparatio.R;
import com.zenreren.aiLessonPreparatio.ui.welcome.AiWelcomeActivity;
import com.zenreren.cpbase.authentication.base.AddressOperater;
import com.zenreren.cpbase.authentication.base.ExitBack;
import com.zenreren.cpbase.authentication.base.LoginBack;
import com.zenreren.cpbase.authentication.base.LoginOperate;
import com.zenreren.publiclib.constants.UserInfoConstants;
import com.zenreren.toBlibrary.main.ToBMainActivity;
import com.stkouyu.xiansheng.SSoundManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import zenreren.com.learningbaselib.manager.AppStatusManager;
import zenreren.com.learningbaselib.utils.ActivityCollectorUtils;

public class SplashActivity extends AppCompatActivity {
    private boolean enableRelogin;
    protected LoginOperate mOperate;
    private final int USER_STATUS_VALID = 1;
    /**
     * Only 1 counts as valid; -1 also stands for a failed or timed-out state lookup.
     */
    private final int USER_STATUS_INVALID = -1;
    /**
     * Holds the user-state subscription so that onDestroy can dispose it.
     */
    private CompositeDisposable mCompositeDisposable;

    //Convenient launch methods
    public static void launch(Context context) {
        Intent intent = new Intent(context, SplashActivity.class);
        context.startActivity(intent);
    }

    /**
     * A non-empty Data extra skips the welcome screen and, once the user is valid, sends the start
     * through the permission check.
     */
    public static void launch(Context context, String data) {
        Intent intent = new Intent(context, SplashActivity.class);
        intent.putExtra("Data", data);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppStatusManager.getInstance().setAppStatus(0);
        setContentView(R.layout.ai_activity_splash);
        mCompositeDisposable = new CompositeDisposable();
        setStatusBarColor(this);
        if (!isTaskRoot()) { //判断该Activity是不是任务空间的源Activity,“非”也就是说是被系统重新实例化出来
            //如果你就放在launcher Activity中话，这里可以直接return了
            Intent mainIntent = getIntent();
            String action = mainIntent.getAction();
            if (mainIntent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                ActivityCollectorUtils.finishAll();
                this.finish();
                return;//finish()之后该活动会继续执行后面的代码，你可以logCat验证，加return避免可能的exception
            }
        }
        //判断是否第一次启动，进入引导界面
        SharedPreferences sharedPreferences = getSharedPreferences("zenreren_freeStudy_sp", Context.MODE_PRIVATE);
        // A missing key reads as false, so a first run with no Data extra always goes to the
        // welcome screen.
        boolean isStart = sharedPreferences.getBoolean("sp_start_movie_13", false);

        String data = getIntent().getStringExtra("Data");

        if (!isStart && TextUtils.isEmpty(data)) {
            AiWelcomeActivity.launch(this);
            this.finish();
            return;
        }

        SSoundManager.release();

        Log.e("eee", "离线消息推送，主界面已存在1：" + UserInfoConstants.aiMainActivityAlive);
        Intent intent = new Intent();
        intent.setClassName(SplashActivity.this.getPackageName(), "com.zenreren.aiLessonPreparatio.ui.activity.AiLessonMainActivity");
        if (findViewById(R.id.toolbar) != null) {
            findViewById(R.id.toolbar).setVisibility(View.GONE);
        }
        // Must be set before reLogin, whose background lookup calls getCurrentUserState on it.
        mOperate = new LoginOperate(this);

        reLogin();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing the pending lookup keeps onUserStateFetch from running after the activity is
        // destroyed.
        mCompositeDisposable.clear();
        if (mOperate != null)
            mOperate = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returning result ends the splash, whatever the request or result code.
        this.finish();

    }

    private void reLogin() {
        enableRelogin = true;

        // getCurrentUserState runs on an io thread and the result arrives on the main thread; a
        // lookup that throws or exceeds 15 seconds becomes USER_STATUS_INVALID through
        // onErrorReturnItem.
        mCompositeDisposable.add(Observable.create((ObservableEmitter<Integer> emitter) ->
                emitter.onNext(mOperate.getCurrentUserState()))
                .timeout(15, TimeUnit.SECONDS)
                .onErrorReturnItem(USER_STATUS_INVALID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onUserStateFetch, e -> {
                    //TODO do nothing
                }));
    }

    private void onUserStateFetch(int userState) {
        Log.e("aaaa", "去登陆。。。" + userState);
        // Only 1 is valid, so 0, -1 or any other value goes to the login branch.
        if (userState == USER_STATUS_VALID) {
            Log.e("aaaa", "进来了......");
            if (TextUtils.isEmpty(getIntent().getStringExtra("Data"))) {
                ToBMainActivity.launcher(this);

                finish();

            } else {
                // Below Android M, permissions are granted at install time, so the runtime check
                // is skipped.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    verifyPermissions(this);
                } else {
                    goOnWithData();
                }
            }

        } else {
            // A successful login runs the state lookup again, and that lookup then picks the next
            // screen.
            mOperate.goToLoginActivity(this, new LoginBack() {
                @Override
                public void loginSuccess() {
                    reLogin();
                }
            }, new ExitBack() {
                @Override
                public void exit() {
                    finish();
                }
            });
            // Fades into the login screen instead of using the default transition.
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            finish();
        }
    }


    private void verifyPermissions(Activity activity) {

        if (activity == null) {
            return;
        }

        int permission_audio = ActivityCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO);
        int permission_camera = ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
        int permission_system_setting = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_SETTINGS);

        // Only audio and camera decide here, although the request also asks for storage; code 100
        // links the answer to onRequestPermissionsResult.
        if (permission_audio != PackageManager.PERMISSION_GRANTED || permission_camera != PackageManager.PERMISSION_GRANTED) {
            // 没有录音权限或相机权限或系统设置权限，有那个申请那个，记得在AndroidManifest.xml添加相应权限
            ActivityCompat.requestPermissions(activity, new String[]{
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA}, 100);

        } else {
            goOnWithData();

        }
    }

    private void goOnWithData() {
        // With no stored base address, the user goes to login and this activity is left open.
        if (TextUtils.isEmpty(new AddressOperater(SplashActivity.this).getBaseAddress())) {
            this.mOperate.goToLoginActivity(this);
        } else {
            ToBMainActivity.launcher(this);
            finish();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            // An empty result, as from a cancelled request, counts as refused. Only an audio or
            // camera refusal fails: for results granted, denied, denied, granted on audio, write
            // storage, read storage, camera, granted stays true and goOnWithData runs.
            boolean granted = grantResults.length > 0;
            for (int i = 0; i < grantResults.length && i < permissions.length; i++) {
                if ((Manifest.permission.RECORD_AUDIO.equals(permissions[i]) || Manifest.permission.CAMERA.equals(permissions[i]))
                        && grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            if (!granted) {
                Toast.makeText(getApplicationContext(), "获取应用权限失败，请手动开启，或重装应用", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                goOnWithData();
            }
        }

    }


    /**
     * set statusbar color of activity
     *
     * @param activity activity
     */
    protected void setStatusBarColor(Activity activity) {
        // Lays content under a transparent status bar on Lollipop and later, uses a translucent
        // status bar on KitKat, and leaves older versions unchanged.
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ViewGroup decorView = (ViewGroup) window.getDecorView();
            window.addFlags(WindowManager
                    .LayoutParams
                    .FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // LAYOUT_FULLSCREEN lets the layout extend under the status bar, and LAYOUT_STABLE
            // keeps its insets steady when the bars change.
            decorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

}
