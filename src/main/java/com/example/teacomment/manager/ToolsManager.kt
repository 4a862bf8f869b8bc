/*
 * Provides app-wide UI helpers: a touch listener that lets a scrollable EditText inside a
 * scrolling parent keep vertical drags, a cache cleaner gated on storage write permission, and a
 * builder for a shared PictureParameterStyle. getDefaultStyle must run before anything reads
 * mPictureParameterStyle, because it is lateinit and reading it earlier throws. canVerticalScroll
 * is used only by the touch listener.
 */
package com.example.teacomment.manager

import android.Manifest
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.MotionEvent
import android.widget.EditText
import androidx.core.content.ContextCompat
import com.zenreren.znbkxx.testreview.R
import com.luck.picture.lib.PictureCacheManager
import com.luck.picture.lib.PictureMediaScannerConnection
import com.luck.picture.lib.permissions.PermissionChecker
import com.luck.picture.lib.style.PictureParameterStyle

object ToolsManager {

    /**
     * 相册样式
     */
    lateinit var mPictureParameterStyle: PictureParameterStyle
    /**
     * Process-wide mutable value; nothing in this object reads it beyond setting it to an empty
     * string.
     */
    var courseId:String = ""

    /**
     * Edittext手动设置上下滑动,防止嵌套滑动Scrollview显示不全的问题
     */
    fun editTextScrollSetting(
        edt: EditText,
        viewId: Int
    ) {
        // The listener always returns false, so the EditText still handles every event itself
        // (cursor, selection, scrolling); it only changes whether parents may intercept.
        edt.setOnTouchListener { view, event ->
            if (view.id == viewId) {
                if (canVerticalScroll(edt)) {
                    // While the text can scroll, parents such as a ScrollView are told not to take
                    // over the gesture, so the drag moves the text instead of the outer container.
                    view.parent.requestDisallowInterceptTouchEvent(true)
                    // On finger lift the request is released, so the parent can intercept the next
                    // gesture again.
                    if (event.action == MotionEvent.ACTION_UP) {
                        view.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
            false
        }
    }

    /**
     * EditText竖直方向能否够滚动
     *
     * @param contentEt 待判断的EditText
     * @return true：可以滚动   false：不可以滚动
     */
    private fun canVerticalScroll(
        contentEt: EditText
    ): Boolean {
        //滚动的距离
        val scrollY = contentEt.scrollY
        //控件内容的总高度
        val scrollRange = contentEt.layout.height
        //控件实际显示的高度
        val scrollExtent =
            contentEt.height - contentEt.compoundPaddingTop - contentEt.compoundPaddingBottom
        //控件内容总高度与实际显示高度的差值
        val scrollDifference = scrollRange - scrollExtent
        // Equal content and visible heights leave nothing to scroll. Shorter content gives a
        // negative difference, e.g. -10, which the final check also turns into false while scrollY
        // is 0 (0 < -11 is false).
        if (scrollDifference == 0) {
            return false
        }
        // Example: content 500 px, visible 300 px, difference 200; at scrollY 0 the result is true
        // because 0 < 199, and at scrollY 200 it is true because 200 > 0, so any overflow gives
        // true.
        return scrollY > 0 || scrollY < scrollDifference - 1
    }


    /**
     * With permission, all picture cache directories are deleted and each path the callback
     * reports is handed to a media scanner connection so the gallery refreshes. Without it,
     * permission is requested and nothing is deleted; the caller must call again after the grant.
     * In that branch context must be an Activity, or the cast throws ClassCastException.
     */
    fun clearCache(
        context: Context
    ) {
        if (PermissionChecker.checkSelfPermission(
                context, Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            PictureCacheManager.deleteAllCacheDirFile(context) {
                PictureMediaScannerConnection(context, it)
                Log.e("TAG", "刷新图库:$it")
            }
        } else {
            // Request code 1 is what the Activity's onRequestPermissionsResult receives for this
            // request.
            PermissionChecker.requestPermissions(
                context as Activity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                1
            )
        }
    }

    /**
     * Each call replaces the shared style. The first context!! throws for a null context, leaving
     * a fresh style that has only the three flags and the colors and icons set before that point;
     * later calls use the smart-cast context.
     */
    fun getDefaultStyle(context: Context?) {
        mPictureParameterStyle = PictureParameterStyle()
        // 是否改变状态栏字体颜色(黑白切换)
        mPictureParameterStyle.isChangeStatusBarFontColor = false

        // 是否开启右下角已完成(0/9)风格
        mPictureParameterStyle.isOpenCompletedNumStyle = false

        // 是否开启类似QQ相册带数字选择风格
        mPictureParameterStyle.isOpenCheckNumStyle = false

        // 状态栏背景色
        mPictureParameterStyle.pictureStatusBarColor = Color.parseColor("#393a3e")

        // 相册列表标题栏背景色
        mPictureParameterStyle.pictureTitleBarBackgroundColor =
            Color.parseColor("#393a3e")

        // 相册列表标题栏右侧上拉箭头
        mPictureParameterStyle.pictureTitleUpResId = R.drawable.picture_icon_arrow_up

        // 相册列表标题栏右侧下拉箭头
        mPictureParameterStyle.pictureTitleDownResId = R.drawable.picture_icon_arrow_down

        // 相册文件夹列表选中图标样式
        mPictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval
        // 相册返回箭头
        mPictureParameterStyle.pictureLeftBackIcon = R.drawable.picture_icon_back

        // 标题栏字体颜色
        mPictureParameterStyle.pictureTitleTextColor = ContextCompat.getColor(
            context!!,
            R.color.picture_color_white
        )

        // 相册右侧取消按钮字体颜色
        mPictureParameterStyle.pictureCancelTextColor = ContextCompat.getColor(
            context,
            R.color.picture_color_white
        )

        // 选择图片样式
        mPictureParameterStyle.pictureCheckedStyle = R.drawable.picture_checkbox_selector

        // 相册列表底部背景色
        mPictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(
            context,
            R.color.picture_color_grey
        )

        // 已选数量圆点背景样式
        mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval

        // 相册列表底下预览文字色值(预览按钮可点击时的色值)
        mPictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(
            context,
            R.color.picture_color_fa632d
        )

        // 相册列表底下不可预览文字色值(预览按钮不可点击时的色值)
        mPictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(
            context,
            R.color.picture_color_white
        )

        // 相册列表已完成色值(已完成 可点击色值)
        mPictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(
            context,
            R.color.picture_color_fa632d
        )

        // 相册列表未完成色值(请选择 不可点击色值)
        mPictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(
            context,
            R.color.picture_color_white
        )

        // 预览界面底部背景色
        mPictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(
            context,
            R.color.picture_color_grey
        )

        // 外部预览界面删除按钮样式
        mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete

        // 原图按钮勾选样式
        mPictureParameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox

        // 原图文字颜色
        mPictureParameterStyle.pictureOriginalFontColor = ContextCompat.getColor(
            context,
            R.color.white
        )

        // 外部预览是否显示删除按钮
        mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = false

        // 设置NavBar Color
        mPictureParameterStyle.pictureNavBarColor = Color.parseColor("#393a3e")
    }

}
