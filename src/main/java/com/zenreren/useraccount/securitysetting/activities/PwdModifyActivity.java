/*
 * Handles a password change: the three input fields are validated locally, then an RxJava chain
 * fetches the user's salt, hashes the old and new passwords with it, sends the change request and
 * logs in again with the new hash. The change counts as successful only if that login returns a
 * token, and the plain new password is then saved to FileManager and to a content provider row. A
 * second path posts a JSON string, parses the result flag and re-logs in through LoginOperate.
 * Both paths end in updateCurrentUserState, which reads a "code:payload" string, shows a toast,
 * dismisses the progress dialog and, on code 1, finishes with result 3.
 */
package com.zenreren.useraccount.securitysetting.activities;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.zenreren.cpbase.authentication.api.LoginApi;
import com.zenreren.cpbase.authentication.base.AddressOperater;
import com.zenreren.cpbase.authentication.base.CurrentUser;
import com.zenreren.cpbase.authentication.base.FileManager;
import com.zenreren.cpbase.authentication.base.LoginOperate;
import com.zenreren.cpbase.authentication.entity.LoginBaseResponse;
import com.zenreren.cpbase.authentication.entity.LoginRequestBean;
import com.zenreren.cpbase.authentication.entity.LoginTokenResponse;
import com.zenreren.cpbase.authentication.entity.SaltBean;
import com.zenreren.cpbase.authentication.net.Network;
import com.zenreren.cpbase.authentication.net.NetworkTransformer;
import com.zenreren.cpbase.authentication.utils.Installation;
import com.zenreren.cpbase.authentication.utils.LoginNetUtil;
import com.zenreren.cpbase.authentication.utils.StringUtil;
import com.zenreren.useraccount.R;
import com.zenreren.useraccount.api.UserMsgApi;
import com.zenreren.useraccount.rxbus.UserInfoRxBus;
import com.zenreren.useraccount.securitysetting.bean.UpdatePwdBean;
import com.zenreren.useraccount.userinfosetting.activities.AsBaseActivity;
import com.zenreren.useraccount.userinfosetting.base.CallBackManager;
import com.zenreren.useraccount.userinfosetting.netrequest.RetrofitServiceManager;
import com.zenreren.useraccount.userinfosetting.netrequest.UserInfoTokenExpiredHandler;
import com.zenreren.useraccount.userinfosetting.netrequest.UserinfoStringLoader;
import com.zenreren.useraccount.userinfosetting.utils.EncryptUtil;
import com.zenreren.useraccount.userinfosetting.utils.NetParamsUtils;
import com.zenreren.useraccount.userinfosetting.utils.WebApiUtil;
import com.zenreren.useraccount.userinfosetting.view.ProDialog;
import com.rxjava.rxlife.RxLife;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;

/**
 * 密码修改
 */

public class PwdModifyActivity extends AsBaseActivity implements View.OnClickListener {

