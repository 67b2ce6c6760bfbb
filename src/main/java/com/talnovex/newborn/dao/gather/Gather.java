package com.talnovex.newborn.dao.gather;

import com.talnovex.newborn.utils.DateUtil;

import java.time.LocalDate;

/**
 * One day's total of one button for a baby (gather_table): type is the button's hcode, and num,
 * capacity and time count from 0, so totals can be added to a new object.
 */
public class Gather {

    private Integer id;

    private String uniqueCode;

    private Long createDate;

    private int age;

    private Integer type;

    private int num;

    private int capacity;

    private int time;

    public Gather() {
    }

    /**
     * createDate is the day as a DateUtil timestamp, the key the mapper matches totals on.
     */
    public Gather(LocalDate date) {
        this.createDate = DateUtil.localDateToTimestamp(date);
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

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getCapacity() {
        return capacity;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
