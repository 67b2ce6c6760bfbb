/*
 * Describes one vaccination step: a planned date string, the month of age it applies to, an image
 * reference, a finished flag and its VaccinesItemModel entries. The Parcel constructor reads the
 * fields in the order writeToParcel writes them, with the boolean as one byte and the entries as a
 * typed list.
 */
package com.talnovex.newborn.fragment.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class VaccinesModel  implements Parcelable {

    private String planDate ;//预计有效接种日期
    private int month ;//接种月龄
    private String avatar ;//疫苗图片
    /**
     * Exposed through isFinish and setFinish. It goes into a parcel as a 1 or 0 byte.
     */
    private boolean isFinish ;
    private List<VaccinesItemModel> list ;

    public VaccinesModel() {
    }

    /**
     * Must read in the same order as writeToParcel. The list comes back as a new ArrayList built
     * with VaccinesItemModel's CREATOR, or null if null was written.
     */
    protected VaccinesModel(Parcel in) {
        planDate = in.readString();
        month = in.readInt();
        avatar = in.readString();
        isFinish = in.readByte() != 0;
        list = in.createTypedArrayList(VaccinesItemModel.CREATOR);
    }

    public static final Creator<VaccinesModel> CREATOR = new Creator<VaccinesModel>() {
        @Override
        public VaccinesModel createFromParcel(Parcel in) {
            return new VaccinesModel(in);
        }

        @Override
        public VaccinesModel[] newArray(int size) {
            return new VaccinesModel[size];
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
}
