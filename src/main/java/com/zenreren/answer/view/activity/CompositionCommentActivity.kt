/*
 * Shows an essay-style evaluation result: the overall score, the teacher-style remark, optional
 * per-category score bars and an expandable list of sentences with their remarks. Callers go
 * through launch, which stores the result and two display modes in companion fields before
 * starting the activity. The lazy instance properties then read those fields on first use.
 * initView decides which empty states and sections are visible and binds the sentence list. It
 * then calls init, which fills the score header and the category bars.
 */
package com.zenreren.answer.view.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.hjq.toast.Toaster
import com.zenreren.answer.R
import com.zenreren.answer.databinding.EvActivityCompositionCommentBinding
import com.zenreren.answer.databinding.EvItemSentenceSubBinding
import com.zenreren.answer.databinding.EvItemSentenceTitleBinding
import com.zenreren.answer.model.bean.Comment
import com.zenreren.answer.model.bean.CompositionComment
import com.zenreren.answer.model.bean.Sentence
import com.zenreren.answer.util.HtmlUtils
import com.zenreren.answer.view.adapter.SentenceListNodeAdapter
import com.zenreren.answer.view.adapter.WrapContentLinearLayoutManager
import com.zenreren.answer.view.base.BaseVMActivity
import java.math.BigDecimal

class CompositionCommentActivity : BaseVMActivity<EvActivityCompositionCommentBinding>() {

    companion object {
        var data: CompositionComment? = null

        var type: Int = 0

        var commentType: Int = 0

        /**
         * The fields must be set before startActivity, because the new instance reads them lazily.
         * They are shared by every instance, so a later launch overwrites what an earlier screen
         * would read.
         */
        fun launch(context: Context, data: CompositionComment, type: Int, commentType: Int) {
            this.data = data
            this.commentType = commentType
            this.type = type
            context.startActivity(Intent(context, CompositionCommentActivity::class.java))
        }
    }

    /**
     * Throws if read while the companion field is still null. For that reason initView checks
     * Companion.data before touching this property.
     */
    private val data by lazy { Companion.data!! }

    private val type by lazy { Companion.type }

    private val commentType by lazy { Companion.commentType }

    /**
     * Backing list handed to the adapter as its models. It is cleared and refilled from the result
     * on each initView.
     */
    private val sentences: MutableList<Sentence> = mutableListOf()

    private var adapter: SentenceListNodeAdapter? = null

