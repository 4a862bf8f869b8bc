/*
 * Declares a repository with no members of its own, so everything comes from BaseRepository.
 */
package com.example.teacognition.netHelper

import com.zenreren.znbkk.base.networkRequest.vbNet.BaseRepository

class CognitiveRepository:BaseRepository() {

}
