package com.zenreren.ai.test;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Opens the AI exam module at the target a message points to: the message's data (task id or
 * resource address) and the system id it came from (751 AI考试, 753 AI智能测试, J00 阅卷).
 * The module's main screen receives them as its start parameter and opens the target itself.
 */
public class OpenTarget {

    /** Module state for a start that opens a target rather than the main screen. */
    private static final int MODULE_STATE_TARGET = 1;

    private final Activity mActivity;

    public OpenTarget(Activity activity) {
        mActivity = activity;
    }

    public void open(String url, String sysID) {
        Intent intent = new Intent();
        intent.setClassName(mActivity, OpenAiTest.MAIN_ACTIVITY);
        intent.putExtra("ModuleState", MODULE_STATE_TARGET);
        intent.putExtra("StartParam", new Param(url, sysID));
        intent.putExtra("ClassIds", "classIds");
        OpenAiTest.start(mActivity, intent);
    }

    /** What to open: the message's data and the system it belongs to. */
    public static class Param implements Parcelable {

        private final String url;
        private final String sysID;

        public Param(String url, String sysID) {
            this.url = url;
            this.sysID = sysID;
        }

        protected Param(Parcel in) {
            url = in.readString();
            sysID = in.readString();
        }

        public String getUrl() {
            return url;
        }

        public String getSysID() {
            return sysID;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(url);
            dest.writeString(sysID);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Param> CREATOR = new Creator<Param>() {
            @Override
            public Param createFromParcel(Parcel in) {
                return new Param(in);
            }

            @Override
            public Param[] newArray(int size) {
                return new Param[size];
            }
        };
    }
}
