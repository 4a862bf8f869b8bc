/*
 * Hosts every question of the shared bean in a ViewPager, with one page fragment per question: the
 * audio variant when paperType is 1 and the paraphrase variant otherwise.
 * BeanHelp.bean.currentIndex is shared state. It sets the starting page and is overwritten on each
 * page selection, after an EventIndex carrying the previous index has been posted. Page changes
 * and the last-page drag are forwarded to an optional OnChangeListener, and these callbacks are
 * dropped while none is set.
 */
package com.example.wordSpell.fragment

import android.text.Html
import android.view.View

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.example.wordSpell.R
import com.example.wordSpell.databinding.EvFragmentWordSpellBinding
import com.example.wordSpell.helper.BeanHelp
import com.example.wordSpell.helper.EventIndex
import com.example.wordSpell.netHelper.WordSpellViewModel
import com.zenreren.znbkk.base.base.BaseVBFragment
import com.zenreren.znbkk.base.cognitiveBase.BaseFragmentPagerAdapter

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus

class WordSpellFragment : BaseVBFragment<WordSpellViewModel, EvFragmentWordSpellBinding>(
    EvFragmentWordSpellBinding::inflate
) {
    /**
     * Set true when a drag starts and false once the pager settles. It decides whether returning
     * to idle on the last page opens the answer sheet.
     */
    private var isShowAnswerSheetDialog = true
    private val fmList: MutableList<Fragment> = ArrayList()
    private var changeListener: OnChangeListener ?= null

    fun setChangeListener(changeListener: OnChangeListener?) {
        this.changeListener = changeListener
    }

    override fun providerVMClass(): Class<WordSpellViewModel> = WordSpellViewModel::class.java
    
    override fun initView() {
        val length = BeanHelp.bean.quesList.size
        // Pages are added in question order, so a page position equals its question index.
        for (index in 0 until length){
            if (BeanHelp.bean.paperType==1){
                fmList.add(SpellByAudioFragment(index))
            }else{
                fmList.add(SpellByParaphraseFragment(index))
            }
        }
        // Page fragments are hosted by this fragment's child fragment manager.
        val adapter = BaseFragmentPagerAdapter(childFragmentManager, fmList)
        binding.VpWordSpell.adapter = adapter
        binding.VpWordSpell.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                //广播
                val currentIndex = BeanHelp.bean.currentIndex
                // The event carries the index being left, so it must be read and posted before
                // currentIndex is overwritten with the new position.
                EventBus.getDefault().post(EventIndex(currentIndex))
                BeanHelp.bean.currentIndex = position
                // Example: position 2 with 10 pages formats ev_page_index with 3 and 10.
                binding.TvPageIndex.text = Html.fromHtml(resources.getString(R.string.ev_page_index,position + 1,fmList.size))

                changeListener?.onChangePage(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                if(state == ViewPager.SCROLL_STATE_DRAGGING){
                    isShowAnswerSheetDialog = true
                }
                if (state==ViewPager.SCROLL_STATE_SETTLING){
                    isShowAnswerSheetDialog = false
                }
                // A swipe to another page passes through SETTLING and clears the flag. Only a drag
                // that returns to idle without settling, while on index length - 1, asks for the
                // answer sheet. length is the question count captured when initView ran.
                if (isShowAnswerSheetDialog&&state==ViewPager.SCROLL_STATE_IDLE
                    &&
                    BeanHelp.bean.currentIndex == length - 1){
                    changeListener?.onShowAnswerSheetDialog()
                }
            }
        })
        val currentIndex = BeanHelp.bean.currentIndex
        // Restores the saved page, and the label is filled in directly here for that page.
        binding.VpWordSpell.currentItem = currentIndex
        binding.TvPageIndex.text = Html.fromHtml(  resources.getString(R.string.ev_page_index,currentIndex + 1,fmList.size))

        //state为0时隐藏页码
        if (BeanHelp.bean.state==0){
            // With state 0 the label is hidden but still keeps its layout space, because INVISIBLE
            // is used rather than GONE.
            binding.TvPageIndex.visibility = View.INVISIBLE
        }else{
            binding.TvPageIndex.visibility = View.VISIBLE
        }

    }

    /**
     * onChangePage receives each newly selected position. onShowAnswerSheetDialog fires on the
     * last-page drag condition above.
     */
    interface OnChangeListener{
        fun onChangePage(index : Int)
        fun onShowAnswerSheetDialog()
    }
}
