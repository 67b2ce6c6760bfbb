package com.talnovex.newborn.fragment.adapter.daytable;

/**
 * One row head of the day table: a room's id, name and type.
 */
public class RoomInfo {

    private int roomId;
    private String roomName;
    private String roomType;

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getRoomType() {
        return roomType;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }
}
