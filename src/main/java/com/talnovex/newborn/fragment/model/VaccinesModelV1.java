package com.talnovex.newborn.fragment.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Holds the same vaccination step fields as VaccinesModel plus a nullable remindId. The parcel
 * layout matches VaccinesModel up to the item list, and then adds a presence byte and the optional
 * long. Because of that extra field, data written by one of the two classes does not fit the
 * other's CREATOR. The read and write order must stay in step.
 */
public class VaccinesModelV1 implements Parcelable {

    private String planDate ;//预计有效接种日期
    private int month ;//接种月龄
    private String avatar ;//疫苗图片
    private boolean isFinish ;
    private List<VaccinesItemModel> list ;

    /**
     * Boxed so that "no reminder" is kept as null; a presence byte carries it through a parcel.
     */
    private Long remindId ;

    public VaccinesModelV1() {
    }

    /**
     * Reads the shared fields in VaccinesModel's order, then the remindId block last, matching
     * writeToParcel.
     */
    protected VaccinesModelV1(Parcel in) {
        planDate = in.readString();
        month = in.readInt();
        avatar = in.readString();
        isFinish = in.readByte() != 0;
        list = in.createTypedArrayList(VaccinesItemModel.CREATOR);
        // A 0 byte means remindId was null when written, so no long is read.
        if (in.readByte() == 0) {
            remindId = null;
        } else {
            remindId = in.readLong();
        }
    }

    public static final Creator<VaccinesModelV1> CREATOR = new Creator<VaccinesModelV1>() {
        @Override
        public VaccinesModelV1 createFromParcel(Parcel in) {
            return new VaccinesModelV1(in);
        }

        @Override
        public VaccinesModelV1[] newArray(int size) {
            return new VaccinesModelV1[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(planDate);
        dest.writeInt(month);
        dest.writeString(avatar);
        dest.writeByte((byte) (isFinish ? 1 : 0));
        dest.writeTypedList(list);
        // A null Long cannot go to writeLong, so a 0 byte marks it as missing and a 1 byte comes
        // before the value.
        if (remindId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(remindId);
        }
    }

    public String getPlanDate() {
        return planDate;
    }

    public void setPlanDate(String planDate) {
        this.planDate = planDate;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public List<VaccinesItemModel> getList() {
        return list;
    }

    public void setList(List<VaccinesItemModel> list) {
        this.list = list;
    }

    public boolean isFinish() {
        return isFinish;
    }

    public void setFinish(boolean finish) {
        isFinish = finish;
    }

    public Long getRemindId() {
        return remindId;
    }

    public void setRemindId(Long remindId) {
        this.remindId = remindId;
    }
}
