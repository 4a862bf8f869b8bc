package com.zenreren.mutimedia.ui.collect.details.dialog;

/**
 * One option of the lesson choice: its id and the label shown.
 */
public class ChoiceBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
