package com.zenreren.ai.test.teacher.bean;

import java.util.ArrayList;

/**
 * The monitor of one exam session, as the server sends it: the room's name and the addresses of
 * its cameras' videos (live while testing, recorded after).
 */
public class TestMonitor {
    private String roomName;
    private ArrayList<String> lstVideoUrl;

    public String getRoomName() {
        return roomName;
    }

    public ArrayList<String> getLstVideoUrl() {
        return lstVideoUrl;
    }
}
