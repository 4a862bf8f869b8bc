/*
 * Holds a module's display name, ID and icon number. All three are set once by the constructor and
 * only read afterwards, since there are no setters.
 */
package com.zenreren.toBlibrary.entity;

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
