/*
 * Callback with three hooks: a plain result object, adding a ButtonInfo, and updating button data
 * under a string key with a PhysiologyModel.
 */
package com.talnovex.newborn.fragment.listener;

import com.talnovex.newborn.dao.button.ButtonInfo;
import com.talnovex.newborn.fragment.model.PhysiologyModel;

public interface ButtonResultListener {

    void onResult(Object result) ;

    void addButton(ButtonInfo buttonInfo) ;

    void updateButtonData(String key, PhysiologyModel physiologyModel) ;
}
