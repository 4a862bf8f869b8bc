/*
 * Looks up the VIP service address and then fetches the current user's membership state, keeping
 * the result in VipManager's static fields. init sets vipUrl to its default and asks the login
 * server for subsystem "990". If that subsystem's address is found it replaces vipUrl, and init
 * then hands off to getVipState. getVipState either stops early with an empty response or calls
 * one of two APIs. Both API shapes become a list of beans with expiry millis. getTimeLong serves
 * that step, while getLevelName stands alone.
 */
package com.example.memberVip.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.example.memberVip.VipManager;
import com.example.memberVip.api.VipApi;
import com.example.memberVip.api.VipMiddleApi;
import com.example.memberVip.bean.MemberInfoBean;
import com.zenreren.cpbase.authentication.api.LoginApi;
import com.zenreren.cpbase.authentication.base.AddressOperater;
import com.zenreren.cpbase.authentication.base.CurrentUser;
import com.zenreren.cpbase.authentication.entity.CloudPlatformConfigModel;
import com.zenreren.cpbase.authentication.entity.LoginBaseResponse;
import com.zenreren.cpbase.authentication.utils.EncryptUtil;
import com.zenreren.publiclib.constants.HttpConnectionConstants;
import com.rxjava.rxlife.RxLife;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import zenreren.com.learningbaselib.data.ApiResponse;
import zenreren.com.net.retrofitrxjava.NetworkTransformer;
import zenreren.com.net.retrofitrxjava.network.Network;

public class VipHelper {
    /**
     * User IDs compared against CurrentUser.UserID; a match skips the network call entirely.
     */
    private static String[] stuTest = {"stump001", "stump002", "stump003", "stump004"};

    public static Observable<ApiResponse<List<MemberInfoBean>>> getVipState(Context context, String baseUrl) {
        Log.e("12321", "getVipState:" + baseUrl);
        // Test accounts never get VIP
        for (int i = 0; i < stuTest.length; i++) {
            if (TextUtils.equals(stuTest[i], CurrentUser.UserID)) {
                VipManager.isVipOpened = false;
                VipManager.memberInfoBeanList = null;
                // The empty ApiResponse carries no data, so callers must rely on VipManager's
                // cleared state rather than the response body.
                return Observable.just(new ApiResponse());
            }
        }
        // Still the default address: no VIP service was found
        if (TextUtils.equals(HttpConnectionConstants.vipUrl, "http://192.168.3.158:8111/")) {
            VipManager.isVipOpened = false;
            VipManager.memberInfoBeanList = null;
            Log.e("12321", "getVipState1");
            return Observable.just(new ApiResponse());
        } else {
            // The flag is set before the request runs, so it reads true even if the call later
            // fails; the map steps set it again on success.
            VipManager.isVipOpened = true;
            Log.e("12321", "getVipState3");
            SharedPreferences sp = context.getSharedPreferences("zenreren_freeStudy_sp", Context.MODE_PRIVATE);
            // The subjectId from the app's private preferences chooses the API; a missing key
            // yields "", which takes the non-English branch.
            String subjectId = sp.getString("subjectId", "");
            if (TextUtils.equals("S1-English", subjectId)) {
                // The English endpoint already returns a list, so each bean is annotated in place
                // and the same response object is passed on.
                return Network.getJsonData1(VipApi.class, baseUrl)
                        .getVipStateV2(CurrentUser.UserID, CurrentUser.ProvinceID).map(listApiResponse -> {
                            if (listApiResponse != null && listApiResponse.getData() != null) {
                                for (MemberInfoBean memberInfoBean : listApiResponse.getData()) {
                                    String expirationTime = memberInfoBean.getExpirationTime();
                                    if (!TextUtils.isEmpty(expirationTime)) {
                                        // An empty expiry string leaves the millis field unset,
                                        // and an unparseable one stores -1 from getTimeLong.
                                        memberInfoBean.setExpirationTimeLongMillis(getTimeLong(expirationTime));
                                    }
                                }
                            }
                            // Replaces the cached list with the response data, which may be null
                            // if the body had no data.
                            VipManager.memberInfoBeanList = listApiResponse.getData();
                            VipManager.isVipOpened = true;
                            return listApiResponse;
                        });
            } else {
                // This endpoint returns a single bean, which is wrapped into a one-element list so
                // callers see the same shape as the English branch.
                return Network.getJsonData1(VipMiddleApi.class, baseUrl)
                        .getVipStateV2(CurrentUser.UserID, CurrentUser.ProvinceID).map(listApiResponse -> {
                            List<MemberInfoBean> infoBeans = new ArrayList<>();
                            if (listApiResponse != null && listApiResponse.getData() != null) {
                                MemberInfoBean data = listApiResponse.getData();
                                String expirationTime = data.getExpirationTime();
                                if (!TextUtils.isEmpty(expirationTime)) {
                                    data.setExpirationTimeLongMillis(getTimeLong(expirationTime));
                                }
                                // If the response or its data is null, nothing is added, and an
                                // empty list is cached rather than null.
                                infoBeans.add(data);
                            }
                            VipManager.memberInfoBeanList = infoBeans;
                            VipManager.isVipOpened = true;
                            // A fresh ApiResponse is built, so only data is kept; any other fields
                            // of the original response are not copied.
                            ApiResponse<List<MemberInfoBean>> apiResponse = new ApiResponse<>();
                            apiResponse.setData(infoBeans);
                            return apiResponse;
                        });
            }
        }
    }

