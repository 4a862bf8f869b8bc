/*
 * Binds one row per student answer in a paper-analysis detail list: a row number, the student's
 * name, and an answer area that depends on stuAnsState. Each bind chooses among a text view, a
 * horizontal image list, an audio player and a video player. It shows the views that state needs
 * and hides the rest, because recycled rows would otherwise keep the previous item's views. Image
 * and audio answers show the first attachment's identifiedText in preference to the typed stuAns.
 */
package com.zenreren.teacher.aiStudy.subModel.teachMaterial.paperAnalysis.topicDetails

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ivan.GlideEngine
import com.ivan.easyphotos.EasyPhotos
import com.zenreren.answer.view.fragment.composition.adapter.ImageAdapter
import com.zenreren.answer.view.fragment.composition.adapter.ImageAdapter.ImageOperateCallBack
import com.zenreren.answer.widget.VideoPlayView
import com.zenreren.answer.widget.combinationView.ChildAudioView
import com.zenreren.teacher.R
import com.zenreren.teacher.preview.entry.response.SimpleAnswerModel.HWVideoInfoModel
import com.zenreren.teacher.preview.entry.response.TaskAnalysisQueseInfoResponse.PaperAnalysisStuInfo
import java.util.ArrayList

class AnalysisDetailAdapter(stuInfos: MutableList<PaperAnalysisStuInfo>) :
    BaseQuickAdapter<PaperAnalysisStuInfo, BaseViewHolder>(
        R.layout.tea_layout_analysis_detail_stu_item,
        stuInfos
    ) {
    override fun convert(
        baseViewHolder: BaseViewHolder,
        item: PaperAnalysisStuInfo
    ) {
        baseViewHolder.apply {
            val tv_stu_name = getView<TextView>(R.id.stunameTv)
            val tv_index = getView<TextView>(R.id.indexTv)
            val tv_text = getView<TextView>(R.id.answerTv)
            val recyclerView = getView<RecyclerView>(R.id.recyclerView)
            val audioView = getView<ChildAudioView>(R.id.child_audio_view)
            val videoPlayView = getView<VideoPlayView>(R.id.videoPlayView)
            // Uses the item's position in the data list plus one, so rows are numbered from 1.
            tv_index.text = "${getItemPosition(item) + 1}"
            tv_stu_name.text = item.stuName

            // Values other than 0 to 3 fall into the empty branch, which changes no visibility, so
            // a recycled row keeps what its last item showed.
            when (item.stuAnsState) {
                0 ->
                    //文字
                    {
                        tv_text.visibility = View.VISIBLE
                        recyclerView.visibility = View.GONE
                        audioView.visibility = View.GONE
                        videoPlayView.visibility = View.GONE
                        // A null or empty answer shows "--" as a placeholder.
                        tv_text.text = if (item.stuAns == null || item.stuAns == "") {
                            "--"
                        } else {
                            item.stuAns
                        }
                    }
                1 ->
                    //图片
                    {
                        // These two settings are provisional; the identifiedText check further
                        // down sets the final visibility and text.
                        tv_text.visibility =
                            if (item.stuAns == null || item.stuAns == "") View.GONE else View.VISIBLE
                        tv_text.text = if (item.stuAns == null || item.stuAns == "") {
                            "--"
                        } else {
                            item.stuAns
                        }
                        recyclerView.visibility = View.VISIBLE
                        audioView.visibility = View.GONE
                        videoPlayView.visibility = View.GONE


                        // A new layout manager and ImageAdapter are created on every bind,
                        // replacing the ones this row held for its previous item.
                        recyclerView.layoutManager = LinearLayoutManager(
                            context,
                            LinearLayoutManager.HORIZONTAL,
                            false
                        )
                        val images = ArrayList<String>()
                        for (dataBean in item.stuAnsUrls) {
                            images.add(dataBean.url)
                        }

                        val adapter = ImageAdapter(images, 1)
                        // The callback captures this row's images list, so a tap opens the preview
                        // of those same URLs at the tapped index. context must be a
                        // FragmentActivity or the cast throws.
                        adapter.setImageOperateCallBack(object : ImageOperateCallBack {
                            override fun lookChoiceImage(index: Int) {
                                //查看图片
                                EasyPhotos.startPreviewPaths(
                                    context as FragmentActivity,
                                    GlideEngine.getInstance(),
                                    images,
                                    true,
                                    index
                                )
                            }

                        })
                        recyclerView.adapter = adapter
                        val text = item.stuAns
                        val identifiedText =
                            item.stuAnsUrls.firstOrNull()?.identifiedText
                        // An answer with no image URLs hides the list that was made visible above.
                        if (images.size == 0) {
                            recyclerView.visibility = View.GONE
                        } else {
                            recyclerView.visibility = View.VISIBLE
                        }
                        // identifiedText takes precedence over stuAns. With identifiedText empty
                        // and stuAns "x", "x" is shown. With both empty, the text view is hidden.
                        if (TextUtils.isEmpty(identifiedText) && TextUtils.isEmpty(text)) {
                            tv_text.visibility = View.GONE
                        } else {
                            tv_text.visibility = View.VISIBLE
                            tv_text.text =
                                if (TextUtils.isEmpty(identifiedText)) text else identifiedText
                        }
                    }
                2 ->
                    //音频
                    {
                        // Only the first attachment is read, cast to HWVideoInfoModel. An empty
                        // stuAnsUrls throws, and an element of another type fails the cast.
                        val path = (item.stuAnsUrls[0] as HWVideoInfoModel).Url
                        val identifiedText =
                            (item.stuAnsUrls[0] as HWVideoInfoModel).identifiedText
                        val text = item.stuAns
                        tv_text.visibility = View.GONE
                        audioView.visibility = View.VISIBLE
                        recyclerView.visibility = View.GONE
                        videoPlayView.visibility = View.GONE
                        audioView.setAudioPath(
                            (item.stuAnsUrls[0] as HWVideoInfoModel).Url
                        )
                        audioView.setAudioTxt(R.string.stu_answer_audio_name)
                        // The player is hidden again when the path is empty, after setAudioPath
                        // has already received it.
                        if (TextUtils.isEmpty(path)) {
                            audioView.visibility = View.GONE
                        } else {
                            audioView.visibility = View.VISIBLE
                        }
                        // Same precedence as the image case: recognized text first, then stuAns,
                        // and the view is hidden when both are empty.
                        if (TextUtils.isEmpty(identifiedText) && TextUtils.isEmpty(text)) {
                            tv_text.visibility = View.GONE
                        } else {
                            tv_text.visibility = View.VISIBLE
                            tv_text.text =
                                if (TextUtils.isEmpty(identifiedText)) text else identifiedText
                        }
                    }
                3 ->
                    //视频
                    {
                        // Video answers show only the player; any typed answer or recognized text
                        // is not displayed.
                        tv_text.visibility = View.GONE
                        recyclerView.visibility = View.GONE
                        audioView.visibility = View.GONE
                        videoPlayView.visibility = View.VISIBLE
                        videoPlayView.reFresh(
                            (item.stuAnsUrls[0] as HWVideoInfoModel).url,
                            false,
                            (item.stuAnsUrls[0] as HWVideoInfoModel).duration,
                            (item.stuAnsUrls[0] as HWVideoInfoModel).Thumbnail
                        )
                        videoPlayView.setiVideoClick(object : VideoPlayView.IVideoClick {
                            override fun onVideoClick() {
                            }
                        })
                    }
                else -> {
                }
            }
        }
    }
}
