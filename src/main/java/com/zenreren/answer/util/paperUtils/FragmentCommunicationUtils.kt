package com.zenreren.answer.util.paperUtils

import android.graphics.Rect
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.zenreren.answer.model.ConstantBean
import com.zenreren.answer.model.eventBean.SwitchQuesEventBean
import org.greenrobot.eventbus.EventBus

/**
 * How the question fragments of a paper talk to the paper around them and to the screen that
 * hosts them. The position being answered (child and item) is kept in ConstantBean's
 * TaskControlBean, so a reloaded question opens where the reader was.
 */
object FragmentCommunicationUtils {

    /**
     * The paper fragment that holds [fragment]: its outermost parent fragment, or null when
     * [fragment] sits directly in its activity.
     */
    @JvmStatic
    fun getPaperFragment(fragment: Fragment): Fragment? {
        var parent = fragment.parentFragment ?: return null
        while (parent.parentFragment != null) parent = parent.parentFragment!!
        return parent
    }

    /**
     * A question was answered to its end: when the task skips on by itself, the pager that shows
     * [fragment] turns to its next page ([smoothScroll] with the page animation).
     */
    @JvmStatic
    fun autoNextQuesFragment(fragment: Fragment, smoothScroll: Boolean) {
        val control = ConstantBean.taskControlBean ?: return
        if (!control.isEnableAutoSkipAnswer || control.expired) return
        var v: View? = fragment.view?.parent as? View
        while (v != null) {
            if (v is ViewPager2) {
                val count = v.adapter?.itemCount ?: 0
                if (v.currentItem + 1 < count) v.setCurrentItem(v.currentItem + 1, smoothScroll)
                return
            }
            if (v is ViewPager) {
                val count = v.adapter?.count ?: 0
                if (v.currentItem + 1 < count) v.setCurrentItem(v.currentItem + 1, smoothScroll)
                return
            }
            v = v.parent as? View
        }
    }

    /**
     * The reader moved to child [childIndex] of question [quesIndex] of type [typeIndex]: the
     * position is kept and a SwitchQuesEventBean of [switchType] is posted ([isLeaderPage] when
     * the type's lead page shows).
     */
    @JvmStatic
    fun switchTestQuesionToEvent(
        typeIndex: Int,
        quesIndex: Int,
        childIndex: Int,
        isLeaderPage: Boolean,
        switchType: Int
    ) {
        ConstantBean.taskControlBean?.let {
            it.loadTypIndex = typeIndex
            it.loadQuesIndex = quesIndex
            it.loadChildIndex = childIndex
        }
        val ques = ConstantBean.constantExamBean?.typeList?.getOrNull(typeIndex)?.quesList?.getOrNull(quesIndex)
        EventBus.getDefault().post(SwitchQuesEventBean().apply {
            this.switchType = switchType
            this.isLeaderPage = if (isLeaderPage) 1 else 0
            this.typeIndex = typeIndex
            this.quesIndex = quesIndex
            this.childIndex = childIndex
            this.itemIndex = ConstantBean.taskControlBean?.loadItemIndex ?: 0
            this.quesID = ques?.quesID ?: ""
        })
    }

    /** The child being answered in [fragment]; 0 when no question is loaded. */
    @JvmStatic
    fun getCurrentQuesChildIndex(fragment: Fragment?): Int {
        if (fragment == null) return 0
        return ConstantBean.taskControlBean?.loadChildIndex
            ?: fragment.arguments?.getInt("loadChildIndex", 0) ?: 0
    }

    /** The item being answered in [fragment]; 0 when no question is loaded. */
    @JvmStatic
    fun getCurrentQuesItemIndex(fragment: Fragment?): Int {
        if (fragment == null) return 0
        return ConstantBean.taskControlBean?.loadItemIndex
            ?: fragment.arguments?.getInt("loadItemIndex", 0) ?: 0
    }

    /**
     * Tells the question in [fragment] that the soft keyboard opened ([isShow]) or closed: an open
     * keyboard scrolls the field being typed in into sight, a closed one ends the typing there.
     */
    @JvmStatic
    fun showSoftKeyBoardState(fragment: Fragment?, isShow: Boolean) {
        val focused = fragment?.view?.findFocus() ?: return
        if (isShow) {
            val rect = Rect(0, 0, focused.width, focused.height)
            focused.requestRectangleOnScreen(rect, true)
        } else {
            focused.clearFocus()
        }
    }
}
