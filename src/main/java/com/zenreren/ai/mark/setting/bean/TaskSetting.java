/*
 * Holds the settings types of a marking task; PaperInfo carries one paper's id and name through a
 * Parcel, so it can be put in an Intent or Bundle.
 */
package com.zenreren.ai.mark.setting.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The settings of a marking task.
 */
public class TaskSetting {

    /** One paper of the task: its id and the name shown for it. */
    public static class PaperInfo implements Parcelable {
        private String id;
        private String name;

        public PaperInfo(String id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Reads id and then name, the same order writeToParcel writes them; changing one order
         * without the other would swap the fields.
         */
        protected PaperInfo(Parcel in) {
            id = in.readString();
            name = in.readString();
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(name);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android rebuilds parcelled PaperInfo objects through this public static CREATOR field.
         */
        public static final Creator<PaperInfo> CREATOR = new Creator<PaperInfo>() {
            @Override
            public PaperInfo createFromParcel(Parcel in) {
                return new PaperInfo(in);
            }

            @Override
            public PaperInfo[] newArray(int size) {
                return new PaperInfo[size];
            }
        };
    }
}
