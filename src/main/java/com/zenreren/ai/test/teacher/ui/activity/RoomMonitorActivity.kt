/*
 * Plays one of several video addresses in a single VideoView, with one clickable label per address
 * in a row of cameras. open packs the addresses, title and orientation into the intent, and
 * initData unpacks them. initView builds the labels and loadData starts the first address.
 * Clicking a label plays its address and marks that label selected.
 */
package com.zenreren.ai.test.teacher.ui.activity

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.VideoView
import com.zenreren.ai.test.base.base.BaseTitleActivity
import com.zenreren.ai.test.teacher.R

/**
 * The monitor of one exam session: the videos of its cameras (live while testing, recorded
 * after), one camera at a time, picked below the video.
 */
class RoomMonitorActivity : BaseTitleActivity() {

    companion object {
        @JvmStatic
        fun open(activity: Activity?, urls: Array<String>, title: String, landscape: Boolean) {
            // With no activity to start from, nothing opens.
            if (activity == null) return
            val intent = Intent(activity, RoomMonitorActivity::class.java)
            intent.putExtra("Urls", urls)
            intent.putExtra("Title", title)
            intent.putExtra("Landscape", landscape)
            activity.startActivity(intent)
        }
    }

    private var mUrls: Array<String> = emptyArray()
    private var mTitle = ""
    private lateinit var mVideoView: VideoView
    private lateinit var mCameras: LinearLayout

    override fun initData() {
        mUrls = intent.getStringArrayExtra("Urls") ?: emptyArray()
        mTitle = intent.getStringExtra("Title") ?: ""
        // Landscape is fixed here, before the views are built, and only when the caller asked for
        // it; otherwise the orientation is left as it is.
        if (intent.getBooleanExtra("Landscape", false)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }

    override fun getLayoutId(): Int = R.layout.ai_tea_activity_room_monitor

    override fun initView() {
        super.initView()
        setTitleTv(mTitle)
        mVideoView = findViewById(R.id.vv_monitor)
        mCameras = findViewById(R.id.layout_cameras)
        // With no addresses the empty notice shows, and no labels are added and no playback
        // starts.
        findViewById<View>(R.id.tv_monitor_null).visibility = if (mUrls.isEmpty()) View.VISIBLE else View.GONE
        mUrls.forEachIndexed { i, _ ->
            val camera = TextView(this)
            // Labels count from 1: the address at index 0 gets the suffix 1.
            camera.text = "画面" + (i + 1)
            camera.setPadding(24, 16, 24, 16)
            camera.setOnClickListener { play(i) }
            mCameras.addView(camera)
        }
    }

    override fun loadData() {
        if (mUrls.isNotEmpty()) play(0)
    }

    private fun play(index: Int) {
        // The label at child position i is the one added for address i, so only the chosen label
        // is marked selected, as long as the row holds nothing but those labels.
        for (i in 0 until mCameras.childCount) mCameras.getChildAt(i).isSelected = i == index
        mVideoView.setVideoURI(Uri.parse(mUrls[index]))
        mVideoView.start()
    }

    override fun onDestroyedCompat() {
        mVideoView.stopPlayback()
    }
}
