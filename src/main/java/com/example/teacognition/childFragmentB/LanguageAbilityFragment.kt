/*
 * Fetches a language-ability assessment through RequestUtils and shows five scores (overall,
 * listening, speaking, reading, writing), each as a planet background and a label. initView
 * attaches the load service to the root layout with an empty-state image and message, then calls
 * showDataView. On success the bean is stored and the fragment either shows the empty state, when
 * every score is zero, or switches to success and calls showLanguageAbility. A failed request also
 * shows the empty state.
 */
package com.example.teacognition.childFragmentB

import android.util.Log
import com.example.httprequest.retrofit.bean.LanguageAbilityBean
import com.example.teacognition.R
import com.example.teacognition.databinding.TtFragmentLanguageAbilityBinding
import com.kingja.loadsir.callback.SuccessCallback
import com.zenreren.znbkk.base.cognitiveBase.BaseFragment
import com.zenreren.znbkk.base.cognitiveCallBack.EmptyCallback
import com.zenreren.znbkk.base.cognitiveNet.retrofit.RequestUtils
import com.zenreren.znbkk.base.cognitiveNet.retrofit.Utils.MyObserver

class LanguageAbilityFragment: BaseFragment<TtFragmentLanguageAbilityBinding>() {
    /**
     * Assigned only in onSuccess, so showLanguageAbility must run after that assignment or reading
     * this property throws.
     */
    private lateinit var languageAbilityBean: LanguageAbilityBean
    /**
     * Indexed directly by a score, so each score must be between 0 and 3; 0 is the gray planet
     * shown when there is no conclusion.
     */
    private val arrayAssessBgRes = arrayOf(R.mipmap.tt_icon_planet_gray, R.mipmap.tt_icon_planet_orange, R.mipmap.tt_icon_planet_green, R.mipmap.tt_icon_planet_blue)

    /**
     * Parallel to arrayAssessBgRes: one score picks both the label and the background, so both
     * arrays must keep the same length and order.
     */
    private val arrayAssess = arrayOf("暂无结论","较差","一般","较好")

    override fun initView() {
        initLoadService(binding.LayoutLanguageAbility, R.mipmap.tt_icon_language_ability_empty, "暂无语言能力数据哦~")

        showDataView()
    }

    fun showDataView() {
        RequestUtils.getCourseLanguage(requireActivity(),object : MyObserver<LanguageAbilityBean>(requireActivity(),"") {
            override fun onSuccess(result: LanguageAbilityBean) {

                languageAbilityBean =result
                val KY=languageAbilityBean.getKY()
                val TL=languageAbilityBean.getTL()
                val XZ=languageAbilityBean.getXZ()
                val YD=languageAbilityBean.getYD()
                val ZH=languageAbilityBean.getZH()

                // Empty only when all five are zero; for example ZH=2 with the rest 0 still shows
                // the success view.
                if (KY==0&& TL==0&&XZ==0&& YD==0 &&ZH==0){
                    getLoadService().showCallback(EmptyCallback::class.java)
                }else{
                    getLoadService().showCallback(SuccessCallback::class.java)
                    showLanguageAbility()
                }
            }

            override fun onFailure(errorMsg: String) {
               getLoadService().showCallback(EmptyCallback::class.java)
            }

        })

    }

    private fun showLanguageAbility() {
        Log.e("LocalPath","======LocalPath======="+(requireActivity().getExternalFilesDir("")?.absolutePath?:"123"))
        val ZH=languageAbilityBean.getZH()
        val TL=languageAbilityBean.getTL()
        val KY=languageAbilityBean.getKY()
        val YD=languageAbilityBean.getYD()
        val XZ=languageAbilityBean.getXZ()


        binding.LlOverAllAbility.setBackgroundResource(arrayAssessBgRes[ZH])
        binding.TvOverAllTitle1.text= arrayAssess[ZH]
        // Only the score-0 label, four characters instead of two, is shrunk to 13sp.
        if (ZH==0){
            binding.TvOverAllTitle1.textSize=13f
        }

        binding.LlListenAbility.setBackgroundResource(arrayAssessBgRes[TL])
        binding.TvListenTitle1.text=arrayAssess[TL]
        if (TL==0){
            binding.TvListenTitle1.textSize=13f
        }

        binding.LlSpeakAbility.setBackgroundResource(arrayAssessBgRes[KY])
        binding.TvSpeakTitle1.text=arrayAssess[KY]
        if (KY==0){
            binding.TvSpeakTitle1.textSize=13f
        }

        binding.LlReadAbility.setBackgroundResource(arrayAssessBgRes[YD])
        binding.TvReadTitle1.text=arrayAssess[YD]
        if (YD==0){
            binding.TvReadTitle1.textSize=13f
        }

        binding.LlWriteAbility.setBackgroundResource(arrayAssessBgRes[XZ])
        binding.TvWriteTitle1.text=arrayAssess[XZ]
        if (XZ==0){
            binding.TvWriteTitle1.textSize=13f
        }
    }

}
