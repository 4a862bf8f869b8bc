package com.example.teacognition.parentFragment

import com.example.teacognition.R
import com.example.teacognition.childFragmentB.CognitiveVocabularyFragment
import com.example.teacognition.childFragmentB.LanguageAbilityFragment
import com.example.teacognition.childFragmentB.StudyFeatureFragment
import com.example.teacognition.childFragmentB.TypeQuesCorrectRateFragment
import com.example.teacognition.databinding.TtFragmentClassCognitiveDetailsBinding
import com.zenreren.znbkk.base.cognitiveBase.BaseFragment

class ClassCognitiveDetailsFragment: BaseFragment<TtFragmentClassCognitiveDetailsBinding>() {

    private lateinit var fragmentB1: CognitiveVocabularyFragment
    private lateinit var fragmentB3: TypeQuesCorrectRateFragment
    private lateinit var fragmentB4: LanguageAbilityFragment
    private lateinit var fragmentB5: StudyFeatureFragment

    /**
     * Children are added through childFragmentManager, so they belong to this fragment and are
     * reused when restored. Each commit is asynchronous, so the children's views do not
     * exist yet when this method returns.
     */
    override fun initView() {

        fragmentB1 = childIn(R.id.RightLayoutB1) { CognitiveVocabularyFragment() }

        fragmentB3 = childIn(R.id.RightLayoutB3) { TypeQuesCorrectRateFragment() }

        fragmentB4 = childIn(R.id.RightLayoutB4) { LanguageAbilityFragment() }

        fragmentB5 = childIn(R.id.RightLayoutB5) { StudyFeatureFragment() }
    }

    /**
     * Call only after initView: the lateinit fields throw UninitializedPropertyAccessException if
     * read earlier.
     */
    fun refreshDataView(){
        fragmentB1.showDataView()
        fragmentB3.showDataView()
        fragmentB4.showDataView()
        fragmentB5.showDataView()
    }


}
