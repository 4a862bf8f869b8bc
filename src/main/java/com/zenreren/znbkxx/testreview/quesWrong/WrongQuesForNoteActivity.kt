/*
 * Shows one wrong question for note-taking in a one-page ViewPager2, with a toolbar that shows or
 * hides the answer, toggles the favourite, opens notes and the knowledge list, and exports the
 * question. The question detail lives in the WrongFragmentForNote kept in newWrongFragmentList.
 * Toolbar actions read and change it through the wrongQuesDetail property, so they work only once
 * the pager has created that fragment. Loading runs as a chain of view-model LiveData:
 * getWrongQuesDetail, then note and favourite info, then a toolbar refresh and the detail
 * listener. Export checks membership and permission, asks the view model for a package URL,
 * downloads the file if needed and opens a share chooser.
 */
package com.zenreren.znbkxx.testreview.quesWrong

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.hjq.toast.Toaster
import com.zenreren.answer.manager.TaskManager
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
import com.zenreren.znbkk.base.dialog.ExportDialog
import com.zenreren.znbkk.base.helper.KeyboardUseHelp
import com.zenreren.znbkk.base.utils.FileUtils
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
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.zenreren.soft.input.pinyin.PinyinUtil
import org.zenreren.soft.input.view.OnKeyboardStateChangeListener

/**
 * Handles clicks for the six toolbar buttons and receives keyboard-state callbacks. It is
 * registered with EventBus and PinyinUtil in initView and removed from both in onDestroy.
 */
