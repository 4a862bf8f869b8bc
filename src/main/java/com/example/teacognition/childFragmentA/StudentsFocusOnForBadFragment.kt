/*
 * Loads the course's focus-student list and shows it with ItemTopFourAdapter inside a load-state
 * wrapper. initView binds the load service to LayoutTopFourBadList and then requests the data. A
 * null result, an empty focusStudents list or a failed request all show the empty view. A
 * non-empty list installs the adapter and posts refresh_fragment_0.
 */
package com.example.teacognition.childFragmentA

import com.example.teacognition.adapter.ItemTopFourAdapter
import com.example.teacognition.databinding.TtFragmentStudentFocusOnBadBinding
import com.kingja.loadsir.callback.SuccessCallback
import com.zenreren.znbkk.base.cognitiveBase.BaseFragment
import com.zenreren.znbkk.base.cognitiveBase.MessageEvent
import com.zenreren.znbkk.base.cognitiveCallBack.EmptyCallback
import com.zenreren.znbkk.base.cognitiveNet.retrofit.RequestUtils
import com.zenreren.znbkk.base.cognitiveNet.retrofit.Utils.MyObserver
import com.zenreren.znbkk.base.cognitiveNet.retrofit.bean.TopFourBean
import com.zenreren.znbkk.base.utils.isNull

import org.greenrobot.eventbus.EventBus

//学生关注情况
class StudentsFocusOnForBadFragment() :
    BaseFragment<TtFragmentStudentFocusOnBadBinding>() {
    override fun initView() {
        initLoadService(binding.LayoutTopFourBadList)
        showDataView()
    }

    fun showDataView() {
        RequestUtils.getCourseTop4OrFocus4Students(requireActivity(),object :
            MyObserver<TopFourBean>(requireActivity(),""){
            override fun onSuccess(result: TopFourBean) {
                // isNull is checked before focusStudents is read, so a result that isNull reports
                // as null never reaches that property access.
                if (isNull(result)) {
                    loadService.showCallback(EmptyCallback::class.java)
                } else {
                    if (result.focusStudents.isEmpty()) {
                        loadService.showCallback(EmptyCallback::class.java)
                        return
                    }
                    loadService.showCallback(SuccessCallback::class.java)
                    // Flag 2 makes the adapter read focusStudents instead of excellentStudents.
                    val itemTopFourAdapter = ItemTopFourAdapter(requireContext(),result,2)
                    binding.RvBad.adapter = itemTopFourAdapter
                    // Clears the wrapper's minimum height once rows are present, so its height
                    // follows the list.
                    binding.LayoutTopFourBadList.minimumHeight = 0
                    EventBus.getDefault().post(MessageEvent("refresh_fragment_0"))
                }
            }
            override fun onFailure(errorMsg: String) {
                loadService.showCallback(EmptyCallback::class.java)
            }
        })
    }
}
