// Stand-in for com.ivan.GlideEngine (the image engine of a private photo library, not served by any
// reachable registry): loads a photo path or URL into an ImageView with Glide.
package com.ivan;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public final class GlideEngine {
    private static final GlideEngine INSTANCE = new GlideEngine();

    private GlideEngine() {}

    public static GlideEngine getInstance() {
        return INSTANCE;
    }

    public void loadPhoto(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
