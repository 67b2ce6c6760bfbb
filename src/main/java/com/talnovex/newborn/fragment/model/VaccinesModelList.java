/*
 * Wraps a list of VaccinesModel so the whole list can go through a parcel as one Parcelable. A
 * null list is written as null and read back as null; otherwise it comes back as an ArrayList.
 */
package com.talnovex.newborn.fragment.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class VaccinesModelList implements Parcelable {
    List<VaccinesModel> list ;

    public VaccinesModelList() {
    }

    protected VaccinesModelList(Parcel in) {
        list = in.createTypedArrayList(VaccinesModel.CREATOR);
    }

    public static final Creator<VaccinesModelList> CREATOR = new Creator<VaccinesModelList>() {
        @Override
        public VaccinesModelList createFromParcel(Parcel in) {
            return new VaccinesModelList(in);
        }

        @Override
        public VaccinesModelList[] newArray(int size) {
            return new VaccinesModelList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeTypedList(list);
    }

    public List<VaccinesModel> getList() {
        return list;
    }

    public void setList(List<VaccinesModel> list) {
        this.list = list;
    }
}
