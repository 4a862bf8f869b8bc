package com.zenreren.ai.test.teacher.ui.activity

import com.zenreren.ai.test.teacher.bean.TrackExamAndFilterInfo

/**
 * What the score screens of one task share: the task's filters, loaded by ScoreActivity before
 * its pages open.
 */
object Share {
    @JvmStatic
    lateinit var sTrackInfo: TrackExamAndFilterInfo
}
