/*
 * Shows a fixed-width dialog with two tabs of students, each tab a StuProgressFragment fed its own
 * slice of the data passed in the dialog's arguments. An integer mode chosen by the caller decides
 * both how the data is split between the tabs and what the tab titles say, so the adapter and the
 * tab mediator must agree on it.
 */
package com.example.teacomment.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.example.teacomment.databinding.ViewStuprogressBinding
import com.example.teacomment.netHelper.data.ReviewedDetail
import com.google.android.material.tabs.TabLayoutMediator
import com.zenreren.answer.util.DensityUtils
import com.zenreren.znbkk.base.networkRequest.entity.StuProgressInfo
import com.zenreren.znbkxx.testreview.R
import androidx.viewpager2.adapter.FragmentStateAdapter

class StuProgressDialog : AppCompatDialogFragment() {

    /**
     * Modes 0 and 1 split stuInfo by state, and any other value uses detailInfo instead;
     * requireArguments throws if the dialog was created without a bundle.
     */
    private val type: Int by lazy {
        requireArguments().getInt("type")
    }

    private val stuInfo: ArrayList<StuProgressInfo>? by lazy {
        requireArguments().getParcelableArrayList("info")
    }

    private val detailInfo: ReviewedDetail? by lazy {
        requireArguments().getParcelable("reviewed")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Clears the window's default background so only the inflated layout's own drawing shows
        // around the content.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(R.layout.view_stuprogress, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = ViewStuprogressBinding.bind(view)
        binding.run {
            vp.offscreenPageLimit = 1
            vp.adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
                override fun getItemCount(): Int {
                    return 2
                }

                override fun createFragment(position: Int): Fragment {
                    return StuProgressFragment().apply {
                        arguments = if (position == 0) {
                            when (type) {
                                // In mode 0, states 2 and 3 fill the first tab and states 0 and 1
                                // the second, so an item with any other state appears in neither.
                                // In mode 1 the split is complete: state 3 goes first and every
                                // other state second.
                                0 -> bundleOf("info" to stuInfo?.filter { it.state == 2 || it.state == 3 })
                                1 -> bundleOf("info" to stuInfo?.filter { it.state == 3 })
                                else -> bundleOf("info" to detailInfo?.reviewedList)
                            }
                        } else {
                            when (type) {
                                0 -> bundleOf("info" to stuInfo?.filter { it.state == 0 || it.state == 1 })
                                1 -> bundleOf("info" to stuInfo?.filter { it.state != 3 })
                                else -> bundleOf("info" to detailInfo?.notReviewedList)
                            }
                        }
                    }
                }
            }
            // Titles follow the same mode and position rules as createFragment: the first tab
            // holds submitted, reviewed or consolidated students, the second the ones not yet so.
            TabLayoutMediator(tabLayout, vp) { tab, position ->
                tab.text = when (position) {
                    0 -> when (type) {
                        0 -> "已提交学生"
                        1 -> "已评阅学生"
                        else -> "已巩固学生"
                    }
                    else -> when (type) {
                        0 -> "未提交学生"
                        1 -> "未评阅学生"
                        else -> "未巩固学生"
                    }
                }
            }.attach()
        }
    }

    override fun onResume() {
        super.onResume()
        val wl = dialog?.window?.attributes
        // This is set in onResume, once the dialog window exists, so the 300 dp width (converted
        // to pixels) is applied again each time the dialog resumes.
        wl?.width = DensityUtils.dp2px(context, 300f)
        wl?.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog?.window?.attributes = wl
    }
}
