// Stand-in for com.luck.picture.lib.engine.ImageEngine (PictureSelector 2.x; Maven Central serves
// only 3.x, whose API differs): loads one image path or URL into an ImageView for the preview.
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

public interface ImageEngine {
    void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView);
}
