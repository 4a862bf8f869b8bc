// Stand-in for XXPermissions (com.hjq.permissions, not served on Maven Central): checks and requests
// runtime permissions through the Android API (an activity-result request on a ComponentActivity,
// else a headless fragment) and reports the answer to an OnPermission.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class XXPermissions {
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private final Activity activity;
    private final LinkedHashSet<String> permissions = new LinkedHashSet<>();

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String[]... groups) {
        for (String[] group : groups) permissions.addAll(Arrays.asList(group));
        return this;
    }

    public XXPermissions permission(List<String> list) {
        permissions.addAll(list);
        return this;
    }

    public static boolean isHasPermission(Context context, String[]... groups) {
        List<String> all = new ArrayList<>();
        for (String[] group : groups) all.addAll(Arrays.asList(group));
        return isHasPermission(context, all);
    }

    /**
     * Context.checkSelfPermission exists only from API 23 and this stub has no branch below it,
     * where XXPermissions reports every permission as held.
     */
    public static boolean isHasPermission(Context context, List<String> list) {
        for (String p : list) {
            if (context.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    public static void gotoPermissionSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void request(OnPermission callback) {
        String[] wanted = permissions.toArray(new String[0]);
        if (isHasPermission(activity, new ArrayList<>(permissions))) {
            callback.hasPermission(new ArrayList<>(permissions), true);
            return;
        }
        if (activity instanceof ComponentActivity) {
            ComponentActivity host = (ComponentActivity) activity;
            ActivityResultLauncher<String[]>[] holder = new ActivityResultLauncher[1];
            holder[0] = host.getActivityResultRegistry().register("xxpermissions#" + NEXT_KEY.getAndIncrement(),
                    new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                        holder[0].unregister();
                        answer(callback);
                    });
            holder[0].launch(wanted);
        } else {
            PermissionFragment.request(activity, wanted, () -> answer(callback));
        }
    }

    /** Reports what the system holds now for the requested permissions. */
    private void answer(OnPermission callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String p : permissions) {
            if (activity.checkSelfPermission(p) == PackageManager.PERMISSION_GRANTED) granted.add(p);
            else denied.add(p);
        }
        if (!granted.isEmpty()) callback.hasPermission(granted, denied.isEmpty());
        if (!denied.isEmpty()) {
            boolean quick = false;
            for (String p : denied) {
                if (Build.VERSION.SDK_INT >= 23 && !activity.shouldShowRequestPermissionRationale(p)) quick = true;
            }
            callback.noPermission(denied, quick);
        }
    }

    /** Headless fragment that asks for permissions on an activity that has no result registry. */
    @SuppressWarnings("deprecation")
    public static final class PermissionFragment extends android.app.Fragment {
        private String[] wanted;
        private Runnable onAnswer;

        static void request(Activity activity, String[] wanted, Runnable onAnswer) {
            PermissionFragment f = new PermissionFragment();
            f.wanted = wanted;
            f.onAnswer = onAnswer;
            activity.getFragmentManager().beginTransaction().add(f, "xxpermissions").commitAllowingStateLoss();
        }

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (wanted == null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(wanted, 1024);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (onAnswer != null) onAnswer.run();
        }
    }
}
