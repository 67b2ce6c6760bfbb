/*
 * Wraps a list of VaccinesModelV1 so it can go through a parcel as one Parcelable. Its data is not
 * the same as VaccinesModelList's, because each element also writes a remindId, so each wrapper
 * can only read what it wrote.
 */
package com.talnovex.newborn.fragment.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class VaccinesModelListV1 implements Parcelable {
    List<VaccinesModelV1> list ;

    public VaccinesModelListV1() {
    }

    protected VaccinesModelListV1(Parcel in) {
        list = in.createTypedArrayList(VaccinesModelV1.CREATOR);
    }

    public static final Creator<VaccinesModelListV1> CREATOR = new Creator<VaccinesModelListV1>() {
        @Override
        public VaccinesModelListV1 createFromParcel(Parcel in) {
            return new VaccinesModelListV1(in);
        }

        @Override
        public VaccinesModelListV1[] newArray(int size) {
            return new VaccinesModelListV1[size];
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

    public List<VaccinesModelV1> getList() {
        return list;
    }

    public void setList(List<VaccinesModelV1> list) {
        this.list = list;
    }
}
