package com.zenreren.personalcenter.personalCenter.sub.helpExplain.callback;

public interface FaqOptionClickCallBack {
    void onOptionOnClick(int userType, String keyWords);
}
