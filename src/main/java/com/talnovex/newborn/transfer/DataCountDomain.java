package com.talnovex.newborn.transfer;

/**
 * How many rows of each kind a peer is about to send (type 4): a buttons, b growth records,
 * c physiology records; null when there are none or the kind is done.
 */
public class DataCountDomain {
    private Integer a;
    private Integer b;
    private Integer c;

    public Integer getA() {
        return a;
    }

    public void setA(Integer a) {
        this.a = a;
    }

    public Integer getB() {
        return b;
    }

    public void setB(Integer b) {
        this.b = b;
    }

    public Integer getC() {
        return c;
    }

    public void setC(Integer c) {
        this.c = c;
    }
}
