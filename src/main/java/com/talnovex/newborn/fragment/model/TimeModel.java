package com.talnovex.newborn.fragment.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The running timer of one profile, kept in MMKV under "<uniqueCode>runButton". startDate is the
 * wall-clock start in milliseconds, baseTime the SystemClock.elapsedRealtime() base of the
 * chronometer, and type the hcode of the button that runs.
 */
public class TimeModel implements Parcelable {

    private long startDate;
    private long baseTime;
    private int type;

    public TimeModel() {
    }

    protected TimeModel(Parcel in) {
        startDate = in.readLong();
        baseTime = in.readLong();
        type = in.readInt();
    }

    public static final Creator<TimeModel> CREATOR = new Creator<TimeModel>() {
        @Override
        public TimeModel createFromParcel(Parcel in) {
            return new TimeModel(in);
        }

        @Override
        public TimeModel[] newArray(int size) {
            return new TimeModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(startDate);
        dest.writeLong(baseTime);
        dest.writeInt(type);
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public long getBaseTime() {
        return baseTime;
    }

    public void setBaseTime(long baseTime) {
        this.baseTime = baseTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