class WrongQuesForNoteActivity : BaseVBActivity<PublicViewModel, ActivityWrongQuesBinding>(ActivityWrongQuesBinding::inflate), View.OnClickListener,
    OnKeyboardStateChangeListener {

    companion object {
        //错误原因（A：难题，B 知识点未掌握 C：马虎大意）
        fun launch(activity: Activity, reason: String, quesId: String, quesName: String) {
            val intent = Intent(activity, WrongQuesForNoteActivity::class.java)
            intent.putExtra("Reason", reason)
            intent.putExtra("QuesID", quesId)
            intent.putExtra("QuestName", quesName)
            activity.startActivity(intent)
        }
    }

    /**
     * getStringExtra gives null for a missing extra, and toString turns that into the text "null",
     * so these fields are never Kotlin-null.
     */
    private val reason: String by lazy { intent.getStringExtra("Reason").toString() }
    private val quesId: String by lazy { intent.getStringExtra("QuesID").toString() }
    private val quesName: String by lazy { intent.getStringExtra("QuestName").toString() }
    //当前显示第几题
    private var currentPosition = 0
    /**
     * Fixed at one, so the pager has one page and the label reads 1 of 1; nothing in this class
     * changes currentPosition from 0.
     */
    private val quesSize = 1
    private val taskManager by lazy { TaskManager() }
    /**
     * Filled by the pager adapter as it creates pages; the wrongQuesDetail property and showAnswer
     * index into it by currentPosition.
     */
    private val newWrongFragmentList = ArrayList<WrongFragmentForNote>()
    private val mExportDialog by lazy { ExportDialog.Builder(this).create() }
    //本地存储地址
    private var shareFileLocalPath = ""

    override fun providerVMClass(): Class<PublicViewModel>? {
        return PublicViewModel::class.java
    }

    /**
     * Registers with EventBus and hooks the pinyin keyboard listener before the page is built, so
     * events and keyboard changes reach this activity from the start.
     */
    override fun initView() {
        EventBus.getDefault().register(this)
        binding.btnBack.setOnClickListener(this)
        binding.btnCollect.setOnClickListener(this)
        binding.btnNote.setOnClickListener(this)
        binding.btnExport.setOnClickListener(this)
        binding.btnKnowledge.setOnClickListener(this)
        binding.btnShowAnswer.setOnClickListener(this)

        taskManager.initPinyin(this,this)
        PinyinUtil.addOnKeyboardStateChangeListener(this)

        loadPaperView()
    }

    override fun startObserve() {
        super.startObserve()
        // Each new detail triggers a fetch of note and favourite info with the fixed code 640; the
        // detail itself is used only when that second result arrives.
        viewModel.wrongQuesDetail.observe(this) {
            viewModel.getNoteAndFavInfo(quesId, "640")
        }

        viewModel.noteAndFav.observe(this) {
            // Copies only the first returned record's favourite flag and note ID into the cached
            // detail, with noteID falling back to an empty string; an empty or null list leaves
            // the detail unchanged.
            viewModel.wrongQuesDetail.value?.apply {
                it?.firstOrNull()?.let { wrong ->
                    isFavourite = wrong.isFavourite
                    noteID = wrong.noteID ?: ""
                }
            }
            // The !! relies on wrongQuesDetail being set before noteAndFav emits, which holds in
            // the normal chain because noteAndFav is requested only from the wrongQuesDetail
            // observer.
            detailListener?.getWrongQuesDetailSuccess(viewModel.wrongQuesDetail.value!!)
            toolShowFav(viewModel.wrongQuesDetail.value!!)
            toolShowAnswer(viewModel.wrongQuesDetail.value!!)
            // Ends the loading indicator started in getWrongQuesDetail.
            stopLoad()
        }

        viewModel.exportCntSuccess.observe(this) {
            // Runs on a new thread so the file check and any download stay off the main thread;
            // the LiveData value is the package URL.
            Thread {
                // The directory name includes the current time in milliseconds, so each export
                // resolves to a fresh directory.
                val shareDirPath = Environment.getExternalStorageDirectory().absolutePath + "/" + System.currentTimeMillis() + "/wrongToSame"
                // The file part is the URL tail from its last slash, slash included: for
                // .../pack/a.zip the path ends in wrongToSame//a.zip.
                shareFileLocalPath = Environment.getExternalStorageDirectory().absolutePath + "/" + shareDirPath + "/" + it.substring(it.lastIndexOf("/"))
                // An existing file is shared at once; otherwise it is downloaded into
                // shareDirPath, which downLoadFileFormUrl resolves under external storage.
                if (File(shareFileLocalPath).exists()) {
                    mExportDialog.dismiss()
                    val intent = Intent(Intent.ACTION_SEND)
                    val contentUri: Uri = isSeven(File(shareFileLocalPath), intent)
                    intent.type = "*/*"
                    intent.putExtra(Intent.EXTRA_STREAM, contentUri)
                    startActivity(Intent.createChooser(intent, "分享"))
                } else {
                    downLoadFileFormUrl(it, shareDirPath)
                }
            }.start()
        }

        // A failed export request closes the export dialog and shows an export-failed toast.
        viewModel.exportCntFail.observe(this) {
            mExportDialog.dismiss()
            Toaster.show("导出失败")
        }

    }

    /**
     * 加载试卷
     */
    private fun loadPaperView() {
        // The string resource receives the question name, the 1-based page number and the total
        // count, and Html.fromHtml renders any markup in it.
        binding.tvChildIndex.text =
            Html.fromHtml(resources.getString(R.string.aibk_question_index, quesName, currentPosition + 1, quesSize))
        // Maps reason codes A, B and C to their labels; any other value leaves the button text
        // unchanged.
        when (reason) {
            "A" -> binding.btnReason.text = "难题"
            "B" -> binding.btnReason.text = "知识点未掌握"
            "C" -> binding.btnReason.text = "粗心大意"
        }
        initVp()
    }

    /**
     * viewpager2初始化
     */
    private fun initVp() {
        binding.viewpager2.offscreenPageLimit = 1
        binding.viewpager2.adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun getItemCount(): Int {
                return quesSize
            }

            override fun createFragment(position: Int): Fragment {
                // Each created page is recorded in newWrongFragmentList so toolbar actions can
                // reach its detail; the fragment gets this activity, the question ID, its position
                // and the reason.
                val fragment = WrongFragmentForNote(this@WrongQuesForNoteActivity, quesId, position, reason)
                newWrongFragmentList.add(fragment)
                return fragment
            }
        }
    }

    /**
     * Sets the answer button from the fetched detail: wrongState 1 gets the hide icon and text,
     * and any other value gets the reveal state. Unlike showAnswer, it changes neither wrongState
     * nor the fragment mode.
     */
    private fun toolShowAnswer(wrongQuesDetail: Ques) {
        if (wrongQuesDetail.wrongState == 1) {
            val drawable = resources.getDrawable(R.mipmap.aibk_icon_eye_hide)
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight);
            binding.btnShowAnswer.setCompoundDrawables(null, null, drawable, null);
            binding.btnShowAnswer.text = "隐藏答案"
            //如果是‘马虎大意’的题目，查看了答案（显示答案也算）
            if (reason == "C") {
                viewModel.pushToBigData(quesId)
            }
        } else {
            val drawable = resources.getDrawable(R.mipmap.aibk_icon_eye_show)
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight);
            binding.btnShowAnswer.setCompoundDrawables(null, null, drawable, null);
            binding.btnShowAnswer.text = "查看答案"
        }
    }

    /**
     * Chooses the selected or unselected collection icon from isFavourite.
     */
    private fun toolShowFav(wrongQuesDetail: Ques) {
        if (wrongQuesDetail.isFavourite) {
            binding.btnCollect.setImageResource(R.mipmap.icon_collection_select)
        } else {
            binding.btnCollect.setImageResource(R.mipmap.icon_collection_unselect)
        }
    }

    /**
     * Public entry point that starts the loading chain in startObserve; the matching stopLoad runs
     * only in the noteAndFav observer.
     */
    fun getWrongQuesDetail(quesId: String, startIndex: Int) {
        startLoad("正在获取试题信息...")
        viewModel.getWrongQuesDetail(quesId, startIndex)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_back -> {
                finish()
            }
            R.id.btn_export -> {
                //如果不是会员，提示
                if (!WqDataHelper.isMember()) {
                    Toaster.showShort("开通会员，即可解锁导出错题功能")
                    return
                }
                // Export needs the loaded detail, because getExportTestPaperZipPath reads it with
                // !!.
                if (wrongQuesDetail == null) return
                // checkPermission runs on CheckThread while the click handler waits for it with
                // join, so the main thread blocks until the check returns; the export itself is
                // posted back with runOnUiThread.
                val thread = CheckThread()
                thread.start()
                try {
                    thread.join()
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }

            }
            R.id.btn_collect -> {
                collect()
            }
            R.id.btn_note -> {
                note()
            }
            R.id.btn_knowledge -> {
                knowledge()
            }
            R.id.btn_show_answer -> {
                showAnswer()
            }
        }
    }

    /**
     * Reads the detail held by the fragment at currentPosition. The list lookup throws
     * IndexOutOfBoundsException if the pager has not yet created that page, and every caller
     * returns early on null.
     */
    private val wrongQuesDetail: Ques?
        get() = newWrongFragmentList[currentPosition].mWrongQuesDetail

    private fun showAnswer() {
        val wrongQuesDetail = wrongQuesDetail
        if (wrongQuesDetail == null) {
            return
        }
        KeyboardUseHelp.closeKeyboard(this)
        // 切换前的显示状态
        val wrongState = wrongQuesDetail.wrongState
        // Toggles between 0 (hidden) and 1 (shown) and updates the icon and text to match.
        // Revealing the answer of a reason-C question is reported through pushToBigData, here and
        // also when the fetched detail already arrives in the shown state.
        if (wrongState == 0) {
            wrongQuesDetail.wrongState = 1
            val drawable = resources.getDrawable(R.mipmap.aibk_icon_eye_hide)
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            binding.btnShowAnswer.setCompoundDrawables(null, null, drawable, null)
            binding.btnShowAnswer.text = "隐藏答案"
            //如果是‘马虎大意’的题目，查看了答案（显示答案也算）
            if (reason == "C") {
                viewModel.pushToBigData(quesId)
            }
        } else {
            wrongQuesDetail.wrongState = 0
            val drawable = resources.getDrawable(R.mipmap.aibk_icon_eye_show)
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            binding.btnShowAnswer.setCompoundDrawables(null, null, drawable, null)
            binding.btnShowAnswer.text = "查看答案"
        }

        // The fragment receives the state from before the toggle, for example 0 when the answer
        // has just been revealed.
        newWrongFragmentList[currentPosition].changeMode(wrongState)
    }

    private fun collect() {
        val wrongQuesDetail = wrongQuesDetail
        if (wrongQuesDetail == null) {
            return
        }

        // isFav is the new state sent to the server, 1 to add and 0 to remove; the local flag,
        // icon and toast change immediately, before any request result is known.
        val isFav: Int
        if (wrongQuesDetail.isFavourite) {
            isFav = 0
            wrongQuesDetail.isFavourite = false
            binding.btnCollect.setImageResource(R.mipmap.icon_collection_unselect)
            Toaster.show("取消收藏")
        } else {
            isFav = 1
            wrongQuesDetail.isFavourite = true
            binding.btnCollect.setImageResource(R.mipmap.icon_collection_select)
            Toaster.show("收藏成功")
        }
        val genreID = wrongQuesDetail.genreID
        val quesBrief = wrongQuesDetail.quesBrief //题目简述
        val quesID = wrongQuesDetail.quesID //题目ID
        val typeNo = wrongQuesDetail.typeNo // 题型编号
        // genreID must be a numeric string, because toInt throws NumberFormatException otherwise,
        // and each !! throws if its field is null.
        val genreIdInt = genreID!!.toInt()
        viewModel.saveOrDeleteFavourite(isFav, genreIdInt, quesBrief!!, quesID!!, typeNo!!, 0, "640")
    }

    private fun note() {
        val wrongQuesDetail = wrongQuesDetail
        if (wrongQuesDetail == null) {
            return
        }
        val quesID = wrongQuesDetail.quesID //题目ID
        // Builds note parameters with the fixed system code 640 and resource name 错题本, using the
        // question ID as both the material ID and the resource ID, then opens the note list.
        val params = NoteBuildParamsBean()
        params.sysID = "640"
        params.materialID = quesID
        params.materialName = wrongQuesDetail.genreName
        params.resourceName = "错题本"
        params.resourceID = wrongQuesDetail.quesID
        NoteManager.launcherNoteListActivity(this, params)
    }

    private fun knowledge() {
        val wrongQuesDetail = wrongQuesDetail
        if (wrongQuesDetail == null) {
            return
        }
        // The loaded detail serves only as a guard; the knowledge list opens with the fixed
        // arguments 0, 0 and true.
        EvKnowledgeListActivity.loadActivity(this, 0, 0, true)
    }

    /**
     * Deletes a directory named with the current milliseconds, then requests the export package
     * path.
     */
    private fun showExportTestPaperDialog() {
        val dateDirPath =
            Environment.getExternalStorageDirectory().absolutePath + "/" + System.currentTimeMillis() + "/wrongToSame"
        FileUtils.deleteLocalFile(File(dateDirPath))
        getExportTestPaperZipPath()
    }

    /**
     * Joins the knowledge unique codes with | into two strings and sends them, along with the
     * other question fields, to exportQuesToPack.
     */
    private fun getExportTestPaperZipPath() {
        val wrongQuesDetail = wrongQuesDetail!!
        var quesId = wrongQuesDetail.quesID
        var importKlgCodes = ""
        var mainKlgCodes = ""

        val importKlgList = wrongQuesDetail.importKlgList!!
        val size = importKlgList.size
        // Null codes are skipped, except as the first entry, where an empty string is kept and the
        // next non-null code replaces it: [null, "a", "b"] gives "a|b".
        for (i in 0 until size) {
            val uniqueCode = importKlgList[i].uniqueCode
            if (importKlgCodes.isEmpty()) {
                importKlgCodes = uniqueCode ?: ""
            } else if (uniqueCode != null) {
                importKlgCodes += "|$uniqueCode"
            }
        }
        val mainList = wrongQuesDetail.mainKlgList!!

        val size1 = mainList.size
        // A null first code throws at !!, and a later null is written by the string template as
        // the text null, so ["a", null] gives "a|null".
        for (i in 0 until size1) {
            val uniqueCode = mainList[i].uniqueCode
            if (mainKlgCodes.isEmpty()) {
                mainKlgCodes = uniqueCode!!
            } else {
                mainKlgCodes += "|$uniqueCode"
            }
        }
        val quesModuleNo = wrongQuesDetail.typeNo
        var genreId = wrongQuesDetail.genreID
        val specialFeatureCodes = wrongQuesDetail.specialFeatureCodes!!

        // Only the number of child questions is exported, not the children themselves.
        val childList = wrongQuesDetail.childList!!
        val childNum = childList.size
        viewModel.exportQuesToPack(
            quesId ?: "",
            importKlgCodes,
            mainKlgCodes,
            quesModuleNo ?: "",
            genreId ?: "",
            specialFeatureCodes,
            childNum,
            reason
        )
    }

    /**
     * Requests write permission with request code 100 when it is not granted, and the export then
     * continues in onRequestPermissionsResult. When the permission is already granted, the export
     * starts on the UI thread, because this method runs on CheckThread.
     */
    private fun checkPermission() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            //申请权限
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 100)
        } else {
            runOnUiThread { showExportTestPaperDialog() }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Continues only for request code 100 when the first result is granted; a denial ends the
        // export with no message.
        if (requestCode == 100 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            showExportTestPaperDialog()
        }
    }

    inner class CheckThread : Thread() {
        override fun run() {
            checkPermission()
        }
    }

    /**
     * 从指定url下载文件到指定目录
     *
     * @param urlLoadPath  下载文件的url路径
     * @param savaDirPath  本地存储目录
     * @return 是否成功
     */
    private fun downLoadFileFormUrl(urlLoadPath: String, savaDirPath: String): Boolean {
        // Prepares the target file under external storage, streams the URL body into it and opens
        // the share chooser on success.
        var pPath: File
        // Returns false without dismissing the export dialog when external storage is not mounted.
        if (Environment.MEDIA_MOUNTED != Environment.getExternalStorageState()) {
            Log.i("下载Audio压缩文件", " 未安装 SD 卡")
            return false
        } else {
            val sdcardDir = Environment.getExternalStorageDirectory()
            pPath = File(sdcardDir.absolutePath + File.separator + savaDirPath)
            Log.i("下载Audio压缩文件", "文件保存的真正目录： $pPath")
            if (!pPath.exists()) {
                Log.i("下载Audio压缩文件", "创建 存储文件夹")
                //文件夹不存在，创建一个
                pPath.mkdirs()
            }
            // The file name is the URL text after its last slash, for example a.zip for
            // .../pack/a.zip.
            val srcPathLastStr = urlLoadPath.substring(urlLoadPath.lastIndexOf("/") + 1)
            pPath = File(pPath, srcPathLastStr)
            Log.i("下载Audio压缩文件", "file: $pPath")
            if (!pPath.exists()) {
                try {
                    Log.i("下载Audio压缩文件", "创建文件")
                    //创建文件
                    pPath.createNewFile()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        var inStream: InputStream? = null
        var fileOutputStream: FileOutputStream? = null
        var conn: HttpURLConnection? = null
        // Exits: a non-200 status dismisses the dialog and returns false; a malformed URL only
        // logs and returns false; an IOException dismisses the dialog and shows a toast on the UI
        // thread.
        return try {
            conn = URL(urlLoadPath).openConnection() as HttpURLConnection
            conn.doInput = true
            conn.connectTimeout = 30 * 1000
            conn.connect()
            // The finally block below still closes the connection after this early return.
            if (conn.responseCode != 200) {
                mExportDialog.dismiss()
                return false
            }
            Log.i("下载Audio压缩文件", "文件大小： " + conn.contentLength)
            inStream = conn.inputStream
            fileOutputStream = FileOutputStream(pPath)
            // Copies in 1024-byte chunks and writes only the count read each time, until read
            // returns -1 at the end of the stream.
            val bo = ByteArray(1024)
            //写入到文件（注意：在下载完成之前该文件是不可使用的）
            var temp = 0
            while (inStream.read(bo).also { temp = it } != -1) {
                fileOutputStream.write(bo, 0, temp)
            }
            Log.i("下载Audio压缩文件", "文件下载 成功")
            mExportDialog.dismiss()
            val intent = Intent(Intent.ACTION_SEND)
            // Shares the file at shareFileLocalPath, which the export observer set before this
            // call, rather than pPath.
            val contentUri: Uri = isSeven(File(shareFileLocalPath), intent)
            intent.type = "*/*"
            intent.putExtra(Intent.EXTRA_STREAM, contentUri)
            startActivity(Intent.createChooser(intent, "分享"))
            true
        } catch (e: MalformedURLException) {
            e.printStackTrace()
            false
        } catch (e: IOException) {
            e.printStackTrace()
            runOnUiThread {
                mExportDialog.dismiss()
                Toaster.show("导出失败")
            }
            false
        } finally {
            // Closes the streams and the connection whatever the outcome; a failure while closing
            // is only logged.
            try {
                inStream?.close()
                fileOutputStream?.close()
                conn?.disconnect()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * From Android 7.0 (VERSION_CODES.N) a file URI cannot be handed to another app, so it returns
     * a FileProvider content URI under the package name plus .fileprovider and grants read
     * permission on the intent. Older versions get a plain file URI.
     */
    private fun isSeven(file: File, intent: Intent): Uri {
        val contentUri: Uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            contentUri = FileProvider.getUriForFile(applicationContext, applicationContext.packageName + ".fileprovider", file)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        } else {
            contentUri = Uri.fromFile(file)
        }
        return contentUri
    }

    /**
     * Lets another component receive the detail after note and favourite info has been merged into
     * it; only one listener is held, and setting null removes it.
     */
    interface OnDetailListener {
        fun getWrongQuesDetailSuccess(wrongQuesDetail: Ques)
    }

    private var detailListener: OnDetailListener? = null

    fun setDetailListener(detailListener: OnDetailListener?) {
        this.detailListener = detailListener
    }

    override fun onKeyboardStateChange(isOpen: Boolean) {
        showKeyBoardState(isOpen)
    }

    /**
     * Removes the keyboard listener and the EventBus registration added in initView.
     */
    override fun onDestroy() {
        super.onDestroy()
        PinyinUtil.removeOnKeyboardStateChangeListener(this)
        EventBus.getDefault().unregister(this)
    }

    //键盘打开状态
    private fun showKeyBoardState(isShow: Boolean) {
        // Broadcasts 1 for open and 0 for closed. It then passes the state to the current page's
        // loadFragment when that page is a WrongFragment, found by the f-plus-item-ID tag that
        // FragmentStateAdapter gives its pages, where the item ID defaults to the position.
        val bean = KeyBoardEventBean()
        bean.keyBoardShowState = if (isShow) 1 else 0
        EventBus.getDefault().post(bean)
        val fragment: Fragment? = supportFragmentManager.findFragmentByTag("f" + binding.viewpager2.currentItem)
        if (fragment is WrongFragment) {
            FragmentCommunicationUtils.showSoftKeyBoardState(fragment.loadFragment, isShow)
        }
    }


    /**
     * Runs on the main thread and ignores events with an empty or null klgCode. Otherwise it
     * builds a card config from the event, the current user and the base address, and closes basic
     * training when the event does not enable it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onKlgEvent(event: KlgEventBean) {
        if (!TextUtils.isEmpty(event.klgCode)) {
            val config = KlgConfigBean()
            config.klgCode = event.klgCode
            config.uniqueCode = event.uniqueCode
            config.klgName = event.klgName
            config.userPhoto = CurrentUser.PhotoPath
            config.userName = CurrentUser.UserName
            config.userID = CurrentUser.UserID
            config.setCloseBasicTrain(!event.isEnableTrain())
            config.setBasePlateUrl(AddressOperater(this).baseAddress)
            KlgManager.gotoKlgCardMainActivity(this, config)
        }
    }
}
