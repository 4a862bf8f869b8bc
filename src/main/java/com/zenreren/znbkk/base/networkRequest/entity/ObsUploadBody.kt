package com.zenreren.znbkk.base.networkRequest.entity

import java.io.File

/**
 * A file to upload to OBS and the object key to store it under.
 */
data class ObsUploadBody(
    val file: File,
    val objectKey: String
)
