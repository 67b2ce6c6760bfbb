/*
 * Grow is a plain mutable record of one growth entry. It holds an int age and an age label,
 * height, weight and head values kept as strings, three per-measure Integer fields plus an overall
 * standard, and id, createDate, uniqueCode and remoteDevice for storage. It holds no logic:
 * callers fill it through the constructor or setters and read it back through the getters.
 */
package com.talnovex.newborn.dao.grow;

public class Grow {

    private Integer id;

    private Long createDate;

    /**
     * A primitive int, so it defaults to 0 and can never be null, unlike the boxed Integer and
     * Long fields, which start as null.
     */
    private int age;

    /**
     * Height, weight and head are kept as text, so any numeric parsing or formatting happens in
     * the caller.
     */
    private String height;

    private String weight;

    private Integer heightStandard;

    private Integer weightStandard;

    private Integer standard;

    private String ageString;

    private String uniqueCode;

    private String remoteDevice;

    private String head;

    private Integer headStandard;

    public Grow() {
    }

    /**
     * Sets only the measurements, age and age label. The id, createDate, uniqueCode and
     * remoteDevice fields and all standard fields stay null until set.
     */
    public Grow(int age, String height, String weight, String head, String ageString) {
        this.age = age;
        this.height = height;
        this.weight = weight;
        this.ageString = ageString;
        this.head = head;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Long createDate) {
        this.createDate = createDate;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public Integer getHeightStandard() {
        return heightStandard;
    }

    public void setHeightStandard(Integer heightStandard) {
        this.heightStandard = heightStandard;
    }

    public Integer getWeightStandard() {
        return weightStandard;
    }

    public void setWeightStandard(Integer weightStandard) {
        this.weightStandard = weightStandard;
    }

    public Integer getStandard() {
        return standard;
    }

    public void setStandard(Integer standard) {
        this.standard = standard;
    }

    public String getAgeString() {
        return ageString;
    }

    public void setAgeString(String ageString) {
        this.ageString = ageString;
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

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public Integer getHeadStandard() {
        return headStandard;
    }

    public void setHeadStandard(Integer headStandard) {
        this.headStandard = headStandard;
    }
}
