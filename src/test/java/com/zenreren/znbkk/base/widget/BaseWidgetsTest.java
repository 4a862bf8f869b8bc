/*
 * Checks two animated widgets by running the main looper 2 s ahead so their animations end.
 * RunNumberTextView is checked for its final text in the given number pattern, and
 * CircleProgressBar for the percentage it draws. drawnTexts records the strings a view draws by
 * drawing it onto a Canvas subclass.
 */
package com.zenreren.znbkk.base.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;

import com.zenreren.znbkk.base.uikit.CircleProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseWidgetsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void runNumberTextViewEndsOnTheGivenValueInItsPattern() {
        RunNumberTextView view = new RunNumberTextView(activity);
        // 86.46 shown with one decimal rounds to 86.5; with the pattern "0", 12 shows as 12.
        view.setValue(86.46f, "0.0");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("86.5", view.getText().toString());

        view.setValue(12f, "0");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("12", view.getText().toString());
    }

    @Test
    public void circleProgressBarDrawsTheGivenValueAsAPercentOfItsMaximum() {
        CircleProgressBar bar = new CircleProgressBar(activity, Robolectric.buildAttributeSet().build());
        // The bar needs a size before drawing, because drawnTexts makes a bitmap of the view's
        // width and height, and both must be above zero.
        bar.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 300, 300);

        bar.setValue(42f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // 42 of the default maximum of 100 draws as 42%.
        assertEquals(List.of("42%"), drawnTexts(bar));

        // A value above the maximum (100 by default) is shown as the maximum.
        bar.setValue(150f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(List.of("100%"), drawnTexts(bar));
    }

    private static List<String> drawnTexts(View view) {
        List<String> texts = new ArrayList<>();
        // Only the drawText overload that takes a String and two floats is recorded; text drawn
        // through any other overload would not appear in the list.
        Canvas canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }
        };
        view.draw(canvas);
        return texts;
    }
}
