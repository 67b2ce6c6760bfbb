/*
 * The answers of getNetworkType: no connection, any non-Wi-Fi network, Wi-Fi.
 */
package com.talnovex.newborn.utils;

public enum NetworkType {
    NONE, MOBILE, WIFI
}
