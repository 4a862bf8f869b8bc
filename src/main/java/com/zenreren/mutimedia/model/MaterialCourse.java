package com.zenreren.mutimedia.model;

/**
 * One lesson of a teaching material: its id and name.
 */
public class MaterialCourse {
    private String materialID;
    private String materialName;

    public String getMaterialID() {
        return materialID;
    }

    public String getMaterialName() {
        return materialName;
    }
}
