/*
 * Holds one home-grid button's figures as a data-binding observable that can also be passed
 * through a Parcel. Every setter except setType stores its value and then calls
 * notifyPropertyChanged with the matching BR id, so bound views refresh. The Parcel constructor
 * and writeToParcel keep the same field order and put a presence byte before each nullable field,
 * and CREATOR joins the two for unparceling.
 */
package com.talnovex.newborn.fragment.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.talnovex.newborn.BR;
import com.talnovex.newborn.utils.DateUtil;

import java.time.LocalDateTime;

/**
 * Observable summary of one button on the home grid: the latest record (end time, duration,
 * capacity), the day's count and total duration, and the blinking badge of a running timer
 * (visibility, hidden until a timer shows it). type is the button's hcode.
 */
public class PhysiologyModel extends BaseObservable implements Parcelable {

    private Integer type;
    /**
     * Holds a View visibility constant and is parcelled as a plain int, so GONE and VISIBLE both
     * survive the round trip.
     */
    private int visibility = View.GONE;
    private int totalNum;
    private int totalDuration;
    /**
     * Nullable, unlike totalNum and totalDuration, which default to 0 and are written without a
     * presence byte.
     */
    private LocalDateTime endtTime;
    private Integer duration;
    private Integer capacity;

    /**
     * Leaves type null, which writeToParcel encodes as a single 0 byte.
     */
    public PhysiologyModel() {
    }

    public PhysiologyModel(Integer type) {
        this.type = type;
    }

    /**
     * Field order must match writeToParcel. A 0 byte before a nullable field stands for null;
     * endtTime travels as a DateUtil timestamp.
     */
    protected PhysiologyModel(Parcel in) {
        // Each readByte here answers a writeByte in writeToParcel; reading one field out of turn
        // shifts every later read and garbles the rest of the object.
        if (in.readByte() == 0) {
            type = null;
        } else {
            type = in.readInt();
        }
        visibility = in.readInt();
        totalNum = in.readInt();
        totalDuration = in.readInt();
        if (in.readByte() == 0) {
            endtTime = null;
        } else {
            endtTime = DateUtil.localDateTimefromTimestamp(in.readLong());
        }
        if (in.readByte() == 0) {
            duration = null;
        } else {
            duration = in.readInt();
        }
        if (in.readByte() == 0) {
            capacity = null;
        } else {
            capacity = in.readInt();
        }
    }

    /**
     * Android uses this to rebuild instances from a Parcel; newArray returns an array of nulls of
     * the requested size.
     */
    public static final Creator<PhysiologyModel> CREATOR = new Creator<PhysiologyModel>() {
        @Override
        public PhysiologyModel createFromParcel(Parcel in) {
            return new PhysiologyModel(in);
        }

        @Override
        public PhysiologyModel[] newArray(int size) {
            return new PhysiologyModel[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example: type 3 writes byte 1 and then int 3, while a null type writes only byte 0, so
        // the reader sees 0 and skips the int.
        if (type == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(type);
        }
        // visibility, totalNum and totalDuration are primitives, so they are written with no
        // presence byte.
        dest.writeInt(visibility);
        dest.writeInt(totalNum);
        dest.writeInt(totalDuration);
        if (endtTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            // Only a non-null endtTime reaches DateUtil; a null one is carried by the 0 byte
            // alone.
            dest.writeLong(DateUtil.localDateTimeToTimestamp(endtTime));
        }
        if (duration == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(duration);
        }
        if (capacity == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(capacity);
        }
    }

    public Integer getType() {
        return type;
    }

    /**
     * This plain setter calls no notifyPropertyChanged, so nothing bound is told that type
     * changed.
     */
    public void setType(Integer type) {
        this.type = type;
    }

    @Bindable
    public int getVisibility() {
        return visibility;
    }

    public void setVisibility(int visibility) {
        this.visibility = visibility;
        // Fires BR.visibility after the value is stored, so listeners read the new value.
        notifyPropertyChanged(BR.visibility);
    }

    @Bindable
    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
        notifyPropertyChanged(BR.totalNum);
    }

    @Bindable
    public int getTotalDuration() {
        return totalDuration;
    }

    public void setTotalDuration(int totalDuration) {
        this.totalDuration = totalDuration;
        notifyPropertyChanged(BR.totalDuration);
    }

    @Bindable
    public LocalDateTime getEndtTime() {
        return endtTime;
    }

    public void setEndtTime(LocalDateTime endtTime) {
        this.endtTime = endtTime;
        notifyPropertyChanged(BR.endtTime);
    }

    @Bindable
    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
        notifyPropertyChanged(BR.duration);
    }

    @Bindable
    public Integer getCapacity() {
        return capacity;
    }

    public void setCapacity(Integer capacity) {
        this.capacity = capacity;
        notifyPropertyChanged(BR.capacity);
    }
}
