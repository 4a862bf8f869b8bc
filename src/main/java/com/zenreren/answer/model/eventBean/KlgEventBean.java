/*
 * Carries a clicked knowledge point's code and name, a further unique code and a flag saying
 * whether training on it is enabled, each through a plain getter and setter.
 */
package com.zenreren.answer.model.eventBean;

/**
 * Posted when a knowledge point is clicked.
 */
public class KlgEventBean {
    private String klgCode;
    private String klgName;
    private String uniqueCode;
    /**
     * Read by isEnableTrain() and written by setEnableTrain(), following bean naming for booleans;
     * false until set.
     */
    private boolean isEnableTrain;

    public String getKlgCode() {
        return klgCode;
    }

    public void setKlgCode(String value) {
        this.klgCode = value;
    }

    public String getKlgName() {
        return klgName;
    }

    public void setKlgName(String value) {
        this.klgName = value;
    }

    public String getUniqueCode() {
        return uniqueCode;
    }

    public void setUniqueCode(String value) {
        this.uniqueCode = value;
    }

    public boolean isEnableTrain() {
        return isEnableTrain;
    }

    public void setEnableTrain(boolean value) {
        this.isEnableTrain = value;
    }

}
