/*
 * View contract whose successful load delivers a list of student rows to display.
 */
package com.zenreren.personalcenter.personalCenter.sub.myClass;

import java.util.List;

import zenreren.com.learningbaselib.base.BaseIView;

public interface IMyClassView extends BaseIView<List<PersonStuInfo>> {

}
