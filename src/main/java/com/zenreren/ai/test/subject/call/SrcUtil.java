/*
 * Static helpers that get a folder URL from a resource path, look up a cache directory through
 * CacheUtil, and check whether an option index was chosen.
 */
package com.zenreren.ai.test.subject.call;

import com.zenreren.ai.mark.setting.widget.CacheUtil;
import com.zenreren.ai.test.examination.bean.exam.SelectAnswerModel;

import java.io.File;
import java.util.ArrayList;

public class SrcUtil {
    public static String getSrcUrl(String src) {
        src = src.replaceAll("\\\\+", "/").replaceAll("/+", "/").replace("http:/", "http://").replace("https:/", "https://");
        int end = src.lastIndexOf("/");
        return src.substring(0, end + 1);
    }

    public static File getCacheDir(String modelId, String path) {
        return CacheUtil.getCacheDir(modelId, path);
    }
    public static boolean isSelected(int i,ArrayList<SelectAnswerModel>SelectAnswers){
        if(SelectAnswers==null||SelectAnswers.isEmpty()){
            return false;
        }
        for (SelectAnswerModel answerModel:SelectAnswers){
            ArrayList<Integer> indexes=answerModel.getSelIndex();
            ArrayList<Integer> gindexes=answerModel.getGIndex();

            // A model with no GIndex is skipped even if its SelIndex holds i; with no SelIndex
            // only the first GIndex entry is compared, so i=2 with GIndex [2,5] matches.
            if(gindexes==null||gindexes.isEmpty()) {
                continue;
            }
            if(indexes==null||indexes.isEmpty()){//不存在学生选项，只能为判断
                if (i==gindexes.get(0)){
                    return true;
                }
                continue;
            }
            for (Integer in:indexes){
                if(i==in){
                    return true;
                }
            }

        }
        return false;

    }
}
