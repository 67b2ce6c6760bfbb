/*
 * Carries a sender's id and name as a transfer message of type EntityFactory.DEVICE, with a
 * toString that prints both fields.
 */
package com.talnovex.newborn.transfer.netty.entity;

/**
 * The first message of a connection: who is sending.
 */
public class DeviceEntity extends AbsEntity {
    private String deviceId;
    private String deviceName;

    @Override
    public int getType() {
        // EntityFactory.create maps this same constant back to DeviceEntity when it parses a body.
        return EntityFactory.DEVICE;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    @Override
    public String toString() {
        return "DeviceEntity{deviceId='" + deviceId + "', deviceName='" + deviceName + "'}";
    }
}
