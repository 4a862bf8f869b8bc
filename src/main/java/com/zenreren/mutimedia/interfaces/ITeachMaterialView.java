package com.zenreren.mutimedia.interfaces;

import com.zenreren.mutimedia.model.TeachMaterialDetails;
import com.zenreren.mutimedia.model.UnitCoursewareBean;
import com.zenreren.mutimedia.model.requestBean.PreviewRecordBean;

import java.util.List;

import zenreren.com.learningbaselib.base.BaseIView;

/**
 * View of a teaching material: its catalogue, a unit's courseware and a study record.
 */
public interface ITeachMaterialView extends BaseIView<TeachMaterialDetails> {

    void getRecordStudyMessage(PreviewRecordBean previewRecordStudyBean, TeachMaterialDetails mBackMessage, int currentClickPos);

    void loadUnitDateSuccess(List<UnitCoursewareBean> dataList, TeachMaterialDetails mTeachMaterialDetails);
}
