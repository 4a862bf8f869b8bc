package com.zenreren.ai.test.base.base;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The module's own bus between screens: a screen registers a callback under its target name
 * ("TARGET_..."), and unregisters it when it goes. A callback's
 * (isEventAlive) tells whether it still takes events.
 */
public class EventBus {

    private static final Map<String, List<OnEventHandleCallback>> sCallbacks = new HashMap<>();

    public static synchronized void register(String target, OnEventHandleCallback callback) {
        if (target == null || callback == null) {
            return;
        }
        List<OnEventHandleCallback> list = sCallbacks.get(target);
        if (list == null) {
            list = new ArrayList<>();
            sCallbacks.put(target, list);
        }
        if (!list.contains(callback)) {
            list.add(callback);
        }
    }

    public static synchronized void unregister(String target, OnEventHandleCallback callback) {
        List<OnEventHandleCallback> list = sCallbacks.get(target);
        if (list == null) {
            return;
        }
        list.remove(callback);
        if (list.isEmpty()) {
            sCallbacks.remove(target);
        }
    }

    /** An event sent to a target, by its name. */
    public static class EventHandle {
        private final String event;

        public EventHandle(String event) {
            this.event = event;
        }

        public String getEvent() {
            return event;
        }
    }

    /** Handles the events sent to the target it is registered under; may answer with an event. */
    public interface OnEventHandleCallback {
        EventHandle onEventHandle(EventHandle parameter);

        default boolean isEventAlive() {
            return true;
        }
    }
}
