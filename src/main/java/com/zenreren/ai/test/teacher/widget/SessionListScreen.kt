/*
 * Builds up to three sections from Share.sTrackInfo: rooms, dates and states. The room section is
 * added only when a room id was given. The confirmed positions are mapped back to a fixed room,
 * date, state order for the listener.
 */
package com.zenreren.ai.test.teacher.widget

import android.text.TextUtils
import com.zenreren.ai.test.teacher.ui.activity.Share

/**
 * Picks a room (only when a room is given), a date and a room state of the task's sessions; the
 * listener gets their positions in Share.sTrackInfo's lists, the room's past the list's end when
 * no room is picked.
 */
class SessionListScreen : ScreenDialog() {

    private var mRoomId: String? = null
    private var mDate: String? = null
    private var mState: String? = null
    private var mListener: ((Int, Int, Int) -> Unit)? = null

    override fun sections(): List<Section> {
        val info = Share.sTrackInfo
        val dates = info.lstDate ?: ArrayList()
        val states = info.lstState ?: ArrayList()
        val sections = ArrayList<Section>()
        if (mRoomId != null) {
            val rooms = info.lstRBInfo ?: ArrayList()
            sections.add(Section("考场", rooms.map { it.roomName ?: "" },
                rooms.indexOfFirst { TextUtils.equals(it.roomID, mRoomId) }))
        }
        // A date with no name shows its value instead, and an empty entry when both are null.
        sections.add(Section("日期", dates.map { it.name ?: it.value ?: "" },
            dates.indexOfFirst { TextUtils.equals(it.value, mDate) }))
        sections.add(Section("状态", states.map { it.roomStateName ?: "" },
            states.indexOfFirst { TextUtils.equals(it.roomStateCode.toString(), mState) }))
        return sections
    }

    override fun onConfirm(positions: IntArray) {
        // With a room section, the positions already arrive in room, date, state order.
        if (mRoomId != null) {
            mListener?.invoke(positions[0], positions[1], positions[2])
        } else {
            // Without a room section, the positions start at the date. The room argument is then
            // lstRBInfo's size, one past its last index, or 0 when that list is null.
            mListener?.invoke(Share.sTrackInfo.lstRBInfo?.size ?: 0, positions[0], positions[1])
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(
            roomId: String?,
            date: String?,
            state: String?,
            listener: (Int, Int, Int) -> Unit
        ): SessionListScreen {
            val screen = SessionListScreen()
            screen.mRoomId = roomId
            screen.mDate = date
            screen.mState = state
            screen.mListener = listener
            return screen
        }
    }
}
