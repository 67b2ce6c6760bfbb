/*
 * Plain holder for one photo row. The accessors only read and write the fields, with no checks or
 * conversions, and every field is boxed, so each one may be null.
 */
package com.talnovex.newborn.dao.ageimg;

/**
 * One photo of a baby at an age (ageimage_table). filePath is relative to the app's files dir;
 * remoteDevice names the phone a synced photo came from and is null for own photos.
 */
public class AgeImage {

    /**
     * The constructor leaves it null, and only setId assigns it here.
     */
    private Integer id;

    private String uniqueCode;

    /**
     * Null marks a photo taken on this phone, so code looking for own photos should test for null
     * rather than compare device ids.
     */
    private String remoteDevice;

    private Long createTime;

    private Integer age;

    private Integer width;

    private Integer height;

    private String name;

    /**
     * Join it with the app's files directory before opening it; on its own it is not a usable
     * path.
     */
    private String filePath;

    /**
     * Every field starts null, including age, width and height, so callers that unbox them must
     * set them first or get a NullPointerException.
     */
    public AgeImage() {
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

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public Integer getWidth() {
        return width;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
