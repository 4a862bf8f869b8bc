/*
 * A generic base for dialog fragments whose layout comes from the ViewBinding type given as the
 * class's type argument. onCreate applies the dialog style; onCreateView sets the cancel rules,
 * inflates the binding by reflection and calls the subclass's initData before returning the root.
 * onStart later sizes, places and dims the window from the constructor values.
 */
package com.zenreren.znbkk.base.cognitiveBase

import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

import com.zenreren.znbkk.base.R

import java.lang.reflect.ParameterizedType

abstract class BaseFragmentDialog<V : ViewBinding>(
    private val isOnTouchOutSide: Boolean = true,
    private val isOnBackPress: Boolean = true,
    private val viewSite: Int = Gravity.CENTER,
    private val windowWidth: Int = WindowManager.LayoutParams.WRAP_CONTENT,
    private val windowHeight: Int = WindowManager.LayoutParams.WRAP_CONTENT,
    private val alpha: Float = 0.6f
) : DialogFragment() {
    /**
     * Null until initBinding runs in onCreateView; reading viewBinding before then throws a
     * NullPointerException.
     */
    private var _binding: V? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog?.setCanceledOnTouchOutside(isOnTouchOutSide)
        // Consume the back key when back-press dismissal is disabled
        dialog?.setOnKeyListener { _, i, _ -> !isOnBackPress && i == KeyEvent.KEYCODE_BACK }
        initBinding(container)
        // Runs after the binding is assigned, so subclasses may use viewBinding here.
        initData()
        return viewBinding.root
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog window is available by then; if the dialog or its
        // window is null, every step in setSite is skipped.
        setSite()
    }

    protected val viewBinding get() = _binding!!

    private fun setSite() {
        val window: Window? = dialog?.window
        val params: WindowManager.LayoutParams? = window?.attributes
        params?.width = windowWidth
        params?.height = windowHeight
        params?.gravity = viewSite
        window?.setAttributes(params)
        window?.setDimAmount(alpha)
    }

    protected abstract fun initData()

    // Inflates the binding class given as the generic type argument via its static inflate method
    @Suppress("UNCHECKED_CAST")
    private fun initBinding(container: ViewGroup?) {
        // Works only when the concrete subclass extends BaseFragmentDialog directly with a
        // concrete binding class; an intermediate generic subclass breaks the casts.
        val type = (this.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<V>
        _binding =
            type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                .invoke(null, layoutInflater, container, false) as V
    }

}
