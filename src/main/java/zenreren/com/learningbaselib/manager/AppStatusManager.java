package zenreren.com.learningbaselib.manager;

/**
 * The state of the app process: the splash screen sets 0 when the app starts normally.
 */
public class AppStatusManager {

    private static volatile AppStatusManager instance;

    private int appStatus = -1;

    private AppStatusManager() {
    }

    public static AppStatusManager getInstance() {
        if (instance == null) {
            synchronized (AppStatusManager.class) {
                if (instance == null) {
                    instance = new AppStatusManager();
                }
            }
        }
        return instance;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }

    public int getAppStatus() {
        return appStatus;
    }
}
