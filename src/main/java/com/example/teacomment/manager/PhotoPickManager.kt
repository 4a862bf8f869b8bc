/*
 * Opens the image picker either as a gallery with multiple selection or as a direct camera
 * capture, both limited to maxSelectNum images and both preselected with the adapter's current
 * items. The picker compresses the chosen images and passes them to a callback, which replaces the
 * adapter's whole list with the result and redraws it. The callback holds the adapter only weakly,
 * so a result that arrives after the adapter is gone is logged and then dropped.
 */
package com.example.teacomment.manager

import android.app.Activity
import android.content.pm.ActivityInfo
import android.util.Log
import com.example.teacomment.adapter.ItemTeaPhotoAdapter
import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkxx.testreview.R
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import java.lang.ref.WeakReference

object PhotoPickManager {
    //最大图片选择数量
    const val maxSelectNum = 5

    //样式
    var themeId: Int = R.style.picture_default_style

    /**
     * themeId is a shared mutable value that is read on each call, so a change to it applies to
     * the next picker opened; mode true opens the gallery and false opens the camera.
     */
    fun openWhichPick(activity: Activity, mode: Boolean, adapter: ItemTeaPhotoAdapter) {
        // The compressed file name joins the current user ID with the time in milliseconds when
        // this call runs, in the form Android_<UserID>_<millis>.png. Passing adapter.data as
        // selectionData makes the existing images show as already selected, so the returned list
        // holds the full new selection rather than only the additions.
        if (mode) {
            // 进入相册
            PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .theme(themeId)// 主题样式设置 具体参考 values/styles
                .isUseCustomCamera(false)// 是否使用自定义相机
                .setPictureStyle(ToolsManager.mPictureParameterStyle)// 动态自定义相册主题
                .isWithVideoImage(false)// 图片和视频是否可以同选
                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                .maxVideoSelectNum(1)// 视频最大选择数量，如果没有图片这项则不生效
                .imageSpanCount(3)// 每行显示个数
                .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 不指定屏幕方向
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .isPreviewImage(false)// 是否可预览图片 true or false
                .isCamera(false)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .isCompress(true)// 是否压缩 true or false ==================================
                .compressQuality(80)// 图片压缩后输出质量 0~ 100
                .renameCompressFile("Android_"+CurrentUser.UserID+"_"+System.currentTimeMillis()+".png")
                .synOrAsy(true)// 同步true或异步false 压缩 默认同步
                .isOpenClickSound(false)// 是否开启点击声音 true or false ========================================
                .selectionData(adapter.data)
                .isPreviewEggs(false)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                .cutOutQuality(90)// // 裁剪输出质量 默认100
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(MyResultCallback(adapter))  //结果回调
        } else {
            // 单独拍照
            PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())// 单独拍照
                .theme(themeId)// 主题样式设置 具体参考 values/styles
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .imageFormat(".png")
                .setPictureStyle(ToolsManager.mPictureParameterStyle)// 动态自定义相册主题
                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .renameCompressFile("Android_"+CurrentUser.UserID+"_"+System.currentTimeMillis()+".png")
                .isUseCustomCamera(false)// 是否使用自定义相机
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .isPreviewImage(false)// 是否可预览图片 true or false
                .isCamera(false)// 是否显示拍照按钮
                .isCompress(true)// 是否压缩 true or false ==================================
                .compressQuality(60)// 图片压缩后输出质量 0~ 100
                .isOpenClickSound(false)// 是否开启点击声音 true or false ========================================
                .selectionData(adapter.data)
                .isPreviewEggs(false)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                .cutOutQuality(90)// // 裁剪输出质量 默认100
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(MyResultCallback(adapter))  //结果回调
        }
    }

    /**
     * Keeps only a weak reference to the adapter, so a pending picker result does not keep the
     * adapter alive.
     */
    private class MyResultCallback(adapter: ItemTeaPhotoAdapter) :
        OnResultCallbackListener<LocalMedia> {

        private val mAdapterWeakReference: WeakReference<ItemTeaPhotoAdapter> = WeakReference(adapter)

        override fun onResult(result: MutableList<LocalMedia>) {
            // Logs the compression, crop and path details of each returned item, one log line per
            // field.
            for (media in result) {
                Log.e("TAG", "是否压缩:" + media.isCompressed)
                Log.e("TAG", "压缩:" + media.compressPath)
                Log.e("TAG", "原图:" + media.path)
                Log.e("TAG", "绝对路径:" + media.realPath)
                Log.e("TAG", "是否裁剪:" + media.isCut)
                Log.e("TAG", "裁剪:" + media.cutPath)
                Log.e("TAG", "是否开启原图:" + media.isOriginal)
                Log.e("TAG", "原图路径:" + media.originalPath)
                Log.e("TAG", "Android Q 特有Path:" + media.androidQToPath)
                Log.e("TAG", "宽高: " + media.width + "x" + media.height)
                Log.e("TAG", "Size: " + media.size)
            }
            // setList replaces the adapter's contents with the result, so images that were
            // deselected in the picker disappear from the list; nothing happens if the adapter has
            // already been collected.
            mAdapterWeakReference.get()?.apply {
                setList(result)
                notifyDataSetChanged()
            }
        }

        /**
         * Cancelling leaves the adapter and its list untouched.
         */
        override fun onCancel() {
            Log.e("TAG", "PictureSelector Cancel")
        }
    }

}
