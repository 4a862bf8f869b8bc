package com.zenreren.ai.test.base.lib;

/**
 * Whether the device runs HarmonyOS: its builds answer "harmony" from com.huawei.system.BuildEx's
 * getOsBrand(), other systems have no such class.
 */
public class HarmonyUtil {

    public static boolean isHarmonyOs() {
        try {
            Class<?> buildEx = Class.forName("com.huawei.system.BuildEx");
            Object brand = buildEx.getMethod("getOsBrand").invoke(buildEx);
            return "harmony".equals(brand);
        } catch (Throwable e) {
            return false;
        }
    }
}
