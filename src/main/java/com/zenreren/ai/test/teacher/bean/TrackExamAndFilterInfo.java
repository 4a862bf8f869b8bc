package com.zenreren.ai.test.teacher.bean;

import java.util.ArrayList;

/**
 * An exam task's filters, as the server sends them: its classes, papers, rooms, session dates,
 * room states and student states. The teacher's score and session screens filter by them.
 */
public class TrackExamAndFilterInfo {
    private ArrayList<ClassInfo> lstClass;
    private ArrayList<PaperInfo> lstPaperInfo;
    private ArrayList<RoomInfo> lstRBInfo;
    private ArrayList<DateInfo> lstDate;
    private ArrayList<StateInfo> lstState;
    private ArrayList<StuStatusInfo> lstStuStatus;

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

        public String getPaperID() {
            return paperID;
        }
    }

    public static class RoomInfo {
        private String roomID;

        public String getRoomID() {
            return roomID;
        }
    }

    public static class DateInfo {
        private String value;

        public String getValue() {
            return value;
        }
    }

    public static class StateInfo {
        private int roomStateCode;

        public int getRoomStateCode() {
            return roomStateCode;
        }
    }

    public static class StuStatusInfo {
        private String stuStatusCode;

        public String getStuStatusCode() {
            return stuStatusCode;
        }
    }
}
