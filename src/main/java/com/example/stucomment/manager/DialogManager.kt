/*
 * Shows two bottom-sheet dialogs: one presents a sample answer with optional audio, text and
 * photos, and the other lets the user pick a teacher from a list. Each inflates its layout, binds
 * it through the dialog's content view, wires listeners and applies a slide animation before
 * showing. The shared audioPlayer field holds the player of the most recent sample-answer dialog.
 * Dismissing that dialog releases the player, and outSizePauseClassicAudio lets code outside the
 * dialog pause it.
 */
package com.example.stucomment.manager

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import com.example.stucomment.R
import com.example.stucomment.StuCommentActivity
import com.example.stucomment.adapter.PhotoAdapter
import com.example.stucomment.adapter.TeacherNameAdapter
import com.example.stucomment.databinding.DialogClassicCaseBinding
import com.example.stucomment.databinding.DialogTeacherSwitchBinding
import com.example.stucomment.netHelper.data.ClassicItemBean
import com.example.stucomment.netHelper.data.CommentItemBean
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.JsonParser
import com.zenreren.znbkk.base.helper.SpacesItemDecoration
import com.zenreren.znbkk.base.utils.DensityUtils
import com.zenreren.znbkk.base.utils.isNotNull
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia

object DialogManager {

    /**
     * Replaced on every showClassicCaseDialog call and null until the first one.
     */
    private var audioPlayer : CustomAudioPlayer? = null

