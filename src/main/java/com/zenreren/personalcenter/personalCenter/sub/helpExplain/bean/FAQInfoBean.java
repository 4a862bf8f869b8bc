package com.zenreren.personalcenter.personalCenter.sub.helpExplain.bean;

import java.util.List;

public class FAQInfoBean {


    private String SearchTitle;
    private String SearchInfo;
    private List<Integer> UserType;
    private List<String> FAQInfos;

    public String getSearchTitle() {
        return SearchTitle;
    }

    public String getSearchInfo() {
        return SearchInfo;
    }

    public List<String> getFAQInfos() {
        return FAQInfos;
    }
}
