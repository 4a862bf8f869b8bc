package com.zenreren.personalcenter.personalCenter.sub.helpExplain.bean;

import java.util.List;

public class FAQHotWords {


    private List<String> HotModules;
    private List<String> HotKeys;
    public List<String> getHotModules() {
        return HotModules;
    }

    public List<String> getHotKeys() {
        return HotKeys;
    }
}
