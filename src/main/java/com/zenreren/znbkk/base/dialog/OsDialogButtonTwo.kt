/*
 * Builds a dialog with cancel and ensure buttons. The nested Builder gathers the logo, title,
 * message, button labels, button text colors and listeners, and create() inflates the layout,
 * binds it into a new dialog and applies every setting. Button colors are resolved from c_black_2
 * and c_blue_1 when the Builder is constructed and can be replaced by passing color resource ids.
 * Outside touches and the back key are ignored, so only the button listeners can close the dialog.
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
import com.zenreren.znbkk.base.databinding.OsDialogButtonTwoBinding

class OsDialogButtonTwo(context: Context) : Dialog(context) {

    private lateinit var binding: OsDialogButtonTwoBinding

    class Builder(private val context: Context) {
        //标题相关
        private var isShowLogo: Boolean? = false
        private var strTitle: String? = null
        private var resLogo: Int? = null
        private var isShowTitle: Boolean? = false
        private var strMessage: String? = null
        private var strCancel: String? = null
        private var strEnsure: String? = null
        /**
         * Despite the str prefix, these fields hold resolved ARGB color ints, not resource ids.
         * The defaults are looked up once from the context's resources when the Builder is
         * constructed.
         */
        private var strColorCancel: Int? = context.resources.getColor(R.color.c_black_2)
        private var strColorEnsure: Int? = context.resources.getColor(R.color.c_blue_1)
        private var btnCancelListener: DialogInterface.OnClickListener? = null
        private var btnEnsureListener: DialogInterface.OnClickListener? = null

        /**
         * 设置logo
         *
         * @param logo:为null时使用默认mipmap.os_icon_dialog_mark_blue
         */
        fun setLogo(isShowLogo: Boolean?, logo: Int?): Builder {
            this.isShowLogo = isShowLogo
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
         * 只需要传入cancel即可
         *
         * @param strCancel         取消按钮名称
         * @param btnCancelListener 监听器
         */
        fun setBtnCancel(
            strCancel: String?,
            btnCancelListener: DialogInterface.OnClickListener?
        ): Builder {
            this.strCancel = strCancel
                ?: "取消"
            // The listener is stored as given, and create() calls it with !! when the cancel
            // button is tapped. A null or unset listener therefore throws at that moment.
            this.btnCancelListener = btnCancelListener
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
            this.btnEnsureListener = btnEnsureListener
            return this
        }

        /**
         * 只需要传入cancel文字颜色即可
         *
         * @param colorCancel
         */
        fun setTextColorCancel(colorCancel: Int?): Builder {
            // Takes a color resource id and resolves it immediately. A null id throws at the !!,
            // and an unknown id makes getColor throw Resources.NotFoundException.
            strColorCancel = context.resources.getColor(colorCancel!!)
            return this
        }

        /**
         * 只需要传入ensure文字颜色即可
         *
         * @param colorEnsure
         */
        fun setTextColorEnsure(colorEnsure: Int?): Builder {
            strColorEnsure = context.resources.getColor(colorEnsure!!)
            return this
        }

        /**
         * 创建dialog
         */
        fun create(): OsDialogButtonTwo {
            val dialog = OsDialogButtonTwo(context)
            val layoutInflater = LayoutInflater.from(context)

            @SuppressLint("InflateParams") val view =
                layoutInflater.inflate(R.layout.os_dialog_button_two, null)

            dialog.binding = OsDialogButtonTwoBinding.bind(view)
            val binding = dialog.binding

            // Window features must be requested before setContentView, so these two calls cannot
            // be swapped.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(
                view,
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )


            // The logo and title are shown only when their flags are true. resLogo always has a
            // value once setLogo has run; if setLogo never ran, the flag stays false and resLogo
            // is not read.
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
            binding.BtnCancel.text = strCancel
            binding.BtnEnsure.text = strEnsure
            binding.BtnCancel.setTextColor(strColorCancel!!)
            binding.BtnEnsure.setTextColor(strColorEnsure!!)
            val window = dialog.window
            window!!.setWindowAnimations(R.style.MyDialogScale)
            //透明背景
            window.setBackgroundDrawable(ColorDrawable(0))

            // Each button reports to its listener with the dialog and either BUTTON_NEGATIVE or
            // BUTTON_POSITIVE, so one shared listener can tell them apart by the which argument.
            // Neither click dismisses the dialog by itself.
            binding.BtnCancel.setOnClickListener { view1: View? ->
                btnCancelListener!!.onClick(
                    dialog,
                    DialogInterface.BUTTON_NEGATIVE
                )
            }

            binding.BtnEnsure.setOnClickListener { view1: View? ->
                btnEnsureListener!!.onClick(
                    dialog,
                    DialogInterface.BUTTON_POSITIVE
                )
            }

            dialog.setCanceledOnTouchOutside(false)
            // Returning true consumes KEYCODE_BACK. Together with the disabled outside-touch
            // cancel, this keeps the dialog up until a listener closes it.
            dialog.setOnKeyListener { dialog: DialogInterface?, keyCode: Int, event: KeyEvent? ->
                keyCode == KeyEvent.KEYCODE_BACK
            }

            return dialog
        }
    }
}
