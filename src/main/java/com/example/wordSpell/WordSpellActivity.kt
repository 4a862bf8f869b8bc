/*
 * Runs a timed word-spelling paper: it asks the view model for the paper, fills in the title,
 * introduction and chronometer, and hosts WordSpellFragment for the questions. The user either
 * saves and leaves with the back button or submits from the answer-sheet dialog. All answer data
 * lives in the shared BeanHelp.bean, which the first answerSheetDetail emission sets and which
 * setDuration, getSpellPaperAnswer and the dialogs then read and write. A main-thread handler
 * autosaves silently every 60 seconds. Message 1 cancels that autosave on back, key back and
 * destroy.
 */
package com.example.wordSpell

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Message
import android.text.Html
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.wordSpell.adapter.AnswerSheetItemAdapter
import com.example.wordSpell.databinding.ActivityWordSpellBinding
import com.example.wordSpell.databinding.EvDialogWordSpellAnswersheetBinding
import com.example.wordSpell.fragment.WordSpellFragment
import com.example.wordSpell.helper.BeanHelp
import com.example.wordSpell.helper.DialogHelp
import com.example.wordSpell.helper.EventIndex
import com.example.wordSpell.netHelper.WordSpellViewModel
import com.google.gson.Gson
import com.hjq.toast.Toaster
import com.zenreren.answer.util.FastClickUtils
import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkk.base.base.BaseDialog
import com.zenreren.znbkk.base.base.BaseVBActivity
import com.zenreren.znbkk.base.model.UserInfoBean
import com.zenreren.znbkk.base.utils.DensityUtils
import com.zenreren.znbkk.base.utils.DoubleUtil
import com.zenreren.znbkk.base.utils.ZenrerenMethod
import com.zenreren.znbkk.base.utils.LogUtil
import com.zenreren.znbkk.base.utils.TimeUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WordSpellActivity :
    BaseVBActivity<WordSpellViewModel, ActivityWordSpellBinding>(ActivityWordSpellBinding::inflate) {
    /**
     * Raised by each autosave (handler message 0) and read only by that log line.
     */
    var count: Int = 0//用于记录自动保存的执行次数
    /**
     * A missing extra does not throw, because toString on a null String? gives the text "null".
     */
    private val paperId by lazy {
        intent.getStringExtra("PaperID").toString()
    }
    /**
     * True for an explicit save or submit, so the save observers toast and then finish or resume;
     * autosave sets it false so its result is ignored.
     */
    private var isQuit = true

    companion object {
        fun launch(context: Context, paperId: String) {
            val intent = Intent(context, WordSpellActivity::class.java)
            intent.putExtra("PaperID", paperId)
            context.startActivity(intent)
        }
    }

    override fun providerVMClass(): Class<WordSpellViewModel> {
        return WordSpellViewModel::class.java
    }

    /**
     * Assigned only inside the answerSheetDetail observer; goAnswerSheet's item clicks read its
     * binding, so they need that observer to have run first.
     */
    private lateinit var mFragment: WordSpellFragment


    /**
     * Both stay hidden until the loaded state decides whether they are shown.
     */
    override fun initView() {
        binding.ivAnswerSheet.visibility = View.INVISIBLE
        binding.cTime.visibility = View.INVISIBLE
        viewModel.getPaperTrainingDetail(paperId)


    }

    override fun startObserve() {
        super.startObserve()
        viewModel.answerSheetDetail.observe(this) {
            //保存页面选答案时需要的数据
            BeanHelp.bean = it
            val state = it.state
            val paperType = it.paperType
            val fullScore = it.fullScore.toDouble()
            val size = it.quesList.size
            //计算每题的分值
            val quesScore =
                DoubleUtil.killDoubleZero(DoubleUtil.div(fullScore, size.toDouble(), 0))
            mFragment = WordSpellFragment()
            //注册监听方法
            mFragment.setChangeListener(object : WordSpellFragment.OnChangeListener {
                override fun onShowAnswerSheetDialog() {
                    val ivAnswerSheet = binding.ivAnswerSheet
                    goAnswerSheet(ivAnswerSheet)
                }

                override fun onChangePage(index: Int) {

                }
            })
            supportFragmentManager.beginTransaction().add(R.id.layout_word_spell, mFragment)
                .commit()
            binding.tvTitle.text = it.paperName


            // paperType 1 uses introduction text a; every other type uses text b, and both are
            // formatted with the per-question score.
            if (paperType == 1) {
                binding.tvIntroduction.text =
                    Html.fromHtml(resources.getString(R.string.ev_Introduction_title_a, quesScore))
            } else {
                binding.tvIntroduction.text =
                    Html.fromHtml(resources.getString(R.string.ev_Introduction_title_b, quesScore))
            }

            // The saved duration in seconds becomes a time string and then a chronometer base, so
            // the clock shows the time already spent; the same text-to-base step resumes the clock
            // elsewhere.
            val duration = TimeUtils.secToTime(it.duration)
            binding.cTime.base = TimeUtils.convertStrTimeToLong(duration)

            // State 5 shows the sheet and a frozen clock, state 1 also starts counting, and any
            // other state keeps both hidden.
            when (state) {
                5 -> {
                    binding.ivAnswerSheet.visibility = View.VISIBLE
                    binding.cTime.visibility = View.VISIBLE

                }

                1 -> {
                    binding.ivAnswerSheet.visibility = View.VISIBLE
                    binding.cTime.visibility = View.VISIBLE
                    binding.cTime.start()
                }
            }

            // The first autosave is scheduled one minute after load whatever the state.
            handler.sendEmptyMessageDelayed(0, 60000)
        }
        // Only an explicit save from goBack (isQuit true) toasts and closes; autosave successes
        // pass silently.
        viewModel.savePaperSuccess.observe(this) {
            if (isQuit) {
                Toaster.show("保存成功")
                finish()
            }
        }

        // goBack stopped the clock and cancelled autosave, so a failed explicit save restarts the
        // clock for state 1 and schedules autosave again.
        viewModel.savePaperFail.observe(this) {
            if (isQuit) {
                Toaster.show("保存失败，请稍后再试")
                if (BeanHelp.bean.state == 1) {
                    binding.cTime.base =
                        TimeUtils.convertStrTimeToLong(binding.cTime.text.toString())
                    binding.cTime.start()
                }
                handler.sendEmptyMessageDelayed(0, 60000)
            }
        }

        // The result screen opens with the same paper id after this activity finishes.
        viewModel.submitPaperSuccess.observe(this) {
            Toaster.show("提交成功")
            stopLoad()
            finish()
            ResultAnswerSheetActivity.launch(this, true, paperId)

        }

        viewModel.submitPaperFail.observe(this) {
            Toaster.show("提交失败，请稍后再试")
            stopLoad()
        }
    }


    /**
     * The clock stops even on a fast double tap; only a tap outside FastClickUtils' window stores
     * the current question's time, saves with isQuit true and cancels autosave.
     */
    fun goBack(view: View) {
        ZenrerenMethod.addClickScale(view)
        binding.cTime.stop()
        if (!FastClickUtils.isFastDoubleClick(R.id.IvBack)) {
            setDuration(BeanHelp.bean.currentIndex)
            saveOrSubmit(1)
            handler.sendEmptyMessage(1)

        }
    }

    /**
     * Builds a bottom dialog that is 120 dp shorter than the screen and lists every question from
     * the shared bean.
     */
    fun goAnswerSheet(view: View) {
        ZenrerenMethod.addClickScale(view)
        val state = BeanHelp.bean.state
        val screenHeight = DensityUtils.getScreenHeight(this)
        val dialog = BaseDialog(this)
        val dialogBinding = EvDialogWordSpellAnswersheetBinding.inflate(layoutInflater)
        dialog.contentView(dialogBinding.root)
            .layoutParams(
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    screenHeight - DensityUtils.dp2px(120f)
                )
            )
            .dimAmount(0.5f)
            .gravity(Gravity.BOTTOM)
            .animType(BaseDialog.AnimInType.BOTTOM)
            .canceledOnTouchOutside(true)
            .show()
        dialogBinding.TvCancel.setOnClickListener {
            dialog.dismiss()
        }
        // State 1 labels the button as submit, 2 as confirm, and 5 hides it; other states show it
        // with its layout text.
        when (state) {
            1 -> {
                dialogBinding.TvEnsureOrSubmit.text = "提交"
                dialogBinding.TvEnsureOrSubmit.visibility = View.VISIBLE
            }

            2 -> {
                dialogBinding.TvEnsureOrSubmit.text = "确定"
                dialogBinding.TvEnsureOrSubmit.visibility = View.VISIBLE
            }

            5 -> {
                dialogBinding.TvEnsureOrSubmit.visibility = View.GONE
            }

            else -> {
                dialogBinding.TvEnsureOrSubmit.visibility = View.VISIBLE
            }
        }
        // Every state dismisses the dialog and stops the clock, but only state 1 goes on to store
        // time and submit.
        dialogBinding.TvEnsureOrSubmit.setOnClickListener {
            dialog.dismiss()
            binding.cTime.stop()

            if (state == 1) {
                setDuration(BeanHelp.bean.currentIndex)
                // One question with an empty stuAnswer is enough to ask for confirmation before
                // submitting; cancelling restarts the clock from its displayed time.
                var isAnswered = true
                val size = BeanHelp.bean.quesList.size
                for (i in 0 until size) {
                    val stuAnswer = BeanHelp.bean.quesList[i].stuAnswer
                    if (stuAnswer.isEmpty()) {
                        isAnswered = false
                        break
                    }
                }
                if (isAnswered) {
                    startLoad("正在提交...")
                    saveOrSubmit(2)
                } else {
                    DialogHelp.showSubmitDialog(this@WordSpellActivity, object :
                        DialogHelp.OnClickSubmitListener {
                        override fun onClickSubmit() {
                            startLoad("正在提交...")
                            saveOrSubmit(2)
                        }

                        override fun onClickCancel() {
                            binding.cTime.base =
                                TimeUtils.convertStrTimeToLong(binding.cTime.text.toString())
                            binding.cTime.start()
                        }

                    })
                }
            }

        }
        // Tapping a row closes the dialog and moves the fragment's ViewPager to that question's
        // position.
        val adapter = AnswerSheetItemAdapter(true).apply {
            setList(BeanHelp.bean.quesList)
            addChildClickViewIds(R.id.LayoutItem)
            setOnItemChildClickListener { adapter, view, position ->
                if (view.id == R.id.LayoutItem) {
                    dialog.dismiss()
                    mFragment.binding.VpWordSpell.currentItem = position
                }
            }
        }
        // The list is looked up on the dialog and assigned only if it is found.
        val recyclerView = dialog.findViewById<RecyclerView>(R.id.RvAnswerSheet)
        recyclerView?.adapter = adapter

    }

    //    暂停
    fun goPauseDialog(view: View) {
        // The clock is stopped while the pause dialog is open and resumes from its displayed time
        // only after confirming.
        ZenrerenMethod.addClickScale(view)
        binding.cTime.stop()
        DialogHelp.showPauseDialog(this, object : DialogHelp.OnClickPauseListener {
            override fun onClickEnsure() {
                binding.cTime.base = TimeUtils.convertStrTimeToLong(binding.cTime.text.toString())
                binding.cTime.start()
            }
        })
    }

    // type 1 保存，其他值提交
    private fun saveOrSubmit(type: Int, isQuit: Boolean = true) {
        // The flag is stored before the request so that the save observers know whether to react.
        this.isQuit = isQuit
        // The chronometer time is written to the bean before the JSON is built; the !! throws if
        // it is null.
        BeanHelp.bean.duration = ZenrerenMethod.getChronometerTime(binding.cTime)!!
        if (type == 1) {
            viewModel.saveQuesTkDictation(getSpellPaperAnswer())
        } else {
            viewModel.submitQuesTkDictation(getSpellPaperAnswer())
        }
    }

    private fun getSpellPaperAnswer(): String {
        val duration = BeanHelp.bean.duration
        val size = BeanHelp.bean.quesList.size
        val spellAnswerParams = HashMap<String, Any>()
        var sumTime = 0
        for (i in 0 until size) {
            val mDuration = BeanHelp.bean.quesList[i].duration
            sumTime += mDuration
        }
        // Both branches give sumTime, so the sent Duration is always the sum of the question
        // times: bean 125 with questions 60 and 70 sends 130.
        val finalDuration = if (duration == sumTime) duration else sumTime
        spellAnswerParams["PaperID"] = paperId//试卷id
        spellAnswerParams["Duration"] = finalDuration//考试时长，以秒为单位
        spellAnswerParams["CurrentIndex"] = BeanHelp.bean.currentIndex//当前位置
        spellAnswerParams["SchoolID"] = CurrentUser.SchoolID
        spellAnswerParams["GlobalGrade"] = CurrentUser.GlobalGrade
        spellAnswerParams["CourseClassID"] = UserInfoBean.courseClassID
        //题和答案
        val quesData = ArrayList<Map<String, Any>>()
        for (i in 0 until size) {
            val map = HashMap<String, Any>()
            map["QuesID"] = BeanHelp.bean.quesList[i].quesID
            map["Duration"] = BeanHelp.bean.quesList[i].duration
            map["StuAnswer"] = BeanHelp.bean.quesList[i].stuAnswer
            quesData.add(map)
        }
        spellAnswerParams["QuesList"] = quesData
        // Logs the full JSON body that is then returned.
        LogUtil.e("组装拼写作答内容", "=====spell组装内容======" + Gson().toJson(spellAnswerParams))
        return Gson().toJson(spellAnswerParams)
    }

    /**
     * The back key only cancels autosave and does not save; default key handling then proceeds.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if ((event.action == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            handler.sendEmptyMessage(1)
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onStart() {
        super.onStart()
        // onStart runs on each return to the foreground, so the check stops a second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any pending autosave so that none runs after destruction.
        handler.sendEmptyMessage(1)
        EventBus.getDefault().unregister(this)
    }

    //页面暂停
    override fun onPause() {
        // Every pause stops the clock behind the pause dialog, so a returning user must confirm
        // before time counts again.
        super.onPause()
        goPauseDialog(binding.cTime)
    }

    /**
     * Delivered on the main thread for each EventIndex posted; its index names the question that
     * is charged the time since the others' totals.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDurationChange(eventIndex: EventIndex) {
        val index = eventIndex.index
        setDuration(index)
    }

    /**
     * Gives question index the elapsed seconds minus every other question's time: with 300 s
     * elapsed and times 100, 80 and 50, index 2 gets 300-100-80=120. An index outside the list
     * throws.
     */
    private fun setDuration(index: Int) {
        var mDuration =
            TimeUtils.getChronometerSeconds(binding.cTime).toInt()
        val size = BeanHelp.bean.quesList.size
        for (i in 0 until size) {
            val duration = BeanHelp.bean.quesList[i].duration
            if (i != index) {
                mDuration -= duration
            }
        }
        BeanHelp.bean.quesList[index].duration = mDuration
    }

    // 0：每分钟自动保存一次；1：停止自动保存
    private val handler: Handler = @SuppressLint("HandlerLeak")
    /**
     * Created on the main thread, so messages run there. Message 0 drops duplicates, saves with
     * isQuit false and reschedules itself one minute later; message 1 removes every pending 0.
     */
    object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                0 -> {
                    count++
                    Log.e("AAtask", "=======自动保存执行次数==========$count")
                    removeMessages(0)
                    saveOrSubmit(1, false)
                    sendEmptyMessageDelayed(0, 60000)
                }

                1 -> {
                    removeMessages(0)
                }
            }
        }
    }
}
