package com.zenreren.answer.widget;

import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import org.xml.sax.XMLReader;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Handles one custom html tag (e.g. "myfont") whose color and size (pixels) attributes Html does
 * not read: the text inside gets that colour and size.
 */
public class HtmlTagHandler implements Html.TagHandler {
    private final String tagName;
    private final Deque<int[]> starts = new ArrayDeque<>();
    private final Deque<String[]> attrs = new ArrayDeque<>();

    public HtmlTagHandler(String tagName) {
        this.tagName = tagName;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (!tagName.equalsIgnoreCase(tag)) {
            return;
        }
        if (opening) {
            starts.push(new int[]{output.length()});
            attrs.push(new String[]{attribute(xmlReader, "color"), attribute(xmlReader, "size")});
            return;
        }
        if (starts.isEmpty()) {
            return;
        }
        int start = starts.pop()[0];
        String[] a = attrs.pop();
        int end = output.length();
        if (start >= end) {
            return;
        }
        if (a[0] != null) {
            try {
                output.setSpan(new ForegroundColorSpan(Color.parseColor(a[0])), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (IllegalArgumentException ignored) {
                // an unknown colour leaves the text as it is
            }
        }
        if (a[1] != null) {
            try {
                output.setSpan(new AbsoluteSizeSpan(Integer.parseInt(a[1].trim())), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (NumberFormatException ignored) {
                // a size that is not a whole number of pixels is left out
            }
        }
    }

    /** Reads an attribute of the element being opened from the parser's current attribute list. */
    private static String attribute(XMLReader reader, String name) {
        try {
            Field elementField = reader.getClass().getDeclaredField("theNewElement");
            elementField.setAccessible(true);
            Object element = elementField.get(reader);
            if (element == null) return null;
            Field attsField = element.getClass().getDeclaredField("theAtts");
            attsField.setAccessible(true);
            Object atts = attsField.get(element);
            Field dataField = atts.getClass().getDeclaredField("data");
            dataField.setAccessible(true);
            String[] data = (String[]) dataField.get(atts);
            Field lengthField = atts.getClass().getDeclaredField("length");
            lengthField.setAccessible(true);
            int length = (Integer) lengthField.get(atts);
            // Each attribute takes five slots: uri, local name, qualified name, type, value.
            for (int i = 0; i < length; i++) {
                if (name.equals(data[i * 5 + 1])) {
                    return data[i * 5 + 4];
                }
            }
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
        return null;
    }
}
