/*
 * Splits a file, from a given byte offset, into FileEntity segments of at most 63452 bytes, and
 * writes such segments back into a file at their offsets. sectionUpload reads sequentially and
 * tags each segment with total file size, absolute offset and path, then sets the final segment
 * count on all of them. write places one segment by seeking to its offset, so segments can be
 * written in any order. The single instance lives in a lazily loaded holder class.
 */
package com.talnovex.newborn.utils.file;

import android.util.Log;

import com.talnovex.newborn.transfer.netty.entity.FileEntity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.LinkedList;
import java.util.List;

/**
 * @Description:   分段上传类
 */
public class FileUploadManager {
    String TAG = "FileUploadManager";
    /**
     * 每个文件字节数
     */
    private static final int fileSpliteLength = 63452;

    /**
     * Private so that getInstance is the only way to obtain the instance.
     */
    private FileUploadManager() {
    }

    public static FileUploadManager getInstance() {
        return FileUploadManagerHolder.instance;
    }


    /**
     * JVM class initialization creates the instance the first time getInstance touches this
     * holder.
     */
    private static class FileUploadManagerHolder {
        private static FileUploadManager instance = new FileUploadManager();
    }

    /**
     * 分段上传
     *
     * @param fileIndex 已传递长度
     */
    public List<FileEntity> sectionUpload(File file, Long fileIndex, String filePath) throws IOException {
        FileInputStream fileInputStream = new FileInputStream(file);
        // Reading starts at fileIndex, the part already transferred.
        fileInputStream.skip(fileIndex);
        // Count of full segments only, e.g. a 150000-byte file from 0 gives 2 (126904 bytes),
        // leaving 23096 for the tail.
        int segmentCount = (int) ((file.length() - fileIndex) / fileSpliteLength);

        List<FileEntity> list = new LinkedList<>();
        byte[] segment = null;
        for (int k = 0; k < segmentCount; k++) {
            segment = new byte[fileSpliteLength];
            FileEntity fileEntity = new FileEntity();
            fileEntity.setFileSize(file.length());
            // Absolute offset in the file; resuming at 1000, the second segment (k = 1) gets
            // 64452.
            fileEntity.setIndex(k * fileSpliteLength + fileIndex);
            fileInputStream.read(segment);

            fileEntity.setBytes(segment);

            fileEntity.setFilePath(filePath);
            list.add(fileEntity);
            // These logged offsets are relative to fileIndex, not absolute.
            Log.i(TAG, "startIndex:" + (k * fileSpliteLength) + " endIndex:" + (fileSpliteLength * (k + 1) - 1));
        }
        // The remainder becomes one shorter final segment and is counted in segmentCount. An empty
        // file yields an empty list.
        int tailLength = (int) ((file.length() - fileIndex) % fileSpliteLength);
        if (tailLength != 0) {
            byte[] tail = new byte[tailLength];
            FileEntity fileEntity = new FileEntity();

            fileEntity.setFileSize(file.length());
            // The tail starts right after the last full segment, at 126904 in the 150000-byte
            // example.
            fileEntity.setIndex(segmentCount * fileSpliteLength + fileIndex);
            fileInputStream.read(tail);
            fileEntity.setBytes(tail);
            fileEntity.setFilePath(filePath);
            list.add(fileEntity);
            segmentCount++;
        }
        fileInputStream.close();
        Log.i(TAG, "" + segmentCount);
        // The total is only known after the tail check, so every segment receives the same count
        // afterwards, 3 in the example.
        for (int k = 0; k < list.size(); k++) {
            list.get(k).setNum(segmentCount);
        }
        return list;
    }

    public void write(File file, FileEntity fileEntity) throws IOException {
        byte[] bytes = fileEntity.getBytes();
        long fileSize = fileEntity.getFileSize();
        long index = fileEntity.getIndex();
        // Requires index + length <= fileSize; for a 150000-byte file, a 23096-byte segment may
        // start at most at 126904.
        if (bytes == null || fileSize < 0 || index < 0 || index > fileSize - bytes.length) {
            throw new IOException("Invalid file segment: index " + index + ", size " + fileSize);
        }
        RandomAccessFile randomAccessFile = null;
        if (file.exists()) {
            randomAccessFile = new RandomAccessFile(file, "rw");
        } else {
            // A new file is pre-sized to the full length, so a segment at any offset lands inside
            // it; an existing file is not resized.
            randomAccessFile = new RandomAccessFile(file, "rw");
            randomAccessFile.setLength(fileEntity.getFileSize());
        }
        randomAccessFile.seek(fileEntity.getIndex());
        randomAccessFile.write(fileEntity.getBytes());
        randomAccessFile.close();
    }


}
