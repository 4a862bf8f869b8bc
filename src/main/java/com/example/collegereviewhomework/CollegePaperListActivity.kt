/*
 * Shows a titled screen that holds one paper-list fragment and handles its back and search
 * buttons. Callers start it through launch, which puts the model name and a lock-control JSON
 * string into the intent; the lazy fields read them back on first use. initView gives DialogHelper
 * the user's course class list, sets the title and puts the list fragment into the layout_list
 * container. Both the fragment and the search screen get a flag that is true only when the model
 * name equals "薄弱点复习".
 */
package com.example.collegereviewhomework

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.fragment.app.Fragment

import com.example.collegereviewhomework.databinding.ActivityCollegePaperListBinding
import com.example.collegereviewhomework.dialog.DialogHelper
import com.example.collegereviewhomework.fragment.PaperListFragment
import com.example.collegereviewhomework.netHelp.CollegeReviewViewModel
import com.zenreren.znbkk.base.base.BaseVBActivity
import com.zenreren.znbkk.base.model.UserInfoBean

class CollegePaperListActivity : BaseVBActivity<CollegeReviewViewModel, ActivityCollegePaperListBinding>(
    ActivityCollegePaperListBinding::inflate
), View.OnClickListener {

    companion object {
        fun launch(context: Context, modelName: String, lockControlJson: String) {
            val intent = Intent(context, CollegePaperListActivity::class.java)
            intent.putExtra("ModelName", modelName)
            intent.putExtra("LockControlJson", lockControlJson)
            context.startActivity(intent)
        }
    }

    private val modelName by lazy { intent.getStringExtra("ModelName") }
    private val lockControlJson by lazy { intent.getStringExtra("LockControlJson") }
    /**
     * Built once on first access, so every later use of this field returns the same fragment
     * instance.
     */
    private val listFragment by lazy { PaperListFragment.newInstance(modelName == "薄弱点复习") }

    override fun providerVMClass(): Class<CollegeReviewViewModel> {
        return CollegeReviewViewModel::class.java
    }

    override fun initView() {
        // Called before the fragment transaction is committed, so DialogHelper already has the
        // class list when the list fragment starts.
        DialogHelper.initClassList(UserInfoBean.getCourseClassList())

        binding.run {
            tvTitle.text = modelName.toString()
            ivBack.setOnClickListener(this@CollegePaperListActivity)
            ivSearch.setOnClickListener(this@CollegePaperListActivity)
        }
        loadFragment(listFragment)
    }

    private fun loadFragment(fragment: Fragment) {
        val beginTransaction =
            supportFragmentManager.beginTransaction()
        // replace removes whatever fragment layout_list held before, so the container shows only
        // this list.
        beginTransaction.replace(R.id.layout_list, fragment)
        beginTransaction.commit()
    }

    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.iv_back -> {
                finish()
            }

            R.id.iv_search -> {
                CollegeSearchPaperListActivity.launch(this, modelName == "薄弱点复习")
            }
        }
    }
}
