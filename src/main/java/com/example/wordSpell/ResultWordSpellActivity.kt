/*
 * Shows the results screen for a word-spelling paper held in the shared BeanHelp.bean, with
 * WordSpellFragment added to page through its questions. The fragment's page-change callback
 * updates currentPageIndex and the favourite icon. The answer-sheet dialog moves the fragment's
 * pager directly and sets BeanHelp.bean.currentIndex. Toggling a favourite reads
 * BeanHelp.bean.currentIndex, while the icon refresh and the knowledge-point list read
 * currentPageIndex. Favourite changes are written into the shared question objects and sent
 * through the view model. A note ID returned from another screen is also stored on the shared
 * question.
 */
package com.example.wordSpell

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.example.wordSpell.adapter.AnswerSheetItemAdapter
import com.example.wordSpell.databinding.EvActivityResultWordSpellBinding
import com.example.wordSpell.databinding.EvDialogWordSpellAnswersheetBinding
import com.example.wordSpell.databinding.EvFragmentWordSpellBinding
import com.example.wordSpell.fragment.WordSpellFragment
import com.example.wordSpell.helper.BeanHelp
import com.example.wordSpell.netHelper.WordSpellViewModel
import com.example.wordSpell.netHelper.data.QuesSpell
import com.hjq.toast.Toaster
import com.zenreren.znbkk.base.base.BaseDialog
import com.zenreren.znbkk.base.base.BaseVBActivity
import com.zenreren.znbkk.base.utils.DensityUtils
import com.zenreren.znbkk.base.utils.DoubleUtil
import com.zenreren.znbkk.base.utils.ZenrerenMethod

