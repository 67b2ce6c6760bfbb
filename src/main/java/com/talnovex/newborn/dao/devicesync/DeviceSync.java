package com.talnovex.newborn.dao.devicesync;

/**
 * Pairing and sync state of one other phone (device_sync_table). Every field is boxed: the
 * mapper writes only non-null fields, and DeviceSyncMapper.update writes them into every row, so
 * an object with only sync set changes nothing else.
 */
public class DeviceSync {

    private Integer id;

    private Long syncTime;

    private Boolean sync;

    private Boolean auto;

    private Boolean pair;

    private String deviceId;

    private String deviceName;

    public DeviceSync() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Long getSyncTime() {
        return syncTime;
    }

    public void setSyncTime(Long syncTime) {
        this.syncTime = syncTime;
    }

    public Boolean getSync() {
        return sync;
    }

    public void setSync(Boolean sync) {
        this.sync = sync;
    }

    public Boolean getAuto() {
        return auto;
    }

    public void setAuto(Boolean auto) {
        this.auto = auto;
    }

    public Boolean getPair() {
        return pair;
    }

    public void setPair(Boolean pair) {
        this.pair = pair;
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
}