    override fun setLayoutID(): Int {
        return R.layout.ev_activity_composition_comment;
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        mBinding.rv.layoutManager = WrapContentLinearLayoutManager(this)

        // This check must come before the first read of data. If the companion field is empty, for
        // example after the process was recreated, the screen shows a toast and closes.
        if (Companion.data == null) {
            Toaster.show("数据异常")
            finish()
            return
        }

        val comment = data.comment

        val scoreCats = data.detailComment.scoreCats

        if (comment.isNullOrEmpty()) {
            mBinding.clEmptyComment.visibility = View.VISIBLE
            val typeface =
                Typeface.createFromAsset(assets, "happyZCool.ttf")
            mBinding.tvEmptyComment.typeface = typeface

        } else {
            mBinding.clEmptyComment.visibility = View.GONE

        }

        // Mode 1 shows only the remark text in tvComment2 and hides the category detail group
        // together with its empty state. Any other value shows the detail group instead.
        if (commentType == 1) {
            mBinding.groupDetail.visibility = View.GONE
            mBinding.clEmptyDetail.visibility = View.GONE
            mBinding.tvComment2.visibility = View.VISIBLE
        } else {
            mBinding.groupDetail.visibility = View.VISIBLE

            if (scoreCats.isNullOrEmpty()) {
                mBinding.clEmptyDetail.visibility = View.VISIBLE
                val typeface =
                    Typeface.createFromAsset(assets, "happyZCool.ttf")
                mBinding.tvEmptyDetail.typeface = typeface

            } else {
                mBinding.clEmptyDetail.visibility = View.GONE
            }

            mBinding.tvComment2.visibility = View.GONE
        }

        if (data == null) {
            Toaster.show("数据异常")
            finish()
        }
        // A null or empty remark shows the placeholder text. Either way the orange label is
        // prepended and the same HTML goes to both remark views, so whichever one is visible is
        // already filled.
        val commentStr = if (comment.isNullOrEmpty()) "暂无" else comment
        val strB = StringBuilder()
        strB.append("<font color='#ff6600'>【评语】</font>$commentStr")
        mBinding.tvComment.text = HtmlUtils.setText(strB.toString())
        mBinding.tvComment2.text = HtmlUtils.setText(strB.toString())

        sentences.clear()
        val list = data.detailComment.sentences
        // Each sentence gets its zero-based position, and only the first starts expanded. Every
        // sentence's comment list must be non-null. An empty list gets one "great" placeholder, so
        // each title always has at least one sub-item.
        list.forEachIndexed { index, sentence ->
            sentence.index = index
            sentence.itemExpand = index == 0

            // Sentences without remarks get a placeholder remark
            val comment = sentence.comment!!
            if (comment.isEmpty()) {
                comment.add(Comment("暂无点评", "", "great"))
            }
        }

        sentences.addAll(list)

        if (sentences.isEmpty()) {
            mBinding.emptyView.visibility = View.VISIBLE
            val typeface =
                Typeface.createFromAsset(assets, "happyZCool.ttf")
            mBinding.tvEmpty.typeface = typeface

        } else {
            mBinding.emptyView.visibility = View.GONE
        }


        // Two view types are registered: Sentence rows use the title layout and Comment rows use
        // the sub layout. A tap on the row container toggles that item's expansion.
        mBinding.rv.linear().setup {
            addType<Sentence>(R.layout.ev_item_sentence_title)
            addType<Comment>(R.layout.ev_item_sentence_sub)
            onClick(R.id.cl) {
                this.expandOrCollapse()
            }
            onBind {
                when (itemViewType) {
                    R.layout.ev_item_sentence_title -> {
                        val vb = EvItemSentenceTitleBinding.bind(itemView)
                        val sentence = (this@onBind._data as Sentence)

                        // Numbering is one-based for display, so the sentence at index 0 shows as
                        // "1.".
                        val index = (sentence.index + 1).toString()
                        vb.tvSentence.text = "$index." + sentence.sntOri
                        if (sentence.itemExpand) {
                            vb.vLine.visibility = View.VISIBLE
                            vb.ivArrow.setImageResource(R.mipmap.ev_icon_arrow_black_up)
                        } else {
                            vb.vLine.visibility = View.GONE
                            vb.ivArrow.setImageResource(R.mipmap.ev_icon_arrow_black_down)
                        }
                    }

                    R.layout.ev_item_sentence_sub -> {
                        val vb = EvItemSentenceSubBinding.bind(itemView)
                        val comment = (this@onBind._data as Comment)

                        // Unknown types fall back to the same icon as "error".
                        when (comment.type) {
                            "warn" -> {
                                vb.ivLogo.setImageResource(R.mipmap.ev_icon_warns)
                            }

                            "error" -> {
                                vb.ivLogo.setImageResource(R.mipmap.ev_icon_wrongs)
                            }

                            "great" -> {
                                vb.ivLogo.setImageResource(R.mipmap.ev_icon_recommended)
                            }

                            "error_trp" -> {
                                vb.ivLogo.setImageResource(R.mipmap.ev_icon_tips)

                            }

                            else -> {
                                vb.ivLogo.setImageResource(R.mipmap.ev_icon_wrongs)
                            }
                        }

                        // Bold tags in the message become blue text. Then only the category prefix
                        // is bold. For example, cat "A" with msg "x <b>y</b>" gives "<b>[A]</b>x
                        // <font color="#0099ff">y</font>".
                        val str = comment.msg
                            .replace("<b>", "<font color=\"#0099ff\">")
                            .replace("</b>", "</font>")
                        val strAll = "<b>[${comment.cat}]</b>$str"

                        vb.tvComment.text = HtmlUtils.setText("" + strAll)
                    }
                }
            }

        }.models = sentences

        mBinding.sbtnBack.setOnClickListener { finish() }

        // init runs after the list is bound. It may return early when there are no category
        // scores.
        init()
    }

