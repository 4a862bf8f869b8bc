/*
 * Shows the wrong-answer questions of one question type from a ReasonDistribut, one WrongFragment
 * per ViewPager2 page, and runs the bottom toolbar actions for the page on screen: favourite,
 * note, knowledge, show answer and export. initData must run before initView, since loadPaperView
 * and the pager read reason, quesName and quesSize from it. A fragment's detail request goes
 * through getWrongQuesDetail; the detail result starts a note/favourite request, and that second
 * result is merged into the detail before detailListener and the toolbar see it.
 * newWrongFragmentList, indexed by page, and currentPosition are the shared state that toolbar
 * actions use to find the current question. Export checks permission on a worker thread, shows a
 * dialog, asks for a zip URL, then downloads and shares the file from another thread.
 */
package com.zenreren.znbkxx.testreview.quesWrong

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.hjq.toast.Toaster
import com.zenreren.answer.manager.TaskManager
import com.zenreren.answer.model.ConstantBean
import com.zenreren.answer.model.bean.Ques
import com.zenreren.answer.model.eventBean.KeyBoardEventBean
import com.zenreren.answer.model.eventBean.KlgEventBean
import com.zenreren.answer.util.paperUtils.FragmentCommunicationUtils
import com.zenreren.answer.view.activity.EvKnowledgeListActivity
import com.zenreren.cpbase.authentication.base.AddressOperater
import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.klgcourseware.entity.newKlg.KlgConfigBean
import com.zenreren.klgcourseware.ui.newKlg.KlgManager
import com.zenreren.note.entity.create.NoteBuildParamsBean
import com.zenreren.note.manager.NoteManager
import com.zenreren.znbkk.base.base.BaseVBActivity
import com.zenreren.znbkk.base.data.ReasonDistribut
import com.zenreren.znbkk.base.dialog.ExportDialog
import com.zenreren.znbkk.base.helper.KeyboardUseHelp
import com.zenreren.znbkk.base.model.UserInfoBean
import com.zenreren.znbkk.base.networkRequest.entity.HardSolution
import com.zenreren.znbkk.base.utils.FileUtils
import com.zenreren.znbkk.base.utils.PermissionsUtils
import com.zenreren.znbkxx.testreview.R
import com.zenreren.znbkxx.testreview.databinding.ActivityWrongQuesBinding
import com.zenreren.znbkxx.testreview.netHelpPublic.PublicViewModel
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.zenreren.soft.input.pinyin.PinyinUtil
import org.zenreren.soft.input.view.OnKeyboardStateChangeListener

