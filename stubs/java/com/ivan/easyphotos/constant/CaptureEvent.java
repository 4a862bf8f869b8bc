// Stand-in for com.ivan.easyphotos.constant.CaptureEvent (a private photo library, not served by
// any reachable registry): the EventBus event that asks the answer screen to open the camera for
// one question (signal 0), naming the question by its indices.
package com.ivan.easyphotos.constant;

public class CaptureEvent {
    public int signal;
    public int typeIndex;
    public int quesIndex;
    public int childIndex;
}