    @SuppressLint("SetTextI18n")
    fun init() {
        mBinding.tvScore.typeface =
            Typeface.createFromAsset(assets, "fonts/DIN Condensed Bold.ttf")

        // Type 0 shows a whole-number percentage. For example, evalScore 42 and fullScore 50 give
        // 84.0, which shows as "84" with "%". Other types show the raw score at one decimal: 42.25
        // becomes "42.3", and 42.0 becomes "42" after stripTrailingZeros. fullScore must be
        // non-zero, because a zero gives an infinite or NaN double, which the BigDecimal
        // constructor rejects.
        if (type == 0) {
            mBinding.tvScore.text = BigDecimal(
                100 * data.evalScore / (data.fullScore.toDouble())
            ).setScale(0, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString()
            mBinding.tvUnit.text = "%"
            mBinding.tvFullSore.text = "得分率"
        } else {
            mBinding.tvScore.text =
                BigDecimal(data.evalScore).setScale(1, BigDecimal.ROUND_HALF_UP)
                    .stripTrailingZeros().toPlainString()
            mBinding.tvUnit.text = "分"
            // The full score is truncated to an Int, so 99.5 displays as 99.
            mBinding.tvFullSore.text = "满分:" + (data.fullScore.toInt()) + "分"
        }
        // The chart gets the unrounded float ratio, so it can differ slightly from the rounded
        // text above it.
        mBinding.cb.setPercentData(
            100 * data.evalScore.toFloat() / data.fullScore.toFloat(),
            "%",
            DecelerateInterpolator()
        )

        val scoreCats = data.detailComment.scoreCats
        // With no categories the bars and their labels are left as the layout defines them.
        if (scoreCats.isNullOrEmpty()) {

            return
        }

        // Categories are read by fixed position, 0 to 3, which requires at least four entries. The
        // bar truncates while the label rounds half up. For example, a scoreRate of 0.756 gives
        // progress 75 but the text "76".
        mBinding.pbVocab.progress = (100 * scoreCats[0].scoreRate).toInt()
        mBinding.pbSentence.progress = (100 * scoreCats[1].scoreRate).toInt()
        mBinding.pbSections.progress = (100 * scoreCats[2].scoreRate).toInt()
        mBinding.pbAbout.progress = (100 * scoreCats[3].scoreRate).toInt()

        // Each call loads the font from assets separately.
        mBinding.tvScoreVocab.typeface =
            Typeface.createFromAsset(assets, "fonts/DIN Condensed Bold.ttf")
        mBinding.tvScoreSentence.typeface =
            Typeface.createFromAsset(assets, "fonts/DIN Condensed Bold.ttf")
        mBinding.tvScoreSections.typeface =
            Typeface.createFromAsset(assets, "fonts/DIN Condensed Bold.ttf")
        mBinding.tvScoreAbout.typeface =
            Typeface.createFromAsset(assets, "fonts/DIN Condensed Bold.ttf")

        mBinding.tvScoreVocab.text =
            BigDecimal(100 * scoreCats[0].scoreRate).setScale(0, BigDecimal.ROUND_HALF_UP)
                .toString()
        mBinding.tvScoreSentence.text =
            BigDecimal(100 * scoreCats[1].scoreRate).setScale(0, BigDecimal.ROUND_HALF_UP)
                .toString()
        mBinding.tvScoreSections.text =
            BigDecimal(100 * scoreCats[2].scoreRate).setScale(0, BigDecimal.ROUND_HALF_UP)
                .toString()
        mBinding.tvScoreAbout.text =
            BigDecimal(100 * scoreCats[3].scoreRate).setScale(0, BigDecimal.ROUND_HALF_UP)
                .toString()


        // Names come from the same positions as the bars, so the labels line up with their scores.
        mBinding.tvVocab.text = scoreCats[0].name
        mBinding.tvSentence.text = scoreCats[1].name
        mBinding.tvSections.text = scoreCats[2].name
        mBinding.tvAbout.text = scoreCats[3].name
    }

}
