/*
 * Observable data-binding model of a baby's profile: name, surname, birth time, height, weight,
 * gender, birthday and an age derived from the birthday. Setting the birthday fills in year, month
 * and day parts, a differDay count and a localized age string, and fires binding events for
 * birthday, age and ageString. getAge repeats that work on every read, so the values follow the
 * current date. createUniqueCode makes an MD5 identifier once all key fields are set. The parcel
 * holds name, height, weight, gender, uniqueCode, birthTime and birthday; babySide is not written,
 * and the age fields are rebuilt through setBirthday.
 */
package com.talnovex.newborn.fragment.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.talnovex.newborn.App;
import com.talnovex.newborn.BR;
import com.talnovex.newborn.R;
import com.talnovex.newborn.utils.DateUtil;
import com.talnovex.newborn.utils.DigestUtils;
import com.talnovex.newborn.utils.ZodiacConstellationUtil;

import java.time.LocalDate;
import java.time.Period;

public class GrowModel extends BaseObservable implements Parcelable {

    private String name ;
    private String babySide ;// 宝宝的姓
    private String birthTime ;//出生时间
    private String height ;
    private String weight ;
    private LocalDate birthday ;
    /**
     * year, month and day hold the Period parts worked out by updateAgeText; their setters fire no
     * binding event.
     */
    private Integer year ;
    private Integer month ;
    private Integer day ;
    /**
     * Holds the DateUtil.differDay result between birthday and today, which updateAgeText sets.
     */
    private Integer age ;
    private String ageString ;
    private Integer gender ;
    /**
     * The setter is private, so this value only comes from createUniqueCode or from a parcel.
     */
    private String uniqueCode;

    public String getUniqueCode() {
        return uniqueCode;
    }

    private void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
    }

    public String getBabySide() {
        return babySide;
    }

    public void setBabySide(String babySide) {
        this.babySide = babySide;
    }

    public String getBirthTime() {
        return birthTime;
    }

    public void setBirthTime(String birthTime) {
        this.birthTime = birthTime;
    }

    public GrowModel() {
    }

    /**
     * The read order must match writeToParcel exactly: name, height, weight, the optional gender,
     * uniqueCode, birthTime, then the optional birthday.
     */
    protected GrowModel(Parcel in) {
        name = in.readString();
        height = in.readString();
        weight = in.readString();
        if (in.readByte() == 0) {
            gender = null;
        } else {
            gender = in.readInt();
        }
        uniqueCode = in.readString();
        birthTime = in.readString();
        if (in.readByte() == 0) {
            birthday = null;
        } else {
            // Goes through setBirthday rather than the field, so the age parts and ageString are
            // rebuilt. This needs App.getContext() to be ready when the parcel is read.
            setBirthday(DateUtil.localDatefromTimestamp(in.readLong()));
        }
    }

    public static final Creator<GrowModel> CREATOR = new Creator<GrowModel>() {
        @Override
        public GrowModel createFromParcel(Parcel in) {
            return new GrowModel(in);
        }

        @Override
        public GrowModel[] newArray(int size) {
            return new GrowModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(height);
        dest.writeString(weight);
        if (gender == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(gender);
        }
        dest.writeString(uniqueCode);
        dest.writeString(birthTime);
        // The birthday is written as a DateUtil timestamp behind a presence byte, so a null
        // birthday writes only a 0 byte.
        if (birthday == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(DateUtil.localDateToTimestamp(birthday));
        }
    }

    @Bindable
    public LocalDate getBirthday() {
        return birthday;
    }



    /**
     * Stores the date, fires its event, then rebuilds the age values. With null, the value is
     * stored first and updateAgeText then fails when it uses the missing birthday.
     */
    public void setBirthday(LocalDate birthday) {
        this.birthday = birthday;
        notifyPropertyChanged(BR.birthday);
        this.updateAgeText();
    }

    @Bindable
    public Integer getAge() {
        // With no birthday this returns 0 instead of the stored age. Otherwise it recalculates
        // first, so the result follows today's date rather than the day setBirthday ran.
        if(birthday == null){
            return 0 ;
        }
        this.updateAgeText();
        return age;
    }

    private void updateAgeText(){
        int differDay = DateUtil.differDay(this.birthday, LocalDate.now());
        // Period splits the time since birth into calendar years, months and days. For a baby born
        // 1 year, 2 months and 5 days ago, the string becomes "1" plus AGE, "2" plus MONTH, "5"
        // plus DAY.
        Period period = this.birthday.until(LocalDate.now());
        Context context = App.getContext() ;

        setYear(period.getYears());
        setMonth(period.getMonths());
        setDay(period.getDays());
        setAge(differDay);

        // Parts that are zero or negative are skipped, so 0 years, 3 months and 0 days gives only
        // "3" plus MONTH.
        StringBuilder ageBuilder = new StringBuilder();
        if( this.getYear() != null && this.getYear() > 0)
            ageBuilder.append(this.getYear() + context.getString(R.string.AGE));
        if( this.getMonth() != null && this.getMonth() > 0)
            ageBuilder.append(this.getMonth() + context.getString(R.string.MONTH));
        if( this.getDay() != null && this.getDay() > 0)
            ageBuilder.append(this.getDay() + context.getString(R.string.DAY));
        // No positive part at all, as when the birthday is today or in the future, gives the BIRTH
        // string instead of an empty one.
        if(ageBuilder.length() == 0){
            ageBuilder.append(context.getString(R.string.BIRTH));
        }
        setAgeString(ageBuilder.toString());
    }

    public void setAge(Integer age) {
        this.age = age;
        notifyPropertyChanged(BR.age);
    }

    @Bindable
    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
        notifyPropertyChanged(BR.weight);
    }

    @Bindable
    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
        notifyPropertyChanged(BR.gender);
    }

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(BR.name);
    }

    @Bindable
    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
        notifyPropertyChanged(BR.height);
    }

    @Bindable
    public Integer getMonth() {
        return month;
    }

    public void setMonth(Integer month) {
        this.month = month;
    }

    @Bindable
    public Integer getYear() {
        return year;
    }

    public void setYear(Integer year) {
        this.year = year;
    }

    public Integer getDay() {
        return day;
    }

    public void setDay(Integer day) {
        this.day = day;
    }

    @Bindable
    public String getAgeString() {
        return ageString;
    }

    public void setAgeString(String ageString) {
        this.ageString = ageString;
        notifyPropertyChanged(BR.ageString);
    }

    /**
     * Creates the code only once: an existing code is kept, and any missing field leaves it null.
     * Fields are joined without separators before hashing, and later changes to those fields do
     * not change a code that already exists.
     */
    public void createUniqueCode(){
        if( this.uniqueCode == null && name != null && height != null
                && weight != null && birthday != null && gender != null){
            this.uniqueCode = DigestUtils.md5(name + height + DateUtil.dateStr(birthday) + weight + gender);
        }
    }

    /**
     * Both this and getConstellation need a birthday; with none set they throw
     * NullPointerException.
     */
    public String getZodiac(){
        return ZodiacConstellationUtil.getZodiac(this.birthday.getYear());
    }

    public String getConstellation(){
        return ZodiacConstellationUtil.getConstellation(this.birthday.getMonthValue(), this.birthday.getDayOfMonth());
    }
}
