/*
 * Holds the filter choices of one exam task as six lists of small nested records, each pairing a
 * code with the name shown to the teacher. ScoreActivity stores a loaded instance in
 * Share.sTrackInfo and passes its sysFlag to every page it opens as the SysFlag argument. The type
 * has only getters, so its fields are set from outside by parsing. Each getter returns the stored
 * list itself rather than a copy, and null when it was never set.
 */
package com.zenreren.ai.test.teacher.bean;

import java.util.ArrayList;

/**
 * An exam task's filters, as the server sends them: its classes, papers, rooms, session dates,
 * room states and student states, each with its code and the name shown. The teacher's score
 * and session screens filter by them. sysFlag: 0 a test, 1 an exam.
 */
public class TrackExamAndFilterInfo {
    /**
     * Read by ScoreActivity.showTab for each page's SysFlag argument; it is 0 when never set, as
     * for any int field.
     */
    private int sysFlag;
    private ArrayList<ClassInfo> lstClass;
    private ArrayList<PaperInfo> lstPaperInfo;
    private ArrayList<RoomInfo> lstRBInfo;
    private ArrayList<DateInfo> lstDate;
    private ArrayList<StateInfo> lstState;
    private ArrayList<StuStatusInfo> lstStuStatus;

    public int getSysFlag() {
        return sysFlag;
    }

    public ArrayList<ClassInfo> getLstClass() {
        return lstClass;
    }

    public ArrayList<PaperInfo> getLstPaperInfo() {
        return lstPaperInfo;
    }

    public ArrayList<RoomInfo> getLstRBInfo() {
        return lstRBInfo;
    }

    public ArrayList<DateInfo> getLstDate() {
        return lstDate;
    }

    public ArrayList<StateInfo> getLstState() {
        return lstState;
    }

    public ArrayList<StuStatusInfo> getLstStuStatus() {
        return lstStuStatus;
    }

    public static class ClassInfo {
        private String classId;
        private String className;

        public String getClassId() {
            return classId;
        }

        public String getClassName() {
            return className;
        }
    }

    public static class PaperInfo {
        private String paperID;
        private String paperName;

        public String getPaperID() {
            return paperID;
        }

        public String getPaperName() {
            return paperName;
        }
    }

    public static class RoomInfo {
        private String roomID;
        private String roomName;

        public String getRoomID() {
            return roomID;
        }

        public String getRoomName() {
            return roomName;
        }
    }

    /**
     * A session date is kept as a pair of strings, value and name, with no parsing into a date
     * type here.
     */
    public static class DateInfo {
        private String value;
        private String name;

        public String getValue() {
            return value;
        }

        public String getName() {
            return name;
        }
    }

    public static class StateInfo {
        /**
         * Unlike the codes of the other records, the room state code is an int, not a string.
         */
        private int roomStateCode;
        private String roomStateName;

        public int getRoomStateCode() {
            return roomStateCode;
        }

        public String getRoomStateName() {
            return roomStateName;
        }
    }

    public static class StuStatusInfo {
        private String stuStatusCode;
        private String stuStatusName;

        public String getStuStatusCode() {
            return stuStatusCode;
        }

        public String getStuStatusName() {
            return stuStatusName;
        }
    }
}
