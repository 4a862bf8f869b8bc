/*
 * Shows a small centred dialog with an icon and a message, and keeps at most one current dialog in
 * the shared dialogFeedBack field. While that dialog is showing, any new request is ignored;
 * otherwise a new dialog replaces the field. Warnings close themselves after a delay, while
 * loading dialogs stay open until dismissFeedBackDialog is called.
 */
package com.example.teacomment.manager

import android.content.Context
import android.os.Handler
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zenreren.znbkk.base.base.BaseDialog
import com.zenreren.znbkk.base.utils.DensityUtils
import com.zenreren.znbkxx.testreview.R

object FeedBackDialogManager {

    // 弹窗
    lateinit var dialogFeedBack: BaseDialog

    private fun showFeedBackDialog(
        context: Context,
        feedBackId: Int,
        feedBackMessage: String
    ) {

        if (this::dialogFeedBack.isInitialized) {
            if (dialogFeedBack.isShowing) return
        }

        dialogFeedBack = BaseDialog(context)
        dialogFeedBack.contentView(R.layout.dialog_feedback_view)
            .dimAmount(0.5f)
            .gravity(Gravity.CENTER)
            .animType(BaseDialog.AnimInType.CENTER)
            .canceledOnTouchOutside(false)
            .show()

        val layoutFeedBack: LinearLayout = dialogFeedBack.findViewById(R.id.LayoutFeedBack)
        val imgFeedBack: ImageView = dialogFeedBack.findViewById(R.id.IvFeedBack)
        // Once the views are found, the layout gets a minimum width of one third of the screen
        // width, for example 360 px on a screen 1080 px wide.
        val tvFeedBack: TextView = dialogFeedBack.findViewById(R.id.TvFeedBack)

        //设置最小宽度
        layoutFeedBack.minimumWidth = DensityUtils.getScreenWidth(context) / 3

        imgFeedBack.setImageResource(feedBackId)
        tvFeedBack.text = feedBackMessage

    }

    fun dismissFeedBackDialog(){
        // Dismisses only the most recently created dialog, and does nothing if no dialog was ever
        // shown.
        if (this::dialogFeedBack.isInitialized) {
            dialogFeedBack.dismiss()
        }
    }

    fun showDialogWarning(context: Context,feedBackMessage: String){
        val previous = if (this::dialogFeedBack.isInitialized) dialogFeedBack else null
        showFeedBackDialog(
            context,
            R.mipmap.icon_warning,
            feedBackMessage
        )
        val warning = dialogFeedBack
        // When a dialog was already showing, showFeedBackDialog leaves the field unchanged, so the
        // method ends here and schedules no delayed dismiss for that other dialog.
        if (warning === previous) return
        // The delayed dismiss closes only the warning dialog shown by this call, after 1200 ms.
        // Handler() binds to the calling thread's looper.
        Handler().postDelayed(
            {
                warning.dismiss() //1.2s后自动关闭
            }, 1200
        )
    }

    fun showDialogLoading(context: Context,feedBackMessage: String){
        showFeedBackDialog(
            context,
            R.drawable.anim_dialog_loading,
            feedBackMessage
        )
    }



}
