package com.zenreren.znbkk.base.utils

import android.content.Context

object ExportUtil {

    /** Shares an exported document, as ShareFileUtils does. */
    @JvmStatic
    fun shareFile(context: Context, path: String) {
        ShareFileUtils.shareFile(context, path)
    }
}