class ResultWordSpellActivity :
    BaseVBActivity<WordSpellViewModel, EvActivityResultWordSpellBinding>(
        EvActivityResultWordSpellBinding::inflate
    ) {

    private lateinit var mFragment: WordSpellFragment
    /**
     * Updated only by the fragment's onChangePage callback. It starts at 0, matching the first
     * page.
     */
    private var currentPageIndex = 0

    companion object {
        fun launch(context: Context) {
            val intent = Intent(context, ResultWordSpellActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun providerVMClass(): Class<WordSpellViewModel>? {
        return WordSpellViewModel::class.java
    }

    override fun initView() {
        val paperType = BeanHelp.bean.paperType
        val totalScore = BeanHelp.bean.fullScore
        val totalQuesCount = BeanHelp.bean.quesList.size
        // The full score is split evenly per question and trailing zeros are dropped for display.
        // For example, fullScore 100 over 4 questions gives 25.
        val smallScore =
            DoubleUtil.killDoubleZero(DoubleUtil.div(totalScore.toDouble(), totalQuesCount, 0))

        // Shows the icon for the first question before the fragment reports any page change.
        showFavState(currentPageIndex)

        mFragment = WordSpellFragment()
        mFragment.setChangeListener(object : WordSpellFragment.OnChangeListener {
            // Keeps the page index used by goKnowledgePoint and the favourite icon in step with
            // the fragment's pager.
            override fun onChangePage(pageIndex: Int) {
                currentPageIndex = pageIndex
                showFavState(pageIndex)
            }

            override fun onShowAnswerSheetDialog() {

            }

        })
        val beginTransaction = supportFragmentManager.beginTransaction()
        beginTransaction.add(R.id.LayoutWordSpell, mFragment).commit()
        binding.tvTitle.text = BeanHelp.bean.paperName
        // paperType 1 selects template a and any other value selects template b. Both insert
        // smallScore and are parsed as HTML.
        if (paperType == 1) {
            binding.tvIntroduction.text =
                Html.fromHtml(resources.getString(R.string.ev_Introduction_title_a, smallScore))
        } else {
            binding.tvIntroduction.text =
                Html.fromHtml(resources.getString(R.string.ev_Introduction_title_b, smallScore))
        }
    }


    fun goBack(view: View) {
        ZenrerenMethod.addClickScale(view)
        finish()
    }

    fun goCollect(view: View) {
        ZenrerenMethod.addClickScale(view)
        changeFavState(BeanHelp.bean.currentIndex)
    }

    fun goKnowledgePoint(view: View) {
        ZenrerenMethod.addClickScale(view)
        val listKlgName = ArrayList<String>()
        val listUniqueCode = ArrayList<String>()
        val klgCount = (BeanHelp.bean.quesList[currentPageIndex] as QuesSpell).klgs.size
        // Names and codes are appended in the same order, so KnowledgePointListActivity can pair
        // them by position.
        for (i in 0 until klgCount) {
            val klgName = (BeanHelp.bean.quesList[currentPageIndex] as QuesSpell).klgs[i].name
            val klgCode =
                (BeanHelp.bean.quesList[currentPageIndex] as QuesSpell).klgs[i].uniqueCode
            listKlgName.add(klgName)
            listUniqueCode.add(klgCode)
        }
        // "P10" becomes the sysID that KnowledgePointListActivity sends with each time report.
        KnowledgePointListActivity.launch(this, listKlgName, listUniqueCode, "P10")

    }

    fun goAnswerSheet(view: View) {
        ZenrerenMethod.addClickScale(view)
        val state = BeanHelp.bean.state
        val height = DensityUtils.getScreenHeight(this)
        val dialog = BaseDialog(this)
        val binding = EvDialogWordSpellAnswersheetBinding.inflate(LayoutInflater.from(this))
        // The sheet is anchored at the bottom, full width, with a height of the screen height
        // minus 120dp.
        dialog.contentView(binding.root)
            .layoutParams(
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    height - DensityUtils.dp2px(120f)
                )
            )
            .dimAmount(0.5f)
            .gravity(Gravity.BOTTOM)
            .animType(BaseDialog.AnimInType.BOTTOM)
            .canceledOnTouchOutside(true)
            .show()
        binding.TvCancel.setOnClickListener { dialog.dismiss() }
        // State 5 hides the confirm button, and states 1 and 2 set its text. Any other state
        // leaves it visible with the layout's own text. Both buttons only dismiss the dialog.
        if (state == 5) {
            binding.TvEnsureOrSubmit.visibility = View.GONE
        } else {
            binding.TvEnsureOrSubmit.visibility = View.VISIBLE
            if (state == 1) {
                binding.TvEnsureOrSubmit.text = "提交"
            } else if (state == 2) {
                binding.TvEnsureOrSubmit.text =
                    "确定"

            }
        }

        binding.TvEnsureOrSubmit.setOnClickListener { dialog.dismiss() }
        // The sheet lists the same question objects the fragment pages through, so positions match
        // pager items.
        val adapter = AnswerSheetItemAdapter(true)
        adapter.setList(BeanHelp.bean.quesList)
        adapter.addChildClickViewIds(R.id.LayoutItem)
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.LayoutItem) {
                dialog.dismiss()
                // Both the shared index and the fragment's ViewPager are moved, so later favourite
                // toggles act on the chosen question.
                BeanHelp.bean.currentIndex = position
                (mFragment.binding as EvFragmentWordSpellBinding).VpWordSpell.currentItem = position
            }
        }
        binding.RvAnswerSheet.adapter = adapter

    }

    private fun showFavState(index: Int) {
        val isFavourite = (BeanHelp.bean.quesList[index] as QuesSpell).isFavourite
        if (isFavourite) {
            binding.ivFavorite.setImageResource(R.mipmap.icon_collect_selected)
        } else {
            binding.ivFavorite.setImageResource(R.mipmap.icon_collect_unselected)
        }
    }

    /**
     * The shared flag and the icon change before the request is issued, so showFavState agrees
     * with them when the page changes later.
     */
    private fun changeFavState(index: Int) {
        val isFavourite = (BeanHelp.bean.quesList[index] as QuesSpell).isFavourite
        val genreID = (BeanHelp.bean.quesList[index] as QuesSpell).genreID
        val quesAnswer = (BeanHelp.bean.quesList[index] as QuesSpell).quesAnswer
        val quesID = (BeanHelp.bean.quesList[index] as QuesSpell).quesID
        val typeNo = (BeanHelp.bean.quesList[index] as QuesSpell).typeNo
        // 1 saves the favourite, 0 removes it
        val favouriteFlag: Int
        if (isFavourite) {
            binding.ivFavorite.setImageResource(R.mipmap.icon_collect_unselected)
            Toaster.show("取消收藏")
            (BeanHelp.bean.quesList[index] as QuesSpell).isFavourite = false
            favouriteFlag = 0
        } else {
            binding.ivFavorite.setImageResource(R.mipmap.icon_collect_selected)
            Toaster.show("收藏成功")
            (BeanHelp.bean.quesList[index] as QuesSpell).isFavourite = true
            favouriteFlag = 1
        }
        // The flag and question fields come from the same entry whose local state was just
        // flipped.
        viewModel.saveOrDeleteFavourite(
            favouriteFlag,
            genreID, quesAnswer, quesID, typeNo, 1,
            "P10"
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 0 with RESULT_OK is handled. A null intent or a missing extra stores
        // the text "null" because of toString().
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            val noteId = data?.getStringExtra("NoteID").toString()
            (BeanHelp.bean.quesList[BeanHelp.bean.currentIndex] as QuesSpell).noteID = noteId
        }
    }
}
