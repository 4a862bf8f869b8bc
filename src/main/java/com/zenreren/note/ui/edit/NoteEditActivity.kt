package com.zenreren.note.ui.edit

import android.os.Bundle
import android.text.TextUtils
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.rxjava.rxlife.RxLife
import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.note.api.NoteApi
import com.zenreren.note.entity.create.NoteBuildParamsBean
import com.zenreren.note.entity.create.NoteSaveBody
import com.zenreren.personalcenter.R
import com.zenreren.publiclib.constants.HttpConnectionConstants
import zenreren.com.net.retrofitrxjava.NetworkTransformer
import zenreren.com.net.retrofitrxjava.network.Network

/**
 * Writes a note about a resource (or shows a listed note's text, saved again under its NoteID) and
 * saves it to the note service; its source line opens the screen the note was taken on, which each
 * app decides in sourceOfDataJump.
 */
open class NoteEditActivity : AppCompatActivity() {

    protected var paramsBean: NoteBuildParamsBean = NoteBuildParamsBean()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.h26_note_activity_edit)
        (intent.getSerializableExtra("params") as? NoteBuildParamsBean)?.let { paramsBean = it }
        val etContent = findViewById<EditText>(R.id.et_note_content)
        etContent.setText(intent.getStringExtra("content"))
        findViewById<TextView>(R.id.tv_note_source).setOnClickListener { sourceOfDataJump(paramsBean) }
        findViewById<TextView>(R.id.tv_note_save).setOnClickListener {
            val content = etContent.text.toString().trim()
            if (TextUtils.isEmpty(content)) {
                Toast.makeText(this, "请输入笔记内容", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            saveNote(content)
        }
    }

    private fun saveNote(content: String) {
        val body = NoteSaveBody(CurrentUser.UserID, CurrentUser.Token, paramsBean.sysID,
            paramsBean.resourceID, paramsBean.materialID, paramsBean.materialName, content, intent.getStringExtra("NoteID"))
        Network.getJsonData(NoteApi::class.java, HttpConnectionConstants.noteUrl)
            .saveNote(body)
            .compose(NetworkTransformer.commonSchedulers())
            .`as`(RxLife.`as`(this))
            .subscribe({
                Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show()
                finish()
            }, {
                Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show()
            })
    }

    /**
     * Opens the screen the note was taken on.
     */
    open fun sourceOfDataJump(bean: NoteBuildParamsBean) {
    }
}
