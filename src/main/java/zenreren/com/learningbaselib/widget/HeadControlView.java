/*
 * Builds a horizontal row of equal-width text segments inside a rounded blue border. addItems can
 * be called more than once and appends to the list each time. A tap first recolours all segments
 * through select and then tells the listener the item and its index. Only the index of the
 * selected segment is stored; the colours are derived from it each time it changes.
 */
package zenreren.com.learningbaselib.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import zenreren.com.learningbaselib.utils.ToolsUtils;

/**
 * A segmented control: one segment per item in a row, the selected one filled. The first segment
 * is selected when the items are added; a tap selects a segment and tells the listener.
 */
public class HeadControlView extends LinearLayout {

    public interface OnSegItemClickListener {
        void onSegItemClick(HeadControlItem item, int position);
    }

    private static final int COLOR_SELECTED = Color.parseColor("#0099FF");

    private final List<HeadControlItem> items = new ArrayList<>();
    private final List<TextView> segments = new ArrayList<>();
    private OnSegItemClickListener onSegItemClickListener;
    /**
     * -1 means nothing is selected yet; it stays -1 until a non-empty list is added.
     */
    private int selectedIndex = -1;

    public HeadControlView(Context context) {
        this(context, null);
    }

    public HeadControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        GradientDrawable border = new GradientDrawable();
        // Rounded 4dp border with a 1dp stroke in the selected colour; the segments themselves
        // fill square.
        border.setCornerRadius(ToolsUtils.dip2px(context, 4));
        border.setStroke(ToolsUtils.dip2px(context, 1), COLOR_SELECTED);
        setBackground(border);
    }

    public void addItems(List<HeadControlItem> list) {
        for (HeadControlItem item : list) {
            // Taken before the add, so indexes continue across calls: three items, then a second
            // call with two, gives positions 3 and 4.
            final int position = items.size();
            items.add(item);
            TextView tv = new TextView(getContext());
            tv.setText(item.getName());
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, ToolsUtils.isPad(getContext()) ? 16 : 14);
            int padH = ToolsUtils.dip2px(getContext(), 15);
            int padV = ToolsUtils.dip2px(getContext(), 6);
            tv.setPadding(padH, padV, padH, padV);
            tv.setOnClickListener(v -> {
                // Selection comes first, so the listener already sees the segment filled; tapping
                // the selected segment again still calls the listener.
                select(position);
                if (onSegItemClickListener != null) {
                    onSegItemClickListener.onSegItemClick(items.get(position), position);
                }
            });
            segments.add(tv);
            // Width 0 with weight 1 makes all segments share the row's width equally.
            addView(tv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        // The first non-empty call selects segment 0; later calls reapply the current selection so
        // new segments get their colours; an empty first call calls select(-1), leaving all
        // segments unselected.
        if (selectedIndex < 0 && !items.isEmpty()) {
            select(0);
        } else {
            select(selectedIndex);
        }
    }

    public void setOnSegItemClickListener(OnSegItemClickListener listener) {
        this.onSegItemClickListener = listener;
    }

    private void select(int position) {
        selectedIndex = position;
        // Every segment is recoloured on each call, and a position that matches none, such as -1,
        // leaves all segments unselected.
        for (int i = 0; i < segments.size(); i++) {
            TextView tv = segments.get(i);
            boolean selected = i == position;
            tv.setBackgroundColor(selected ? COLOR_SELECTED : Color.TRANSPARENT);
            tv.setTextColor(selected ? Color.WHITE : COLOR_SELECTED);
        }
    }
}
