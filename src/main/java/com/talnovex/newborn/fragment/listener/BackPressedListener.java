/*
 * Callback run on a back press; it returns a boolean result to its caller.
 */
package com.talnovex.newborn.fragment.listener;

public interface BackPressedListener {

    boolean onBackPressed();
}
