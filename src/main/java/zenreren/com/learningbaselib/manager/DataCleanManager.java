package zenreren.com.learningbaselib.manager;

import java.math.BigDecimal;

/**
 * Sizes of stored data as text.
 */
public class DataCleanManager {

    /**
     * A size in bytes as megabytes with two decimals, e.g. 1572864 gives "1.50MB".
     */
    public static String getMbFormatSize(double size) {
        double megaByte = size / 1024 / 1024;
        return new BigDecimal(Double.toString(megaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
    }
}
