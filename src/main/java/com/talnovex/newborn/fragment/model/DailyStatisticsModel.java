/*
 * Holds statistics for one day: a nullable creation timestamp, an age value, and two GatherView
 * lists that addView and addOtherView fill. The class is Parcelable, but the parcel holds only
 * createDate and age. An instance rebuilt from a parcel therefore starts with both lists empty,
 * created by their field initialisers. writeToParcel and the Parcel constructor must keep the same
 * field order.
 */
package com.talnovex.newborn.fragment.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.talnovex.newborn.dao.gather.GatherView;

import java.util.ArrayList;
import java.util.List;

public class DailyStatisticsModel implements Parcelable {
    private Long createDate ;
    private int age ;
    /**
     * Starts as an empty list, so addView works on a new instance and on one read back from a
     * parcel. Passing null to setList makes a later addView throw NullPointerException.
     */
    private List<GatherView> list = new ArrayList<>() ;
    private List<GatherView> otherList = new ArrayList<>() ;

    public DailyStatisticsModel(){}

    /**
     * Reads in the order writeToParcel writes: a presence byte, then the long only if that byte is
     * not 0, then age.
     */
    protected DailyStatisticsModel(Parcel in) {
        // A 0 byte means createDate was null when written, so no long follows and none is read.
        if (in.readByte() == 0) {
            createDate = null;
        } else {
            createDate = in.readLong();
        }
        age = in.readInt();
    }

    public static final Creator<DailyStatisticsModel> CREATOR = new Creator<DailyStatisticsModel>() {
        @Override
        public DailyStatisticsModel createFromParcel(Parcel in) {
            return new DailyStatisticsModel(in);
        }

        @Override
        public DailyStatisticsModel[] newArray(int size) {
            return new DailyStatisticsModel[size];
        }
    };

    public Long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Long createDate) {
        this.createDate = createDate;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public List<GatherView> getList() {
        return list;
    }

    public void setList(List<GatherView> list) {
        this.list = list;
    }

    public List<GatherView> getOtherList() {
        return otherList;
    }

    public void setOtherList(List<GatherView> otherList) {
        this.otherList = otherList;
    }

    public void addView(GatherView view){
        list.add(view) ;
    }

    public void addOtherView(GatherView view){
        otherList.add(view) ;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A boxed Long cannot go to writeLong when null, so a marker byte of 0 or 1 is written
        // first to say whether the value follows.
        if (createDate == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(createDate);
        }
        dest.writeInt(age);
    }
}
