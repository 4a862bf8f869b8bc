/*
 * Mutable carrier for a VIP membership payment request. It holds who is paying (user ID, name,
 * photo path, school ID and school name), which price entry and product type were picked, the
 * price, and the number of months. Callers fill it through the setters and read it back through
 * the getters. GlobalGrade is the one field that has a setter but no getter.
 */
package com.example.memberVip.bean;

public class AliPayRequestBean {
    private String UserID;
    private String SchoolID;
    private String SchoolName;
    private String UserName;
    private String UserPhotoPath;
    private int VipPriceID;
    private int ProductType;
    /**
     * Held as a float, so a decimal price such as 19.9 is stored as the nearest binary float value
     * rather than exactly.
     */
    private float Price;
    private int Month;
    private String GlobalGrade;

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public String getSchoolID() {
        return SchoolID;
    }

    public void setSchoolID(String schoolID) {
        SchoolID = schoolID;
    }

    public String getSchoolName() {
        return SchoolName;
    }

    public void setSchoolName(String schoolName) {
        SchoolName = schoolName;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getUserPhotoPath() {
        return UserPhotoPath;
    }

    public void setUserPhotoPath(String userPhotoPath) {
        UserPhotoPath = userPhotoPath;
    }

    public int getVipPriceID() {
        return VipPriceID;
    }

    public void setVipPriceID(int vipPriceID) {
        VipPriceID = vipPriceID;
    }

    public int getProductType() {
        return ProductType;
    }

    public void setProductType(int productType) {
        ProductType = productType;
    }

    public float getPrice() {
        return Price;
    }

    public void setPrice(float price) {
        Price = price;
    }

    public int getMonth() {
        return Month;
    }

    public void setMonth(int month) {
        Month = month;
    }

    public void setGlobalGrade(String globalGrade) {
        GlobalGrade = globalGrade;
    }
}
