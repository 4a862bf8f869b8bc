package zenreren.com.learningbaselib.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

/**
 * A started service that keeps the signed-in user's lock-point state current: while it runs it
 * sends a refresh broadcast (ACTION_REFRESH) to the app once a minute; it stops when the user signs
 * out.
 */
public class RefreshLockPointControlService extends Service {

    public static final String ACTION_REFRESH = "zenreren.com.learningbaselib.action.REFRESH_LOCK_POINT";

    private static final long INTERVAL_MS = 60_000L;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            Intent intent = new Intent(ACTION_REFRESH);
            intent.setPackage(getPackageName());
            sendBroadcast(intent);
            handler.postDelayed(this, INTERVAL_MS);
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        handler.removeCallbacks(refreshTask);
        handler.post(refreshTask);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(refreshTask);
        super.onDestroy();
    }
}
