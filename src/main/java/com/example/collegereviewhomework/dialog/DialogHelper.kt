/*
 * Builds a bottom-sheet filter dialog for a paper list, plus two simpler prompt dialogs, and keeps
 * the filter choices in singleton lists of CollegeFilterBean that persist between openings.
 * Callers fill the lists through initClassList, initExamTypeList and initLayerList; examTypeList
 * and layerList are lateinit, so those two must run before showSiftDialog or any getter touches
 * them. setState and setLayer can preset choices before the dialog opens. showSiftDialog snapshots
 * every item's isChecked into isCheckedOld and binds each list to its own PaperSiftAdapter. It
 * then either restores the snapshot on cancel or passes the first checked value of each list to
 * OnSiftListener.
 */
package com.example.collegereviewhomework.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.example.collegereviewhomework.R
import com.example.collegereviewhomework.adapter.PaperSiftAdapter
import com.example.collegereviewhomework.databinding.DialogCollegeViewPaperSiftBinding
import com.example.collegereviewhomework.netHelp.data.CollegeFilterBean
import com.zenreren.znbkk.base.bean.CourseClassListItem
import com.zenreren.znbkk.base.dialog.OsDialogButtonTwo
import com.zenreren.znbkk.base.view.SimpleItemDecoration

object DialogHelper {
    /**
     * Shows a CustomDialogView and dismisses it 1000 ms later; Handler() binds to the calling
     * thread's Looper, so this must be called on a thread that has one, such as the main thread.
     */
    fun showUnBeginDialog(context: Context, msg: String ="") {
        val customDialogView = CustomDialogView.Builder().setContext(context).setMessage(msg).build()
        customDialogView.show()
        val handler = Handler()
        handler.postDelayed ({
            customDialogView.dismiss()
        }, 1000)
    }
    /**
     * 展示导出的温馨提示弹框
     * */
    fun showExportRemindDialog(context: Context, listener: OnRemindDialogListener) {
        // Both buttons dismiss the dialog before calling the listener; this object records nothing
        // about the "不再提醒" choice and only calls onCancel.
        val myDialog = OsDialogButtonTwo.Builder(context)
            .setLogo(true, R.mipmap.os_icon_dialog_mark_blue)
            .setTitle(true, "温馨提示")
            .setMessage("使用第三方App导出时，可能会由于文件大小的限制导致导出失败!")
            .setBtnCancel("不再提醒") { dialog: DialogInterface, i: Int ->
                dialog.dismiss()
                listener.onCancel()
            }
            .setBtnEnsure("确定") { dialog: DialogInterface, i: Int ->
                dialog.dismiss()
                listener.onEnsure()
            }
            .create()
        myDialog.show()
    }
    interface OnRemindDialogListener {
        fun onEnsure()
        fun onCancel()
    }


    /**
     * Starts empty, so before initClassList runs, getClassId returns "".
     */
    private var classList: MutableList<CollegeFilterBean> = ArrayList()
    private lateinit var examTypeList: List<CollegeFilterBean>
    /**
     * The entries sit at fixed positions with state -1, 0 and 1 at indices 0, 1 and 2, and
     * setState relies on those indices; "全部" starts checked.
     */
    private val stateList: MutableList<CollegeFilterBean> = mutableListOf(
        CollegeFilterBean(isChecked = true, state = -1, name = "全部"),
        CollegeFilterBean(isChecked = false, state = 0, name = "未提交"),
        CollegeFilterBean(isChecked = false, state = 1, name = "已提交")
    )
    /**
     * Index 2 is renamed by refreshLayerByExamType, and setLayer addresses indices 0, 3 and 4
     * directly, so both list variants must keep five entries in this order.
     */
    private lateinit var layerList:List<CollegeFilterBean>

    /**
     * The adapters are held by the singleton, so the same instances are reattached to the freshly
     * inflated RecyclerViews each time the dialog opens.
     */
    private val classAdapter by lazy { PaperSiftAdapter() }
    private val examTypeAdapter by lazy { PaperSiftAdapter() }
    private val stateAdapter by lazy { PaperSiftAdapter() }
    private val layerAdapter by lazy { PaperSiftAdapter() }

