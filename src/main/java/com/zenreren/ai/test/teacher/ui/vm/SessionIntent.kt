package com.zenreren.ai.test.teacher.ui.vm

/**
 * Requests of the session list; SessionListCollector's when must cover every variant.
 */
sealed interface SessionIntent {
    /**
     * One page of sessions. params, in order: page size, page number, room id, token, date,
     * room state, task id. isDashboardRoom: every room at once ("-1"), whose sessions are looked
     * at rather than monitored.
     */
    class GetSessionInfo(val params: Array<String>, val isDashboardRoom: Boolean) : SessionIntent

    /** The monitor of one session. params: the session's id; roomState: its state. */
    class GetTestMonitor(val params: Array<String>, val roomState: Int) : SessionIntent
}
