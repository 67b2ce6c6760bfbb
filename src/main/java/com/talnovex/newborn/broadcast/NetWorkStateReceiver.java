/*
 * On each connectivity change, checks whether the device is on Wi-Fi and, if so, asks the bound
 * service object held by MainActivity to start UDP. UDP info is sent only when user ids are stored
 * in MMKV.
 */
package com.talnovex.newborn.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.talnovex.newborn.MainActivity;
import com.talnovex.newborn.fragment.HomeFragment;
import com.talnovex.newborn.service.MyBind;
import com.talnovex.newborn.utils.NetworkInformation;
import com.talnovex.newborn.utils.NetworkType;
import com.tencent.mmkv.MMKV;

public class NetWorkStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            //检查网络
            NetworkInformation.sharedManager().setContext(context);
            if (NetworkInformation.sharedManager().getNetworkType() == NetworkType.WIFI) {
                MyBind myBind = MainActivity.getMyBind();
                // Null when no service is bound, in which case the change is ignored.
                if (myBind != null) {
                    myBind.startUDP();
                    if (MMKV.defaultMMKV().decodeString(HomeFragment.USER_IDS) != null) {
                        myBind.sendUdpInfo();
                    }
                }
            }

        }

    }

}