    /**
     * Returns a "全部" entry whose classId joins every class id with "|", followed by one unchecked
     * entry per class; for an empty input the loop never runs and the previous classList is
     * returned unchanged.
     */
    fun initClassList(courseClassList: ArrayList<CourseClassListItem>): List<CollegeFilterBean> {
        for (i in 0 until courseClassList.size) {
            // Only the first iteration rebuilds classList, so repeated calls replace the old
            // entries rather than append to them.
            if (i == 0) {
                var classId = ""
                for (j in 0 until courseClassList.size) {
                    // For ids A, B and C this yields "A", then "A|B", then "A|B|C".
                    classId = if (j == 0) {
                        courseClassList[0].courseClassID
                    } else {
                        "$classId|" + courseClassList[j].courseClassID
                    }
                }
                classList = mutableListOf(
                    CollegeFilterBean(
                        isChecked = true,
                        name = "全部",
                        classId = classId
                    )
                )
                classList.add(
                    CollegeFilterBean(
                        isChecked = false,
                        name = courseClassList[i].courseClassName,
                        classId = courseClassList[i].courseClassID
                    )
                )
            } else {
                classList.add(
                    CollegeFilterBean(
                        isChecked = false,
                        name = courseClassList[i].courseClassName,
                        classId = courseClassList[i].courseClassID
                    )
                )
            }
        }
        return classList
    }

    fun initExamTypeList(initExamType: String): List<CollegeFilterBean> {
        // An initExamType matching none of the nine codes leaves every entry unchecked, and
        // getExamType then returns "".
        examTypeList = mutableListOf(
            CollegeFilterBean(isChecked = initExamType == "D", name = "高职B类", examType = "D"),
            CollegeFilterBean(isChecked = initExamType == "E", name = "高职A类", examType = "E"),
            CollegeFilterBean(isChecked = initExamType == "S", name = "专升本", examType = "S"),
            CollegeFilterBean(isChecked = initExamType == "F", name = "四级", examType = "F"),
            CollegeFilterBean(isChecked = initExamType == "G", name = "六级", examType = "G"),
            CollegeFilterBean(isChecked = initExamType == "H", name = "专四", examType = "H"),
            CollegeFilterBean(isChecked = initExamType == "I", name = "专八", examType = "I"),
            CollegeFilterBean(isChecked = initExamType == "J", name = "考研英语一", examType = "J"),
            CollegeFilterBean(isChecked = initExamType == "M", name = "考研英语二", examType = "M")
        )
        return examTypeList
    }

    /**
     * @param isBusinessEnglish 是否职场英语
     * */
    fun initLayerList(isBusinessEnglish: Boolean): List<CollegeFilterBean> {
        // The "全部" entry carries layer -2 in the business-English list and -1 in the other list;
        // getLayer returns whichever is checked.
        layerList = if (isBusinessEnglish) {
            mutableListOf(
                CollegeFilterBean(isChecked = true, layer = -2, name = "全部"),
                CollegeFilterBean(isChecked = false, layer = 5, name = "语言能力"),
                CollegeFilterBean(isChecked = false, layer = 6, name = "综合考试复习"),
                CollegeFilterBean(isChecked = false, layer = 8, name = "校本试卷"),
                CollegeFilterBean(isChecked = false, layer = 9, name = "本地试卷")
            )
        } else {
            mutableListOf(
                CollegeFilterBean(isChecked = true, layer = -1, name = "全部"),
                CollegeFilterBean(isChecked = false, layer = 0, name = "专项复习"),
                CollegeFilterBean(isChecked = false, layer = 1, name = "高职复习"),
                CollegeFilterBean(isChecked = false, layer = 3, name = "校本试卷"),
                CollegeFilterBean(isChecked = false, layer = 4, name = "本地试卷")
            )
        }
        return layerList
    }

