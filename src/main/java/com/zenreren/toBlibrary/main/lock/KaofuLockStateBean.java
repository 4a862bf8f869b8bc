/*
 * Holds three int values that each start at 1 and are read and set one at a time with no checks.
 */
package com.zenreren.toBlibrary.main.lock;

public class KaofuLockStateBean {
    private int P41;
    private int P42;
    private int P46;

    /**
     * Every field starts at 1 here instead of Java's default of 0.
     */
    public KaofuLockStateBean() {
        P41 = 1;
        P42 = 1;
        P46 = 1;
    }

    public int getP41() {
        return P41;
    }

    public int getP42() {
        return P42;
    }

    public int getP46() {
        return P46;
    }

    public void setP41(int P41) {
        this.P41 = P41;
    }

    public void setP42(int P42) {
        this.P42 = P42;
    }

    public void setP46(int P46) {
        this.P46 = P46;
    }

}
