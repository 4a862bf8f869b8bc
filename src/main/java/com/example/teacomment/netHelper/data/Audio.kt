/*
 * Holds a single audio path string and has no other behaviour.
 */
package com.example.teacomment.netHelper.data

data class Audio(
    val Path: String
)
