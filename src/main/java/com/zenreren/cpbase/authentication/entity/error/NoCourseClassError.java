/*
 * A checked Throwable subclass carrying no message or cause; callers must catch or declare it.
 */
package com.zenreren.cpbase.authentication.entity.error;

public class NoCourseClassError extends Throwable{
    public NoCourseClassError() {
        super();
    }
}
