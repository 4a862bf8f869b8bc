/*
 * Holds a name, an id and an int icon value, which are set once through the constructor and
 * afterwards only read, because the class has no setters.
 */
package com.zenreren.teacher.main.entity;

public class ModuleBean {

    private String systemName;
    private String systemId;
    private int systemIcon;

    public ModuleBean(String systemName, String systemId, int systemIcon) {
        this.systemName = systemName;
        this.systemId = systemId;
        this.systemIcon = systemIcon;
    }

    public String getSystemName() {
        return systemName;
    }

    public String getSystemId() {
        return systemId;
    }

    public int getSystemIcon() {
        return systemIcon;
    }
}
