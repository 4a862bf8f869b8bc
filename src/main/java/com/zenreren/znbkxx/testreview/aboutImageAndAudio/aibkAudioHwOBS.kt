/*
 * Uploads one audio file to object storage and reports the outcome through a single listener held
 * by this object. upLoadAudio derives the storage key from the file name and sends the file
 * through MarkViewModel.putObject, bound to the caller's lifecycle. It then calls upLoadSuccess
 * with the returned data, or upLoadFail. setUpLoadListener has to be called first, since every
 * outcome path dereferences the listener with !!.
 */
package com.zenreren.znbkxx.testreview.aboutImageAndAudio

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkk.base.model.UserInfoBean
import com.zenreren.znbkk.base.networkRequest.entity.ObsUploadBody
import com.zenreren.znbkk.base.networkRequest.viewModel.MarkViewModel
import com.zenreren.znbkk.base.utils.bindLifeCycle
import java.io.File

object aibkAudioHwOBS {




    private  var upLoadListener: OnUpLoadListener? = null

    fun setUpLoadListener(upLoadListener: OnUpLoadListener) {
        this.upLoadListener = upLoadListener
    }

    interface OnUpLoadListener {

        fun upLoadSuccess(audioPath:String)
        fun upLoadFail()


    }

    fun upLoadAudio(
        owner: LifecycleOwner,
        mViewModel: MarkViewModel,
        obsFolder: String,
        audioPath: String
    ) {
        Log.e("appendUrl","upLoadAudio====="+audioPath)
        UserInfoBean.timeSpan = System.currentTimeMillis().toString()
        // Takes the text after the last slash, e.g. "/sdcard/rec/a.mp3" gives "a.mp3"; a path with
        // no slash is used whole.
        val audioName = audioPath.substring(audioPath.lastIndexOf("/") + 1)
        // Key layout is folder, then "audio", then the school ID, then the file name, e.g.
        // "hw/audio/<SchoolID>/a.mp3".
        val savePath = "$obsFolder/audio/${CurrentUser.SchoolID}/$audioName"
        //上传音频
        val upload = ObsUploadBody(File(audioPath), savePath)
        try {
            mViewModel.putObject(UserInfoBean.bucketName, upload).doOnSubscribe {

            }.bindLifeCycle(owner).subscribe(
                {
                    // Only code 1 with non-empty data calls upLoadSuccess. Any other code, or
                    // empty data, calls upLoadFail.
                    if (it.code == 1 && it.data.isNotEmpty()) {
                        //音频上传成功
                        upLoadListener!!.upLoadSuccess(it.data)
                    } else {
                        upLoadListener!!.upLoadFail()
                    }
                },
                {

                    // Errors emitted by the request stream are reported as failures too.
                    upLoadListener!!.upLoadFail()
                }
            )
        } catch (e: InterruptedException) {
            e.printStackTrace()
            upLoadListener!!.upLoadFail()
        }

    }


}
