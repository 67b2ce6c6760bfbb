package com.talnovex.newborn.fragment.model.reference;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable holder for one month's row of reference values. Every field is boxed, so any of them
 * may be null, and null survives the parcel round trip.
 */
public class Standardodel implements Parcelable {

    private Float min3sd,min2sd,min1sd,median,max3sd,max2sd,max1sd;
    private Integer month;

    public static final Creator<Standardodel> CREATOR = new Creator<Standardodel>() {
        @Override
        public Standardodel createFromParcel(Parcel in) {
            return new Standardodel(in);
        }

        @Override
        public Standardodel[] newArray(int size) {
            return new Standardodel[size];
        }
    };

    public Standardodel() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: month, min3sd, min2sd, min1sd,
     * median, max3sd, max2sd, max1sd. This is not the declaration order. Reordering either side
     * alone shifts every later value into the wrong field.
     */
    protected Standardodel(Parcel in) {
        // A zero flag byte means null and no value follows. Any other flag byte means a value
        // follows.
        if (in.readByte() == 0) {
            month = null;
        } else {
            month = in.readInt();
        }
        if (in.readByte() == 0) {
            min3sd = null;
        } else {
            min3sd = in.readFloat();
        }
        if (in.readByte() == 0) {
            min2sd = null;
        } else {
            min2sd = in.readFloat();
        }
        if (in.readByte() == 0) {
            min1sd = null;
        } else {
            min1sd = in.readFloat();
        }
        if (in.readByte() == 0) {
            median = null;
        } else {
            median = in.readFloat();
        }
        if (in.readByte() == 0) {
            max3sd = null;
        } else {
            max3sd = in.readFloat();
        }
        if (in.readByte() == 0) {
            max2sd = null;
        } else {
            max2sd = in.readFloat();
        }
        if (in.readByte() == 0) {
            max1sd = null;
        } else {
            max1sd = in.readFloat();
        }
    }

    /**
     * Each field is written as a flag byte, then the value only when present: 0 for null, 1
     * followed by the int or float otherwise. A new field must go in the same position here and in
     * the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (month == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(month);
        }
        if (min3sd == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(min3sd);
        }
        if (min2sd == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(min2sd);
        }
        if (min1sd == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(min1sd);
        }
        if (median == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(median);
        }
        if (max3sd == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(max3sd);
        }
        if (max2sd == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(max2sd);
        }
        if (max1sd == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(max1sd);
        }
    }

    /**
     * No field holds a file descriptor, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Get min3sd.
     *
     * @return min3sd as Float.
     */
    public Float getMin3sd() {
        return min3sd;
    }

    /**
     * Set min3sd.
     *
     * @param min3sd the value to set.
     */
    public void setMin3sd(Float min3sd) {
        this.min3sd = min3sd;
    }

    /**
     * Get min2sd.
     *
     * @return min2sd as Float.
     */
    public Float getMin2sd() {
        return min2sd;
    }

    /**
     * Set min2sd.
     *
     * @param min2sd the value to set.
     */
    public void setMin2sd(Float min2sd) {
        this.min2sd = min2sd;
    }

    /**
     * Get min1sd.
     *
     * @return min1sd as Float.
     */
    public Float getMin1sd() {
        return min1sd;
    }

    /**
     * Set min1sd.
     *
     * @param min1sd the value to set.
     */
    public void setMin1sd(Float min1sd) {
        this.min1sd = min1sd;
    }

    /**
     * Get median.
     *
     * @return median as Float.
     */
    public Float getMedian() {
        return median;
    }

    /**
     * Set median.
     *
     * @param median the value to set.
     */
    public void setMedian(Float median) {
        this.median = median;
    }

    /**
     * Get max3sd.
     *
     * @return max3sd as Float.
     */
    public Float getMax3sd() {
        return max3sd;
    }

    /**
     * Set max3sd.
     *
     * @param max3sd the value to set.
     */
    public void setMax3sd(Float max3sd) {
        this.max3sd = max3sd;
    }

    /**
     * Get max2sd.
     *
     * @return max2sd as Float.
     */
    public Float getMax2sd() {
        return max2sd;
    }

    /**
     * Set max2sd.
     *
     * @param max2sd the value to set.
     */
    public void setMax2sd(Float max2sd) {
        this.max2sd = max2sd;
    }

    /**
     * Get max1sd.
     *
     * @return max1sd as Float.
     */
    public Float getMax1sd() {
        return max1sd;
    }

    /**
     * Set max1sd.
     *
     * @param max1sd the value to set.
     */
    public void setMax1sd(Float max1sd) {
        this.max1sd = max1sd;
    }

    /**
     * Get month.
     *
     * @return month as Integer.
     */
    public Integer getMonth() {
        return month;
    }

    /**
     * Set month.
     *
     * @param month the value to set.
     */
    public void setMonth(Integer month) {
        this.month = month;
    }
}
