/*
 * Builds a dialog with a single button. The nested Builder collects an optional logo, title,
 * message, button text and click listener, and create() inflates the layout, binds it into a new
 * dialog and copies each setting onto its views. Setters can be called in any order, but only
 * values set before create() reach the dialog. The built dialog ignores outside touches and
 * consumes the back key, so it closes only when the ensure listener dismisses it.
 */
package com.zenreren.znbkk.base.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout

import com.zenreren.znbkk.base.R
import com.zenreren.znbkk.base.databinding.OsDialogButtonOneBinding

open class OsDialogButtonOne(context: Context) : Dialog(context) {

    private lateinit var binding: OsDialogButtonOneBinding

    class Builder(private val context: Context) {
        //标题相关
        private var isShowLogo: Boolean? = false
        private var strTitle: String? = null
        private var resLogo: Int? = null
        private var isShowTitle: Boolean? = false
        private var strMessage: String? = null
        private var strEnsure: String? = null
        private var btnEnsureListener: DialogInterface.OnClickListener? = null

        /**
         * 设置logo
         *
         * @param logo:为null时使用默认mipmap.os_icon_dialog_mark_blue
         */
        fun setLogo(isShowLogo: Boolean?, logo: Int?): Builder {
            this.isShowLogo = isShowLogo
            // A null logo falls back to the default mark icon, so resLogo is non-null whenever
            // setLogo has run; if setLogo never runs, the flag stays false and resLogo is never
            // read.
            resLogo = logo
                ?: R.mipmap.os_icon_dialog_mark_blue
            return this
        }

        /**
         * 设置标题
         *
         * @param title:提示标题
         */
        fun setTitle(isShowTitle: Boolean?, title: String?): Builder {
            this.isShowTitle = isShowTitle
            strTitle = title
                ?: "您没有填写提示标题哦"
            return this
        }

        /**
         * 只需要传入message即可
         *
         * @param message:提示内容
         */
        fun setMessage(message: String?): Builder {
            strMessage = message
                ?: "您没有填写提示信息哦"
            return this
        }

        /**
         * 只需要传入ensure即可
         *
         * @param strEnsure         确定按钮名称
         * @param btnEnsureListener 监听器
         */
        fun setBtnEnsure(
            strEnsure: String?,
            btnEnsureListener: DialogInterface.OnClickListener?
        ): Builder {
            this.strEnsure = strEnsure ?: "确定"
            // create() invokes this listener with !! on click, so it must be non-null before the
            // user taps the button. The click handler never dismisses the dialog itself, so the
            // listener has to call dismiss().
            this.btnEnsureListener = btnEnsureListener
            return this
        }

        /**
         * 创建dialog
         */
        fun create(): OsDialogButtonOne {
            val dialog = OsDialogButtonOne(context)
            val layoutInflater = LayoutInflater.from(context)

            @SuppressLint("InflateParams") val view =
                layoutInflater.inflate(R.layout.os_dialog_button_one, null)

            // binding is private to the outer class but reachable from the nested Builder; only
            // create() assigns it.
            dialog.binding = OsDialogButtonOneBinding.bind(view)
            val binding = dialog.binding

            // Android requires window features to be requested before content is set, so this call
            // must stay ahead of setContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(
                view,
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )

            if (isShowLogo!!) {
                binding.IvDialogLogo.visibility = View.VISIBLE
                binding.IvDialogLogo.setImageResource(
                    resLogo!!
                )
            } else {
                binding.IvDialogLogo.visibility = View.GONE
            }

            if (isShowTitle!!) {
                binding.TvTitle.visibility = View.VISIBLE
                binding.TvTitle.text = strTitle
            } else {
                binding.TvTitle.visibility = View.GONE
            }
            binding.TvMessage.text = strMessage
            binding.BtnEnsure.text = strEnsure

            val window = dialog.window
            window!!.setWindowAnimations(R.style.MyDialogScale)
            //透明背景
            window.setBackgroundDrawable(ColorDrawable(0))

            binding.BtnEnsure.setOnClickListener { view1: View? ->
                btnEnsureListener!!.onClick(
                    dialog,
                    DialogInterface.BUTTON_POSITIVE
                )
            }

            dialog.setCanceledOnTouchOutside(false)
            // Returning true for KEYCODE_BACK consumes both its down and up events, so the back
            // key cannot dismiss the dialog. Other keys return false and keep their default
            // handling.
            dialog.setOnKeyListener { dialog: DialogInterface?, keyCode: Int, event: KeyEvent? ->
                keyCode == KeyEvent.KEYCODE_BACK
            }

            return dialog
        }
    }
}
