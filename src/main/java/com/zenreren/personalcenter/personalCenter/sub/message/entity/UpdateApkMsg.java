package com.zenreren.personalcenter.personalCenter.sub.message.entity;

public class UpdateApkMsg{
	private boolean updateFlag;
	private String versionCode = "0";
	private String versionName;
	private String updateContent;
	private String downloadPath;
	private String apkSize;

	public boolean isUpdateFlag() {
		return updateFlag;
	}

	public String getVersionCode() {
		return versionCode;
	}

	public String getVersionName() {
		return versionName;
	}

	public String getUpdateContent() {
		return updateContent;
	}

	public String getDownloadPath() {
		return downloadPath == null? "" : downloadPath;
	}

	public String getApkSize() {
		return apkSize;
	}
}