    /**
     * Renames whatever entry sits at index 2 of the current layerList; codes not listed, "S" among
     * them, fall to the else branch, and D/E, F/G, H/I and J/M share a label in pairs.
     */
    fun refreshLayerByExamType(examType: String) {
        when(examType) {
            "D" -> {
                layerList[2].name = "高职复习"
            }
            "E" -> {
                layerList[2].name = "高职复习"
            }
            "F" -> {
                layerList[2].name = "四六级复习"
            }
            "G" -> {
                layerList[2].name = "四六级复习"
            }
            "H" -> {
                layerList[2].name = "四八级复习"
            }
            "I" -> {
                layerList[2].name = "四八级复习"
            }
            "J" -> {
                layerList[2].name = "考研复习"
            }
            "M" -> {
                layerList[2].name = "考研复习"
            }
            else -> {
                layerList[2].name = "专升本复习"
            }
        }
        // Redraws only the renamed row rather than the whole list.
        layerAdapter.notifyItemChanged(2)
    }

    /**
     * 设置某个考试类型的数量
     * @param examType 考试类型
     * @param trainingCount 数量
     * */
    fun refreshCountByExamType(examType: String, trainingCount: Int) {
        // examType must be present in examTypeList, because indexOfFirst returns -1 when nothing
        // matches and indexing with -1 throws.
        val position = examTypeList.indexOfFirst { it.examType == examType }
        examTypeList[position].trainingCount = trainingCount
    }
    /**
     * @param isWeak 是否薄弱考点
     * */
    fun showSiftDialog(context: Context, isWeak: Boolean, listener: OnSiftListener) {
        //先保存旧数据
        for (item in classList) {
            // The snapshot lets cancel or the back key undo whatever was toggled while the dialog
            // was open.
            item.isCheckedOld = item.isChecked
        }
        for (item in examTypeList) {
            item.isCheckedOld = item.isChecked
        }
        for (item in stateList) {
            item.isCheckedOld = item.isChecked
        }
        for (item in layerList) {
            item.isCheckedOld = item.isChecked
        }
        val dialog = Dialog(context, R.style.MyDialogStyle)
        val binding = DialogCollegeViewPaperSiftBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)
        // Outside touches do nothing, so the dialog closes only through the back key, which
        // cancels it, or through the two buttons.
        dialog.setCanceledOnTouchOutside(false)
        // dismiss() does not trigger this listener, which is why the cancel button restores the
        // snapshot itself.
        dialog.setOnCancelListener { restoreOldChecks() }
        val window = dialog.window
        // The window can be null, in which case gravity, animation and width are left at their
        // defaults.
        window?.run {
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.dialog_anim_bottom)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        //班级
        binding.rvClass.run {
            adapter = classAdapter
            // Each opening inflates a new binding, so every RecyclerView receives this decoration
            // once.
            addItemDecoration(SimpleItemDecoration(10))
        }
        // The adapter gets the shared bean objects themselves, and the getters later read
        // isChecked from those same objects.
        classAdapter.setList(classList)
        //考试类型
        binding.rvExamType.run {
            adapter = examTypeAdapter
            addItemDecoration(SimpleItemDecoration(10))
        }
        // Choosing an exam type renames the third layer row, which keeps its label in step with
        // the selected exam.
        examTypeAdapter.setOnItemClick(object : PaperSiftAdapter.OnItemClick{
            override fun changeLayerThirdItem(examType: String) {
                refreshLayerByExamType(examType)
            }
        })
        examTypeAdapter.setList(examTypeList)
        //状态
        binding.rvState.run {
            adapter = stateAdapter
            addItemDecoration(SimpleItemDecoration(10))
        }
        stateAdapter.setList(stateList)
        //复习阶段
        if (isWeak) {
            binding.tvLayer.visibility = View.GONE
            binding.rvLayer.visibility = View.GONE
        } else {
            binding.tvLayer.visibility = View.VISIBLE
            binding.rvLayer.visibility = View.VISIBLE
            binding.rvLayer.run {
                adapter = layerAdapter
                addItemDecoration(SimpleItemDecoration(10))
            }
            layerAdapter.setList(layerList)
        }
        //取消
        binding.tvCancel.setOnClickListener {
            restoreOldChecks()
            dialog.dismiss()
        }
        //确定
        binding.tvConfirm.setOnClickListener {
            // The getters run after dismiss, so they read the choices as left by the dialog; the
            // snapshot is not restored on this path.
            dialog.dismiss()
            listener.onSift(
                getClassId(),
                getExamType(),
                getState(),
                getLayer(isWeak)
            )
        }
        dialog.show()
    }

    //恢复旧数据（取消按钮和返回键）
    private fun restoreOldChecks() {
        // Copies each snapshot back, undoing every toggle made since showSiftDialog opened.
        for (item in classList) {
            item.isChecked = item.isCheckedOld
        }
        for (item in examTypeList) {
            item.isChecked = item.isCheckedOld
        }
        for (item in stateList) {
            item.isChecked = item.isCheckedOld
        }
        for (item in layerList) {
            item.isChecked = item.isCheckedOld
        }
    }

    /**
     * 获取选中的班级
     * */
    fun getClassId(): String {
        // If "全部" is checked, this returns the joined "|" list of every class id.
        return classList.firstOrNull { it.isChecked }?.classId ?: ""
    }
    /**
     * 获取选中的考试类型
     * */
    fun getExamType(): String {
        return examTypeList.firstOrNull { it.isChecked }?.examType ?: ""
    }
    /**
     * 获取选中的状态
     * */
    fun getState(): Int {
        // The -1 fallback matches the state of the "全部" entry.
        return stateList.firstOrNull { it.isChecked }?.state ?: -1
    }
    /**
     * 获取选中的复习阶段
     * */
    fun getLayer(isWeak: Boolean): Int {
        // Returns 7 without consulting layerList when isWeak is true, which also makes this safe
        // to call before initLayerList in that case.
        return if (isWeak) {
            7
        } else {
            layerList.firstOrNull { it.isChecked }?.layer ?: -1
        }
    }

    /**
     * 设置当前的状态
     * */
    fun setState(state: Int) {
        // Clears every entry first, so a value matching no entry leaves nothing checked and
        // getState then falls back to -1; -2 matches no entry in stateList.
        for (item in stateList) {
            item.isChecked = false
        }
        when (state) {
            -2 -> {
                stateList.firstOrNull { it.state == state }?.isChecked = true
            }
            -1 -> {
                stateList[0].isChecked = true
            }
            0 -> {
                stateList[1].isChecked = true
            }
            1 -> {
                stateList[2].isChecked = true
            }
        }
    }
    /**
     * 设置当前的复习阶段
     * */
    fun setLayer(layer: Int) {
        // Needs initLayerList to have run; all entries are cleared first, so an unmatched code
        // leaves none checked.
        for (item in layerList) {
            item.isChecked = false
        }
        when (layer) {
            -1 -> {
                // In the business-English list, index 0 is the "全部" entry with layer -2, so -1
                // selects "全部" in either variant.
                layerList[0].isChecked = true
            }
            3 -> {
                layerList.firstOrNull { it.layer == layer }?.isChecked = true
            }
            4 -> {
                layerList.firstOrNull { it.layer == layer }?.isChecked = true
            }
            5 -> {
                layerList.firstOrNull { it.layer == layer }?.isChecked = true
            }
            6 -> {
                layerList.firstOrNull { it.layer == layer }?.isChecked = true
            }
            7 -> {
                // Index 3 holds layer 3 in the regular list and layer 8 in the business-English
                // list, so 7 selects "校本试卷" in both.
                layerList[3].isChecked = true
            }
            9 -> {
                // Index 4 holds layer 4 or 9, which is "本地试卷" in either list.
                layerList[4].isChecked = true
            }
            else -> {
                // Covers -2, which matches only the business-English "全部" entry, along with any
                // other code.
                layerList.firstOrNull { it.layer == layer }?.isChecked = true
            }
        }
    }

    /**
     * Receives the values read by getClassId, getExamType, getState and getLayer when the confirm
     * button is pressed.
     */
    interface OnSiftListener {
        fun onSift(classId: String, examType: String, state: Int, layer: Int)
    }
}
