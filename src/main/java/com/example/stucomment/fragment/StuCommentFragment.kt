/*
 * Shows one teacher's comment on a question, with a list of classic cases and a list of weak
 * knowledge points. Arguments stored by newInstance are read lazily. initView sets up three
 * RecyclerViews, clears the two "loaded" flags, shows the comment text or photos, and fires the
 * network requests through the view model. startObserve receives the two results, sets the
 * matching flag and fills the matching list. stopLoadingView then reveals the layout and tells the
 * host StuCommentActivity to stop loading once every result needed for this evalType has arrived.
 */
package com.example.stucomment.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.example.stucomment.R
import com.example.stucomment.StuCommentActivity
import com.example.stucomment.adapter.ClassicCaseAdapter
import com.example.stucomment.adapter.KnowledgePointAdapter
import com.example.stucomment.adapter.PhotoAdapter
import com.example.stucomment.databinding.FragmentCommentStudentBinding
import com.example.stucomment.manager.DialogManager
import com.example.stucomment.manager.GlideEngine
import com.example.stucomment.manager.PictureManager
import com.example.stucomment.netHelper.StuCommentViewModel
import com.example.stucomment.netHelper.data.ClassicCaseBean
import com.example.stucomment.netHelper.data.ClassicItemBean
import com.example.stucomment.netHelper.data.WeakKnowledgePointBean
import com.google.gson.JsonParser
import com.hjq.toast.Toaster
import com.zenreren.znbkk.base.base.BaseVBFragment
import com.zenreren.znbkk.base.helper.SpacesItemDecoration
import com.zenreren.znbkk.base.manager.CustomLayoutManager
import com.zenreren.znbkk.base.networkRequest.entity.KlgWeakItem
import com.zenreren.znbkk.base.utils.DensityUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import kotlin.text.trimIndent

/**
 * 级别：学生级别
 */
