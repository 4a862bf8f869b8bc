/*
 * Holds a single relative path string as a plain data class.
 */
package com.zenreren.znbkk.base.bean

data class RelativePathBean(
    val SysOBSRelativePath:String
)
