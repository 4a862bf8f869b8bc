/*
 * Fills the rows of a student diagnosis list, where the row's position, not its Int item, decides
 * which measure it shows. convert sizes the rating bar to the star image, then dispatches by
 * layoutPosition to one showItem method. When globalGrade contains "K" there are six rows with
 * grammar second; otherwise there are five and grammar is left out. Every showItem method reads
 * the shared detailInfo and, when isCanUse is false, masks numbers and labels with "**". Because
 * holders are recycled, each showItem method sets the visibility of every optional view itself,
 * and startAnim staggers the row animations.
 */
package com.zenreren.znbkxx.stuanalysis.adapter

import android.animation.Animator
import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenreren.znbkk.base.utils.setDinBoldTtf
import com.zenreren.znbkxx.stuanalysis.R
import com.zenreren.znbkxx.stuanalysis.bean.DetailInfo
import com.zenreren.znbkxx.stuanalysis.databinding.ItemStuAnalysisBinding

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * @Description    知能诊断
 */
class DiagnosisDetailAdapter(
    private val globalGrade: String,
    private val isCanUse: Boolean,
    data: List<Int>,
    private val detailInfo: DetailInfo
) : BaseQuickAdapter<Int, BaseViewHolder>(
    R.layout.item_stu_analysis,
    data
) {

    override fun convert(holder: BaseViewHolder, item: Int) {
        val binding = ItemStuAnalysisBinding.bind(holder.itemView)
        // Each bind resets the row to fully transparent; this adapter itself never raises alpha
        // again.
        holder.itemView.alpha = 0f
        try {
            // 评分条高度与星星图片一致
            val starBitmap = BitmapFactory.decodeResource(
                holder.itemView.resources,
                R.mipmap.aibk_icon_star
            )
            // The bitmap is decoded on every bind only to read its height. If decoding yields
            // null, reading height throws, the catch below logs it, and the rating bar keeps its
            // layout size.
            val params = binding.rb.layoutParams
            params.height = starBitmap.height
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.rb.layoutParams = params
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
        // With "K" in globalGrade, position 1 is the grammar row and the later rows shift down by
        // one. A position outside the listed ones binds nothing new, so the recycled view keeps
        // its previous content.
        if (globalGrade.contains("K")) {
            when (holder.layoutPosition) {
                0 -> showItemVocab(binding)
                1 -> showItemGrammar(binding)
                2 -> showItemLanguage(binding)
                3 -> showItemExercise(binding)
                4 -> showItemStudyTime(binding)
                5 -> showItemStudySpeed(binding)
            }
        } else {
            when (holder.layoutPosition) {
                0 -> showItemVocab(binding)
                1 -> showItemLanguage(binding)
                2 -> showItemExercise(binding)
                3 -> showItemStudyTime(binding)
                4 -> showItemStudySpeed(binding)
            }
        }
    }

    /**
     * Shows vocaNum as the main value and the cumulative change in the description.
     */
    private fun showItemVocab(binding: ItemStuAnalysisBinding) {
        binding.ivLabel.setImageResource(R.mipmap.aibk_icon_vocab_num)
        binding.tvName.text = "词汇量"
        binding.tvName.isVisible = true
        binding.tvName2nd.isVisible = false
        binding.tvDescribe.isVisible = true
        // A non-negative total gets an explicit plus, and a negative one already carries its
        // minus: 12 gives "累计+12个", while -3 gives "累计-3个".
        binding.tvDescribe.text =
            if (isCanUse) "累计${if (detailInfo.vocaTotalNum >= 0) "+${detailInfo.vocaTotalNum}" else detailInfo.vocaTotalNum}个" else "累计+**个"
        binding.rb.isVisible = true
        binding.rb.rating = detailInfo.vocaStar
        binding.tvValue.isVisible = true
        binding.tvValue.text = if (isCanUse) detailInfo.vocaNum.toString() else "**"
        binding.tvValue.setDinBoldTtf()
        binding.tvInfo.isVisible = false
        binding.tvUnit.isVisible = isCanUse
        // INVISIBLE rather than GONE keeps the arrow's space, so the row layout does not shift
        // when the data is masked.
        binding.tvArrow.visibility = if (isCanUse) View.VISIBLE else View.INVISIBLE
    }

    private fun showItemGrammar(binding: ItemStuAnalysisBinding) {
        binding.ivLabel.setImageResource(R.mipmap.aibk_icon_grammar_master)
        binding.tvName.text = "语法掌握率"
        binding.tvName.isVisible = true
        binding.tvName2nd.isVisible = false
        binding.tvDescribe.isVisible = true
        // The total rate is multiplied by 100 and rounded half up to a whole percent: 0.125
        // becomes 12.5, then 13, shown as "累计+13%". It is computed even when the value is masked.
        val grammerTotalRate = BigDecimal(detailInfo.grammerTotalRate).multiply(BigDecimal(100))
            .setScale(0, RoundingMode.HALF_UP)
        binding.tvDescribe.text =
            "累计${if (isCanUse) (if (grammerTotalRate >= BigDecimal(0)) "+$grammerTotalRate" else grammerTotalRate.toString()) else "+**"}%"
        binding.rb.isVisible = true
        binding.rb.rating = detailInfo.grammerStar
        binding.tvValue.isVisible = true
        // The master rate uses the same percent conversion: 0.876 gives 87.6, rounded to "88%".
        binding.tvValue.text = if (isCanUse) BigDecimal(detailInfo.grammerMasterRate).multiply(
            BigDecimal(100)
        ).setScale(0, RoundingMode.HALF_UP).toPlainString() + "%" else "**"
        binding.tvValue.setDinBoldTtf()
        binding.tvInfo.isVisible = false
        binding.tvUnit.isVisible = false
        binding.tvArrow.visibility = if (isCanUse) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Shows a verbal conclusion instead of a number, so tvValue is hidden and tvInfo carries the
     * label.
     */
    private fun showItemLanguage(binding: ItemStuAnalysisBinding) {
        binding.ivLabel.setImageResource(R.mipmap.aibk_icon_language_label)
        binding.tvDescribe.isVisible = false
        binding.tvName.text = "语言能力"
        binding.tvName.isVisible = true
        binding.tvName2nd.isVisible = false
        binding.rb.isVisible = true
        binding.rb.rating = detailInfo.languageStar
        binding.tvValue.isVisible = false
        binding.tvInfo.isVisible = true
        binding.tvInfo.text = if (isCanUse) {
            // 0 means no conclusion yet, and 1 and 2 map to the two lower labels. Every other
            // value, including unexpected ones, gets the last label.
            when (detailInfo.ZHLanguageConclusion) {
                0 -> "暂无结论"
                1 -> "较差"
                2 -> "一般"
                else -> "较好"
            }
        } else {
            "**"
        }
        // The arrow and the highlight color appear only when there is a conclusion. In masked mode
        // only the arrow is hidden, and the text color is not set here.
        if (isCanUse) {
            binding.tvArrow.visibility =
                if (detailInfo.ZHLanguageConclusion != 0) View.VISIBLE else View.INVISIBLE
            binding.tvInfo.setTextColor(
                Color.parseColor(
                    if (detailInfo.ZHLanguageConclusion != 0) "#0077ff" else "#999999"
                )
            )
        } else {
            binding.tvArrow.visibility = View.INVISIBLE
        }
        binding.tvUnit.isVisible = false
    }

    private fun showItemExercise(binding: ItemStuAnalysisBinding) {
        binding.ivLabel.setImageResource(R.mipmap.aibk_icon_exercise)
        binding.tvName.text = "做题正确率"
        binding.tvName.isVisible = true
        binding.tvName2nd.isVisible = false
        binding.tvDescribe.isVisible = false
        binding.rb.isVisible = true
        binding.rb.rating = detailInfo.exerciseTraitStar
        binding.tvValue.isVisible = true
        // Converts the rate to a whole percent, rounded half up: 0.5 becomes "50%".
        binding.tvValue.text = if (isCanUse) BigDecimal(detailInfo.exerciseTraitMasterRate).multiply(
            BigDecimal(100)
        ).setScale(0, RoundingMode.HALF_UP).toPlainString() + "%" else "**"
        binding.tvValue.setDinBoldTtf()
        binding.tvInfo.isVisible = false
        binding.tvUnit.isVisible = false
        binding.tvArrow.visibility = if (isCanUse) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Uses tvName2nd instead of tvName and hides the rating bar.
     */
    private fun showItemStudyTime(binding: ItemStuAnalysisBinding) {
        binding.ivLabel.setImageResource(R.mipmap.aibk_icon_time)
        binding.tvName.isVisible = false
        binding.tvName2nd.text = "学习时长"
        binding.tvName2nd.isVisible = true
        binding.tvDescribe.isVisible = false
        binding.rb.isVisible = false
        binding.tvValue.isVisible = true
        // Hours keep two decimals, rounded half up: 1.5 shows as "1.50h".
        binding.tvValue.text =
            if (isCanUse) BigDecimal(detailInfo.studyTime).setScale(
                2,
                RoundingMode.HALF_UP
            ).toString() + "h" else "**"
        binding.tvValue.setDinBoldTtf()
        binding.tvInfo.isVisible = false
        binding.tvUnit.isVisible = false
        binding.tvArrow.visibility = if (isCanUse) View.VISIBLE else View.INVISIBLE
    }

    private fun showItemStudySpeed(binding: ItemStuAnalysisBinding) {
        binding.ivLabel.setImageResource(R.mipmap.aibk_icon_klg_speed)
        // Without a conclusion the title moves to tvName2nd and the rating bar is hidden. With
        // one, tvName and the bar are used, as in the star rows.
        if (detailInfo.studySpeedConclusion == 0) {
            binding.tvName.isVisible = false
            binding.tvName2nd.text = "知识掌握速度"
            binding.tvName2nd.isVisible = true
        } else {
            binding.tvName.isVisible = true
            binding.tvName.text = "知识掌握速度"
            binding.tvName2nd.isVisible = false
        }
        binding.tvDescribe.isVisible = false
        binding.rb.isVisible = (detailInfo.studySpeedConclusion != 0)
        binding.rb.rating = detailInfo.studySpeedStar
        binding.tvValue.isVisible = false
        binding.tvInfo.isVisible = true
        // Uses the same 0/1/2/other mapping as the language row, with speed labels.
        binding.tvInfo.text = if (isCanUse) {
            when (detailInfo.studySpeedConclusion) {
                0 -> "暂无结论"
                1 -> "较慢"
                2 -> "一般"
                else -> "较快"
            }
        } else "**"
        // Unlike the language row, the color follows the conclusion even in masked mode.
        binding.tvInfo.setTextColor(
            Color.parseColor(if (detailInfo.studySpeedConclusion != 0) "#0077ff" else "#999999")
        )
        binding.tvUnit.isVisible = false
        // The arrow needs both access and a conclusion.
        binding.tvArrow.visibility = if (isCanUse && detailInfo.studySpeedConclusion != 0)
            View.VISIBLE else View.INVISIBLE
    }

    /**
     * Delays each row's animation by 3 seconds plus 80 ms per index, so index 2 starts after 3160
     * ms. An index at or past itemCount keeps the animator's own delay.
     */
    override fun startAnim(anim: Animator, index: Int) {
        if (index < itemCount) {
            anim.startDelay = index * 80L + 3 * 1000
        }
        super.startAnim(anim, index)//一定记得加上
    }
}
