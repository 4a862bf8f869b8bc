/*
 * Pairs an option's label with its text as plain data; the label is held as a string, so it need
 * not be numeric.
 */
package com.zenreren.answer.model.bean;

import java.io.Serializable;

/**
 * One option of a child.
 */
public class ChildOption implements Serializable {
    private String OptionIndex;
    private String Option;

    public String getOptionIndex() {
        return OptionIndex;
    }

    public void setOptionIndex(String value) {
        this.OptionIndex = value;
    }

    public String getOption() {
        return Option;
    }

    public void setOption(String value) {
        this.Option = value;
    }

}
