/*
 * Applies an eye-protection mode by placing a translucent full-screen FrameLayout over an
 * activity's decor view, driven by a boolean stored in preferences. handleEye creates a fresh
 * instance for each call and runs realHandleEye, which reads the flag and either adds the overlay
 * or tries to remove it. The overlay is tagged, so a later call can find and reuse the same view
 * instead of stacking another one.
 */
package com.zenreren.znbkk.base.utils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 *描述：护眼模式类
 */
class EyeHealthUtil {
    /**
     * This holds the overlay that this instance added; closeHealthEye removes only this view and
     * does not search by tag.
     */
    private var frameLayout: FrameLayout? = null

    companion object {
        private const val OVERLAY_TAG = "eyeHealthOverlay"
        /**
         * One LayoutParams object is shared by every addView call.
         */
        private val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        fun handleEye(activity: Activity): EyeHealthUtil {
            var healthEye = EyeHealthUtil()
            healthEye.realHandleEye(activity)
            return healthEye
        }
        fun getIsHealthEye(context: Context):Boolean{
            // The preferences are initialised with the same store name that realHandleEye uses,
            // before the flag is read.
            SharedPreferencesHelper.init(context.applicationContext, "ZenrerenListenClass")
            return  SharedPreferencesHelper.getBoolean("teahealtheye", false)
        }
        fun setHealEye(isHealth:Boolean){
            // Unlike the two readers, this calls no init itself. It also leaves any overlay
            // unchanged until realHandleEye runs again.
            SharedPreferencesHelper.commitBoolean("teahealtheye", isHealth)
        }
    }

    /**
     * 真正处理护眼配置方式
     */
    fun realHandleEye(activity: Activity) {
        SharedPreferencesHelper.init(activity.applicationContext, "ZenrerenListenClass")
        if(SharedPreferencesHelper.getBoolean("teahealtheye", false)) {//开启护眼模式
            openAleterWindow(activity)
        } else {//设置成关闭护眼模式
            closeHealthEye(activity)
        }
    }
    /**
     * 在页面上覆盖半透明遮罩
     */
    private fun openAleterWindow(activity: Activity?) {
        val window = activity!!.window
        val decorView = window.decorView as ViewGroup
        // An overlay left by an earlier instance is reused through its tag; otherwise a new one is
        // built on the application context.
        frameLayout = decorView.findViewWithTag<FrameLayout>(OVERLAY_TAG)
            ?: FrameLayout(activity.applicationContext)
        frameLayout!!.tag = OVERLAY_TAG
        frameLayout!!.setBackgroundColor(Color.parseColor("#80000000"))
        // Removing and re-adding the overlay makes it the decor view's last child, so it draws
        // above all of the content.
        if (decorView.indexOfChild(frameLayout) != -1) {
            decorView.removeView(frameLayout)
        }

        decorView.addView(frameLayout, params)
    }

    /**
     * 关闭护眼模式
     */
    private fun closeHealthEye(activity: Activity?) {
        val window = activity!!.window
        val decorView = window.decorView as ViewGroup
        // On a fresh instance from handleEye this field is still null, so the method returns
        // without removing anything.
        if(frameLayout==null) return

        if (decorView.indexOfChild(frameLayout)!=-1){
            decorView.removeView(frameLayout)
        }
    }
}
