/*
 * Wrapper whose single Item field is reached through getItem().
 */
package com.zenreren.personalcenter.personalCenter.sub.message.notification.bean;

public class ItemDataBean {

    private ItemBean Item;

    public ItemBean getItem() {
        return Item;
    }

}