    /**
     * Once the dialog has been dismissed the player is released, so isPlaying() is false and this
     * does nothing.
     */
    fun outSizePauseClassicAudio() {
        audioPlayer?.apply {
            if (isNotNull(this)){
                if (isPlaying()){
                    pause()
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun showClassicCaseDialog(
        context: Context,
        index: Int,
        classicItemBean: ClassicItemBean
    ){
        val dialog = BottomSheetDialog(context, R.style.BottomSheetDialogTheme).also {
            it.setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_classic_case, null))
            it.setCanceledOnTouchOutside(false)
            // Any dismissal releases the player so audio does not outlive the dialog. The close
            // button's own stop() call before dismiss makes this second call find a null player
            // and do nothing.
            it.setOnDismissListener {
                audioPlayer?.stop()
            }
        }
        // The layout is bound through the dialog's content frame. If that view is missing, the !!
        // throws.
        val binding = dialog.findViewById<View>(R.id.content)?.let { DialogClassicCaseBinding.bind(it) }!!

        binding.ivClose.setOnClickListener{
            audioPlayer?.stop()
            dialog.dismiss()
        }
        // When from is 0, the title is the fixed recommended-answer text followed by index. Any
        // other value puts stuName into the title.
        binding.tvTitle.text = if (classicItemBean.from == 0) "推荐的优秀作答$index" else "来自${classicItemBean.stuName}的作答"

        audioPlayer = CustomAudioPlayer()
        val answerAudio = classicItemBean.answerAudio
        // With an empty audio value the whole audio group is hidden and no image view is attached
        // to the player.
        if (answerAudio.isEmpty()){
            binding.groupAudio.visibility = View.GONE
        }else{
            binding.groupAudio.visibility = View.VISIBLE
            audioPlayer?.setImageView(binding.ivAudio)
            binding.ivAudio.setOnClickListener {
                audioPlayer?.play(classicItemBean.answerAudio)
            }
        }

        if (classicItemBean.from == 0){
            binding.tvAnswer.text = classicItemBean.answerText
        }
        else{
            // Student answers come from the first answerList entry, which must hold at least one
            // item or the indexing throws. For example, two items with stuAnswer "A" and "B" give
            // "1.A\n2.B", while a single item is shown without a number.
            val answerSize = classicItemBean.answerList[0].itemList.size
            val answerText = if (answerSize > 1){
                var result = ""
                for (i in 0 until answerSize){
                    val item = classicItemBean.answerList[0].itemList[i]
                    val answer = "${i + 1}." + item.stuAnswer
                    result = if (result.isEmpty()) answer else "$result\n$answer"
                }
                result
            }
            else{
                classicItemBean.answerList[0].itemList[0].stuAnswer
            }
            binding.tvAnswer.text = answerText
        }

        val answerPhoto = classicItemBean.answerPhoto
        if (answerPhoto.isEmpty()){
            binding.rvAnswer.visibility = View.GONE
        }else{
            binding.rvAnswer.visibility = View.VISIBLE
            val space = hashMapOf(
                SpacesItemDecoration.BOTTOM_SPACE to DensityUtils.dp2px(10F),
                SpacesItemDecoration.RIGHT_SPACE to DensityUtils.dp2px(10F),
                SpacesItemDecoration.LEFT_SPACE to DensityUtils.dp2px(10F),
                SpacesItemDecoration.TOP_SPACE to DensityUtils.dp2px(10F),
            )
            binding.rvAnswer.addItemDecoration(SpacesItemDecoration(space))
            val photoAdapter = PhotoAdapter()
            // answerPhoto must be a JSON array of objects with a string src field. For example,
            // [{"src":"a.jpg"},{"src":"b.jpg"}] yields [a.jpg, b.jpg]. Other shapes throw during
            // parsing.
            val urls = JsonParser.parseString(answerPhoto.trimIndent()).asJsonArray.map{ it.asJsonObject.get("src").asString }
            photoAdapter.setList(urls)
            binding.rvAnswer.adapter = photoAdapter
            // Tapping a photo opens a full-screen preview of all listed photos, starting at the
            // tapped position. The cast requires context to be an Activity.
            photoAdapter.setOnItemClickListener { adapter, view, position ->
                val list = adapter.data
                val selectList = ArrayList<LocalMedia>()
                for (i in list.indices) {
                    val media = LocalMedia()
                    media.path = list[i] as String
                    selectList.add(media)
                }
                PictureSelector.create(context as Activity)
                    .setPictureStyle(PictureManager.getStyle(context))
                    .imageEngine(GlideEngine.createGlideEngine())
                    .openExternalPreview(position, selectList)
            }
        }

        dialog.window?.setWindowAnimations(R.style.BottomSheetDialogAnimation)
        dialog.show()
    }

    fun showTeacherSwitchDialog(
        context: Context,
        bean: List<CommentItemBean>,
        onChangeTeacherListener: OnChangeTeacherListener,
    ){

        val dialog = BottomSheetDialog(context, R.style.BottomSheetDialogTheme).also {
        it.setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_teacher_switch, null))
        it.setCanceledOnTouchOutside(false)
        }
        val binding = dialog.findViewById<View>(R.id.content)?.let {
            DialogTeacherSwitchBinding.bind(it)
        }!!

        binding.ivClose.setOnClickListener {
            dialog.dismiss()
        }
        val adapter = TeacherNameAdapter()
        binding.rvTeachers.adapter = adapter
        adapter.setList(bean)
        adapter.setOnItemClickListener{ itemAdapter, _, position ->
            bean.forEach { it.isChecked = false }
            bean[position].isChecked = true
            // The redraw shows the new check mark during the 300 ms delay before the dialog
            // closes.
            itemAdapter.notifyDataSetChanged()
            // 使用Handler指定在300ms后关闭弹窗
            Handler().postDelayed({
                // Runs on the thread that handled the click. The loading call needs context to be
                // a StuCommentActivity, and the listener then receives the chosen teacher's tid.
                dialog.dismiss()
                (context as StuCommentActivity).startLoad("正在获取讲评...")
                onChangeTeacherListener.onChangeTeacher(bean[position].tid)
            }, 300)


        }
        dialog.window?.setWindowAnimations(R.style.BottomSheetDialogAnimation)
        dialog.show()
    }

    /**
     * Implemented by the caller of showTeacherSwitchDialog to react to the chosen teacher ID after
     * the dialog has closed.
     */
    interface OnChangeTeacherListener{
        fun onChangeTeacher(teacherId: String)
    }
}
