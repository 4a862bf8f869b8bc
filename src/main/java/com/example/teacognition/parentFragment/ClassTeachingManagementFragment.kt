/*
 * Places three child fragments into the LeftLayoutA0, LeftLayoutA1 and LeftLayoutA2 containers and
 * lets callers tell all of them to show their data. initView assigns the lateinit fields through
 * childIn, and refreshDataView reads them. Calling refreshDataView before initView therefore
 * throws UninitializedPropertyAccessException.
 */
package com.example.teacognition.parentFragment

import com.example.teacognition.R
import com.example.teacognition.childFragmentA.StudentCognitiveReportFragment
import com.example.teacognition.childFragmentA.StudentsFocusOnForBadFragment
import com.example.teacognition.childFragmentA.StudentsFocusOnForGoodFragment
import com.example.teacognition.databinding.TtFragmentClassTeachingManagementBinding
import com.zenreren.znbkk.base.cognitiveBase.BaseFragment

class ClassTeachingManagementFragment : BaseFragment<TtFragmentClassTeachingManagementBinding>() {

    private lateinit var fragmentA0:StudentsFocusOnForGoodFragment
    private lateinit var fragmentA1:StudentsFocusOnForBadFragment
    private lateinit var fragmentA2:StudentCognitiveReportFragment

    /**
     * Each child goes into a separate transaction on this fragment's child fragment manager. The commits
     * run asynchronously, in the order they were made.
     */
    override fun initView() {
        //初始化内容区域
        fragmentA0 = childIn(R.id.LeftLayoutA0) { StudentsFocusOnForGoodFragment() }


        fragmentA1 = childIn(R.id.LeftLayoutA1) { StudentsFocusOnForBadFragment() }


        fragmentA2 = childIn(R.id.LeftLayoutA2) { StudentCognitiveReportFragment() }
    }

    /**
     * Calls showDataView on A0, A1 and A2 in that order. The commits are asynchronous, so a call
     * made right after initView may reach children whose views are not created yet.
     */
    fun refreshDataView(){
        fragmentA0.showDataView()
        fragmentA1.showDataView()
        fragmentA2.showDataView()
    }
}
