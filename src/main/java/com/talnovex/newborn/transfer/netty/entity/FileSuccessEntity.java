package com.talnovex.newborn.transfer.netty.entity;

/**
 * Sent after a file's segments: the photo's row (AgeImage JSON) for the receiver to insert.
 */
public class FileSuccessEntity extends AbsEntity {
    private String body;

    @Override
    public int getType() {
        return EntityFactory.FILE_SUCCESS;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    @Override
    public String toString() {
        return "FileSuccessEntity{body='" + body + "'}";
    }
}
