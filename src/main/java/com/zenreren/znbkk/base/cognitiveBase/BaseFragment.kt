package com.zenreren.znbkk.base.cognitiveBase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.zenreren.znbkk.base.R
import com.zenreren.znbkk.base.cognitiveCallBack.EmptyCallback
import com.zenreren.znbkk.base.utils.setHappyTtf
import java.lang.reflect.ParameterizedType

/**
 * A class-report page: its binding is inflated from the binding class given as the type argument,
 * then initView runs once the view is created.
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {

    private var _binding: VB? = null

    /** Throws if read before onCreateView has run. */
    val binding: VB
        get() = _binding!!

    @get:JvmName("loadService")
    lateinit var loadService: LoadService<*>//页面状态

    fun getLoadService(): LoadService<*> = loadService

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Argument 0 of the direct superclass must be a binding class with a static
        // inflate(LayoutInflater, ViewGroup, boolean).
        @Suppress("UNCHECKED_CAST")
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VB>
        @Suppress("UNCHECKED_CAST")
        _binding = type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            .invoke(null, inflater, container, false) as VB
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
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
