package com.zenreren.ai.mark.api.event;

/**
 * Posted on the EventBus when a marking state has changed, so that follow lists re-read the task
 * they last opened.
 */
public class MarkStateEvent {
}
