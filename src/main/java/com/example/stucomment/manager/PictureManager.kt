/*
 * Builds the PictureSelector style used for photo previews, as DialogManager does for answer
 * photos. Each call creates a fresh PictureParameterStyle and sets the status, title and
 * navigation bars to one dark hex color. Text and background colors come from app color resources
 * through the given context, and icons and checkbox looks come from drawable resources.
 * Number-style selection and dark status-bar text are turned off.
 */
package com.example.stucomment.manager

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.example.stucomment.R
import com.luck.picture.lib.style.PictureParameterStyle

object PictureManager {
    fun getStyle(context: Context?): PictureParameterStyle {
        val style = PictureParameterStyle()
        style.isChangeStatusBarFontColor = false // 是否开启黑色字体状态栏
        style.isOpenCompletedNumStyle = false // 是否开启数字选择风格
        style.isOpenCheckNumStyle = false // 是否开启数字选择模式
        style.pictureStatusBarColor = Color.parseColor("#393a3e") // 设置状态栏背景色
        style.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e") // 设置标题栏背景色
        style.pictureTitleUpResId = R.drawable.picture_icon_arrow_up // 标题栏向上的箭头
        style.pictureTitleDownResId = R.drawable.picture_icon_arrow_down // 标题栏向下的箭头
        style.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval // 图片列表勾选样式
        style.pictureLeftBackIcon = R.drawable.picture_icon_back // 图片列表左边返回箭头
        // context must not be null, because the !! throws here on null. After this line the
        // compiler treats context as non-null for all the remaining getColor calls.
        style.pictureTitleTextColor =
            ContextCompat.getColor(context!!, R.color.picture_color_white) // 设置标题栏文字颜色
        style.pictureCancelTextColor =
            ContextCompat.getColor(context, R.color.picture_color_white) // 设置相册返回文字颜色
        style.pictureCheckedStyle = R.drawable.picture_checkbox_selector // 设置图片右边勾选样式
        style.pictureBottomBgColor =
            ContextCompat.getColor(context, R.color.picture_color_grey) // 设置图片列表父容器背景色
        style.pictureCheckNumBgStyle = R.drawable.picture_num_oval // 图片右上角选中文字数量背景
        style.picturePreviewTextColor =
            ContextCompat.getColor(context, R.color.picture_color_fa632d) // 设置底部已完成区域文字颜色
        style.pictureUnPreviewTextColor =
            ContextCompat.getColor(context, R.color.picture_color_white) //设置底部未完成区域文字颜色
        style.pictureCompleteTextColor =
            ContextCompat.getColor(context, R.color.picture_color_fa632d) // 已完成文字颜色
        style.pictureUnCompleteTextColor =
            ContextCompat.getColor(context, R.color.picture_color_white) // 未完成文字颜色
        style.picturePreviewBottomBgColor =
            ContextCompat.getColor(context, R.color.picture_color_grey) // 预览界面底部背景色
        style.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete // 设置预览界面右上角删除图标样式
        style.pictureOriginalControlStyle =
            R.drawable.picture_original_wechat_checkbox // 预览界面底部原图按钮样式
        style.pictureOriginalFontColor =
            ContextCompat.getColor(context, R.color.white) // 原图文字颜色

        //是否隐藏删除按钮(默认false)
        style.pictureExternalPreviewGonePreviewDelete = false

        // Uses the same color as the status bar and title bar, so the preview's system bars match.
        style.pictureNavBarColor = Color.parseColor("#393a3e")

        return style
    }
}
