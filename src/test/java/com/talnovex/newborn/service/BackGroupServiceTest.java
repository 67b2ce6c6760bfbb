/*
 * Stores one profile on a mobile connection, starts the app and checks that the MyBind
 * MainActivity holds lists that profile and has no transfer flow yet. The network is then switched
 * to Wi-Fi and the connectivity broadcast is sent; the LanPeer must hear an announce from the app.
 * The try block closes the peer at the end, and closing it also stops the app's sockets.
 */
package com.talnovex.newborn.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.net.ConnectivityManager;

import com.talnovex.newborn.App;
import com.talnovex.newborn.AppHost;
import com.talnovex.newborn.MainActivity;
import com.talnovex.newborn.transfer.LanPeer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 25: MainActivity starts and binds BackGroupService, MyBind gets the profiles, and a change
 * to Wi-Fi starts discovery (a phone on this machine, LanPeer, hears the announce).
 */
@RunWith(RobolectricTestRunner.class)
public class BackGroupServiceTest {

    @Test
    public void theBoundServiceHoldsTheProfilesAndWifiStartsDiscovery() throws Exception {
        // true gives the peer an id whose hash is above the app's.
        try (LanPeer peer = new LanPeer(true)) {
            ServiceHost.profile("Mia", 0, 10);
            ServiceHost.network(ConnectivityManager.TYPE_MOBILE);
            AppHost.start();
            MyBind myBind = MainActivity.getMyBind();
            assertEquals(1, myBind.getGrowModelList().size());
            assertEquals("Mia", myBind.getGrowModelList().get(0).getName());
            // On mobile data no transfer flow is created.
            assertNull(myBind.transferDataFlow);

            ServiceHost.network(ConnectivityManager.TYPE_WIFI);
            // Changing the shadow network does not notify the app by itself, so the broadcast is
            // sent here to make the app read it again.
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            // Type 0 is the announce; its body is the device name, a comma, then the profile name
            // followed by "-".
            assertEquals(App.getDeviceName() + ",Mia-", peer.expect(0).getBody());
        }
    }
}
