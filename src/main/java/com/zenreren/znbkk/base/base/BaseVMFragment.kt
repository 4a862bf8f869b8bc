/*
 * Base fragment that inflates a data-binding layout from getLayoutId. After the view exists it
 * runs initView, initData and startObserver, and it unbinds in onDestroy. It also offers a loading
 * dialog and a toast shortcut. A tinted overlay can be added to the activity's decor view and
 * removed again. Helpers dim the whole window and restore it.
 */
package com.zenreren.znbkk.base.base

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.zenreren.znbkk.base.dialog.LoadingDialog
import com.zenreren.znbkk.base.utils.ToastUtils

abstract class BaseVMFragment<T : ViewDataBinding> : Fragment() {

    /**
     * Kept so closeHealthEye removes the same overlay view that openAleterWindow added.
     */
    private var frameLayout: FrameLayout? = null
    protected lateinit var mBinding: T// ViewBinding实例
    val  loadingDialog: LoadingDialog by lazy {
        LoadingDialog(requireContext())
    }
    fun startLoad(message: String = "加载中...") {
        loadingDialog.setMessage(message)
        loadingDialog.show()
    }

    fun stopLoad() {
        loadingDialog.dismiss()
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root.
        mBinding = DataBindingUtil.inflate<T>(inflater, getLayoutId(), container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        initData()
        startObserver()
    }

    // Fragment销毁时解除DataBinding绑定
    override fun onDestroy() {
        super.onDestroy()
        mBinding.unbind()
    }

    abstract fun getLayoutId(): Int
    abstract fun initView(view: View)

    open fun initData() {}
    open fun startObserver() {}

    /**
     * The overlay is added to the decor view, so it covers the whole activity window, not just
     * this fragment. getData then colours it; closeHealthEye removes it.
     */
    open fun openAleterWindow() {
        frameLayout = FrameLayout(requireContext())
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        val root: View = requireActivity().window.decorView
        (root as ViewGroup).addView(frameLayout, params)


        getData()
    }

    open fun closeHealthEye() {

        val rootView = requireActivity().window.decorView
        (rootView as ViewGroup).removeView(frameLayout)
    }

    /**
     * time 20 gives percent 0.25, which yields alpha 45, red 152, green 137 and blue 45 after
     * truncation.
     */
    open fun getData() {
        var time = 20
        var percent = time.toFloat() / 80

        val alpha = (180 * percent).toInt()

        val red = (200 - 190 * percent).toInt()
        val green = (180 - 170 * percent).toInt()
        val blue = (60 - 60 * percent).toInt()

        val finalColor = Color.argb(alpha, red, green, blue)

        // Requires openAleterWindow to have created frameLayout first.
        frameLayout!!.setBackgroundColor(finalColor)
    }

    /**
     * Lowers the window alpha to 0.8 and adds dim-behind. The attributes are reassigned because
     * changing lp alone does not update the window. dismissAnimation undoes both.
     */
    fun showAnimation() {
        val lp = requireActivity().window.attributes
        lp.alpha = 0.8f

        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        requireActivity().window.attributes = lp

    }

    fun dismissAnimation() {
        val lp = requireActivity().window.attributes
        lp.alpha = 1f

        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        requireActivity().window.attributes = lp


    }


    fun toast(message: String) {
        ToastUtils.showShort(message)
    }
}
