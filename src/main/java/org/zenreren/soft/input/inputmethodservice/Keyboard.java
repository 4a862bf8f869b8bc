package org.zenreren.soft.input.inputmethodservice;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;

/**
 * The soft keyboard's key layout, read from an XML keyboard resource the way the platform's
 * {@link android.inputmethodservice.Keyboard} reads it; its keys are {@link Key}s so that the view
 * can give a key a label of its own.
 */
public class Keyboard extends android.inputmethodservice.Keyboard {

    public static final int KEYCODE_SHIFT = android.inputmethodservice.Keyboard.KEYCODE_SHIFT;
    public static final int KEYCODE_MODE_CHANGE = android.inputmethodservice.Keyboard.KEYCODE_MODE_CHANGE;
    public static final int KEYCODE_CANCEL = android.inputmethodservice.Keyboard.KEYCODE_CANCEL;
    public static final int KEYCODE_DONE = android.inputmethodservice.Keyboard.KEYCODE_DONE;
    public static final int KEYCODE_DELETE = android.inputmethodservice.Keyboard.KEYCODE_DELETE;
    public static final int KEYCODE_ALT = android.inputmethodservice.Keyboard.KEYCODE_ALT;

    public Keyboard(Context context, int xmlLayoutResId) {
        super(context, xmlLayoutResId);
    }

    @Override
    protected android.inputmethodservice.Keyboard.Key createKeyFromXml(Resources res, Row parent, int x, int y,
                                                                       XmlResourceParser parser) {
        return new Key(res, parent, x, y, parser);
    }

    public static class Key extends android.inputmethodservice.Keyboard.Key {
        /** The label the XML gives; the view may show another one in its place. */
        final CharSequence xmlLabel;

        public Key(Resources res, Row parent, int x, int y, XmlResourceParser parser) {
            super(res, parent, x, y, parser);
            xmlLabel = label;
        }
    }
}
