/*
 * Shows a list of names passed in by intent and opens a card screen for whichever one is tapped. A
 * tap records the tapped name, asks the view model for the card behind the unique code at the same
 * position, and starts a loading indicator. When zsdWordCardInfo emits, the observer builds a
 * KlgConfigBean from the emitted code, the base address and the current user, hands it to
 * KlgManager and stops loading. On each restart, the seconds since startTime are reported together
 * with the tapped name and sysID. startTime is then reset, so each report covers only the latest
 * interval.
 */
package com.example.wordSpell

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import com.example.wordSpell.adapter.KnowledgePointItemAdapter
import com.example.wordSpell.databinding.EvActivityKnowledgePointListBinding
import com.example.wordSpell.netHelper.WordSpellViewModel
import com.zenreren.cpbase.authentication.base.AddressOperater
import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.klgcourseware.entity.newKlg.KlgConfigBean
import com.zenreren.klgcourseware.ui.newKlg.KlgManager
import com.zenreren.znbkk.base.base.BaseVBActivity
import com.zenreren.znbkk.base.databinding.LayoutDataEmptyViewBinding
import com.zenreren.znbkk.base.utils.ZenrerenMethod

class KnowledgePointListActivity :
    BaseVBActivity<WordSpellViewModel, EvActivityKnowledgePointListBinding>(
        EvActivityKnowledgePointListBinding::inflate
    ) {

    /**
     * Read lazily on first use in initView. If the extra is missing this is null, and the !! there
     * throws.
     */
    private val listName: ArrayList<String>? by lazy {
        intent.getStringArrayListExtra("ListName")
    }

    /**
     * Must line up index for index with listName, because the tap handler reads both lists at the
     * same position.
     */
    private val listUniqueCode: ArrayList<String>? by lazy {
        intent.getStringArrayListExtra("ListUniqueCode")
    }

    /**
     * If the extra is missing, toString() on the null String? gives the text "null" rather than a
     * null reference.
     */
    private val sysID: String by lazy {
        intent.getStringExtra("SysID").toString()
    }

    private val address: String by lazy {
        AddressOperater(this).baseAddress
    }

    /**
     * Assigned in showKnowledgeListView before showDataPlaceView reads it. Reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var emptyBinding: LayoutDataEmptyViewBinding

    private val adapter: KnowledgePointItemAdapter by lazy {
        KnowledgePointItemAdapter()
    }

    /**
     * Name of the last tapped item. A non-empty value means a visit is still waiting for its time
     * report in onRestart.
     */
    private var zsdName: String = ""

    companion object {
        fun launch(
            context: Context,
            listName: ArrayList<String>,
            listUniqueCode: ArrayList<String>,
            sysID: String
        ) {
            val intent = Intent(context, KnowledgePointListActivity::class.java)
            intent.putStringArrayListExtra("ListName", listName)
            intent.putStringArrayListExtra("ListUniqueCode", listUniqueCode)
            intent.putExtra("SysID", sysID)
            context.startActivity(intent)
        }
    }

    override fun providerVMClass(): Class<WordSpellViewModel>? {
        return WordSpellViewModel::class.java
    }

    override fun initView() {
        // Baseline for the first time report made in onRestart.
        startTime = System.currentTimeMillis()
        showKnowledgeListView(listName!!, listUniqueCode!!)
    }

    override fun startObserve() {
        super.startObserve()
        // Each emission opens one card screen and ends the loading state that the tap handler
        // started.
        viewModel.zsdWordCardInfo.observe(this) {
            val zsdCode = it.zsdCode
            val bean = KlgConfigBean();
            bean.klgCode = zsdCode
            bean.basePlateUrl = address
            bean.userID = CurrentUser.UserID
            bean.userName = CurrentUser.UserName
            bean.userPhoto = CurrentUser.PhotoPath
            bean.uniqueCode = bean.uniqueCode

            KlgManager.gotoKlgCardMainActivity(this, bean)
            stopLoad()

        }
    }


    private fun showKnowledgeListView(
        listName: ArrayList<String>,
        listUniqueCode: ArrayList<String>
    ) {
        emptyBinding = LayoutDataEmptyViewBinding.inflate(layoutInflater)
        // With true, the empty view shows only the loading gif and hides the image and text. The
        // adapter displays this view only when listName is empty.
        showDataPlaceView(true)
        adapter.setEmptyView(emptyBinding.root)
        adapter.setList(listName)
        binding.rvKnowledgePointList.adapter = adapter
        // Only the tv_name child is registered, so taps elsewhere in a row do nothing.
        adapter.addChildClickViewIds(R.id.tv_name)
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.tv_name) {
                // Stored before the request so that onRestart, after the card screen closes, can
                // report time against this name.
                zsdName = listName[position]
                viewModel.getZsdWordCard(listUniqueCode[position])

                startLoad()

            }

        }
    }

    fun goBack(view: View) {
        ZenrerenMethod.addClickScale(view)
        finish()
    }

    /**
     * true selects the loading state (gif only); false selects the empty state (image and text
     * only).
     */
    private fun showDataPlaceView(isShowGifLoading: Boolean) {
        emptyBinding.ivEmptyData.setImageResource(R.mipmap.icon_callback_empty)
        emptyBinding.tvEmptyData.text = "暂无知识点"
        emptyBinding.gifLoading.visibility = if (isShowGifLoading) View.VISIBLE else View.GONE
        emptyBinding.ivEmptyData.visibility = if (isShowGifLoading) View.GONE else View.VISIBLE
        emptyBinding.tvEmptyData.visibility = if (isShowGifLoading) View.GONE else View.VISIBLE
    }

    /**
     * Reset in initView and again at the end of every onRestart.
     */
    private var startTime: Long = 0
    private var endTime: Long = 0

    override fun onRestart() {
        super.onRestart()
        endTime = System.currentTimeMillis()
        // Integer division truncates. For example, startTime 10_000 and endTime 75_500 give 65_500
        // / 1000 = 65 seconds.
        Log.e("knowledgeAAA", "============onRestart==========" + (endTime - startTime)/1000)
        if (zsdName.isNotEmpty()) {
            viewModel.postZSDCoursewareAct(
                zsdName,
                ((endTime - startTime)/1000).toInt(),
                sysID
            )
            // Reported once; a later restart without a new tap reports nothing.
            zsdName = ""
        }

        // Resetting here means the next report covers only the time after this restart.
        startTime = System.currentTimeMillis()
    }
}
