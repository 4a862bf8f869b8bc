/*
 * Mutable holder for an int product type and a boolean VIP-module flag; PersonCenterManager keeps
 * one shared instance in a static field.
 */
package com.zenreren.personalcenter.entity;

public class PersonalCenterConfig {
    private int personalProductType;
    private boolean hasVipModule;

    public int getPersonalProductType() {
        return personalProductType;
    }

    public boolean isHasVipModule() {
        return hasVipModule;
    }

    public void setPersonalProductType(int personalProductType) {
        this.personalProductType = personalProductType;
    }

    public void setHasVipModule(boolean hasVipModule) {
        this.hasVipModule = hasVipModule;
    }
}