    private EditText mOldEditText, mNewEditText, mAffirmEditText;
    /**
     * Plain new password kept between dealPwdEvent and modifyPwdDataParse, so loginFromNet can log
     * in with it after the server reports flag 1.
     */
    private String pwdNew;
    private ProDialog proDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.useraccount_activity_userinfo_securitysetting_pwd);
        init();
    }

    @Override
    protected void onDestroy() {
        // Cancels a still-visible progress dialog before the activity goes away, so its window is
        // not left attached to a destroyed activity.
        if (proDialog != null && proDialog.isShowing()) {
            proDialog.cancel();
        }
        super.onDestroy();
    }

    private void init() {
        setCenterTitle(R.string.manager_safe_pwd);
        mOldEditText = findViewById(R.id.pwdOld);
        mNewEditText = findViewById(R.id.pwdNew);
        mAffirmEditText = findViewById(R.id.pwdAffaim);
        findViewById(R.id.tvFinish).setOnClickListener(this);
        findViewById(R.id.linearlayout).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvFinish) {
            dealPwdEvent();
        } else if (id == R.id.linearlayout) {
            hideKeyboard();
        }
    }

    private void dealPwdEvent() {

        // Inputs are trimmed, so " abc123 " and "abc123" count as the same password, both in the
        // empty checks and in the confirmation comparison.
        String oldPwd = mOldEditText.getText().toString().trim();
        String newPwd = mNewEditText.getText().toString().trim();
        String pwdAffirm = mAffirmEditText.getText().toString().trim();

        if (TextUtils.isEmpty(oldPwd)) {
            toast(R.string.manager_safe_pwd_toast_originpwd_null);
            return;
        }

        if (TextUtils.isEmpty(newPwd)) {
            toast(R.string.manager_safe_pwd_toast_newpwd_null);
            return;
        }

        if (TextUtils.isEmpty(pwdAffirm)) {
            toast(R.string.manager_safe_pwd_toast_confirmpwd_null);
            return;
        }
        // 密码规则判断
        if (!StringUtil.check6Pwd(oldPwd)) {
            // The old password only has to pass check6Pwd, while the new one must pass
            // checkPassword and then checkSafety; the first failing rule decides which toast
            // appears.
            toast(R.string.old_password_no_part2);
            return;
        }

        if (!StringUtil.checkPassword(newPwd)) {
            toast(R.string.password_no_part);
            return;
        }
        if (!StringUtil.checkSafety(newPwd)) {
            toast(R.string.new_password_no_part);
            return;
        }


        // The confirmation is compared only after the rule checks, so an invalid new password
        // reports the rule error even when the confirmation also differs.
        if (!newPwd.equals(pwdAffirm)) {
            toast(R.string.manager_safe_pwd_toast_notequals);
            return;
        }


        //提交更改密码
        String ip = WebApiUtil.getIPAddress();
        if (ip == null) {
            ip = "";
        }
        String oldPwdMd5 = EncryptUtil.MD5(oldPwd);
        String newPwdMd5 = EncryptUtil.MD5(newPwd);
        NetParamsUtils.getRequestPm(new String[]{oldPwdMd5, newPwdMd5, ip});
        // Must be set before any response reaches modifyPwdDataParse, because flag 1 there logs in
        // with this value.
        pwdNew = newPwd;

        // The bean holds the plain passwords here; modifyPwd replaces them in place with salted
        // hashes once the salt arrives.
        UpdatePwdBean updatePwdBean = new UpdatePwdBean();
        updatePwdBean.setUserID(CurrentUser.UserID);
        updatePwdBean.setUserType(CurrentUser.UserType);
        updatePwdBean.setNewPwd(newPwd);
        updatePwdBean.setOldPwd(oldPwd);

        modifyPwd(updatePwdBean);
    }

    /**
     * Parses the string endpoint's reply: error 0 selects a toast from data.result (-1 wrong old
     * password, 0 failure, 1 success, 2 new equals old, other values failure), error 3 goes to
     * CallBackManager, and any other error or an empty reply shows the failure toast.
     */
    private void modifyPwdDataParse(String result) {
        if (!TextUtils.isEmpty(result)) {
            JsonObject object = WebApiUtil.getResult(result).getAsJsonObject();
            int error = object.get("error").getAsInt();
            if (error == 0) {
                JsonObject data = object.get("data").getAsJsonObject();
                int flag = data.get("result").getAsInt();
                if (flag == -1) {//原密码不正确
                    toast(R.string.manager_safe_pwd_toast_pwderror);
                } else if (flag == 0) {
                    toast(R.string.manager_safe_pwd_toast_fail);
                } else if (flag == 1) {
                    //发通知,修改完成.
                    UserInfoRxBus.getDefault().post("PWD_CHANGE_SUCCESS");

                    //修改密码成功后,使用新密码登录
                    loginFromNet(CurrentUser.UserID,pwdNew);
                    // Returns without dismissing the dialog because loginFromNet still runs, and
                    // updateCurrentUserState dismisses it when the login finishes.
                    return;
                } else if (flag == 2) {
                    toast(R.string.manager_pwd_failed_old_new_same);
                } else {
                    toast(R.string.manager_safe_pwd_toast_fail);
                }
            } else if (error == 3) {
                CallBackManager.getInstance().invalid(error);
                // Leaves before the dismissal at the end of the method, so the dialog stays up
                // while CallBackManager handles code 3.
                return;
            } else {
                toast(R.string.manager_safe_pwd_toast_fail);
            }
        } else {

            toast(R.string.manager_safe_pwd_toast_fail);
        }
        dismissProcessDialog();
    }


    /**
     * Posts the JSON with action "UpdatePwd" and the current token through the token-expiry
     * handler; replies go to modifyPwdDataParse, and errors only close the dialog.
     */
    private void modifyPwd(String json) {

        showProcessDialog();
        Retrofit retrofit = RetrofitServiceManager.getStringRetrofit(address);
        UserinfoStringLoader userinfoStringLoader = new UserinfoStringLoader(retrofit);
        userinfoStringLoader.updatePwd("UpdatePwd", CurrentUser.Token, json)
                .compose(new UserInfoTokenExpiredHandler<String>(this))
              .as(RxLife.as(this))
                .subscribe(
                        serviceAttributeResponse -> {

                            modifyPwdDataParse(serviceAttributeResponse);
                        }, throwable -> dismissProcessDialog()
                );
    }

    /**
     * Three requests run one after another: getSalt, then updatePwd with the salted hashes, then
     * login with the new hash. The subscriber sees only the login response, so the outcome is
     * judged by whether a token comes back.
     */
    private void modifyPwd(UpdatePwdBean updatePwdBean) {
        // Read before the salt step overwrites the bean's new password, so this stays the plain
        // text later stored in FileManager and the content provider.
        String passwordOrg = updatePwdBean.getNewPwd();

        showProcessDialog();
        AddressOperater addressOperater = new AddressOperater(this);
        String baseAddress = addressOperater.getBaseAddress();

        Network.getJsonData(LoginApi.class, baseAddress)
                .getSalt(updatePwdBean.getUserID())
                .flatMap(new Function<LoginBaseResponse<SaltBean>, ObservableSource<LoginBaseResponse<String>>>() {
                    @Override
                    public ObservableSource<LoginBaseResponse<String>> apply(LoginBaseResponse<SaltBean> saltBeanLoginBaseResponse) throws Exception {
                        // When the salt response has no data, the bean keeps the plain passwords
                        // and the update request is still sent with them.
                        if (saltBeanLoginBaseResponse.getData() != null){
                            SaltBean data = saltBeanLoginBaseResponse.getData();
                            if (data != null){
                                String salt = data.getSalt();

                                //对密码进行加密处理
                                String password = EncryptUtil.MD5For999(updatePwdBean.getOldPwd() + salt);
                                updatePwdBean.setOldPwd(password);

                                String newPassword = EncryptUtil.MD5For999(updatePwdBean.getNewPwd() + salt);
                                updatePwdBean.setNewPwd(newPassword);

                                //对新密码再加密
                                String newMD5Pwd = EncryptUtil.reverseMD5(updatePwdBean.getNewPwd());
                                updatePwdBean.setNewMD5Pwd(newMD5Pwd);
                            }
                        }
                        //修改密码接口
                        return Network.getJsonData(UserMsgApi.class, baseAddress)
                                .updatePwd(updatePwdBean, "X-Token="+CurrentUser.Token);
                    }
                })
                .flatMap(new Function<LoginBaseResponse<String>, ObservableSource<LoginBaseResponse<LoginTokenResponse>>>() {
                    @Override
                    public ObservableSource<LoginBaseResponse<LoginTokenResponse>> apply(LoginBaseResponse<String> objectLoginBaseResponse) throws Exception {
                        LoginNetUtil loginNetUtil = new LoginNetUtil();
                        LoginRequestBean loginRequestBean = new LoginRequestBean();
                        loginRequestBean.setUserId(updatePwdBean.getUserID());
                        // After the first step this is the salted hash, so the login uses the same
                        // value the update request sent as the new password.
                        loginRequestBean.setPassword(updatePwdBean.getNewPwd());
                        loginRequestBean.setDeviceId(Installation.id(PwdModifyActivity.this));
                        loginRequestBean.setSysId("000");//业务系统id,传000
                        loginRequestBean.setLoginIp(loginNetUtil.getIp(PwdModifyActivity.this));

                        return Network.getJsonData(LoginApi.class,baseAddress).login(loginRequestBean);
                    }
                })
           .compose(NetworkTransformer.<LoginBaseResponse<LoginTokenResponse>>commonSchedulers())
                .as(RxLife.as(this))
                .subscribe(new Consumer<LoginBaseResponse<LoginTokenResponse>>() {
                    @Override
                    public void accept(LoginBaseResponse<LoginTokenResponse> loginBaseResponse) throws Exception {
                        LoginTokenResponse loginToken = loginBaseResponse.getData();
                        // A response without a token ends in the failure state "2:123".
                        if (loginToken != null){
                            CurrentUser.Token = loginToken.getToken();

                            FileManager mFileManager = FileManager.getInstence();
                            //登录成功
                            mFileManager.setPassword(EncryptUtil.reverseMD5(passwordOrg));
                            mFileManager.setPasswordOrg(passwordOrg);
                            mFileManager.write();


                            // Gives code 1 and payload "123"; since the payload is not "null" it
                            // goes through StringUtil.decode, then the success toast, setResult(3)
                            // and finish.
                            updateCurrentUserState("1:" + "123");

                            //保存用户的账号密码信息
                            ContentResolver mResolver = getContentResolver();
                            Uri uri = Uri.parse("content://com.zenreren.tobcontentprovider/userLogin");
                            ContentValues values = new ContentValues();
                            String addressBase = mFileManager.getAddress();
                            String userAccount = mFileManager.getAccount();
                            String userPassword = passwordOrg;
                            values.put("userName", userAccount);
                            values.put("pwdOrg", userPassword);
                            values.put("addressUrl", addressBase);

                            Cursor query = null;
                            try {
                                // 查询uri中是否存在数据
                                query = mResolver.query(uri, null, null, null, null);
                                // The row is only updated when the query finds one; if the
                                // provider is empty, nothing is inserted.
                                if (query.moveToNext()) {
                                    // 存在进行更新数据
                                    mResolver.update(uri, values,null,null);
                                }
                            } catch (Exception e) {
                                // 失败,进行日志输出
                                Log.e("loginTob", "写入 tob数据库信息 error："+e);
                                // Any provider failure is only logged, and the success state was
                                // already reported above.
                                e.printStackTrace();
                            } finally {
                                // The cursor is closed in finally so it is released on both the
                                // success and the exception path.
                                if (query != null) {
                                    query.close();
                                }
                            }
                        }else {
                            updateCurrentUserState("2:" + "123");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any error in the chain, whether salt, update, login or network, maps to
                        // code 2 and the failure toast.
                        updateCurrentUserState("2:" + "123");
                    }
                });
    }

    // 使用新密码重新登录
    private void loginFromNet(String userAccount,String newPassword) {
        FileManager mFileManager = FileManager.getInstence();
        LoginOperate mLoginOperate = new LoginOperate(this);
        // The stored plain password is read before the login call and passed to loginReWrite along
        // with the new one.
        String userPassword = mFileManager.getPasswordOrg();

        AddressOperater addressOperater = new AddressOperater(this);
        // Overwrites the address field that the string overload of modifyPwd also reads.
        address = addressOperater.getBaseAddress();
        Observable
                .create((ObservableOnSubscribe<String>) e -> {
                    // Runs on the io scheduler; its result string is handed to
                    // updateCurrentUserState on the main thread.
                    String result = mLoginOperate.loginReWrite(address, userAccount,EncryptUtil.reverseMD5(newPassword),userPassword);
                    e.onNext(result);
                })

                .timeout(15, TimeUnit.SECONDS)
                .onErrorReturnItem("")

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(this::updateCurrentUserState);
    }

    /**
     * Expects "code:payload". For example, "1:abc" gives code 1 and payload "abc", which is passed
     * to decode, and leads to success; "2:123" shows the failure toast. Every branch ends by
     * dismissing the dialog.
     */
    private void updateCurrentUserState(String s) {
        // 超时或出错时返回空串,按失败处理
        if (TextUtils.isEmpty(s) || !s.contains(":")) {
            toast(R.string.manager_safe_pwd_toast_fail);
            dismissProcessDialog();
            return;
        }
        // Only the parts before the first two colons are read, so "1:a:b" gives code 1 and payload
        // "a".
        int code = Integer.valueOf(s.split(":")[0]);
        String userJson = s.split(":")[1];
        // The literal payload "null" is not passed to decode.
        if (!userJson.equals("null")) {

            StringUtil.decode(userJson);

        }
        if (code != 1) {
            toast(R.string.manager_safe_pwd_toast_fail);
        } else {
            Log.e("eee","登录成功了");
            toast(R.string.manager_safe_pwd_toast_success);

            // Result code 3 tells the calling activity that the password changed.
            setResult(3);
            finish();
        }
        dismissProcessDialog();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.useraccount_menu_complete, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        // The menu action hides the keyboard and then runs the same validation and submit path as
        // the finish button.
        if(i == R.id.menu_alert){
            hideKeyboard();
            dealPwdEvent();
        }
        // The superclass result is returned whether or not this item was handled here.
        return super.onOptionsItemSelected(item);
    }

}
