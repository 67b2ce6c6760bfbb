package com.talnovex.newborn.dao.button;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.talnovex.newborn.BR;
import com.talnovex.newborn.dao.Ignore;
import com.talnovex.newborn.fragment.model.PhysiologyModel;

import java.util.Arrays;
import java.util.UUID;

/**
 * One button of a baby's home grid (button_info_table). type is a comma list of ButtonInfoEnum
 * values, e.g. "1,3" for count and volume; icon and animation name drawables ("R.drawable.x").
 * hcode identifies the button in records and totals (their type column). It is unique across the
 * whole table and across synced phones: a default button's comes from its baby and icon, so the
 * same baby's same default button has the same hcode on every phone; any other new object draws
 * its own random one; a row read back or a synced button keeps the stored value.
 */
public class ButtonInfo extends BaseObservable implements Parcelable {

    private Integer id;

    private Long createTime = System.currentTimeMillis();

    private String uniqueCode;

    private String name;

    private String type;

    private String icon;

    private String remoteDevice;

    private String animation;

    private Boolean status = true;

    private Integer animationNum = 0;

    private int hcode = UUID.randomUUID().hashCode();

    private int sort;

    /**
     * The button's summary on the home grid (count, last time, timer); not a column.
     */
    @Ignore
    private PhysiologyModel physiologyModel;

    public ButtonInfo() {
    }

    public ButtonInfo(String uniqueCode, String name, String type, String icon, int sort, String animation, int animationNum) {
        this.uniqueCode = uniqueCode;
        this.name = name;
        this.type = type;
        this.icon = icon;
        this.sort = sort;
        this.animation = animation;
        this.animationNum = animationNum;
        this.hcode = (uniqueCode + icon).hashCode();
    }

    /**
     * Field order must match writeToParcel. A 0 byte before id or createTime stands for null.
     */
    protected ButtonInfo(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        if (in.readByte() == 0) {
            createTime = null;
        } else {
            createTime = in.readLong();
        }
        uniqueCode = in.readString();
        name = in.readString();
        type = in.readString();
        icon = in.readString();
        remoteDevice = in.readString();
        animation = in.readString();
        status = in.readByte() != 0;
        animationNum = in.readInt();
        hcode = in.readInt();
        sort = in.readInt();
        physiologyModel = in.readParcelable(PhysiologyModel.class.getClassLoader());
    }

    @Ignore
    public static final Creator<ButtonInfo> CREATOR = new Creator<ButtonInfo>() {
        @Override
        public ButtonInfo createFromParcel(Parcel in) {
            return new ButtonInfo(in);
        }

        @Override
        public ButtonInfo[] newArray(int size) {
            return new ButtonInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(id);
        }
        if (createTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(createTime);
        }
        dest.writeString(uniqueCode);
        dest.writeString(name);
        dest.writeString(type);
        dest.writeString(icon);
        dest.writeString(remoteDevice);
        dest.writeString(animation);
        dest.writeByte((byte) (status ? 1 : 0));
        dest.writeInt(animationNum);
        dest.writeInt(hcode);
        dest.writeInt(sort);
        dest.writeParcelable(physiologyModel, flags);
    }

    /**
     * True when the type list holds the given ButtonInfoEnum value, e.g. "1,2" holds "2".
     */
    public boolean check(String value) {
        return Arrays.asList(type.split(",")).contains(value);
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public String getUniqueCode() {
        return uniqueCode;
    }

    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
    }

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(BR.name);
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getRemoteDevice() {
        return remoteDevice;
    }

    public void setRemoteDevice(String remoteDevice) {
        this.remoteDevice = remoteDevice;
    }

    public String getAnimation() {
        return animation;
    }

    public void setAnimation(String animation) {
        this.animation = animation;
    }

    @Bindable
    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
        notifyPropertyChanged(BR.status);
    }

    public Integer getAnimationNum() {
        return animationNum;
    }

    public void setAnimationNum(Integer animationNum) {
        this.animationNum = animationNum;
    }

    public int getHcode() {
        return hcode;
    }

    public void setHcode(int hcode) {
        this.hcode = hcode;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public PhysiologyModel getPhysiologyModel() {
        return physiologyModel;
    }

    public void setPhysiologyModel(PhysiologyModel physiologyModel) {
        this.physiologyModel = physiologyModel;
    }
}
