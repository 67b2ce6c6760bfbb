package com.talnovex.newborn.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.talnovex.newborn.broadcast.AnimationBroadcast;
import com.talnovex.newborn.broadcast.NetWorkStateReceiver;

/**
 * Registers a receiver for the floating-view actions and one for network changes while the service
 * exists and hands each binder a fresh MyBind.
 */
public class BackGroupService extends Service {


    AnimationBroadcast animationBroadcast;
    NetWorkStateReceiver netWorkStateReceiver;

    @Override
    public IBinder onBind(Intent intent) {
        // Each call returns a new MyBind, so the models and network state it holds are not shared
        // between instances.
        return new MyBind();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        animationBroadcast = new AnimationBroadcast(BackGroupService.this);
        IntentFilter filter = new IntentFilter(AnimationBroadcast.ACTION_SHOW_FLOATING);
        filter.addAction(AnimationBroadcast.ACTION_DISMISS_FLOATING);
        filter.addAction(AnimationBroadcast.ACTION_SWITCH_FLOATING);
        filter.addAction(AnimationBroadcast.ACTION_RESET_FLOATING);
        filter.addAction(AnimationBroadcast.ACTION_TIME_FLOATING);
        LocalBroadcastManager.getInstance(this).registerReceiver(animationBroadcast, filter);
        // CONNECTIVITY_ACTION reaches only receivers registered at runtime.
        netWorkStateReceiver = new NetWorkStateReceiver();
        registerReceiver(netWorkStateReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onDestroy() {
        // Unregistered before super so the receivers registered in onCreate do not outlive the
        // service.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(animationBroadcast);
        unregisterReceiver(netWorkStateReceiver);
        super.onDestroy();
    }
}
