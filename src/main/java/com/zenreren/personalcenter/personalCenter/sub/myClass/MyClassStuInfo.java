/*
 * One student entry in the class ranking response, holding a user ID, name, photo path, cognition
 * score and rank index. MyClassPresenter copies each entry into a PersonStuInfo for display. The
 * object has no logic beyond its getters and setters.
 */
package com.zenreren.personalcenter.personalCenter.sub.myClass;

public class MyClassStuInfo {

    private String UserID;
    private String UserName;
    private String PhotoPath;
    private float CognitionScore;
    private int RankIndex;

    public void setPhotoPath(String photoPath) {
        PhotoPath = photoPath;
    }

    public String getPhotoPath() {
        return PhotoPath;
    }

    public int getRankIndex() {
        return RankIndex;
    }

    public void setRankIndex(int rankIndex) {
        RankIndex = rankIndex;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public float getCognitionScore() {
        return CognitionScore;
    }

    public void setCognitionScore(float cognitionScore) {
        CognitionScore = cognitionScore;
    }
}
