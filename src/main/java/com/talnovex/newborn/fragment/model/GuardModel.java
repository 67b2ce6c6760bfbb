/*
 * Holds guard settings: detection toggles for crying, laughter and speech, a remote switch flag, a
 * phone number, a nullable send threshold and an SMS count. It has no logic beyond getters and
 * setters and its Parcelable form. writeToParcel and the Parcel constructor must keep the same
 * field order: four flag bytes, the phone string, the optional threshold, then the count.
 */
package com.talnovex.newborn.fragment.model;

import android.os.Parcel;
import android.os.Parcelable;

public class GuardModel implements Parcelable {

    private boolean babyCry ;
    private boolean babyLaughter ;
    private boolean babySpeech ;
    private boolean remoteSwitch ;
    private String phoneNum ;
    /**
     * Boxed so that "not set" is kept as null; a presence byte carries that null through a parcel
     * round trip.
     */
    private Long sendThreshold ;
    private int smsNum ;

    public GuardModel() {
    }

    /**
     * Reads in the order writeToParcel writes; adding a field on one side without the other shifts
     * every value read after it.
     */
    protected GuardModel(Parcel in) {
        // Any byte other than 0 reads back as true, matching the 1 or 0 that writeToParcel writes.
        babyCry = in.readByte() != 0;
        babyLaughter = in.readByte() != 0;
        babySpeech = in.readByte() != 0;
        remoteSwitch = in.readByte() != 0;
        phoneNum = in.readString();
        // A 0 marker byte means the threshold was null, so no long follows.
        if (in.readByte() == 0) {
            sendThreshold = null;
        } else {
            sendThreshold = in.readLong();
        }
        smsNum = in.readInt();
    }

    public static final Creator<GuardModel> CREATOR = new Creator<GuardModel>() {
        @Override
        public GuardModel createFromParcel(Parcel in) {
            return new GuardModel(in);
        }

        @Override
        public GuardModel[] newArray(int size) {
            return new GuardModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel has no single boolean write used here, so each flag goes as one byte, 1 for true
        // and 0 for false.
        dest.writeByte((byte) (babyCry ? 1 : 0));
        dest.writeByte((byte) (babyLaughter ? 1 : 0));
        dest.writeByte((byte) (babySpeech ? 1 : 0));
        dest.writeByte((byte) (remoteSwitch ? 1 : 0));
        // writeString also accepts null, and readString gives null back for it.
        dest.writeString(phoneNum);
        if (sendThreshold == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(sendThreshold);
        }
        dest.writeInt(smsNum);
    }

    public boolean isBabyCry() {
        return babyCry;
    }

    public void setBabyCry(boolean babyCry) {
        this.babyCry = babyCry;
    }

    public boolean isBabyLaughter() {
        return babyLaughter;
    }

    public void setBabyLaughter(boolean babyLaughter) {
        this.babyLaughter = babyLaughter;
    }

    public boolean isBabySpeech() {
        return babySpeech;
    }

    public void setBabySpeech(boolean babySpeech) {
        this.babySpeech = babySpeech;
    }

    public boolean isRemoteSwitch() {
        return remoteSwitch;
    }

    public void setRemoteSwitch(boolean remoteSwitch) {
        this.remoteSwitch = remoteSwitch;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public Long getSendThreshold() {
        return sendThreshold;
    }

    public void setSendThreshold(Long sendThreshold) {
        this.sendThreshold = sendThreshold;
    }

    public int getSmsNum() {
        return smsNum;
    }

    public void setSmsNum(int smsNum) {
        this.smsNum = smsNum;
    }
}
