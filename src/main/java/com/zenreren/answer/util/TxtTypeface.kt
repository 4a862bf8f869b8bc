package com.zenreren.answer.util

import android.graphics.Typeface
import android.widget.TextView

/** Shows numbers in the DIN bold font of the app's assets. */
fun TextView.setDinBoldTtf() {
    typeface = try {
        Typeface.createFromAsset(context.assets, "fonts/DIN Condensed Bold.ttf")
    } catch (e: RuntimeException) {
        Typeface.DEFAULT_BOLD
    }
}

/** The same DIN bold font, for callers that pass the TextView. */
@JvmName("setDinBoldTtfOf")
fun setDinBoldTtf(textView: TextView) = textView.setDinBoldTtf()
