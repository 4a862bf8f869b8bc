/*
 * Holds a province, city and county, each as an ID and name string pair; with no setters or
 * constructor, fields can only be filled reflectively, such as by a JSON mapper, and otherwise
 * stay null.
 */
package com.zenreren.cpbase.authentication.bean;

/**
 * JAVABEAN类：省市县信息实体类
 * **/
public class ProvinceInfo {

	private String ProvinceID;
	private String ProvinceName;

	private String CityID;
	private String CityName;

	private String CountyID;
	private String CountyName;


	public String getProvinceID() {
		return ProvinceID;
	}

	public String getProvinceName() {
		return ProvinceName;
	}

	public String getCityID() {
		return CityID;
	}

	public String getCityName() {
		return CityName;
	}

	public String getCountyID() {
		return CountyID;
	}

	public String getCountyName() {
		return CountyName;
	}
}
