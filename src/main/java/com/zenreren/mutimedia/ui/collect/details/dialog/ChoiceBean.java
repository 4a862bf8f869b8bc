package com.zenreren.mutimedia.ui.collect.details.dialog;

import java.io.Serializable;

/**
 * One option of the lesson choice: its id and the label shown.
 */
public class ChoiceBean implements Serializable {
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
