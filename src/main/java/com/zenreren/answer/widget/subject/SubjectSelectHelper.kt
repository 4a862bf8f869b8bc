/*
 * Shows a bottom-sheet popup with a vertical list of subjects and an optional top bar holding
 * title, confirm and cancel buttons. Callers fill the nested Builder with texts, an adapter with
 * its data and a listener, then call show(). That creates a new popup, which XPopup displays. In
 * onCreate the popup reads every setting from the builder. Confirm, cancel and dismissal are
 * reported through the listener.
 */
package com.zenreren.answer.widget.subject

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ivan.easycamera.listener.util.ScreenUtils
import com.zenreren.answer.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView

class SubjectSelectHelper : BottomPopupView {

    private lateinit var builder: Builder

    private constructor(context: Context) : super(context)

    /**
     * The builder must be stored here before onCreate runs, because onCreate reads the lateinit
     * builder and would fail if it were unset.
     */
    constructor(builder: Builder) : this(builder.context) {
        this.builder = builder
    }

    override fun getImplLayoutId(): Int {
        return R.layout.ev_custom_bottom_multi_subject_select
    }

    override fun onCreate() {
        super.onCreate()
        val btnAdd = findViewById<TextView>(R.id.tv_add)
        val btnCancel = findViewById<TextView>(R.id.tv_cancel)
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView_select)
        val rlTop = findViewById<ViewGroup>(R.id.rl_top)
        // When the top bar is hidden, the confirm and cancel buttons are hidden with it, which is
        // why the item click handler below confirms on its own.
        rlTop.visibility = if (builder.isShowTopOperate) View.VISIBLE else View.GONE
        btnAdd.text = builder.confirm
        btnCancel.text = builder.cancle
        tvTitle.text = builder.title
        recyclerView.layoutManager = LinearLayoutManager(context).apply { orientation = LinearLayoutManager.VERTICAL }
        recyclerView.adapter = builder.adapter
        // The tapped position is stored on the adapter, so a later confirm press reads it from
        // there.
        builder.adapter.setOnItemClickListener { _, _, i ->
            builder.adapter.currentSelect1 = i
            // Without the top bar there is no confirm button, so a tap confirms directly
            if (!builder.isShowTopOperate) {
                builder.iSelectEventListener?.onConfirm(builder.adapter.currentSelect)
                dismiss()
            }
        }
        btnAdd.setOnClickListener {
            builder.iSelectEventListener?.onConfirm(builder.adapter.currentSelect)
            dismiss()
        }
        btnCancel.setOnClickListener {
            builder.iSelectEventListener?.onCancle()
            dismiss()
        }
    }

    /**
     * This runs after every dismissal, so a confirm or cancel press reaches the listener first and
     * onDimisss follows.
     */
    override fun onDismiss() {
        super.onDismiss()
        builder.iSelectEventListener?.onDimisss()
    }

    /**
     * Because the popup is destroyed on dismiss, each instance is shown only once, and
     * Builder.show builds a fresh one on every call.
     */
    fun showDialog(): BasePopupView {
        return XPopup.Builder()
            .enableDrag(true)//设置是否开启弹窗拖拽
            .moveUpToKeyboard(false)//移动到输入法上面
            .isDestroyOnDismiss(true)//弹窗关闭时销毁
            .dismissOnTouchOutside(true)//触摸外部时关闭弹窗
            .asCustom(this)
            .show()
    }

    /**
     * The height is 35% of the screen height, truncated: a 2000 px screen gives 700 px.
     */
    override fun getPopupHeight(): Int {
        return (ScreenUtils.getScreenHeight(context) * .35f).toInt()
    }

    open class Builder(val context: Context) {

        fun isShowTop(isShowTop: Boolean): Builder {
            this.isShowTopOperate = isShowTop
            return this
        }

        /**
         * Defaults to true, so the top bar and its buttons show unless isShowTop(false) is called.
         */
        var isShowTopOperate = true

        var title = "筛选"
        fun title(title: String): Builder {
            this.title = title
            return this
        }

        var confirm = "确定"
        fun confirm(confirm: String): Builder {
            this.confirm = confirm
            return this
        }

        var cancle = "取消"
        fun cancle(cancle: String): Builder {
            this.cancle = cancle
            return this
        }

        lateinit var selectData: List<*>
        fun selectData(selectData: List<*>): Builder {
            this.selectData = selectData
            return this
        }

        lateinit var adapter: SubjectSelectAdapter<*>
        /**
         * This must be called before show(), since adapter is lateinit. The shared T keeps the
         * list's element type matched to the adapter's.
         */
        fun <T> adapter(selectData: List<T>, adapter: SubjectSelectAdapter<T>): Builder {
            this.adapter = adapter
            this.selectData = selectData
            adapter.addData(selectData)
            return this
        }

        var iSelectEventListener: ISelectSubjectListener<*>? = null
        /**
         * The listener is optional: while it is null, each ?. call in the popup is skipped.
         */
        fun <T> listener(iSelectEventListener: ISelectSubjectListener<T>): Builder {
            this.iSelectEventListener = iSelectEventListener
            return this
        }

        fun show(): BasePopupView {
            return SubjectSelectHelper(this).showDialog()
        }

    }


}
