package zenreren.com.learningbaselib.widget;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * The status bar's icon colour.
 */
public class StatusBarUtils {

    /**
     * dark true gives dark status bar icons (for a light background), false light ones.
     */
    public static void setStatusBarMode(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }
}
