package com.talnovex.newborn.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.talnovex.newborn.broadcast.AnimationBroadcast;

/**
 * Registers a receiver for the floating-view actions while the service exists and hands each
 * binder a fresh MyBind.
 */
public class BackGroupService extends Service {


    AnimationBroadcast animationBroadcast;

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
    }

    @Override
    public void onDestroy() {
        // Unregistered before super so the receiver registered in onCreate does not outlive the
        // service.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(animationBroadcast);
        super.onDestroy();
    }
}
