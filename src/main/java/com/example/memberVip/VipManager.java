/*
 * Sends the user from the member area to other screens: one method opens the payment screen with a
 * source code, and another passes the stored account, both passwords, the base address and the
 * device id to another app's activity. Before any credentials are added, the target is narrowed to
 * an installed activity whose package shares this app's signature. If there is no such activity or
 * the launch fails, a browser opens a download page instead. The public static fields hold
 * process-wide flags and the member list, and nothing in this file reads or writes them.
 */
package com.example.memberVip;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.Log;

import com.example.memberVip.bean.MemberInfoBean;
import com.example.memberVip.ui.VipPayForActivity;
import com.zenreren.cpbase.authentication.base.AddressOperater;
import com.zenreren.cpbase.authentication.base.FileManager;
import com.zenreren.cpbase.authentication.utils.Installation;

import java.util.List;

public class VipManager {


    public static long clickTime = 0;//最近一次跳转



    public static boolean isVipOpened = false;//是否开通vip


    /**
     * Starts null; being static, it stays for the life of the process.
     */
    public static List<MemberInfoBean> memberInfoBeanList;

    public static boolean isNeedRefresh = false;//是否需要点击vip菜单后需要刷新

    public static boolean isVipStateRefresh = false;//vip状态是否刷新

    //点击跳转vip
    public static void gotoVipMemberActivity(Context contxt,int source){
        VipPayForActivity.launcher(contxt,source);
    }


    public static void gotoTocActivity(Context context){
        try {
            Intent intent = new Intent("com.zenreren.tob.receiver");
            // This must run before the extras are added: it throws when no same-signature activity
            // handles the action, which jumps to the fallback before any credential reaches the
            // intent.
            setTrustedTarget(context, intent);
            FileManager instence = FileManager.getInstence();
            String account = instence.getAccount();
            String password = instence.getPassword();
            String passwordOrg = instence.getPasswordOrg();
            String deviceId = Installation.id(context);
            intent.putExtra("baseUrl",new AddressOperater(context).getBaseAddress());
            intent.putExtra("account",account);
            intent.putExtra("pwd",password);
            intent.putExtra("pwdOrg",passwordOrg);
            intent.putExtra("deviceId",deviceId);
            Log.e("66666","开始传入："+deviceId);
            context.startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
            // Any exception from the lookup, the credential reads or the launch lands here.
            Uri uri = Uri.parse("http://download.example/mobile/app/download_t.htm");
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
    }

    //只把账号密码交给与本应用签名相同的应用
    public static void setTrustedTarget(Context context, Intent intent) {
        PackageManager pm = context.getPackageManager();
        ResolveInfo target = null;
        // Keeps the first match in the order the package manager returns, so with two matching
        // apps only the earlier one is used.
        for (ResolveInfo info : pm.queryIntentActivities(intent, 0)) {
            if (pm.checkSignatures(context.getPackageName(), info.activityInfo.packageName) == PackageManager.SIGNATURE_MATCH) {
                target = info;
                break;
            }
        }
        if (target == null) {
            throw new ActivityNotFoundException();
        }
        // Makes the intent explicit, so the launch cannot resolve to another app's activity.
        intent.setClassName(target.activityInfo.packageName, target.activityInfo.name);
    }
}
