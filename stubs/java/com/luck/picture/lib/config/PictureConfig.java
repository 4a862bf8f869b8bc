// Stand-in for com.luck.picture.lib.config.PictureConfig (PictureSelector 2.x; Maven Central serves
// only 3.x, whose API differs): the selection modes.
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;

    private PictureConfig() {}
}
