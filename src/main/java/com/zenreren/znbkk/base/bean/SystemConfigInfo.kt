/*
 * Plain value holder for system configuration: API and resource addresses, two nested OBS info
 * objects, version strings and region IDs; only TID may be null.
 */
package com.zenreren.znbkk.base.bean

data class SystemConfigInfo(
    val TID: String?,
    val ApiUrl: String,
    val CoursewareOBS: CoursewareOBS,
    val KnowledgePointHttpAddr: String,
    val OBSInfo: OBSInfo,
    val ResourceHttpAddr: String,
    val StuVersion: String,
    val TeaVersion: String,
    val ProvinceID: String,
    val CityID: String
)
