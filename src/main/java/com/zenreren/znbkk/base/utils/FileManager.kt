package com.zenreren.znbkk.base.utils

import java.io.File

object FileManager {

    /** Deletes the file, or the folder with all it holds; a missing path is left alone. */
    @JvmStatic
    fun DeleteFile(file: File) {
        if (file.exists()) file.deleteRecursively()
    }
}
