package zenreren.com.learningbaselib.data.znbk;

/**
 * The OBS storage information of the user.
 */
public class ZnbkObsInfo {

    private String sysOBSRelativePath;

    public String getSysOBSRelativePath() {
        return sysOBSRelativePath;
    }
}
