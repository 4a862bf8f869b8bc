/*
 * A text view that shows which child question is current as "position/count", where count is the
 * size of the question's child list. setQues resets the position to the first child,
 * updateChildIndex moves it, and both redraw at once.
 */
package com.zenreren.answer.widget.combinationView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.zenreren.answer.model.bean.Ques;

/**
 * Shows which child question is on screen out of how many, e.g. "1/5".
 */
public class ChildStatisticsView extends AppCompatTextView {
    private Ques ques;
    private int childIndex;

    public ChildStatisticsView(Context context) {
        super(context);
    }

    public ChildStatisticsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChildStatisticsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Ques getQues() {
        return ques;
    }

    public void setQues(Ques ques) {
        this.ques = ques;
        childIndex = 0;
        show();
    }

    public void updateChildIndex(int index) {
        childIndex = index;
        show();
    }

    private void show() {
        int count = ques == null || ques.getChildList() == null ? 0 : ques.getChildList().size();
        // childIndex is zero-based, so index 0 of five children reads "1/5". With no question or
        // no children the text is blank whatever the index.
        setText(count == 0 ? "" : (childIndex + 1) + "/" + count);
    }
}
