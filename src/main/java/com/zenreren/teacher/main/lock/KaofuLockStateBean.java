/*
 * Holds three int values labelled P41, P42 and P46, each starting at 1, with plain getters and
 * setters that accept any value.
 */
package com.zenreren.teacher.main.lock;

public class KaofuLockStateBean {

    private int P41 = 1;
    private int P42 = 1;
    private int P46 = 1;

    public int getP41() {
        return P41;
    }

    public int getP42() {
        return P42;
    }

    public int getP46() {
        return P46;
    }

    public void setP41(int p41) {
        this.P41 = p41;
    }

    public void setP42(int p42) {
        this.P42 = p42;
    }

    public void setP46(int p46) {
        this.P46 = p46;
    }
}
