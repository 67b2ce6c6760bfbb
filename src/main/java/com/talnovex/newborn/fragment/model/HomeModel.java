/*
 * Bundles the baby's GrowModel with a list of ButtonInfo entries. Both go into a parcel, as a
 * nested Parcelable and a typed list. get finds an entry by its hcode and also writes the entry's
 * list position into its sort field.
 */
package com.talnovex.newborn.fragment.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.talnovex.newborn.dao.button.ButtonInfo;

import java.util.LinkedList;
import java.util.List;

public class HomeModel implements Parcelable {
    GrowModel growModel ;
    /**
     * Starts as an empty LinkedList. After a parcel round trip it is the ArrayList built by
     * createTypedArrayList, or null if a null list was written.
     */
    List<ButtonInfo> cacheList = new LinkedList<>() ;

    public HomeModel() {
    }

    protected HomeModel(Parcel in) {
        // GrowModel's class loader is passed so readParcelable can find GrowModel's CREATOR.
        growModel = in.readParcelable(GrowModel.class.getClassLoader());
        cacheList = in.createTypedArrayList(ButtonInfo.CREATOR);
    }

    public static final Creator<HomeModel> CREATOR = new Creator<HomeModel>() {
        @Override
        public HomeModel createFromParcel(Parcel in) {
            return new HomeModel(in);
        }

        @Override
        public HomeModel[] newArray(int size) {
            return new HomeModel[size];
        }
    };

    public GrowModel getGrowModel() {
        return growModel;
    }

    public void setGrowModel(GrowModel growModel) {
        this.growModel = growModel;
    }

    public List<ButtonInfo> getCacheList() {
        return cacheList;
    }

    public void setCacheList(List<ButtonInfo> cacheList) {
        this.cacheList = cacheList;
    }

    /**
     * Scans in list order and returns the first entry whose hcode equals type, or null if none
     * matches. The match's sort is overwritten with its index, so the third entry gets 2. A null
     * type throws on intValue once the list has an entry.
     */
    public ButtonInfo get(Integer type){
        for( int i = 0 ; i < cacheList.size() ; i++ ){
            ButtonInfo buttonInfo = cacheList.get(i) ;
            if( buttonInfo.getHcode() == type.intValue()){
                buttonInfo.setSort(i);
                return buttonInfo ;
            }
        }
        return null ;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(growModel, flags);
        dest.writeTypedList(cacheList);
    }
}
