/*
 * Holds the data for one settings row: an id, a display name, an int icon id, and three flags for
 * whether a switch is shown, whether it is on, and whether an arrow is shown. The constructor
 * fixes everything except switch visibility and the on state, which have setters.
 */
package com.zenreren.personalcenter.personalCenter.sub.systemSetting.bean;

public class SettingBean {

    private int id;
    private String settingName;

    private int iconID;
    private boolean isShowSwitch;
    private boolean isOpened;
    private boolean isShowArrow;

    public SettingBean(int id, String settingName, int iconID, boolean isShowSwitch, boolean isOpened,
                       boolean isShowArrow) {
        this.id = id;
        this.settingName = settingName;
        this.iconID = iconID;
        this.isShowSwitch = isShowSwitch;
        this.isOpened = isOpened;
        this.isShowArrow = isShowArrow;
    }

    public int getId() {
        return id;
    }

    public String getSettingName() {
        return settingName;
    }

    public int getIconID() {
        return iconID;
    }

    public boolean isShowSwitch() {
        return isShowSwitch;
    }

    public void setShowSwitch(boolean showSwitch) {
        isShowSwitch = showSwitch;
    }

    public boolean isOpened() {
        return isOpened;
    }

    public void setOpened(boolean opened) {
        isOpened = opened;
    }

    public boolean isShowArrow() {
        return isShowArrow;
    }
}
