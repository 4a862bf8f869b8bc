package com.example.teacomment.manager

/**
 * The picture selector's Glide engine: the same one the student-comment module uses.
 */
typealias GlideEngine = com.example.stucomment.manager.GlideEngine
