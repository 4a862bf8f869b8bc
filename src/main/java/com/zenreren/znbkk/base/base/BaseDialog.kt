package com.zenreren.znbkk.base.base

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.zenreren.znbkk.base.R

/**
 * A plain dialog set up in a chain: how it comes in, where it sits, whether a touch outside closes
 * it and how dark the screen behind it gets; show() then shows it. Gravity.FILL stretches it over
 * the screen.
 */
class BaseDialog(context: Context) : Dialog(context, R.style.CustomDialog) {

    enum class AnimInType {
        CENTER, BOTTOM
    }

    fun animType(type: AnimInType): BaseDialog {
        window?.setWindowAnimations(
            if (type == AnimInType.BOTTOM) R.style.dialog_anim_bottom else R.style.MyDialogScale
        )
        return this
    }

    fun gravity(gravity: Int): BaseDialog {
        window?.let {
            it.setGravity(gravity)
            val fill = gravity == Gravity.FILL
            it.setLayout(
                if (fill || gravity == Gravity.BOTTOM) WindowManager.LayoutParams.MATCH_PARENT else WindowManager.LayoutParams.WRAP_CONTENT,
                if (fill) WindowManager.LayoutParams.MATCH_PARENT else WindowManager.LayoutParams.WRAP_CONTENT
            )
        }
        return this
    }

    fun contentView(layoutId: Int): BaseDialog {
        setContentView(layoutId)
        return this
    }

    fun contentView(view: View): BaseDialog {
        setContentView(view)
        return this
    }

    fun layoutParams(params: ViewGroup.LayoutParams): BaseDialog {
        window?.setLayout(params.width, params.height)
        return this
    }

    fun canceledOnTouchOutside(cancel: Boolean): BaseDialog {
        setCanceledOnTouchOutside(cancel)
        return this
    }

    fun dimAmount(amount: Float): BaseDialog {
        window?.setDimAmount(amount)
        return this
    }
}