    /**
     * Returns epoch millis for midnight of a yyyy-MM-dd date in the device's default time zone, or
     * -1 when parsing fails.
     */
    public static long getTimeLong(String time) {
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Date date;
        long times = -1;
        try {
            // parse(String) reads from the start and may ignore trailing text, so a date-time
            // value still yields that day's midnight.
            date = sdr.parse(time);
            times = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return times;
    }

    public static void init(Context mContext, LifecycleOwner owner) {
        MessageDigest md = null;
        String reversedMD5Str;
        // Resetting first means a failed or empty lookup leaves the default, which getVipState
        // treats as "no VIP service".
        HttpConnectionConstants.vipUrl = "http://192.168.3.158:8111/";
        try {
            md = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        md.update("000".getBytes());
        // The reversed-MD5 value of "000" is sent as the second argument of the subsystem lookup.
        reversedMD5Str = EncryptUtil.reverseMD5("000");

        // The subsystem lookup goes to the base address from AddressOperater, scoped by the
        // current user's SchoolID.
        Network.getJsonData1(LoginApi.class, new AddressOperater(mContext).getBaseAddress())
                .getSubSystemsMainServerBySubjectID("000", reversedMD5Str, "990", CurrentUser.SchoolID, "")
                // 拿到 990的服务地址
                .flatMap((Function<LoginBaseResponse<List<CloudPlatformConfigModel.SystemServerMsgModel>>, ObservableSource<ApiResponse<List<MemberInfoBean>>>>) classroomModelBasedata -> {
                    if (classroomModelBasedata != null && classroomModelBasedata.getData() != null) {
                        List<CloudPlatformConfigModel.SystemServerMsgModel> SubjectSystemServerInfo = classroomModelBasedata.getData();
                        for (CloudPlatformConfigModel.SystemServerMsgModel model : SubjectSystemServerInfo) {
                            // Every entry is scanned, so if several report ID "990" the last one's
                            // address wins.
                            if ("990".equals(model.getSysID())) {
                                HttpConnectionConstants.vipUrl = model.getWsSvrAddr();
                            }
                        }
                    }
                    // This runs even when no address was found, and getVipState then returns its
                    // empty result.
                    return getVipState(mContext, HttpConnectionConstants.vipUrl);
                })
                .compose(NetworkTransformer.commonSchedulers())
                .as(RxLife.as(owner))
                .subscribe(new Consumer<ApiResponse<List<MemberInfoBean>>>() {
                    // Results are ignored here because getVipState already stored them in
                    // VipManager.
                    @Override
                    public void accept(ApiResponse<List<MemberInfoBean>> dataResponse) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e("12321", "getVipState error", throwable);
                    }
                });
    }

    /**
     * Maps a level ID to its display name; IDs 1–9 and 11 have names, and any other value,
     * including 10, gets the default.
     */
    public static String getLevelName(int levelId) {
        String levelname = "";
        switch (levelId) {
            case 1:
                levelname = "高职英语A级";
                break;
            case 2:
                levelname = "高职英语B级";
                break;
            case 3:
                levelname = "大学英语四级";
                break;
            case 4:
                levelname = "英语专业四级";
                break;
            case 5:
                levelname = "大学英语六级";
                break;
            case 6:
                levelname = "英语专业八级";
                break;
            case 7:
                levelname = "考研英语一";
                break;
            case 8:
                levelname = "考研英语二";
                break;
            case 9:
                levelname = "雅思";
                break;
            case 11:
                levelname = "专升本";
                break;
            default:
                levelname = "其他";
                break;

        }
        return levelname;
    }
}
