// Stand-in for com.luck.picture.lib.PictureMediaScannerConnection (PictureSelector 2.x; Maven
// Central serves only 3.x, whose API differs): asks the media scanner to rescan one file.
package com.luck.picture.lib;

import android.content.Context;
import android.media.MediaScannerConnection;

public class PictureMediaScannerConnection {
    public PictureMediaScannerConnection(Context context, String path) {
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{path}, null, null);
    }
}
