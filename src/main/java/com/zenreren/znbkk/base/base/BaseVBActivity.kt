/*
 * Inflates a ViewBinding through the constructor's block for subclass activities, optionally
 * obtains a ViewModel and registers it as a lifecycle observer. Startup runs in a fixed order:
 * fullScreen, initVM, setContentView, initData, initView, startObserve, then top padding for a
 * cl_top_bar or rl_top_bar if the layout has one. Shared helpers add a loading dialog and a
 * press-twice-to-exit check. They also add a touch hook that swallows fast repeated taps and hides
 * the soft keyboard when a touch lands outside the focused EditText.
 */
package com.zenreren.znbkk.base.base

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.hjq.toast.Toaster
import com.zenreren.znbkk.base.R
import com.zenreren.znbkk.base.dialog.LoadingDialog
import com.zenreren.znbkk.base.networkRequest.vbNet.BaseViewModel
import com.zenreren.znbkk.base.utils.ButtonUtils
import com.zenreren.znbkk.base.utils.DensityUtils
import kotlin.system.exitProcess

abstract class BaseVBActivity<VM : BaseViewModel, VB : ViewBinding>(
    public val block: (LayoutInflater) -> VB
) :
    AppCompatActivity() {

    /**
     * Left uninitialized when providerVMClass() returns null; in that case subclasses must not
     * read it, and onDestroy checks isInitialized before using it.
     */
    lateinit var viewModel: VM

    /**
     * Inflated on first access, which happens at setContentView(binding.root) in onCreate.
     */
    val binding: VB by lazy { block(layoutInflater) }

    private val loadingDialog by lazy { LoadingDialog(this@BaseVBActivity) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before the content is set, so the window already draws behind the status bar;
        // setBarPadding later pushes the top bar down by the status bar height.
        fullScreen(false)

        //viewModel实例化，不用每次在Activity中重复创建了
        initVM()
        // initVM has already run, so initData, initView and startObserve can all use viewModel.
        setContentView(binding.root)

        initData()
        initView()
        startObserve()
        // findViewById returns null when the layout lacks either id, and setBarPadding ignores
        // null.
        setBarPadding(findViewById<ConstraintLayout>(R.id.cl_top_bar))
        setBarPadding(findViewById<RelativeLayout>(R.id.rl_top_bar))
    }

    private fun initVM() {
        providerVMClass()?.let {
            // ViewModelProvider keeps the same instance for this activity across configuration
            // changes.
            viewModel = ViewModelProvider(this).get(it)
            lifecycle.addObserver(viewModel)
        }
    }

    override fun onDestroy() {
        if (::viewModel.isInitialized) {
            lifecycle.removeObserver(viewModel)
        }
        super.onDestroy()
    }

    abstract fun initView()

    open fun initData() {}

    //子类可以根据自己的需求去重写这个方法
    open fun startObserve() {}

    //1.viewModel的实例化放在基类初始化，每个实现类不需要再去单独创建了

    //2.所以我们需要在基类拿到这个viewModel的具体类型，所以有了这个方法，这是一个模板方法模式的应用
    open fun providerVMClass(): Class<VM>? = null


    fun startLoad(message: String = "") {
        loadingDialog.setMessage(message)
        loadingDialog.show()
    }

    fun stopLoad() {
        loadingDialog.dismiss()
    }

    /**
     * 全屏
     */
    private fun fullScreen(dark: Boolean) {
        // On API 21 and above the layout extends under a transparent status bar, and dark=true
        // also requests dark status bar icons. Older versions fall back to the translucent status
        // flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val decorView: View = window.decorView
            if (dark) {
                //状态栏深色图标，布局延伸到状态栏下
                val option: Int =
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                decorView.systemUiVisibility = option

            } else {
                val option: Int =
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                decorView.systemUiVisibility = option
            }
            // 状态栏透明
            window.statusBarColor = Color.TRANSPARENT
            // 确保状态栏背景绘图系统装饰
            window.addFlags(
                WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
            )
        } else {
            //透明状态栏
            val attributes = window.attributes
            attributes.flags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or attributes.flags
            window.attributes = attributes
        }
    }


    /**
     * 为状态栏留出顶部内边距
     *
     * @param view
     */
    private fun setBarPadding(view: View?) {
        if (view != null) {
            // Replaces any existing left, right and bottom padding with 0.
            view.setPadding(
                0,
                DensityUtils.getStatusBarHeight(this), 0, 0
            )
        }
    }

    //退出应用 两次按钮
    private var lastBackPressTime: Long = 0
    /**
     * In milliseconds; a second exitApp() call within this window ends the process.
     */
    private val DOUBLE_PRESS_INTERVAL = 2000
    fun exitApp() {
        val currentTime = System.currentTimeMillis()
        // lastBackPressTime starts at 0, so the first call only shows the toast. For example,
        // calls at t and t+1500 exit, while a call at t+2500 toasts again and restarts the window.
        if (currentTime - lastBackPressTime <= DOUBLE_PRESS_INTERVAL) {
            // 两次按钮间隔小于规定时间，执行退出应用的逻辑
            android.os.Process.killProcess(android.os.Process.myPid())
            exitProcess(0)
        } else {
            // 两次按钮间隔大于规定时间，更新最后按钮时间
            lastBackPressTime = currentTime
            Toaster.show("再按一次退出应用")
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            //获得当前得到焦点的View，一般情况下就是EditText（特殊情况就是轨迹求或者实体案件会移动焦点）
            if (ButtonUtils.isFastDoubleClick()) {
                // Consuming ACTION_DOWN when ButtonUtils.isFastDoubleClick() reports true keeps it
                // from reaching any view, and the keyboard check below is skipped as well.
                return true  //拦截事件分发
            }
            val v: View? = currentFocus
            // isShouldHideKeyboard returns true only for a non-null EditText, so v is non-null
            // when it is dereferenced.
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v!!.windowToken)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时则不能隐藏
     *
     * @param v
     * @param event
     * @return
     */
    open fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)
            val left = l[0]
            val top = l[1]
            val bottom: Int = top + v.getHeight()
            val right: Int = left + v.getWidth()
            // The bounds are strict, so a touch exactly on an edge counts as outside. For example,
            // an EditText at (100, 200) sized 300x80 keeps the keyboard only for touches strictly
            // inside x 100–400 and y 200–280; a touch at (50, 250) returns true.
            return !(event.x > left && event.x < right
                    && event.y > top && event.y < bottom)
        }
        return false
    }

    /**
     * 获取InputMethodManager，隐藏软键盘
     *
     * @param token
     */
    open fun hideKeyboard(token: IBinder?) {
        if (token != null) {
            val im = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }
}
