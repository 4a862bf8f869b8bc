/*
 * Base activity that makes the window draw under a transparent status bar. It then inflates the
 * subclass's data-binding layout and runs initView, initData and startObserve in that order before
 * applying EyeHealthUtil. A view with id RlTopbar, if the layout has one, is padded by the status
 * bar height so its content clears the bar. Shortcuts for starting activities and a cancelable
 * loading dialog are also provided.
 */
package com.zenreren.znbkk.base.base

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.android.tu.loadingdialog.LoadingDialog
import com.zenreren.znbkk.base.R
import com.zenreren.znbkk.base.utils.EyeHealthUtil

abstract class BaseVMActivity<DB : ViewDataBinding> : AppCompatActivity() {

    lateinit var mBinding: DB

    /**
     * Read only when the lazy loadingDialog is first built.
     */
    private var strMessage: String = "加载中..."

    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog.Builder(this)
            .setMessage(strMessage)
            .setCancelable(true).setCancelOutside(true).create()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The window flags are set before setContentView so the layout is drawn under the status
        // bar from the start.
        fullScreen(false)
        mBinding = DataBindingUtil.setContentView(this, setLayoutID())
        initView()
        initData()
        startObserve()
        EyeHealthUtil.handleEye(this)

        // The safe call skips layouts without RlTopbar; the padding is needed because the
        // layout-fullscreen flag places content behind the status bar.
        findViewById<View>(R.id.RlTopbar)?.apply {
            setPadding(
                0,
                getStatusBarHeight(
                    this@BaseVMActivity
                ),
                0,
                0
            )
        }
    }

    protected fun startActivity(z: Class<*>) {
        startActivity(Intent(this, z))
    }

    /**
     * Adds a single boolean extra under name.
     */
    protected fun startActivity(z: Class<*>, name: String, value: Boolean) {
        startActivity(Intent(this, z)
            .putExtra(name, value)
        )
    }

    /**
     * Looks up the platform status_bar_height dimen; a resourceId of 0 means it was not found, and
     * the result stays 0.
     */
    open fun getStatusBarHeight(context: Context): Int {
        var result = 0
        // 获得状态栏高度
        val resourceId =
            context.resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = context.resources.getDimensionPixelSize(resourceId)
        }
        return result
    }

    /**
     * dark picks the light-status-bar flag; onCreate passes false, so only layout-fullscreen and
     * layout-stable are set.
     */
    private fun fullScreen(dark: Boolean) {

        if (Build.VERSION.SDK_INT >= 21) {
            val decorView = window.decorView// 获取Window的DecorView
            // 设置状态栏的文字颜色
            if (dark) {
                decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            } else {
                decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            }
            // 设置状态栏颜色
            window.statusBarColor = Color.TRANSPARENT

            // 由窗口绘制系统栏背景
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        } else {
            // Below API 21 the status bar colour can't be set, so the translucent-status flag is
            // used instead. The attributes must be written back for it to apply.
            val winParams = window.attributes
            winParams.flags = winParams.flags or WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            window.attributes = winParams
        }
    }

    abstract fun initView()

    open fun initData() {}

    abstract fun setLayoutID(): Int


    open fun startObserve() {}

    /**
     * strMessage only reaches the dialog when the lazy dialog is first built, so only the first
     * call's message is shown. The isShowing check stops repeated calls from calling show again.
     */
    fun showDialog(message: String = "加载中...") {
        strMessage = message
        loadingDialog.apply {
            if (!isShowing) {
                show()
            }
        }
    }

    /**
     * Safe to call when nothing is showing; dismiss runs only if the dialog is visible.
     */
    fun dismissDialog() {
        loadingDialog.apply {
            if (isShowing) {
                dismiss()
            }
        }
    }



}
