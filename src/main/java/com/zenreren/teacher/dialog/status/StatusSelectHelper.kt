/*
 * Shows a bottom popup, configured through Builder, that stacks one CustomSelectView for each
 * registered CustomSelect and reports confirm, cancel and dismiss to an ISelectEventListener.
 * Builder.show creates the popup and shows it through XPopup, and onCreate then fills in the texts
 * and builds the sections. Confirm commits each section's pending position before calling
 * onConfirm, while cancel and outside touches close without committing, and onDismiss reports
 * every close.
 */
package com.zenreren.teacher.dialog.status

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.ViewGroup
import android.widget.TextView

import com.zenreren.teacher.R
import com.zenreren.teacher.utils.ScreenSizeUtil
import com.zenreren.teacher.utils.TxtBoldUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView

@SuppressLint("ViewConstructor")
class StatusSelectHelper private constructor(context: Context) : BottomPopupView(context) {
    /**
     * Set only by the secondary constructor, and read by onCreate and getPopupHeight, so the popup
     * must be created from a Builder.
     */
    private lateinit var builder: StatusSelectHelper.Builder

    private val customViews = mutableListOf<CustomSelectView<*>>()

    constructor(builder: Builder) : this(builder.context) {
        this.builder = builder
    }

    override fun getImplLayoutId(): Int = R.layout.tea_custom_bottom_multi_select

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        val tvAdd = findViewById<TextView>(R.id.tv_add)
        val tvCancle = findViewById<TextView>(R.id.tv_cancel)
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        tvAdd.text = builder.confirm
        tvCancle.text = builder.cancle
        tvTitle.text = builder.title

        TxtBoldUtils.loadTextViewBold(tvTitle)

        tvAdd.setOnClickListener {
            // Selections are committed before onConfirm runs, so the listener reads the updated
            // currentSelect values.
            notifyCustomSelect()
            builder.iSelectEventListener?.onConfirm()
            dismiss()

        }

        tvCancle.setOnClickListener {
            builder.iSelectEventListener?.onCancle()
            dismiss()
        }
        val content = findViewById<ViewGroup>(R.id.content)
        content.removeAllViews()

        // mutableMapOf keeps insertion order, so sections appear in the order each tag was first
        // added.
        builder.customSelectMap.forEach {
            Log.e("aaa", "forEach:${it.key}")
            addCustomView(findViewById(R.id.content), it.value)
        }
    }


    fun notifyCustomSelect() {
        customViews.forEach {
            it.notifyItemSelect()
        }
    }


    /**
     * Runs after confirm, cancel or an outside touch alike, which makes onDimisss the one hook for
     * every close.
     */
    override fun onDismiss() {
        super.onDismiss()
        builder.iSelectEventListener?.onDimisss()
    }

    fun addCustomView(root: ViewGroup, customSelect: CustomSelect<*>) {
        val customSelectView = CustomSelectView(root.context, root, customSelect)
        customViews.add(customSelectView)
        root.addView(customSelectView)
    }


    open class Builder(val context: Context) {
        var iSelectEventListener: ISelectEventListener? = null
        var title: String = "筛选"
        var confirm: String = "确定"
        var cancle: String = "取消"
        var heightFactor: Float = 0.55f

        var customSelectMap: MutableMap<String, CustomSelect<*>> = mutableMapOf()

        fun title(title: String): Builder {
            this.title = title
            return this
        }

        fun heightFactor(heightFactor: Float): Builder {
            this.heightFactor = heightFactor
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


        fun addCustomSelect(customSelect: CustomSelect<*>): Builder {
            // The map is keyed by tag, so a second CustomSelect with the same tag replaces the
            // first and keeps its original position.
            customSelectMap[customSelect.tag] = customSelect
            return this
        }

        fun listener(iSelectEventListener: ISelectEventListener): Builder {
            this.iSelectEventListener = iSelectEventListener
            return this
        }


        fun show(): BasePopupView {
            return StatusSelectHelper(this).showDialog()
        }

    }


    fun showDialog(): BasePopupView {
        // isDestroyOnDismiss destroys the popup when it closes, so each show needs a new instance,
        // as Builder.show creates. dismissOnTouchOutside closes it without committing.
        XPopup.Builder()
            .enableDrag(true)
            .moveUpToKeyboard(false)
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(true)
            .asCustom(this)
            .show()
        return this
    }

    override fun getPopupHeight(): Int {
        // A 2000 px screen with the default 0.55 gives 1100 px, and toInt drops any fraction.
        return (ScreenSizeUtil.getScreenHeight(context) * builder.heightFactor).toInt()
    }

}
