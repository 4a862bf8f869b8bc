package com.zenreren.teacher.aiStudy.subModel.lessonPlan.taskDetails;

import zenreren.com.learningbaselib.base.BaseIView;

/**
 * View of a lesson-plan task's details: success delivers the id of its consolidation exercise.
 */
public interface TeaLessonPlanDetailsIView extends BaseIView<String> {
}
