/*
 * Callback that delivers a list of EventModel entries together with a date string.
 */
package com.talnovex.newborn.fragment.listener;

import com.talnovex.newborn.fragment.model.EventModel;

import java.util.List;

public interface EventListener {

    void onResult(List<EventModel> list, String datestr) ;
}
