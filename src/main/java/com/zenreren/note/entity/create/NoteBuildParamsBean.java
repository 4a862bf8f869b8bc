/*
 * Holds how the note screens are opened and which system, resource and material a note belongs to.
 * NoteEditActivity reads it from the params extra, which needs it to be Serializable. It copies
 * sysID, resourceID, materialID and materialName into the NoteSaveBody it saves; resourceName is
 * not copied.
 */
package com.zenreren.note.entity.create;

import java.io.Serializable;

/**
 * How the note screens are opened: built by a third party or from the person centre, the
 * application type, and for a note the system, resource and material it belongs to.
 */
public class NoteBuildParamsBean implements Serializable {
    private boolean thirdBuild;
    private int applicationType;
    /**
     * sysID and resourceID start as empty strings, not null, so a body built from a fresh bean
     * sends empty values; the material and resource names and the material ID start null.
     */
    private String sysID = "";
    private String resourceID = "";
    private String materialID;
    private String materialName;
    private String resourceName;

    public boolean isThirdBuild() {
        return thirdBuild;
    }

    public void setThirdBuild(boolean thirdBuild) {
        this.thirdBuild = thirdBuild;
    }

    public int getApplicationType() {
        return applicationType;
    }

    public void setApplicationType(int applicationType) {
        this.applicationType = applicationType;
    }

    public String getSysID() {
        return sysID;
    }

    public String getResourceID() {
        return resourceID;
    }

    public String getMaterialID() {
        return materialID;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setSysID(String sysID) {
        this.sysID = sysID;
    }

    public void setResourceID(String resourceID) {
        this.resourceID = resourceID;
    }

    public void setMaterialID(String materialID) {
        this.materialID = materialID;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public String getResourceName() {
        return resourceName;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }
}
