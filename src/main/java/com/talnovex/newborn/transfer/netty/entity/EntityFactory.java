/*
 * Turns a received message's type code and JSON body into the matching AbsEntity subclass by
 * parsing the body with fastjson.
 */
package com.talnovex.newborn.transfer.netty.entity;

import com.alibaba.fastjson.JSON;

/**
 * Makes the entity of a received message from its type and body.
 */
public class EntityFactory {

    public static final int DEVICE = 1;
    public static final int FILE = 2;
    public static final int FILE_SUCCESS = 3;

    public static AbsEntity create(int type, byte[] data) {
        switch (type) {
            case DEVICE:
                return JSON.parseObject(data, DeviceEntity.class);
            case FILE:
                return JSON.parseObject(data, FileEntity.class);
            case FILE_SUCCESS:
                return JSON.parseObject(data, FileSuccessEntity.class);
            // Any code other than 1, 2 or 3 gives null rather than an error.
            default:
                return null;
        }
    }
}
