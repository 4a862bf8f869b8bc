package com.zenreren.answer.model

import com.zenreren.answer.model.bean.CognitiveBean
import com.zenreren.answer.model.bean.ExamViewBean
import com.zenreren.answer.model.entity.TaskControlBean

/**
 * State shared by the answering views of one task: what is done with the paper, its control
 * settings, the paper itself, and the result. Callers use both the properties and the
 * get/set functions, so each is offered both ways.
 */
class ConstantBean {
    companion object {
        var taskState: TaskState = TaskState.ORIGINAL
            @JvmName("taskStateValue") get
            @JvmName("taskStateAssign") set

        var taskControlBean: TaskControlBean? = TaskControlBean()
            @JvmName("taskControlBeanValue") get
            @JvmName("taskControlBeanAssign") set

        var constantExamBean: ExamViewBean? = null
            @JvmName("constantExamBeanValue") get
            @JvmName("constantExamBeanAssign") set

        var cognitiveBean: CognitiveBean? = null
            @JvmName("cognitiveBeanValue") get
            @JvmName("cognitiveBeanAssign") set

        /** Who answers and which paper, for the local answer files. */
        var userID: String = ""
        var paperID: String = ""

        /** Local recordings of the current paper, by item key. */
        var audioLocalPathMap: HashMap<String, String>? = HashMap()

        /** Time of the last hand-in click, against double taps. */
        var onClickSubTime: Long = 0

        @JvmStatic
        fun getTaskState(): TaskState = taskState

        @JvmStatic
        fun setTaskState(state: TaskState) {
            taskState = state
            taskControlBean?.taskState = state
        }

        @JvmStatic
        fun getTaskControlBean(): TaskControlBean? = taskControlBean

        @JvmStatic
        fun setTaskControlBean(bean: TaskControlBean?) {
            taskControlBean = bean
        }

        @JvmStatic
        fun getConstantExamBean(): ExamViewBean? = constantExamBean

        @JvmStatic
        fun setConstantExamBean(bean: ExamViewBean?) {
            constantExamBean = bean
        }

        @JvmStatic
        fun getCognitiveBean(): CognitiveBean? = cognitiveBean

        @JvmStatic
        fun setCognitiveBean(bean: CognitiveBean?) {
            cognitiveBean = bean
        }
    }
}
