/*
 * Carries one age-gated rule with its title, description and list of EventModel entries, and can
 * be passed through a Parcel. writeToParcel and the Parcel constructor keep the same order:
 * minAge, a presence byte and maxAge, title, describe, then the typed list, which is rebuilt with
 * EventModel.CREATOR.
 */
package com.talnovex.newborn.fragment.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A downloaded rule ("<uniqueCode>/event/" files): shown when the baby's age in days lies in
 * minAge..maxAge, where a null maxAge means no upper limit.
 */
public class RuleModel implements Parcelable {

    /**
     * Defaults to 0, unlike maxAge, which can be null.
     */
    private int minAge;
    private Integer maxAge;
    private String title;
    private String describe;
    private List<EventModel> event;

    public RuleModel() {
    }

    protected RuleModel(Parcel in) {
        minAge = in.readInt();
        // Matches the byte written for maxAge: 0 gives null, and any other byte reads the int that
        // follows.
        if (in.readByte() == 0) {
            maxAge = null;
        } else {
            maxAge = in.readInt();
        }
        title = in.readString();
        describe = in.readString();
        // Must stay the last read because writeTypedList is the last write; createTypedArrayList
        // rebuilds each element through EventModel.CREATOR.
        event = in.createTypedArrayList(EventModel.CREATOR);
    }

    public static final Creator<RuleModel> CREATOR = new Creator<RuleModel>() {
        @Override
        public RuleModel createFromParcel(Parcel in) {
            return new RuleModel(in);
        }

        @Override
        public RuleModel[] newArray(int size) {
            return new RuleModel[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(minAge);
        // Byte 0 marks a null maxAge; byte 1 is followed by the value.
        if (maxAge == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(maxAge);
        }
        dest.writeString(title);
        dest.writeString(describe);
        dest.writeTypedList(event);
    }

    public int getMinAge() {
        return minAge;
    }

    public void setMinAge(int minAge) {
        this.minAge = minAge;
    }

    public Integer getMaxAge() {
        return maxAge;
    }

    public void setMaxAge(Integer maxAge) {
        this.maxAge = maxAge;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public List<EventModel> getEvent() {
        return event;
    }

    public void setEvent(List<EventModel> event) {
        this.event = event;
    }
}
