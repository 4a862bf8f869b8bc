package com.zenreren.znbkk.base.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object PermissionsXUtils {

    const val RESULT_CODE_LOCATION = 1001

    /** What a download into the phone's storage needs. */
    @JvmField
    val permsLocationDownLoad = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /** True when any of the permissions is not granted. */
    @JvmStatic
    fun lacksPermissions(context: Context, vararg permissions: String): Boolean =
        permissions.any { ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED }
}
