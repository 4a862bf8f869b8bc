/*
 * Requests the course's top-four or focus student data and shows its excellent-student list,
 * moving the load-state wrapper between its success and empty states. initView must wrap the
 * layout with initLoadService before showDataView runs, because every callback branch calls
 * loadService.showCallback. A null result, an empty excellent-student list and a failed request
 * all end in the empty state.
 */
package com.example.teacognition.childFragmentA

import com.example.teacognition.databinding.TtFragmentStudentFocusOnGoodBinding
import com.kingja.loadsir.callback.SuccessCallback
import com.zenreren.znbkk.base.cognitiveBase.BaseFragment
import com.zenreren.znbkk.base.cognitiveBase.MessageEvent
import com.zenreren.znbkk.base.cognitiveCallBack.EmptyCallback
import com.zenreren.znbkk.base.cognitiveNet.retrofit.RequestUtils
import com.zenreren.znbkk.base.cognitiveNet.retrofit.Utils.MyObserver
import com.zenreren.znbkk.base.cognitiveNet.retrofit.bean.TopFourBean
import com.zenreren.znbkk.base.utils.isNull
import com.example.teacognition.adapter.ItemTopFourAdapter
import org.greenrobot.eventbus.EventBus

class StudentsFocusOnForGoodFragment : BaseFragment<TtFragmentStudentFocusOnGoodBinding>() {


    override fun initView() {
        val layout = binding.LayoutTopFourGoodList
        // Wraps the list layout before the request starts, so loadService exists when a callback
        // fires.
        initLoadService(layout)
        showDataView()

    }


    fun showDataView() {
        RequestUtils.getCourseTop4OrFocus4Students(requireActivity(), object : MyObserver<TopFourBean>(requireActivity(), "") {
            override fun onSuccess(result: TopFourBean) {
                if (result.isNull()) {
                    loadService.showCallback(EmptyCallback::class.java)
                } else {
                   if (result.excellentStudents.isNotEmpty()){
                       loadService.showCallback(SuccessCallback::class.java)
                       // Runs only for a non-empty list: it binds the adapter, clears the minimum
                       // height so the layout can size to its rows, and then posts the refresh
                       // event, so any listener acts only after data is on screen.
                       binding.RvGood.adapter = ItemTopFourAdapter(requireContext(), result, 1)
                       binding.LayoutTopFourGoodList.setMinimumHeight(0);
                       EventBus.getDefault().post(MessageEvent("refresh_fragment_0"))

                   }else{
                       loadService.showCallback(EmptyCallback::class.java)
                   }
                }
            }

            override fun onFailure(errorMsg: String) {
                loadService.showCallback(EmptyCallback::class.java)
            }
        })
    }

}
