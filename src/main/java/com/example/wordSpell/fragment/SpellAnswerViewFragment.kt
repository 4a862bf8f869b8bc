/*
 * Shows or collects the answer to one spelling question, picked by the index argument. initView
 * reads the question and the global state from BeanHelp.bean, then makes two passes: the first
 * fills EdtShow, and the second chooses which of the input box, text view, photo and feedback
 * labels are visible. Edits in EdtInput go straight back into the shared question. An answer that
 * is an image link is downloaded off the main thread into IvPhoto.
 */
package com.example.wordSpell.fragment

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.os.bundleOf
import com.example.wordSpell.databinding.EvFragmentAnswerViewBinding
import com.example.wordSpell.helper.BeanHelp
import com.example.wordSpell.netHelper.WordSpellViewModel
import com.example.wordSpell.netHelper.data.QuesSpell
import com.zenreren.answer.util.Global
import com.zenreren.znbkk.base.base.BaseVBFragment
import com.zenreren.znbkk.base.utils.ZenrerenMethod
import java.io.IOException
import java.net.URL

/**
 * @description: 听写作答显示、听写文答题答题
 */
class SpellAnswerViewFragment() :
    BaseVBFragment<WordSpellViewModel, EvFragmentAnswerViewBinding>(EvFragmentAnswerViewBinding::inflate) {

    /**
     * The index travels in arguments rather than a field, so a copy rebuilt through the empty
     * constructor still finds its question.
     */
    constructor(index: Int) : this() {
        arguments = bundleOf("index" to index)
    }

    private val index by lazy { requireArguments().getInt("index") }

    override fun providerVMClass() = WordSpellViewModel::class.java
    override fun initView() {
        val state = BeanHelp.bean.state
        val apiAnswer = (BeanHelp.bean.quesList[index] as QuesSpell).quesAnswer
        val quesAnswer = ZenrerenMethod.getNewItemAnswer(apiAnswer, false)
        val stuAnswer = (BeanHelp.bean.quesList[index] as QuesSpell).stuAnswer
        val scoreRate = (BeanHelp.bean.quesList[index] as QuesSpell).scoreRate

        // Set before the TextWatcher is attached, so restoring the saved answer does not write it
        // back to the bean.
        binding.EdtInput.setText(stuAnswer)

        when (state) {
            0 -> {
                binding.EdtShow.setText(quesAnswer)
            }
            5 -> {
                binding.EdtShow.setText(stuAnswer)
                // Any answer containing a scheme counts as a link; if URL rejects it, the catch
                // only logs and IvPhoto stays empty.
                if (stuAnswer.contains("http://") || stuAnswer.contains("https://")) {
                    try {
                        requestImg(URL(stuAnswer))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            else -> {
                //学生未作答
                if (stuAnswer.isEmpty()) {
                    // Reached for any state other than 0 and 5 when nothing was entered; the
                    // placeholder goes into EdtShow in grey.
                    binding.EdtShow.setText("您未作答噢~")
                    binding.EdtShow.setTextColor(Color.parseColor("#999999"))
                } else {
                    //学生答案是图片链接-美工图-手写
                    if (stuAnswer.contains("http://") || stuAnswer.contains("https://")) {
                        try {
                            requestImg(URL(stuAnswer))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        binding.EdtShow.setText(stuAnswer)
                        binding.EdtShow.setTextColor(Color.parseColor("#333333"))
                    }
                }
            }
        }

        // This pass sets only visibility and feedback. Example: state 2 with a typed answer and
        // scoreRate 0.5 hides EdtInput and IvPhoto, and shows EdtShow, the reference answer and a
        // red comment.
        when (state) {
            0 -> {
                binding.EdtInput.visibility = View.GONE
                binding.EdtShow.visibility = View.VISIBLE
                binding.EdtShow.setBackgroundColor(Color.TRANSPARENT)
                binding.TvReferenceAnswer.visibility = View.GONE
                binding.TvComment.visibility = View.GONE
            }
            1 -> {//待提交
                binding.EdtInput.visibility = View.VISIBLE
                binding.EdtShow.visibility = View.GONE

                binding.TvReferenceAnswer.visibility = View.GONE
                binding.TvComment.visibility = View.GONE
            }
            else -> {
                binding.EdtInput.visibility = View.GONE

                //手写图片
                if (stuAnswer.contains("http://") || stuAnswer.contains("https://")) {
                    binding.EdtShow.visibility = View.GONE
                    binding.IvPhoto.visibility = View.VISIBLE
                } else {
                    binding.EdtShow.visibility = View.VISIBLE
                    binding.IvPhoto.visibility = View.GONE
                }

                binding.TvReferenceAnswer.visibility = View.GONE
                binding.TvComment.visibility = View.GONE

                // Both labels are hidden first, so states 5 and above show no feedback; below 5
                // the comment appears, and the reference answer appears only when scoreRate is not
                // exactly 1.0.
                if (state < 5) {
                    binding.TvComment.visibility = View.VISIBLE
                    if (scoreRate == 1.0) {
                        binding.TvComment.text = "答对了，干得不错！"
                        binding.TvComment.setTextColor(Color.parseColor("#00b30d"))
                    } else {
                        binding.TvReferenceAnswer.visibility = View.VISIBLE
                        binding.TvReferenceAnswer.text = "参考答案：$quesAnswer"
                        binding.TvComment.text = "再接再厉！"
                        binding.TvComment.setTextColor(Color.parseColor("#ff3333"))
                    }
                }
            }
        }

        binding.EdtInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Trimmed text is stored on every edit, so the answer sheet sees an empty answer until
            // a non-space character is typed.
            override fun afterTextChanged(s: Editable) {
                (BeanHelp.bean.quesList[index] as QuesSpell).stuAnswer = s.toString().trim()
            }
        })
    }

    /**
     * Network reads cannot run on the main thread, so the stream is opened and decoded on a new
     * plain Thread; only IOException is caught there.
     */
    private fun requestImg(imgUrl: URL) {
        val thread = Thread {
            try {
                val bit = imgUrl.openStream().use { BitmapFactory.decodeStream(it) }
                showImg(bit)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        thread.start()
    }

    /**
     * Views must be changed on the main thread, so the bitmap is handed back through
     * Global.runOnUiThread.
     */
    private fun showImg(bit: Bitmap) {
        Global.runOnUiThread {
            binding.IvPhoto.setImageBitmap(bit)
        }
    }

}
