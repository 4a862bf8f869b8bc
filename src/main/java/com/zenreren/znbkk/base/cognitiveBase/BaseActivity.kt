package com.zenreren.znbkk.base.cognitiveBase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.zenreren.znbkk.base.R
import com.zenreren.znbkk.base.cognitiveCallBack.EmptyCallback
import com.zenreren.znbkk.base.utils.setHappyTtf
import java.lang.reflect.ParameterizedType

/**
 * A class-report screen: its binding is inflated from the binding class given as the type
 * argument, then initView runs.
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    lateinit var binding: VB

    lateinit var loadService: LoadService<*>//页面状态

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Argument 0 of the direct superclass must be a binding class with a static
        // inflate(LayoutInflater).
        @Suppress("UNCHECKED_CAST")
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VB>
        @Suppress("UNCHECKED_CAST")
        binding = type.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as VB
        setContentView(binding.root)
        initView()
    }

    abstract fun initView()

    /** The empty page of mView shows the given icon and message. */
    fun initLoadService(
        mView: View,
        emptyResId: Int = R.mipmap.tt_icon_normal_empty,
        emptyMessage: String = "暂无数据噢~"
    ) {
        loadService = LoadSir.getDefault().register(mView) {
        }
            .setCallBack(EmptyCallback::class.java) { _, view ->
                view.findViewById<ImageView>(R.id.IvEmptyIcon).setImageResource(emptyResId)
                view.findViewById<TextView>(R.id.TvEmptyMessage).apply {
                    text = emptyMessage
                    setHappyTtf()
                }
            }
    }
}
