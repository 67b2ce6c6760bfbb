/*
 * Holds one vaccine dose's name and date and passes them through a Parcel as two strings, read
 * back in the order they are written.
 */
package com.talnovex.newborn.fragment.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One vaccine dose of a month group. date is the day it was ticked (DateUtil.dateStr), null while
 * not given.
 */
public class VaccinesItemModel implements Parcelable {

    private String name;
    private String date;

    public VaccinesItemModel() {
    }

    protected VaccinesItemModel(Parcel in) {
        name = in.readString();
        // Read after name to match writeToParcel; Parcel writes a null date and reads it back as
        // null.
        date = in.readString();
    }

    public static final Creator<VaccinesItemModel> CREATOR = new Creator<VaccinesItemModel>() {
        @Override
        public VaccinesItemModel createFromParcel(Parcel in) {
            return new VaccinesItemModel(in);
        }

        @Override
        public VaccinesItemModel[] newArray(int size) {
            return new VaccinesItemModel[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(date);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
