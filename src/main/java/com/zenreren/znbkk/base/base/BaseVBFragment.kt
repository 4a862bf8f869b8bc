/*
 * Base fragment that builds its ViewBinding with the factory passed to the constructor. It can
 * also resolve a ViewModel and register it as a lifecycle observer. Once the view exists it calls
 * initView and then startObserve. It also provides a lazily built loading dialog and a full-size
 * DataCallBackView. A LoadSir wrapper whose empty state shows a configurable icon and message is
 * set up on request.
 */
package com.zenreren.znbkk.base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.zenreren.znbkk.base.R
import com.zenreren.znbkk.base.cognitiveCallBack.EmptyCallback
import com.zenreren.znbkk.base.dialog.LoadingDialog
import com.zenreren.znbkk.base.networkRequest.vbNet.BaseViewModel
import com.zenreren.znbkk.base.utils.setHappyTtf
import com.zenreren.znbkk.base.view.DataCallBackView

/**
 * block receives the inflater, parent and attach flag; onCreateView passes false so the fragment
 * manager attaches the root itself.
 */
abstract class BaseVBFragment<VM : BaseViewModel, VB : ViewBinding>(val block: (LayoutInflater, ViewGroup?, Boolean) -> VB) :
    Fragment() {

    private var _binding: VB? = null // 内部定义一个ViewBinding变量
    /**
     * Throws if read before onCreateView has assigned the backing field.
     */
    val binding: VB
        get() = _binding!! // 对外暴露一个ViewBinding变量

    /**
     * Assigned only when providerVMClass returns a class, so subclasses that read it must override
     * providerVMClass.
     */
    lateinit var viewModel: VM

    /**
     * Built on first use with requireContext, so the first startLoad or stopLoad must happen while
     * the fragment is attached.
     */
    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(requireContext())
    }

    val dataCallBackView: DataCallBackView by lazy {
        DataCallBackView(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    /**
     * Set by initLoadService; reading it before that call throws.
     */
    lateinit var loadService: LoadService<*>//页面状态

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The ViewModel is resolved before inflation, so it is ready by the time initView runs.
        initVM(this.requireContext())
        _binding = block.invoke(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initView runs before startObserve, so views exist before any observer updates them.
        initView()
        startObserve()


    }



    /**
     * Does nothing when providerVMClass returns null, leaving viewModel unassigned. Otherwise it
     * gets the ViewModel from a provider and adds it as an observer of this fragment's lifecycle.
     */
    private fun initVM(any: Any) {
        if (any is Fragment) {
            providerVMClass()?.let {
                viewModel = ViewModelProvider(this).get(it)
                lifecycle.addObserver(viewModel)
            }
        } else {
            providerVMClass()?.let {
                viewModel = ViewModelProvider(this.requireActivity()).get(it)
                lifecycle.addObserver(viewModel)
        }
    }
    }

    open fun providerVMClass(): Class<VM>? = null

    override fun onDestroy() {
        // The check is needed because viewModel stays unassigned when providerVMClass returns
        // null.
        if (this::viewModel.isInitialized)
            lifecycle.removeObserver(viewModel)
        super.onDestroy()
    }

    abstract fun initView()

    open fun startObserve() {}


    /**
     * Message defaults to an empty string.
     */
    fun startLoad(message: String = "") {
        loadingDialog.setMessage(message)
        loadingDialog.show()
    }

    fun stopLoad() {
        loadingDialog.dismiss()
    }

    fun initLoadService(
        mView: View,
        emptyResId: Int = R.mipmap.tt_icon_normal_empty,
        emptyMessage: String = "暂无数据噢~"
    ) {
        // Wraps mView with the default LoadSir setup. The reload lambda is empty, so retry taps do
        // nothing. The empty-state callback's view gets emptyResId as its icon and emptyMessage as
        // its text.
        loadService = LoadSir.getDefault().register(mView) {
        }
            .setCallBack(EmptyCallback::class.java) { context, view ->
                view.findViewById<ImageView>(R.id.IvEmptyIcon).setImageResource(emptyResId)
                view.findViewById<TextView>(R.id.TvEmptyMessage).apply {
                    text = emptyMessage
                    setHappyTtf()
                }
            }

    }
}
