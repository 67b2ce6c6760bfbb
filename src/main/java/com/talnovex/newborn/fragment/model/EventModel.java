/*
 * A Parcelable value object holding a type, a script and a title, so instances can travel inside a
 * Bundle or an Intent. writeToParcel writes the fields in a fixed order, an int and then two
 * strings. The Parcel constructor reads them back in the same order, and CREATOR calls that
 * constructor to rebuild instances.
 */
package com.talnovex.newborn.fragment.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One event of a downloaded rule. Type 1 adds a button: script then holds the ButtonInfo JSON.
 * title is the line shown in the rule dialog.
 */
public class EventModel implements Parcelable {

    private int type;
    private String script;
    private String title;

    public EventModel() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. Changing one order without the other
     * assigns values to the wrong fields.
     */
    protected EventModel(Parcel in) {
        type = in.readInt();
        script = in.readString();
        title = in.readString();
    }

    /**
     * Parcel finds this field by name when unmarshalling, so it must stay public, static and named
     * CREATOR.
     */
    public static final Creator<EventModel> CREATOR = new Creator<EventModel>() {
        @Override
        public EventModel createFromParcel(Parcel in) {
            return new EventModel(in);
        }

        @Override
        public EventModel[] newArray(int size) {
            return new EventModel[size];
        }
    };

    @Override
    public int describeContents() {
        // 0, because no file descriptors are written to the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(script);
        dest.writeString(title);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getScript() {
        return script;
    }

    public void setScript(String script) {
        this.script = script;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
