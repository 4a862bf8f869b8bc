/*
 * Declares an empty repository subclass of BaseRepository with no members.
 */
package com.zenreren.znbkxx.testreview.quesWrongTutor.netHelp

import com.zenreren.znbkk.base.networkRequest.vbNet.BaseRepository

class TutorRepository:BaseRepository() {
}
