/*
 * Shows a paper list by placing one PaperListFragment into the layout_list container, with back
 * and search buttons. Setup first sets DialogHelper's layer and state to -1 and then adds the
 * fragment. The search button forwards the fragment's current paperLayer and paperState to
 * MiddleSearchPaperListActivity.
 */
package com.example.middlereviewhomework

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.example.middlereviewhomework.databinding.ActivityMiddlePaperListBinding
import com.example.middlereviewhomework.dialog.DialogHelper
import com.example.middlereviewhomework.fragment.PaperListFragment
import com.example.middlereviewhomework.netHelp.MiddleReviewViewModel
import com.zenreren.znbkk.base.base.BaseVBActivity

class MiddlePaperListActivity : BaseVBActivity<MiddleReviewViewModel, ActivityMiddlePaperListBinding>(ActivityMiddlePaperListBinding::inflate) {

    override fun providerVMClass(): Class<MiddleReviewViewModel>? = MiddleReviewViewModel::class.java

    /**
     * Created once and reused, so the search click reads the filters from the same instance that
     * is on screen.
     */
    private val listFragment by lazy { PaperListFragment() }

    override fun initView() {
        DialogHelper.setLayer(-1);
        DialogHelper.setState(-1);
        binding.ivBack.setOnClickListener { finish() }
        binding.ivSearch.setOnClickListener { MiddleSearchPaperListActivity.launch(this, listFragment.paperLayer, listFragment.paperState) }
        loadFragment(listFragment)
    }

    private fun loadFragment(fragment: Fragment) {
        val manager = supportFragmentManager
        val transaction = manager.beginTransaction()
        // replace removes any fragment already in the container, so another call swaps fragments
        // instead of stacking them.
        transaction.replace(R.id.layout_list, fragment)
        transaction.commit()
    }

    companion object {
        fun launch(context: Context){
            context.startActivity(Intent(context, MiddlePaperListActivity::class.java))
        }
    }
}
