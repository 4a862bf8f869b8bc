/*
 * Declares an interface with no members, so it defines no requests.
 */
package com.zenreren.znbkxx.testreview.quesWrongTutor.netHelp

interface TutorService {
}
