package com.zenreren.useraccount.api;

import com.zenreren.cpbase.authentication.entity.LoginBaseResponse;
import com.zenreren.useraccount.securitysetting.bean.UpdatePwdBean;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * 用户信息接口（平台基础地址）。
 */
public interface UserMsgApi {

    /**
     * 修改密码：原密码、新密码均为加盐后的 MD5For999 值；token 以 "X-Token=令牌" 传入
     */
    @POST("api/User/UpdatePwd")
    Observable<LoginBaseResponse<String>> updatePwd(@Body UpdatePwdBean updatePwdBean,
                                                    @Header("Authorization") String token);
}
