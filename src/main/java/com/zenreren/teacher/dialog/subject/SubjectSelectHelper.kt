/*
 * Shows a bottom sheet whose choices come from a caller-supplied SubjectSelectAdapter, and reports
 * the outcome to an optional ISelectSubjectListener. Callers configure a Builder, and its show()
 * wraps the builder in a new SubjectSelectHelper that showDialog() hands to XPopup. When the popup
 * is created, onCreate copies the builder's texts into the header, attaches the adapter and wires
 * item taps and both header buttons. Each of those paths ends in dismiss(), and onDismiss then
 * notifies the listener again. adapter() must be called before show(), because onCreate reads the
 * lateinit adapter.
 */
package com.zenreren.teacher.dialog.subject

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenreren.teacher.R
import com.zenreren.teacher.utils.ScreenSizeUtil
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView

class SubjectSelectHelper : BottomPopupView {
    /**
     * Set only by the public constructor; every callback reads its texts, adapter and listener
     * from here.
     */
    private  lateinit var builder: Builder

    private constructor(context: Context) : super(context)

    constructor(builder: Builder) : this(builder.context) {
        this.builder = builder
    }

    override fun getImplLayoutId(): Int {
        return R.layout.tea_custom_bottom_multi_subject_select
    }

    override fun onCreate() {
        super.onCreate()
        val tvAdd = findViewById<TextView>(R.id.tv_add)
        val tvCancle = findViewById<TextView>(R.id.tv_cancel)
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView_select)
        val rl_top = findViewById<ViewGroup>(R.id.rl_top)
        // With the header hidden there is no confirm button, so the item click handler below
        // confirms on tap instead.
        rl_top.visibility = if (builder.isShowTopOperate) View.VISIBLE else View.GONE
        tvAdd.text = builder.confirm
        tvCancle.text = builder.cancle
        tvTitle.text = builder.title
        recyclerView.layoutManager = LinearLayoutManager(context).apply { orientation = LinearLayoutManager.VERTICAL }
        recyclerView.adapter = builder.adapter
        // Each tap passes its position to setCurrentSelect1. Only when the header is hidden does
        // it also report currentSelect and close; otherwise the choice waits for tv_add.
        builder.adapter.setOnItemClickListener { adapter, view, position ->
            builder.adapter.apply {
                setCurrentSelect1(position)
            }
            if (!builder.isShowTopOperate) {
                builder.iSelectEventListener?.onConfirm(builder.adapter.currentSelect)
                dismiss()
            }
        }
        tvAdd.setOnClickListener {
            builder.iSelectEventListener?.onConfirm(builder.adapter.currentSelect)
            dismiss()
        }
        tvCancle.setOnClickListener {
            builder.iSelectEventListener?.onCancle()
            dismiss()
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // Runs on every close, so after a confirm or cancel the listener receives onDimisss right
        // after onConfirm or onCancle. A close by outside tap or drag reaches only this call.
        builder.iSelectEventListener?.onDimisss()
    }

    open class Builder(val context: Context) {

        lateinit var selectData: List<Any?>

        lateinit var adapter: SubjectSelectAdapter<Any?>

        var iSelectEventListener: ISelectSubjectListener<Any?>? = null

        var isShowTopOperate = true

        var title = "筛选"

        var confirm = "确定"

        var cancle = "取消"

        fun isShowTop(isShowTop: Boolean): Builder {
            isShowTopOperate = isShowTop
            return this
        }

        fun title(title: String): Builder {
            this.title = title
            return this
        }

        fun confirm(confirm: String): Builder {
            this.confirm = confirm
            return this
        }

        fun cancle(cancle: String): Builder {
            this.cancle = cancle
            return this
        }

        fun selectData(selectData: List<Any?>): Builder {
            this.selectData = selectData
            return this
        }

        /**
         * The unchecked casts let a typed adapter and list be stored in the Any? fields; the same
         * list is kept in selectData and also passed to adapter.addData.
         */
        fun <T> adapter(selectData: MutableList<T?>, adapter: SubjectSelectAdapter<T?>): Builder {
            this.adapter = adapter as SubjectSelectAdapter<Any?>
            this.selectData = selectData as List<Any?>
            adapter.addData(selectData)
            return this
        }

        fun <T> listener(iSelectEventListener: ISelectSubjectListener<T?>): Builder {
            this.iSelectEventListener = iSelectEventListener as ISelectSubjectListener<Any?>
            return this
        }

        fun show(): BasePopupView {
            return SubjectSelectHelper(this).showDialog()
        }
    }

    fun showDialog(): BasePopupView {
        XPopup.Builder()
            .enableDrag(true)  //是否开启拖拽
            .moveUpToKeyboard(false) // 不移位
            .isDestroyOnDismiss(true) //对于同一个dialog实例对象，每次打开都是全新的dialog，关闭以后直接销毁
            .dismissOnTouchOutside(true) //点击外部是否能关闭弹窗
            .asCustom(this).show()
        // Returns this popup rather than the XPopup builder result, so the caller holds the
        // instance it can dismiss later.
        return this
    }

    override fun getPopupHeight(): Int {
        // A quarter of the screen height, e.g. a 2400 px tall screen gives 600 px.
        return (ScreenSizeUtil.getScreenHeight(context) * 0.25f).toInt()
    }
}
