package com.talnovex.newborn.transfer;

/**
 * One synced row (type 5): its kind ("a", "b" or "c", as in DataCountDomain) and its JSON.
 */
public class DataDomain {
    private String type;
    private String content;

    public DataDomain() {
    }

    public DataDomain(String type, String content) {
        this.type = type;
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
