package org.zenreren.soft.input.inputmethodservice;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * The platform's {@link android.inputmethodservice.KeyboardView} with two hooks for subclasses: a
 * label of their own for a key ({@link #getCustomLabel}) and a background of its own for special
 * keys ({@link #getSpecialKeyBackground}).
 */
public class KeyboardView extends android.inputmethodservice.KeyboardView {

    public interface OnKeyboardActionListener extends android.inputmethodservice.KeyboardView.OnKeyboardActionListener {
    }

    private final Paint mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public KeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs,
                new int[]{android.R.attr.keyTextSize, android.R.attr.keyTextColor});
        mLabelPaint.setTextSize(a.getDimension(0, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                getResources().getDisplayMetrics())));
        mLabelPaint.setColor(a.getColor(1, Color.BLACK));
        mLabelPaint.setTextAlign(Paint.Align.CENTER);
        a.recycle();
    }

    /** A label to show on the key in place of its own, or null to keep the key's. */
    protected String getCustomLabel(Keyboard.Key key) {
        return null;
    }

    /** A background to draw for the key over the common one, or null for none. */
    protected Drawable getSpecialKeyBackground(Keyboard.Key key) {
        return null;
    }

    /** Keeps the system keyboard from coming up for the field: this view types into it instead. */
    protected void hideSystemInputMethod(EditText editText) {
        editText.setShowSoftInputOnFocus(false);
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /** Lays the current keyboard out again and redraws every key. */
    public void resize() {
        requestLayout();
        invalidateAllKeys();
    }

    @Override
    public void onDraw(Canvas canvas) {
        android.inputmethodservice.Keyboard keyboard = getKeyboard();
        if (keyboard != null) {
            for (android.inputmethodservice.Keyboard.Key k : keyboard.getKeys()) {
                if (k instanceof Keyboard.Key) {
                    String custom = getCustomLabel((Keyboard.Key) k);
                    k.label = custom != null ? custom : ((Keyboard.Key) k).xmlLabel;
                }
            }
        }
        super.onDraw(canvas);
        if (keyboard == null) return;
        for (android.inputmethodservice.Keyboard.Key k : keyboard.getKeys()) {
            if (!(k instanceof Keyboard.Key)) continue;
            Drawable background = getSpecialKeyBackground((Keyboard.Key) k);
            if (background == null) continue;
            int left = k.x + getPaddingLeft(), top = k.y + getPaddingTop();
            background.setState(k.getCurrentDrawableState());
            background.setBounds(left, top, left + k.width, top + k.height);
            background.draw(canvas);
            if (k.icon != null) {
                int iw = k.icon.getIntrinsicWidth(), ih = k.icon.getIntrinsicHeight();
                int il = left + (k.width - iw) / 2, it = top + (k.height - ih) / 2;
                k.icon.setBounds(il, it, il + iw, it + ih);
                k.icon.draw(canvas);
            } else if (k.label != null) {
                float baseline = top + k.height / 2f - (mLabelPaint.descent() + mLabelPaint.ascent()) / 2f;
                canvas.drawText(k.label.toString(), left + k.width / 2f, baseline, mLabelPaint);
            }
        }
    }
}