class StuCommentFragment :
    BaseVBFragment<StuCommentViewModel, FragmentCommentStudentBinding>(FragmentCommentStudentBinding::inflate) {

    companion object {

        /**
         * 获取fragment的实例
         */
        fun newInstance(
            evalType: Int,  //数据来源类型
            courseClassId: String, //班级id
            quesId: String,  //题目的id
            typeNo: String,   //大题号
            examType: String,     //考试类型
            importKlgList: String,  //重点知识点列表
            mainKlgList: String,   //关联知识点列表
            teacherId: String, //老师id
            solutionContent: String, //点评内容
            imagePath: String  //图片内容
        ): Fragment {
            // The bundle keys here must match the keys read by the lazy properties below; a
            // mismatched key reads as a missing argument.
            val fragment = StuCommentFragment()
            val bundle = Bundle()
            bundle.putInt("EvalType", evalType)
            bundle.putString("CourseClassID", courseClassId)
            bundle.putString("QuesID", quesId)
            bundle.putString("TypeNo", typeNo)
            bundle.putString("ExamType", examType)
            bundle.putString("ImportKlgList", importKlgList)
            bundle.putString("MainKlgList", mainKlgList)
            bundle.putString("TeacherID", teacherId)
            bundle.putString("SolutionContent", solutionContent)
            bundle.putString("ImagePath", imagePath)
            fragment.arguments = bundle
            return fragment
        }
    }

    //变量定义分割线=========================================================================================================
    private var isGetClassicCaseData = false//是否获取到经典案例数据
    /**
     * Together with isGetClassicCaseData, this flag gates stopLoadingView. It is set only through
     * setDataFlag and cleared only by resetDataFlag.
     */
    private var isGetWeakKnowledgeData = false//是否获取到薄弱知识点数据
    /**
     * Bundle.getInt returns 0 for a missing key, so this is null only when arguments itself is
     * null.
     */
    private val evalType: Int? by lazy { arguments?.getInt("EvalType") }
    /**
     * Calling toString on a null result gives the text "null", not an empty string. The isEmpty
     * checks in showCommentView therefore treat a missing argument as present.
     */
    private val courseClassId: String by lazy { arguments?.getString("CourseClassID").toString() }
    private val quesId: String by lazy { arguments?.getString("QuesID").toString() }
    private val typeNo: String by lazy { arguments?.getString("TypeNo").toString() }
    private val examType: String by lazy { arguments?.getString("ExamType").toString() }
    private val importKlgList: String by lazy { arguments?.getString("ImportKlgList").toString() }
    private val mainKlgList: String by lazy { arguments?.getString("MainKlgList").toString() }
    private val teacherId: String by lazy { arguments?.getString("TeacherID").toString() }
    private val solutionContent: String by lazy { arguments?.getString("SolutionContent").toString() }
    private val imagePath: String by lazy { arguments?.getString("ImagePath").toString() }

    /**
     * The adapters are created on first access in initView and live as long as the fragment
     * instance.
     */
    private val adapterPhoto: PhotoAdapter by lazy { PhotoAdapter() }
    private val adapterClassicCase: ClassicCaseAdapter by lazy { ClassicCaseAdapter() }
    private val adapterKnowledgePoint: KnowledgePointAdapter by lazy { KnowledgePointAdapter() }

    override fun providerVMClass(): Class<StuCommentViewModel> = StuCommentViewModel::class.java

    override fun initView() {
        // Stays hidden until stopLoadingView sees the required data. INVISIBLE, unlike GONE, keeps
        // the space reserved in the layout.
        binding.layoutView.visibility = View.INVISIBLE
        //1 图片列表  adapter
        val spacesMap = hashMapOf<String, Int>()
        // This one map is shared by all three item decorations, so every list gets a 10dp gap on
        // each side.
        spacesMap[SpacesItemDecoration.BOTTOM_SPACE] = DensityUtils.dp2px(10f)
        spacesMap[SpacesItemDecoration.RIGHT_SPACE] = DensityUtils.dp2px(10f)
        spacesMap[SpacesItemDecoration.LEFT_SPACE] = DensityUtils.dp2px(10f)
        spacesMap[SpacesItemDecoration.TOP_SPACE] = DensityUtils.dp2px(10f)
        binding.rvPhoto.addItemDecoration(SpacesItemDecoration(spacesMap))
        binding.rvPhoto.adapter = adapterPhoto
        // The preview needs LocalMedia objects, so every adapter item is wrapped. The cast relies
        // on the items being the "src" strings set in showCommentView. The tapped position becomes
        // the first image shown.
        adapterPhoto.setOnItemClickListener { adapter, _, position ->
            val data = adapter.data
            val selectList = ArrayList<LocalMedia>()
            for (element in data) {
                val localMedia = LocalMedia()
                localMedia.path = element as String
                selectList.add(localMedia)
            }
            //直接启动外部预览功能，内部已经封装了Intent，无需再封装Intent跳转PictureSelectorExternalPreviewActivity
            PictureSelector.create(this)
                .setPictureStyle(PictureManager.getStyle(requireContext()))
                .imageEngine(GlideEngine.createGlideEngine())
                .openExternalPreview(position, selectList)
        }

        //2 经典案例  adapter
        binding.rvClassicCase.addItemDecoration(SpacesItemDecoration(spacesMap))
        binding.rvClassicCase.adapter = adapterClassicCase
        // The tapped item and its index go straight to the dialog, and no copy is made.
        adapterClassicCase.setOnItemClickListener { adapter, _, position ->
            val itemData = adapter.data[position] as ClassicItemBean
            DialogManager.showClassicCaseDialog(requireContext(), position, itemData)
        }

        //3 阴暗知识点  adapter
        val layoutManager = CustomLayoutManager()
        binding.rvKnowledgePoint.layoutManager = layoutManager
        // Auto-measure is turned on for the list of weak knowledge points.
        layoutManager.setAutoMeasureEnabled(true)
        binding.rvKnowledgePoint.addItemDecoration(SpacesItemDecoration(spacesMap))
        binding.rvKnowledgePoint.adapter = adapterKnowledgePoint
        adapterKnowledgePoint.setOnItemClickListener { _, _, position ->
            Toaster.show("点击阴暗知识点,查看详情" + position)
        }

        //4 老师点评
        resetDataFlag()
        // The flags have just been reset, so the requests started from here begin with both
        // results counted as not received.
        showCommentView(teacherId, solutionContent, imagePath)
    }

    override fun startObserve() {
        super.startObserve()
        //获取经典案例列表数据
        viewModel.classicCaseBean.observe(this) {
            // The flag must be set before the list is shown, because showClassicCaseListView ends
            // in stopLoadingView, which reads the flags. A null value posted to this LiveData
            // throws at it!!.
            setDataFlag(1)
            showClassicCaseListView(it!!)
        }
        //获取薄弱知识点列表数据
        viewModel.weakKnowledgePointBean.observe(this) {
            // Same order as above: mark the weak-point result as received, then fill the list so
            // stopLoadingView sees it.
            setDataFlag(2)
            showZsdListView(it!!)
        }
    }


    /**
     * 显示老师点评
     */
    private fun showCommentView(
        teacherId: String,
        solutionContent: String,
        imagePath: String
    ) {
        //刷新经典案例和薄弱知识点接口数据
        refreshClassicCaseAndWeakKlg(teacherId)
        //老师点评  根据条件判断展示
        if (solutionContent.isEmpty() && imagePath.isEmpty()) {
            // With no text and no images, the photo list stays visible only so it can show the
            // empty-comment placeholder.
            binding.tvComment.visibility = View.GONE
            binding.rvPhoto.visibility = View.VISIBLE
            adapterPhoto.setEmptyView(R.layout.view_empty_solution_content)
        } else if (solutionContent.isEmpty() && imagePath.isNotEmpty()) {
            binding.tvComment.visibility = View.GONE
            binding.rvPhoto.visibility = View.VISIBLE
            // imagePath is expected to be a JSON array of objects that each carry "src". For
            // example, [{"src":"a.jpg"},{"src":"b.jpg"}] becomes ["a.jpg","b.jpg"]. A non-array
            // string makes asJsonArray throw, and an object without "src" fails at asString.
            val jsonArray = JsonParser.parseString(imagePath.trimIndent()).asJsonArray
            val selectList = ArrayList<String>()
            for (element in jsonArray) {
                val obj = element.asJsonObject
                selectList.add(obj.get("src").asString)
            }
            adapterPhoto.setList(selectList)
        } else if (solutionContent.isNotEmpty() && imagePath.isEmpty()) {
            // With text only, the photo list is collapsed.
            binding.tvComment.visibility = View.VISIBLE
            binding.tvComment.text = solutionContent
            binding.rvPhoto.visibility = View.GONE
        } else {
            // With both text and images, both views are shown and the image JSON is parsed the
            // same way as in the images-only branch.
            binding.tvComment.visibility = View.VISIBLE
            binding.tvComment.text = solutionContent
            binding.rvPhoto.visibility = View.VISIBLE
            val jsonArray = JsonParser.parseString(imagePath.trimIndent()).asJsonArray
            val selectList = ArrayList<String>()
            for (element in jsonArray) {
                val obj = element.asJsonObject
                selectList.add(obj.get("src").asString)
            }
            adapterPhoto.setList(selectList)
        }
    }


    /**
     * 刷新经典案例和薄弱知识点接口数据
     */
    fun refreshClassicCaseAndWeakKlg(teacherId: String) {
        // evalType 2 and 3 both show the classic-case group and request its data. Any other value
        // hides the group and skips that request, which is why stopLoadingView then waits only for
        // weak knowledge points. This method does not reset the flags itself.
        if (evalType == 2) {
            binding.groupClassicCase.visibility = View.VISIBLE//经典案例布局
            viewModel.getNewClassicalCase(courseClassId, quesId, teacherId)//获取经典案例数据
        } else if (evalType == 3) {
            binding.groupClassicCase.visibility = View.VISIBLE//经典案例布局
            viewModel.getNewClassicalCase(courseClassId, quesId, teacherId)//获取经典案例数据
        } else {//其余情况全部隐藏布局
            binding.groupClassicCase.visibility = View.GONE//经典案例布局
        }
        // The weak-knowledge request is sent for every evalType.
        viewModel.getQuesWeakKnowledge(
            teacherId,
            courseClassId,
            quesId,
            typeNo,
            examType,
            importKlgList,
            mainKlgList
        )//获取薄弱知识点数据
    }

    /**
     * 显示经典案例列表数据
     */
    private fun showClassicCaseListView(bean: ClassicCaseBean) {
        // Teacher cases come first, then student cases, in the order the bean gives them.
        val classicCaseList = ArrayList<ClassicItemBean>()
        //老师经典案例集合
        for (element in bean.teaClassicCase) {
            // Kind 0 marks a teacher case, which has no student name, audio or answer list.
            classicCaseList.add(ClassicItemBean(0, "", element.classicCase, element.image, "", listOf()))
        }
        //学生经典案例集合
        for (element in bean.stuClassicCase) {
            // Kind 1 marks a student case. Its image and audio come from the first item of the
            // first answer, so an empty answerList or itemList throws IndexOutOfBoundsException.
            classicCaseList.add(ClassicItemBean(1, element.stuName, "", element.answerList[0].itemList[0].imagePath, element.answerList[0].itemList[0].audioPath, element.answerList))
        }
        // When neither source has entries, the placeholder layout is shown instead of a list.
        if (classicCaseList.size > 0) {
            adapterClassicCase.setList(classicCaseList)
        } else {
            adapterClassicCase.setEmptyView(R.layout.view_empty_classic)
        }
        // This is called even when the list is empty, so an empty result still counts toward
        // revealing the layout.
        stopLoadingView()
    }

    /**
     * 显示薄弱知识点列表数据
     */
    private fun showZsdListView(bean: WeakKnowledgePointBean) {
        val zsdList = ArrayList<KlgWeakItem>()
        // Points from importKlgList are listed before those from mainKlgList.
        zsdList.addAll(bean.importKlgList)
        zsdList.addAll(bean.mainKlgList)
        if (zsdList.size > 0) {
            adapterKnowledgePoint.setList(zsdList)
        } else {
            adapterKnowledgePoint.setEmptyView(R.layout.view_empty_weak_klg)
        }
        stopLoadingView()
    }

    /**
     * 停止Activity加载loading效果
     */
    private fun stopLoadingView() {
        // For evalType 2 or 3, both results are needed. For example, if classic cases arrive
        // first, the flags are (true, false) and nothing happens; when weak points arrive, both
        // are true and the view appears. Any later callback calls stopLoad again.
        val isGetData = if (evalType == 2||evalType == 3) {
            isGetClassicCaseData && isGetWeakKnowledgeData
        } else {
            isGetWeakKnowledgeData
        }
        if (isGetData) {
            // The next line casts the host to StuCommentActivity, so hosting this fragment in any
            // other activity throws ClassCastException.
            binding.layoutView.visibility = View.VISIBLE
            (requireActivity() as StuCommentActivity).stopLoad()
        }
    }

    /**
     * 重置数据标识
     */
    private fun resetDataFlag() {
            // Both flags are cleared so the layout stays hidden until fresh results arrive.
            isGetClassicCaseData = false
            isGetWeakKnowledgeData = false
    }

    /**
     * 设置数据标识
     */
    private fun setDataFlag(flag: Int) {
        // 1 marks classic cases and 2 marks weak knowledge points; any other value changes
        // nothing.
        if (flag == 1) {
            isGetClassicCaseData = true
        } else if (flag==2) {
            isGetWeakKnowledgeData = true
        }
    }
}
