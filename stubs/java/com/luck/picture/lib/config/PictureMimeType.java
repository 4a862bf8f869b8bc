// Stand-in for com.luck.picture.lib.config.PictureMimeType (PictureSelector 2.x; Maven Central
// serves only 3.x, whose API differs): the media kinds and the kind of a MIME type.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    private PictureMimeType() {}

    public static int ofAll() {
        return 0;
    }

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }

    public static int ofAudio() {
        return 3;
    }

    /** image/*, and a missing type, count as images. */
    public static int getMimeType(String mimeType) {
        if (mimeType == null) {
            return ofImage();
        }
        if (mimeType.startsWith("video")) {
            return ofVideo();
        }
        if (mimeType.startsWith("audio")) {
            return ofAudio();
        }
        return ofImage();
    }
}
