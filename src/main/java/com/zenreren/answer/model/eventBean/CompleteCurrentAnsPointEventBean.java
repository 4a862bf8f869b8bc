package com.zenreren.answer.model.eventBean;

/**
 * Posted when the current answer point has been answered.
 */
public class CompleteCurrentAnsPointEventBean {
}
