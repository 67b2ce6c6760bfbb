package com.talnovex.newborn.transfer.netty.entity;

/**
 * One segment of a file: where it goes (path under the app's files), the whole size, the offset
 * of these bytes and how many segments the file has.
 */
public class FileEntity extends AbsEntity {
    private String filePath;
    private long fileSize;
    private long index;
    private int num;
    private byte[] bytes;

    @Override
    public int getType() {
        return EntityFactory.FILE;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public long getIndex() {
        return index;
    }

    public void setIndex(long index) {
        this.index = index;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public byte[] getBytes() {
        return bytes;
    }

    public void setBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public String toString() {
        return "FileEntity{filePath='" + filePath + "', fileSize=" + fileSize + ", index=" + index + ", num=" + num + "}";
    }
}
