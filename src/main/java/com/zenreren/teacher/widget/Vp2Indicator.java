/*
 * Drives the dot indicator from a ViewPager2. setViewPager sets the dot count, lights the first
 * dot and re-lights a dot on each page selection through the base class's modulo select.
 */
package com.zenreren.teacher.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager2.widget.ViewPager2;

import com.zenreren.toBlibrary.main.newMsg.widget.ViewPagerIndicator;

/**
 * The same row of dots as the main screen's pager indicator, under a ViewPager2.
 */
public class Vp2Indicator extends ViewPagerIndicator {

    public Vp2Indicator(Context context) {
        super(context);
    }

    public Vp2Indicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager2 viewPager, int num) {
        setNum(num);
        // Lights dot 0 straight away, so a dot shows before any page change is reported.
        select(0);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
    }
}
