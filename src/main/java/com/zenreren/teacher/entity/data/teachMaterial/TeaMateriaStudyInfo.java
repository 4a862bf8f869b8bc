package com.zenreren.teacher.entity.data.teachMaterial;

import com.zenreren.teacher.aiStudy.subModel.wrongBook.bean.WrongTopicGeneraInfo;

/**
 * Answer of the teaching-material API: a class's study overview of a task (learners, average
 * learning time, wrong and consolidated questions), the fields of WrongTopicGeneraInfo.
 */
public class TeaMateriaStudyInfo extends WrongTopicGeneraInfo {
}
