package com.talnovex.newborn.dao.button;

/**
 * The kinds a button records, with the codes its type list holds ("1,2,3"): a count, a duration
 * and a volume.
 */
public enum ButtonInfoEnum {
    NUM("1"),
    TIME("2"),
    CAPACTITY("3");

    private final String value;

    ButtonInfoEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
