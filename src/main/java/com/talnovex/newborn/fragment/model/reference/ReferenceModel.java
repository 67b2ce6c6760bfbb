package com.talnovex.newborn.fragment.model.reference;

import java.util.Map;

/**
 * A growth reference table ("<gender>/reference/*.json"): the standard rows by key, where the key
 * is the age in months (height, weight, head) or the height in cm (weight-for-height). valueUnit
 * and keyUnit name string resources (upper-cased), title is the chart's description.
 */
public class ReferenceModel {

    private String title;
    private String valueUnit;
    private String keyUnit;
    private Map<Integer, Standardodel> list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValueUnit() {
        return valueUnit;
    }

    public void setValueUnit(String valueUnit) {
        this.valueUnit = valueUnit;
    }

    public String getKeyUnit() {
        return keyUnit;
    }

    public void setKeyUnit(String keyUnit) {
        this.keyUnit = keyUnit;
    }

    public Map<Integer, Standardodel> getList() {
        return list;
    }

    public void setList(Map<Integer, Standardodel> list) {
        this.list = list;
    }
}
