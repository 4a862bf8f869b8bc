// Stand-in for android-gif-drawable (pl.droidsonroids.gif: native, so it cannot run on the JVM): a
// drawable of a GIF resource, shown as its first frame; start/stop only track the running state.
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import java.io.IOException;

public class GifDrawable extends BitmapDrawable implements Animatable {
    private boolean running;
    private boolean recycled;

    public GifDrawable(Resources res, int id) throws Resources.NotFoundException, IOException {
        super(res, decode(res, id));
    }

    private static Bitmap decode(Resources res, int id) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeResource(res, id);
        if (bitmap == null) throw new IOException("Cannot decode resource " + id);
        return bitmap;
    }

    @Override
    public void start() {
        if (recycled) return;
        running = true;
        invalidateSelf();
    }

    @Override
    public void stop() {
        running = false;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    public void recycle() {
        running = false;
        recycled = true;
        Bitmap bitmap = getBitmap();
        if (bitmap != null && !bitmap.isRecycled()) bitmap.recycle();
    }

    public boolean isRecycled() {
        return recycled;
    }
}
