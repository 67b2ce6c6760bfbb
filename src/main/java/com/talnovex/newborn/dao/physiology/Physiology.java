/*
 * Plain holder for one button record, whose accessors only get and set. Most fields are boxed and
 * may be null, but age is a primitive int, so an unset age reads as 0 rather than null.
 */
package com.talnovex.newborn.dao.physiology;

/**
 * One record of a button (physiology_table): type is the button's hcode, createDate the day it was
 * saved as a DateUtil timestamp, startDate and endDate epoch milliseconds, duration in seconds.
 * capacity is null for a button without volume.
 */
public class Physiology {

    private Integer id;

    private String uniqueCode;

    private String remoteDevice;

    /**
     * Only a day key, so every record saved on the same day shares this value, and telling them
     * apart within a day needs another field.
     */
    private Long createDate;

    private Long createTime;

    private int age;

    /**
     * Holds the button's hcode, not a ButtonInfoEnum code, so a record is matched to its button by
     * comparing it with ButtonInfo.getHcode().
     */
    private Integer type;

    private Long startDate;

    private Long endDate;

    /**
     * Seconds, while startDate and endDate are milliseconds. A record from 08:00:00 to 08:30:00
     * spans 1800000 ms between its dates, which is 1800 in this field's unit.
     */
    private Integer duration;

    private Integer capacity;

    public Physiology() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getUniqueCode() {
        return uniqueCode;
    }

    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
    }

    public String getRemoteDevice() {
        return remoteDevice;
    }

    public void setRemoteDevice(String remoteDevice) {
        this.remoteDevice = remoteDevice;
    }

    public Long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Long createDate) {
        this.createDate = createDate;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Long getStartDate() {
        return startDate;
    }

    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }

    public Long getEndDate() {
        return endDate;
    }

    public void setEndDate(Long endDate) {
        this.endDate = endDate;
    }

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public Integer getCapacity() {
        return capacity;
    }

    public void setCapacity(Integer capacity) {
        this.capacity = capacity;
    }
}