class WrongQuesActivity :
    BaseVBActivity<PublicViewModel, ActivityWrongQuesBinding>(ActivityWrongQuesBinding::inflate),
    View.OnClickListener, OnKeyboardStateChangeListener {

    /**
     * Index of the page on screen, set in onPageSelected; toolbar actions and the detail observer
     * use it to pick the fragment from newWrongFragmentList.
     */
    private var currentPosition = 0
    /**
     * Single optional receiver of the merged question detail, called from the noteAndFav observer.
     */
    private var detailListener: OnDetailListener? = null
    /**
     * Question count of the selected type; it is the pager item count and the total in the index
     * header.
     */
    private var quesSize = 0
    /**
     * Taken when the activity object is built; it starts the time window reported by
     * pushLearningActivityInfo on exit.
     */
    private val startTime = System.currentTimeMillis()
    private val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())


    companion object {
        // Stores the type index under "Position" and the ReasonDistribut as a parcelable; the lazy
        // position and reasonDistribut fields read these same keys back.
        fun launch(
            activity: Activity,
            position: Int,
            reasonDistribut: ReasonDistribut
        ) {
            val intent = Intent(activity, WrongQuesActivity::class.java)
            intent.putExtra("Position", position)
            val bundle = Bundle()
            bundle.putParcelable("ReasonDistribut", reasonDistribut)
            intent.putExtras(bundle)
            activity.startActivity(intent)

        }
    }

    override fun providerVMClass() = PublicViewModel::class.java

    /**
     * Registers with EventBus and the pinyin keyboard listener; onDestroy undoes both. Then it
     * wires the toolbar and builds the pager.
     */
    override fun initView() {
        EventBus.getDefault().register(this)
        binding.btnBack.setOnClickListener(this)
        binding.btnCollect.setOnClickListener(this)
        binding.btnNote.setOnClickListener(this)
        //toB 用户隐藏导出按钮
        if (UserInfoBean.getAppForUserGroup() == "toB") {
            binding.btnExport.visibility = View.INVISIBLE
        } else {
            binding.btnExport.visibility = View.VISIBLE
            binding.btnExport.setOnClickListener(this)
        }
        binding.btnKnowledge.setOnClickListener(this)
        binding.btnShowAnswer.setOnClickListener(this)
        taskManager.initPinyin(this, this)
        PinyinUtil.addOnKeyboardStateChangeListener(this)
        loadPaperView()
    }

    override fun startObserve() {
        super.startObserve()
        // A detail result does not update the toolbar yet: it first requests note and favourite
        // info for the last requested quesId under system id "640". The bottom view is refreshed
        // on whichever fragment is at currentPosition when the result arrives.
        viewModel.wrongQuesDetail.observe(this) {
            viewModel.getNoteAndFavInfo(quesId, "640")
            newWrongFragmentList[currentPosition].refreshBottomView(it.existHardSolution)


        }

        // Copies favourite state and note id from the first returned entry into the cached detail;
        // an empty or null list leaves them unchanged, and a null noteID becomes "". The loading
        // indicator started in getWrongQuesDetail is stopped only here, so it spans both requests.
        viewModel.noteAndFav.observe(this) {
            viewModel.wrongQuesDetail.value?.apply {
                it?.firstOrNull()?.let { wrong ->
                    isFavourite = wrong.isFavourite
                    noteID = wrong.noteID ?: ""
                }
            }

            detailListener?.getWrongQuesDetailSuccess(viewModel.wrongQuesDetail.value!!)
            toolShowFav(viewModel.wrongQuesDetail.value!!)
            toolShowAnswer(viewModel.wrongQuesDetail.value!!)
            stopLoad()
        }

        viewModel.exportCntSuccess.observe(this) {
            // Runs off the UI thread. A file already at shareFileLocalPath is shared at once;
            // otherwise downLoadFileFormUrl fetches it and shares it itself. savePath contains the
            // current millis, so each export uses a new directory name.
            Thread {

                val savePath =
                    Environment.getExternalStorageDirectory().absolutePath + "/" + System.currentTimeMillis() + "/" + "wrongToSame"
                shareFileLocalPath =
                    Environment.getExternalStorageDirectory().absolutePath + "/" + savePath + "/" + it.substring(
                        it.lastIndexOf("/")
                    )
                val file = File(shareFileLocalPath)
                if (file.exists()) {
                    mExportDialog.dismiss()
                    var share_intent = Intent()
                    share_intent.action = Intent.ACTION_SEND //设置分享行为
                    val uri = isSeven(File(shareFileLocalPath), share_intent)
                    share_intent.type = "*/*" //设置分享内容的类型
                    share_intent.putExtra(Intent.EXTRA_STREAM, uri)
                    share_intent = Intent.createChooser(share_intent, "分享") //创建分享的Dialog
                    startActivity(share_intent)
                } else {
                    downLoadFileFormUrl(it, savePath)
                }

            }.start()
        }

        // Closing the dialog here ends the export flow that showExportTestPaperDialog opened.
        viewModel.exportCntFail.observe(this) {
            mExportDialog.dismiss()
            Toaster.show("导出失败")
        }
    }


    override fun initData() {
        // Reads the type at the launch index, so reasonDistribut must be non-null and position
        // must be inside typeList. An empty genreName falls back to typeName; for example,
        // genreName "" with typeName "Cloze" gives quesName "Cloze".
        reason = reasonDistribut!!.reason
        genreName = reasonDistribut!!.typeList[position].genreName

        if (genreName.isEmpty()) {
            genreName = reasonDistribut!!.typeList[position].typeName
        }
        quesName = genreName
        typeName = reasonDistribut!!.typeList[position].typeName
        typeNo = reasonDistribut!!.typeList[position].typeNo
        quesSize = reasonDistribut!!.typeList[position].quesList.size



    }

    /**
     * Reason code from the ReasonDistribut: it picks the reason label, and "C" makes showing an
     * answer call pushToBigData. It is also passed to each fragment, to the export request and
     * into the note resource id.
     */
    private var reason = ""
    /**
     * Lazy so the intent is read only after the activity exists; a missing extra gives type 0.
     */
    private val position: Int by lazy { intent.getIntExtra("Position", 0) }

    private val reasonDistribut: ReasonDistribut? by lazy {
        intent.getParcelableExtra("ReasonDistribut")
    }

    private var genreName = ""
    private var typeName = ""
    private var typeNo = ""
    private var quesName = ""


    /**
     * The header is an HTML string resource filled with quesName, a 1-based index and the total;
     * on the first of 8 pages the arguments are 1 and 8. A reason code other than A, B or C leaves
     * the reason button text as it is.
     */
    private fun loadPaperView() {
        binding.tvChildIndex.text =
            Html.fromHtml(
                resources?.getString(
                    R.string.aibk_question_index,
                    quesName,
                    currentPosition + 1,
                    (quesSize)
                )
            )
        when (reason) {
            "A" -> binding.btnReason.text = "难题"
            "B" -> binding.btnReason.text = "知识点未掌握"
            "C" -> binding.btnReason.text = "粗心大意"
        }
        initVp()
    }


    private fun initVp() {
        // Keeps up to five pages on each side alive, so their fragments, and their slots in
        // newWrongFragmentList, exist before they are shown.
        binding.viewpager2.offscreenPageLimit = 5
        binding.viewpager2.adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun getItemCount(): Int {
                return quesSize
            }

            override fun createFragment(position: Int): Fragment {
                val wrongFragment = WrongFragment(
                    this@WrongQuesActivity,
                    reasonDistribut!!.typeList[this@WrongQuesActivity.position].quesList[position].questionID,
                    position,
                    reason
                )
                // Pads the list up to this index with the new fragment, then sets its slot.
                // Example: size 1 and page 3 gives indices 1 to 3 holding this fragment; slots 1
                // and 2 are replaced when those pages are created.
                while (newWrongFragmentList.size <= position) newWrongFragmentList.add(wrongFragment)
                newWrongFragmentList[position] = wrongFragment
                return wrongFragment
            }
        }
        binding.viewpager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // The toolbar is refreshed only when this page's detail is already loaded; otherwise
            // the noteAndFav observer refreshes it later. examViewBean must be non-null once a
            // detail exists, because of the assertion.
            override fun onPageSelected(position: Int) {
                currentPosition = position
                binding.tvChildIndex.text = Html.fromHtml(
                    resources?.getString(
                        R.string.aibk_question_index,
                        quesName,
                        currentPosition + 1,
                        (quesSize)
                    )
                )
                var question = newWrongFragmentList[position].mWrongQuesDetail
                if (question != null) {
                    toolShowFav(question)
                    toolShowAnswer(question)
                    val constantExamBean = newWrongFragmentList[position].examViewBean;
                    ConstantBean.setConstantExamBean(constantExamBean!!) //更新
                }
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // A non-zero offset means a swipe is in progress, so the pinyin soft input is
                // hidden before the page changes.
                if (positionOffset != 0f) {
                    //切换题目隐藏
                    PinyinUtil.hideSoftInput()
                }
            }
        })
    }


    /**
     * Renders the stored answer state without changing it: wrongState 1 means the answer is shown.
     * With reason "C", each rendering of a shown answer pushes quesId again.
     */
    private fun toolShowAnswer(wrongQuesDetail: Ques) {
        if (wrongQuesDetail.wrongState == 1) {
            val drawable = resources.getDrawable(R.mipmap.aibk_icon_eye_hide)
            //此为必须写的代码方法
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            binding.btnShowAnswer.setCompoundDrawables(null, null, drawable, null)
            binding.btnShowAnswer.text = "隐藏答案"
            if (reason == "C") {
                viewModel.pushToBigData(quesId)
            }
        } else {
            val drawable = resources.getDrawable(R.mipmap.aibk_icon_eye_show)
            //此为必须写的代码方法
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            binding.btnShowAnswer.setCompoundDrawables(null, null, drawable, null)
            binding.btnShowAnswer.text = "查看答案"
        }
    }

    private fun toolShowFav(wrongQuesDetail: Ques) {
        if (wrongQuesDetail.isFavourite) {
            binding.btnCollect.setImageResource(R.mipmap.icon_collection_select)
        } else {
            binding.btnCollect.setImageResource(R.mipmap.icon_collection_unselect)
        }
    }


    /**
     * Id of the last question requested through getWrongQuesDetail; the note/favourite request and
     * pushToBigData use it rather than the current page's question.
     */
    private var quesId = ""
    /**
     * 获取题目详情
     * @param quesId
     * @param startIndex
     */
    fun getWrongQuesDetail(quesId: String, startIndex: Int) {
        this.quesId = quesId
        startLoad("正在获取试题信息...")
        viewModel.getWrongQuesDetail(quesId, startIndex)
    }


    private val taskManager: TaskManager by lazy {
        TaskManager()
    }


    //为了刷新底部显示逻辑
    private val newWrongFragmentList = arrayListOf<WrongFragment>()

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_back -> backToAnswerSheetActivity()
            //导出
            R.id.btn_export -> {
                if (getWrongQuesDetail() == null) return
                //判断是否是会员
                if (!WqDataHelper.isMember()) {
                    Toaster.showShort("开通会员，即可解锁导出错题功能")
                    return
                }
                val ch = CheckThread()
                ch.start()
                try {
                    ch.join()
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }

            }

            //收藏
            R.id.btn_collect -> collect()
            //笔记
            R.id.btn_note -> note()
            //知识点
            R.id.btn_knowledge -> knowledge()
            //答案
            R.id.btn_show_answer -> showAnswer()
        }
    }


    /**
     * 显示答案功能
     */
    private fun showAnswer() {
        if (getWrongQuesDetail() == null) return
        KeyboardUseHelp.closeKeyboard(this)
        val wrongQuesDetail = getWrongQuesDetail()!!
        val wrongState = wrongQuesDetail.wrongState;
        if (wrongState == 0) {
            wrongQuesDetail.wrongState = 1
            val drawable = resources.getDrawable(R.mipmap.aibk_icon_eye_hide)
            //此为必须写的代码方法
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            binding.btnShowAnswer.setCompoundDrawables(null, null, drawable, null)
            binding.btnShowAnswer.text = "隐藏答案"
            if (reason == "C") {
                viewModel.pushToBigData(quesId)
            }

        } else {
            wrongQuesDetail.wrongState = 0
            val drawable = resources.getDrawable(R.mipmap.aibk_icon_eye_show)
            //此为必须写的代码方法
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            binding.btnShowAnswer.setCompoundDrawables(null, null, drawable, null)
            binding.btnShowAnswer.text = "查看答案"
        }
        newWrongFragmentList[currentPosition].changeMode(wrongState)


    }

    /**
     * 收藏功能
     */
    private fun collect() {
        if (getWrongQuesDetail() == null) return
        val wrongQuesDetail = getWrongQuesDetail()!!
        var value = 0
        if (wrongQuesDetail.isFavourite) {
            wrongQuesDetail.isFavourite = false
            binding.btnCollect.setImageResource(R.mipmap.icon_collection_unselect)
            Toaster.show("取消收藏")
            value = 0
        } else {
            wrongQuesDetail.isFavourite = true
            binding.btnCollect.setImageResource(R.mipmap.icon_collection_select)
            Toaster.show("收藏成功")
            value = 1
        }

        val genreID = wrongQuesDetail.genreID
        val quesBrief = wrongQuesDetail.quesBrief
        val quesID = wrongQuesDetail.quesID
        val typeNo = wrongQuesDetail.typeNo

        viewModel.saveOrDeleteFavourite(value, genreID!!.toInt(), quesBrief!!, quesID!!, typeNo!!, 0, "640")


    }


    /**
     * 做笔记功能
     */
    private fun note() {
        if (getWrongQuesDetail() == null) return
        //做笔记参数设置
        val bean = NoteBuildParamsBean()
        bean.sysID = "640"
        bean.materialID = getWrongQuesDetail()!!.quesID
        bean.materialName = getWrongQuesDetail()!!.genreName
        bean.resourceName = "错题本"
        //题目类型  reason  genreName  typeName
        bean.resourceID = "$typeName|$genreName|$reason"

        //做笔记
        NoteManager.launcherNoteListActivity(this, bean)
    }

    /**
     * 知识点点击事件
     */
    private fun knowledge() {
        // Opens the knowledge list only when the current page has a detail.
        if (getWrongQuesDetail() == null) return
        EvKnowledgeListActivity.loadActivity(this, 0, 0, true)
    }


    /**
     * Returns null while the current page's detail is still loading. It throws if
     * newWrongFragmentList has no slot for currentPosition yet.
     */
    private fun getWrongQuesDetail(): Ques? {
        return newWrongFragmentList[currentPosition].mWrongQuesDetail

    }


    //下载文件
    private var shareFileLocalPath = ""

    /**
     * Built lazily on first export; the success, failure and download paths dismiss it.
     */
    private val mExportDialog: ExportDialog by lazy {
        ExportDialog.Builder(this).create()
    }

    /**
     * Deletes a directory named from the current millis, shows the dialog and requests the zip
     * URL; the answer arrives in exportCntSuccess or exportCntFail.
     */
    private fun showExportTestPaperDialog() {

        val savePath =
            Environment.getExternalStorageDirectory().absolutePath + "/" + System.currentTimeMillis() + "/" + "wrongToSame"

        FileUtils.deleteLocalFile(File(savePath))
        mExportDialog.show()
        getExportTestPaperZipPath()
    }


    /**
     * 导出习题
     */
    inner class CheckThread : Thread() {
        override fun run() {
            checkPermission()
        }
    }

    /**
     * 获取导出试卷  zip  url 地址
     */
    private fun getExportTestPaperZipPath() {
        val wrongQuesDetail = getWrongQuesDetail()!!
        val quesID = wrongQuesDetail.quesID
        var importKlgs = ""
        val importKlgList = wrongQuesDetail.importKlgList!!
        for (i in importKlgList.indices) {
            val importKlg = importKlgList[i]
            val uniqueCode = importKlg.uniqueCode
            importKlgs = if (importKlgs.isEmpty()) {
                uniqueCode ?: ""
            } else {
                "$importKlgs|$uniqueCode"

            }
        }
        var mainKlgs = ""
        val mainKlgList = wrongQuesDetail.mainKlgList!!
        for (j in mainKlgList.indices) {
            val mainKlg = mainKlgList[j]
            val uniqueCode = mainKlg.uniqueCode
            mainKlgs = if (mainKlgs.isEmpty()) {
                uniqueCode!!
            } else {
                "$mainKlgs|$uniqueCode"
            }
        }

        val typeNo = wrongQuesDetail.typeNo
        val genreID = wrongQuesDetail.genreID
        val specialFeatureCodes = wrongQuesDetail.specialFeatureCodes!!
        val childList = wrongQuesDetail.childList
        val childsSize = childList!!.size

        viewModel.exportQuesToPack(
            quesID ?: "",
            importKlgs,
            mainKlgs,
            typeNo ?: "",
            genreID ?: "",
            specialFeatureCodes,
            childsSize,
            reason
        )
    }


    /**
     * Request code compared in onRequestPermissionsResult.
     */
    private val PERMISSION_SDCARD_CODE = 100

    /**
     * Asks for external storage read and write; the callback switches to the UI thread because
     * this runs on CheckThread.
     */
    private fun checkPermission() {

        val perms = listOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        PermissionsUtils.checkPermissions(this, perms) {
            runOnUiThread { showExportTestPaperDialog() }
        }

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // For code 100 the dialog opens whatever grantResults holds.
        if (requestCode == PERMISSION_SDCARD_CODE) { //进行缓存相关操作
            showExportTestPaperDialog()
        }
    }


    /**
     * Returns false when storage is not mounted, the URL is malformed, the response is not 200, or
     * an IO error occurs. It returns true after the file is written and the share chooser is
     * started. The directory is the storage root plus savaDirPath.
     */
    private fun downLoadFileFormUrl(urlLoadPath: String, savaDirPath: String): Boolean {

        // 首先要判断SD卡的状态(是否安装)
        val state = Environment.getExternalStorageState()
        if (Environment.MEDIA_MOUNTED != state) {
            Log.e("下载Audio压缩文件", " 未安装 SD 卡")
            return false
        }
        //外部存储
        val externalStorageDir = Environment.getExternalStorageDirectory()
        val dirPath = externalStorageDir.absolutePath + File.separator + savaDirPath
        val dirFile = File(dirPath)
        Log.e("下载Audio压缩文件", "文件保存的真正目录： $dirFile")
        if (!dirFile.exists()) {
            Log.e("下载Audio压缩文件", "创建 存储文件夹")
            dirFile.mkdirs()
        }
        val strIndex = urlLoadPath.lastIndexOf("/")
        // The file name is the text after the last '/': ".../x/pack.zip" gives "pack.zip".
        var name = urlLoadPath.substring(strIndex + 1)
        val saveFile = File(dirFile, name)
        Log.e("下载Audio压缩文件", "file: $saveFile")
        if (!saveFile.exists()) {
            try {
                Log.e("下载Audio压缩文件", "创建文件")
                saveFile.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        var inputStream: InputStream? = null
        var fos: FileOutputStream? = null
        var con: HttpURLConnection? = null
        try {
            val mUrl = URL(urlLoadPath)
            con = mUrl.openConnection() as HttpURLConnection
            con.doInput = true
            con.connectTimeout = 30000
            con.connect()
            // A non-200 response closes the dialog and returns without a toast.
            if (con.responseCode != HttpURLConnection.HTTP_OK) {
                mExportDialog.dismiss()
                return false
            }

            Log.e("下载Audio压缩文件", "文件大小： " + con!!.contentLength)
            inputStream = con.inputStream
            fos = FileOutputStream(saveFile)
            val buf = ByteArray(1024)
            var len: Int
            // Copies the body in 1024-byte chunks until read returns -1.
            while (inputStream!!.read(buf).also { len = it } != -1) {
                fos.write(buf, 0, len)
            }
            Log.e("下载Audio压缩文件", "文件下载 成功")
            mExportDialog.dismiss()
            var share_intent = Intent()
            share_intent.action = Intent.ACTION_SEND //设置分享行为
            // The shared file is the one at shareFileLocalPath set by the export observer.
            val uri = isSeven(File(shareFileLocalPath), share_intent)
            share_intent.type = "*/*" //设置分享内容的类型
            share_intent.putExtra(Intent.EXTRA_STREAM, uri)
            share_intent = Intent.createChooser(share_intent, "分享") //创建分享的Dialog
            startActivity(share_intent)

        } catch (e: MalformedURLException) {
            e.printStackTrace()
            return false
        } catch (e: IOException) {
            e.printStackTrace()
            // This runs on the download thread, so the dialog and toast are posted to the UI
            // thread.
            runOnUiThread {
                mExportDialog.dismiss()
                Toaster.show("导出失败")
            }
            return false
        } finally {
            // Closes the streams and the connection on every path; close errors are only logged.
            try {
                inputStream?.close()
                fos?.close()
                con?.disconnect()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return true
    }


    /**
     * On API 24 and above, builds a content URI through FileProvider with authority packageName +
     * ".fileprovider", which must match a provider declared in the manifest. It also grants read
     * access on the intent passed in. Older versions use a file URI.
     */
    private fun isSeven(file: File, intent: Intent): Uri {
        val uri: Uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(
                applicationContext,
                applicationContext.packageName + ".fileprovider", file
            )
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        } else {
            uri = Uri.fromFile(file)
        }
        return uri
    }

    /**
     * Called with the detail only after favourite state and note id are merged.
     */
    interface OnDetailListener {
        /**
         * 获取题目详情成功回调
         */
        fun getWrongQuesDetailSuccess(wrongQuesDetail: Ques)

    }

    /**
     * 获取到最新的大题是否存在难题解析了
     */
    interface OnHardSolutionListener {
        /**
         * 获取难题解析成功回调
         */
        fun getHardSolutionSuccess(hardSolution: HardSolution)

    }


    /**
     * Holds one listener; a new call replaces the old one, and null clears it.
     */
    fun setDetailListener(detailListener: OnDetailListener?) {
        this.detailListener = detailListener
    }

    /**
     * Called through the PinyinUtil listener registered in initView.
     */
    override fun onKeyboardStateChange(isOpen: Boolean) {
        showKeyBoardState(isOpen)
    }

    /**
     * Undoes both registrations made in initView.
     */
    override fun onDestroy() {
        super.onDestroy()
        PinyinUtil.removeOnKeyboardStateChangeListener(this)
        EventBus.getDefault().unregister(this)
    }

    /**
     * Posts 1 or 0 to EventBus subscribers, then tells the current page's loaded fragment. The
     * lookup uses the "f" + item id tag that FragmentStateAdapter gives its fragments, which
     * equals the position under the default getItemId.
     */
    private fun showKeyBoardState(isShow: Boolean) {
        //发送广播通知其他页面
        val keyboardEventBean = KeyBoardEventBean()
        keyboardEventBean.keyBoardShowState = if (isShow) 1 else 0
        EventBus.getDefault().post(keyboardEventBean)
        val guideFragment =
            supportFragmentManager.findFragmentByTag("f" + binding.viewpager2.currentItem)
        if ((guideFragment is WrongFragment)) {
            FragmentCommunicationUtils.showSoftKeyBoardState(guideFragment.loadFragment, isShow)
        }
    }

    /**
     * 跳转到知识点
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onKlgEvent(event: KlgEventBean) {
        if (!TextUtils.isEmpty(event.klgCode)) {
            val bean = KlgConfigBean()
            bean.klgCode = event.klgCode
            bean.uniqueCode = event.uniqueCode
            bean.klgName = event.klgName
            bean.userPhoto = CurrentUser.PhotoPath
            bean.userName = CurrentUser.UserName
            bean.userID = CurrentUser.UserID
            bean.closeBasicTrain = !event.isEnableTrain

            //klgBaseUrl
            bean.basePlateUrl = AddressOperater(this).baseAddress
            KlgManager.gotoKlgCardMainActivity(this, bean)
        }
    }

    /**
     * Back goes through backToAnswerSheetActivity as well, so learning activity is reported before
     * finishing.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        backToAnswerSheetActivity()
    }

    private fun backToAnswerSheetActivity() {
        //传递学情数据
        pushLearningActivityInfo()
        finish()
    }

    /**
     * Reports the span from activity construction to now, both formatted by simpleDateFormat,
     * under the "错题本" label.
     */
    private fun pushLearningActivityInfo() {
        val startTimeStr = simpleDateFormat.format(startTime)
        val endTimeStr = simpleDateFormat.format(System.currentTimeMillis())
        viewModel.pushLearningActivityInfo(startTimeStr, endTimeStr, "错题本")
    }

}
