/*
 * Collects the account, password and server address, checks that each is non-empty, stores the
 * address in shared preferences, then runs LoginOperate.loginReWrite off the main thread. The call
 * returns a string shaped as status:content. A "1:" prefix counts as success: the login data is
 * written to a content provider, LoginOperate is notified and the screen closes. Any other result
 * shows the URL-decoded content. Leaving without success reports LoginOperate.onLoginExit from
 * onDestroy, where pending work is also disposed.
 */
package com.zenreren.cpbase.authentication.ui;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zenreren.aiLessonPreparatio.R;
import com.zenreren.cpbase.authentication.base.AddressOperater;
import com.zenreren.cpbase.authentication.base.FileManager;
import com.zenreren.cpbase.authentication.base.LoginOperate;
import com.zenreren.cpbase.authentication.utils.EncryptUtil;
import com.zenreren.cpbase.authentication.utils.StringUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 登录界面：账号、密码和登录服务器地址（保存到 AddressOperater 读取的设置中），
 * 登录成功后保存用户信息并回调 LoginBack.loginSuccess()，失败时提示服务器返回的信息。
 */
public class LoginActivity extends AppCompatActivity {
    private static final String TAG = "LoginActivity";

    private EditText etAccount;
    private EditText etPassword;
    private EditText etAddress;
    private Button btnLogin;
    private LoginOperate mOperate;
    /**
     * Set before finish() on success, so onDestroy can tell a successful close from the user
     * backing out.
     */
    private boolean mLoginSuccess;
    /**
     * Holds the login request so onDestroy can drop it and no result reaches a destroyed screen.
     */
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cpbase_activity_login);
        mOperate = new LoginOperate(this);
        etAccount = findViewById(R.id.et_account);
        etPassword = findViewById(R.id.et_password);
        etAddress = findViewById(R.id.et_address);
        btnLogin = findViewById(R.id.btn_login);

        // Prefills the last account kept by FileManager; a null or empty one leaves the field
        // blank.
        String account = FileManager.getInstence().getAccount();
        if (!TextUtils.isEmpty(account)) {
            etAccount.setText(account);
        }
        etAddress.setText(new AddressOperater(this).getLoginAddress());
        btnLogin.setOnClickListener(v -> login());
    }

    private void login() {
        // The account and address are trimmed, but the password is taken exactly as typed, so
        // spaces in it count.
        String account = etAccount.getText().toString().trim();
        String password = etPassword.getText().toString();
        String address = etAddress.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            Toast.makeText(this, R.string.cpbase_login_account_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(password)) {
            Toast.makeText(this, R.string.cpbase_login_password_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(address)) {
            Toast.makeText(this, R.string.cpbase_login_address_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        // Saved before the request, so the address is kept even when login fails; apply() writes
        // it in the background.
        getSharedPreferences(AddressOperater.SP_NAME, Context.MODE_PRIVATE).edit()
                .putString(AddressOperater.KEY_LOGIN_ADDRESS, address).apply();

        // Disabling the button stops a second tap from starting a parallel login. Both the result
        // path and the error path re-enable it.
        btnLogin.setEnabled(false);
        btnLogin.setText(R.string.cpbase_login_logging);
        // The blocking call runs on an io thread with the address, the account, the reversed MD5
        // of the password and the plain password. The outcome is handled on the main thread, and
        // any thrown error goes to the error callback.
        mCompositeDisposable.add(Observable.fromCallable(() ->
                mOperate.loginReWrite(address, account, EncryptUtil.reverseMD5(password), password))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onLoginResult(result, password), e -> {
                    Log.e(TAG, "登录失败：" + e);
                    resetLoginButton();
                    Toast.makeText(this, R.string.cpbase_login_failed, Toast.LENGTH_SHORT).show();
                }));
    }

    private void onLoginResult(String result, String password) {
        resetLoginButton();
        // For example, "1:..." is a success, while "0:wrong%20password" shows "wrong password",
        // the decoded text after the first two characters.
        if (result.startsWith("1:")) {
            // Stored before LoginOperate is notified or the app is relaunched.
            saveLoginInfo(password);
            mLoginSuccess = true;
            // When onLoginSuccess() returns false, the app's launch screen starts in a fresh task
            // that replaces the current one.
            if (!LoginOperate.onLoginSuccess()) {
                Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
                if (launch != null) {
                    startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                }
            }
            finish();
        } else {
            Toast.makeText(this, StringUtil.decode(result.substring(2)), Toast.LENGTH_SHORT).show();
        }
    }

    private void resetLoginButton() {
        btnLogin.setEnabled(true);
        btnLogin.setText(R.string.cpbase_login);
    }

    /**
     * 把账号、密码、平台地址和登录状态写入内容提供者（修改密码和主界面从中读取）
     */
    private void saveLoginInfo(String password) {
        // The account and address come from FileManager rather than from the input fields; the
        // password comes from the argument.
        FileManager fileManager = FileManager.getInstence();
        ContentValues user = new ContentValues();
        user.put("userName", fileManager.getAccount());
        user.put("pwdOrg", password);
        user.put("addressUrl", fileManager.getAddress());
        saveRow(Uri.parse("content://com.zenreren.tobcontentprovider/userLogin"), user);

        ContentValues state = new ContentValues();
        state.put("loginState", 1);
        saveRow(Uri.parse("content://com.zenreren.tobcontentprovider/userLoginState"), state);
    }

    /**
     * Keeps a single-row table. If the query returns any row, an update with no selection is
     * issued; otherwise one row is inserted. A null cursor counts as empty, and try-with-resources
     * closes the cursor. Provider errors are logged and swallowed, so saving never aborts the
     * login.
     */
    private void saveRow(Uri uri, ContentValues values) {
        ContentResolver resolver = getContentResolver();
        try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToNext()) {
                resolver.update(uri, values, null, null);
            } else {
                resolver.insert(uri, values);
            }
        } catch (Exception e) {
            Log.e(TAG, "写入 tob数据库信息 error：" + e);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear() disposes the pending request, so its callbacks never touch the views after
        // destruction.
        mCompositeDisposable.clear();
        // Only a real finish without success reports an exit. A configuration change destroys the
        // screen without finishing, and a success sets mLoginSuccess first.
        if (isFinishing() && !mLoginSuccess) {
            LoginOperate.onLoginExit();
        }
    }
}
