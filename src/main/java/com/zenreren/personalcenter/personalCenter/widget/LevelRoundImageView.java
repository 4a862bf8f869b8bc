/*
 * Draws its image clipped to a circle inside a square view. Measuring sets both sides to the
 * smaller offered size. Each draw renders the drawable into a bitmap of the view's size, stretched
 * to fit, and paints it through a bitmap shader into the shape drawn by drawCustomShape. That
 * shape is a circle unless a subclass overrides it. Without a drawable, the plain image view
 * drawing is used.
 */
package com.zenreren.personalcenter.personalCenter.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class LevelRoundImageView extends AppCompatImageView {
    public LevelRoundImageView(Context context) {
        this(context, null);
    }

    public LevelRoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LevelRoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        // Example: a spec of 300 by 200 yields a 200 by 200 view, so the circle fits both ways.
        if (width > height) {//宽>高
            width = height;
        }

        setMeasuredDimension(width, width);  //以较窄的一边做为直径，因此这里的宽、高要一致。
    }

    @Override
    protected void onDraw(Canvas canvas) {

        if (getDrawable() == null) {
            super.onDraw(canvas);
            return;
        }

        int width = getWidth(), height = getHeight();

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);


        // A new bitmap and shader are built on every draw, so the result follows the current
        // drawable and size.
        Bitmap currentUsedBitmap = getCustomBitmap(width, height);
        canvas.drawBitmap(currentUsedBitmap, 0, 0, paint);   //图片要和圆形保持一稚
    }

    private Bitmap getCustomBitmap(int width, int height) {

        Bitmap dstBmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(dstBmp);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);

        // A BitmapDrawable gives its bitmap directly. Any other drawable type is drawn into a bitmap
        // of the view size.
        Drawable currentDrawable = getDrawable();
        Bitmap originBitmap;
        if (currentDrawable instanceof BitmapDrawable) {
            originBitmap = ((BitmapDrawable) currentDrawable).getBitmap();
        } else {
            originBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // The bounds are saved and restored so that rendering at view size leaves the
            // drawable's own layout unchanged.
            Rect oldBounds = currentDrawable.copyBounds();
            currentDrawable.setBounds(0, 0, width, height);
            currentDrawable.draw(new Canvas(originBitmap));
            currentDrawable.setBounds(oldBounds);
        }

        Log.e("aaaa", "缩放后宽是：" + width);
        Log.e("aaaa", "缩放后高是：" + height);

        //把图片缩放到视图的宽高
        Bitmap useBitmap = Bitmap.createScaledBitmap(originBitmap, width, height, true);

        BitmapShader bitmapShader = new BitmapShader(useBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(bitmapShader);
        drawCustomShape(canvas, width, height, paint);   //具体的绘制形状在此回调

        return dstBmp;
    }

    /**
     * 具体绘制的形状，子类可重写
     */
    protected void drawCustomShape(Canvas canvas, int width, int height, Paint paint) {
        // The radius is half the shorter side, so on a 200 by 200 view the circle is centered at
        // (100, 100) with radius 100 and touches all four edges.
        canvas.drawCircle(width / 2f, height / 2f, (width < height ? width : height) / 2f, paint);
    }

}
