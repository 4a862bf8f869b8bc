package com.zenreren.aiLessonPreparatio.start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/** The start command's main(): runs the app in its host, Robolectric (see StartApp). */
public final class Launcher {
    public static void main(String[] args) {
        Result r = new JUnitCore().run(StartApp.class);
        r.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
