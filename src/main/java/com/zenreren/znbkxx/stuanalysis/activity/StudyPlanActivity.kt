/*
 * Shows the student's weak vocabulary or weak grammar plan, chosen by the "type" extra, and lets
 * the student export it as a file. initView sets up the titles and starts the matching request.
 * When the data arrives, it goes to a new vocabulary or grammar fragment as the "data" argument.
 * Export follows a fixed order: the share button checks the storage permission, exportReport opens
 * a dialog and asks for the export path, and saveDoc then shares the file or downloads it. The
 * dialog field is shared by exportReport and saveDoc.
 */
package com.zenreren.znbkxx.stuanalysis.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.Typeface
import android.os.Environment
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.core.os.bundleOf

import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkk.base.dialog.ExportDialog
import com.zenreren.znbkk.base.helper.DownLoadHelp
import com.zenreren.znbkk.base.utils.ExportUtil
import com.zenreren.znbkxx.stuanalysis.R
import com.zenreren.znbkxx.stuanalysis.base.BaseVBActivity
import com.zenreren.znbkxx.stuanalysis.databinding.ActivityStudyPlanVocabBinding
import com.zenreren.znbkxx.stuanalysis.fragment.GrammarCognitiveFragment
import com.zenreren.znbkxx.stuanalysis.fragment.VocabCognitiveFragment
import com.zenreren.znbkxx.stuanalysis.viewmodel.DiagnosisViewModel

import java.io.File

class StudyPlanActivity :
    BaseVBActivity<DiagnosisViewModel, ActivityStudyPlanVocabBinding>(ActivityStudyPlanVocabBinding::inflate),
    View.OnClickListener {

    /**
     * Type 0 selects vocabulary, and any other value selects grammar. The value is read lazily, on
     * first use in initView.
     */
    private val type by lazy { intent.getIntExtra("type", 0) }
    private var dialog: ExportDialog? = null

    override fun providerVMClass(): Class<DiagnosisViewModel> {
        return DiagnosisViewModel::class.java
    }

    override fun initView() {
        binding.ivBack.setOnClickListener(this)
        // The search entry is shown only in vocabulary mode.
        if (type == 0) {
            binding.ivSearch.visibility = View.VISIBLE
        } else {
            binding.ivSearch.visibility = View.GONE
        }
        binding.ivSearch.setOnClickListener(this)
        binding.ivShare.setOnClickListener(this)
        binding.textView109.typeface = Typeface.createFromAsset(assets, "fonts/cool_black.TTF")

        // This is a vertical gradient over the first 30 pixels of the text. Because of CLAMP,
        // anything below 30 pixels keeps the end colour. invalidate redraws the text with the new
        // shader.
        val lg = LinearGradient(
            0f,
            0f,
            0f,
            30f,
            Color.parseColor("#00d0ff"),
            Color.parseColor("#0074ff"),
            Shader.TileMode.CLAMP
        )
        binding.textView109.paint.shader = lg //设置渐变
        binding.textView109.invalidate()

        binding.tvTitle.text = "个人薄弱" + (if (type == 0) "词汇" else "语法")
        //根据类型在清单标题里显示词汇或者语法
        binding.textView99.text = "我的薄弱" + (if (type == 0) "词汇" else "语法") + "清单"

        // The loading message reuses the title that was just set, so it names the vocabulary or
        // grammar plan.
        startLoad("正在获取" + binding.tvTitle.text + "...")
        if (type == 0) {
            //获取当前学生的词汇认知计划
            viewModel.getStuVocabInfoList("", 1, 50, "C", -1)
        } else {
            //获取当前学生的语法认知计划
            viewModel.getStuGrammarList("", 1, 5, "C", -1)
        }
    }


    override fun startObserve() {
        // The hint adds up the three counts. For example, 3 + 5 + 2 gives 10 weak words.
        viewModel.planVocabInfo.observe(this) {
            stopLoad()
            binding.tvHint.text =
                "${CurrentUser.UserName}同学你好，\n星河大数据基于你的历次学习轨迹，系统智能诊断你共有" +
                        (it.firstVocab + it.secondVocab + it.thirdVocab) + "个薄弱词汇"

            //通过bundle把数据传给词汇认知的fragment
            supportFragmentManager.beginTransaction()
                .add(R.id.fcv, VocabCognitiveFragment().apply {

                    arguments = bundleOf(
                        "data" to it
                    )

                }).commit()
        }
        viewModel.planGrammarInfo.observe(this) {
            stopLoad()
            binding.tvHint.text =
                "${CurrentUser.UserName}同学你好，\n星河大数据基于你的历次学习轨迹，系统智能诊断你共有" +
                        (it.firstGrammer + it.secondGrammer + it.thirdGrammer) + "个薄弱语法"
            //通过bundle把数据传给语法认知的fragment
            supportFragmentManager.beginTransaction()
                .add(R.id.fcv, GrammarCognitiveFragment().apply {

                    arguments = bundleOf(
                        "data" to it
                    )

                }).commit()
        }

        // Both export paths lead to the same saveDoc, whichever mode is active.
        viewModel.vocabPath.observe(this) {
            saveDoc(it!!)
        }
        viewModel.grammarPath.observe(this) {
            saveDoc(it!!)
        }

        viewModel.errorMsg.observe(this) {
            stopLoad()
            toast(it!!)
        }
    }

    /**
     * The dialog is kept in a field so that saveDoc can dismiss it or pass it to DownLoadHelp. It
     * must be created here before the path observers run.
     */
    private fun exportReport() {
        //创建分享/保存选择框
        dialog = ExportDialog.Builder(this).create()
        dialog!!.show()
        if (type == 0) {
            viewModel.getExportStuVocabPlans("C")
        } else {
            viewModel.getExportStuGrammarPlans("C")
        }
    }

    /**
     * All file work runs on a new thread, off the main thread. The report folder is created before
     * the per-student folder because mkdir creates only a single level.
     */
    private fun saveDoc(downLoadPath: String) {
        Thread {
            val rootPath =
                Environment.getExternalStorageDirectory().absolutePath + File.separator + "Android/data/" + "com.zenreren.znbkxx" + "/report/"
            //创建对应学生的导出文件夹
            if (!File(rootPath).exists()) {
                File(rootPath).mkdir()
            }
            val wordPath = rootPath + CurrentUser.UserID + File.separator
            if (!File(wordPath).exists()) {
                File(wordPath).mkdir()
            }
            // The local name is the part after the last "/". For ".../plan/report.zip" the name is
            // "report.zip". With no "/" at all, the index is -1 + 1 = 0 and the whole string is
            // kept.
            val filePathName = downLoadPath.substring(downLoadPath.lastIndexOf("/") + 1)
            val filePath = wordPath + filePathName
            //文件已存在时直接分享，否则下载到学生的文件夹
            if (File(filePath).exists()) {
                // If the file was already downloaded, it is shared again without another download.
                dialog!!.dismiss()
                ExportUtil.shareFile(this, filePath)
            } else {
                DownLoadHelp.downLoadShareZip(this, dialog!!, downLoadPath, wordPath)
            }
        }.start()


    }

    /**
     * If write access is missing, this call only requests it, with request code 100, and no export
     * starts. If access is already granted, the export begins at once.
     */
    private fun checkPermission() {
        if (ActivityCompat.checkSelfPermission(
                this, Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED)
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                100
            )
        else
            exportReport()
    }

    /**
     * Views are matched by id, and any id not listed here is ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> finish()
            R.id.iv_search -> startActivity(Intent(this, VocabSearchListActivity::class.java))
            R.id.iv_share -> checkPermission()
        }
    }

}
