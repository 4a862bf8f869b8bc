/*
 * Hosts one CognitiveFragment in R.id.LayoutCd and names CognitiveViewModel as its view model
 * class, with the layout inflated through TtActivityCognitiveBinding::inflate; other screens open
 * it through the companion launch method.
 */
package com.example.teacognition

import android.content.Context
import android.content.Intent
import com.example.teacognition.databinding.TtActivityCognitiveBinding
import com.example.teacognition.netHelper.CognitiveViewModel
import com.zenreren.znbkk.base.base.BaseVBActivity

class CognitiveActivity : BaseVBActivity<CognitiveViewModel, TtActivityCognitiveBinding>(
    TtActivityCognitiveBinding::inflate
) {

    override fun providerVMClass(): Class<CognitiveViewModel>? {
        return CognitiveViewModel::class.java
    }

    override fun initView() {
        // Uses add rather than replace, and only when R.id.LayoutCd holds no fragment yet.
        if (supportFragmentManager.findFragmentById(R.id.LayoutCd) == null) {
            // When the activity is recreated, for example after rotation, the fragment manager
            // restores the earlier fragment, so adding again would stack a second copy.
            supportFragmentManager
                .beginTransaction()
                .add(R.id.LayoutCd, CognitiveFragment())
                .commit()
        }
    }

    companion object {
        fun launch(context: Context) {
            val starter = Intent(context, CognitiveActivity::class.java)
            // A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK on the intent, or
            // Android throws on startActivity.
            context.startActivity(starter)
        }
    }
}
