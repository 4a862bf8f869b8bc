/*
 * Requests the class learning-feature data as soon as the view is set up and switches the
 * load-state layout by the outcome. Success shows the content and any failure shows the empty
 * state with the message given at setup. The returned bean itself is not read.
 */
package com.example.teacognition.childFragmentB

import com.example.httprequest.retrofit.bean.LearningFeatureBean
import com.example.teacognition.databinding.TtFragmentStudyFeatureBinding
import com.kingja.loadsir.callback.SuccessCallback
import com.zenreren.znbkk.base.cognitiveBase.BaseFragment
import com.zenreren.znbkk.base.cognitiveCallBack.EmptyCallback
import com.zenreren.znbkk.base.cognitiveNet.retrofit.RequestUtils
import com.zenreren.znbkk.base.cognitiveNet.retrofit.Utils.MyObserver

/**
 * 班级学习特征分析
 */
class StudyFeatureFragment : BaseFragment<TtFragmentStudyFeatureBinding>() {

    override fun initView() {
        initLoadService(binding.LayoutStudyFeature, emptyMessage = "暂无学习特征数据哦~")
        showDataView()
    }

    fun showDataView() {
        RequestUtils.getCourseStudyFeature(requireActivity(), object :
            MyObserver<LearningFeatureBean>(requireActivity(), "") {
            override fun onSuccess(result: LearningFeatureBean) {
                // Shows the content whatever the bean holds, because no field of result is
                // checked.
                loadService.showCallback(SuccessCallback::class.java)
            }

            override fun onFailure(errorMsg: String) {
                // A failure shows the empty state rather than an error state, so the user sees the
                // empty message.
                loadService.showCallback(EmptyCallback::class.java)
            }
        })
    }
}
