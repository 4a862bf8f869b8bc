package com.zenreren.znbkk.base.utils

import android.graphics.Typeface
import android.widget.TextView

/**
 * The app's fonts, from assets/fonts.
 */
fun TextView.setHappyTtf() {
    typeface = Typeface.createFromAsset(context.assets, "fonts/happy.ttf")
}

fun TextView.setDinBoldTtf() {
    typeface = Typeface.createFromAsset(context.assets, "fonts/DIN Condensed Bold.ttf")
}

fun TextView.setCoolBlackTtf() {
    typeface = Typeface.createFromAsset(context.assets, "fonts/cool_black.TTF")
}
