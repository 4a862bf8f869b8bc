/*
 * A teacher variant of PersonCenterFragment. Its factory passes the config through the static
 * PersonCenterManager.personalCenterConfig rather than the empty arguments Bundle. Its
 * question-paper and collection hooks have empty bodies and do nothing.
 */
package com.zenreren.teacher.main.personalCenter;

import android.os.Bundle;

import com.zenreren.personalcenter.PersonCenterManager;
import com.zenreren.personalcenter.entity.PersonalCenterConfig;
import com.zenreren.personalcenter.personalCenter.PersonCenterFragment;

public class TeaPersonCenterFragment extends PersonCenterFragment {


    public static TeaPersonCenterFragment newInstance(PersonalCenterConfig personalCenterConfig) {
        PersonCenterManager.personalCenterConfig = personalCenterConfig;
        Bundle args = new Bundle();
        TeaPersonCenterFragment fragment = new TeaPersonCenterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void gotoQuestionPaperActivity() {
    }

    @Override
    protected void gotoMyCollectionActivity() {
    }
}
