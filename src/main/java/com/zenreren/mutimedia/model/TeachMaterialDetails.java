package com.zenreren.mutimedia.model;

import java.util.List;

/**
 * The catalogue of one teaching material: its lessons in order.
 */
public class TeachMaterialDetails {
    private List<MaterialCourse> teachMaterialRowDatas;

    public List<MaterialCourse> getTeachMaterialRowDatas() {
        return teachMaterialRowDatas;
    }
}
