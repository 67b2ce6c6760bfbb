/*
 * Drives the app's LAN discovery and pairing against a LanPeer that plays a second phone, trading
 * typed packets with the app and checking the pairing dialog and the stored DeviceSync rows. Each
 * test starts the app with a Wi-Fi network and a profile for Mia, so the app's first packet is its
 * type-0 announce, which three of the four tests consume before acting. The peer can change the id
 * it sends from to pose as another phone.
 */
package com.talnovex.newborn.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.net.ConnectivityManager;
import android.os.Build;
import android.widget.TextView;

import com.talnovex.newborn.App;
import com.talnovex.newborn.AppHost;
import com.talnovex.newborn.R;
import com.talnovex.newborn.dao.DaoManager;
import com.talnovex.newborn.dao.devicesync.DeviceSync;
import com.talnovex.newborn.dao.mapper.DeviceSyncMapper;
import com.talnovex.newborn.service.ServiceHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.DatagramPacket;
import java.net.InetAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Job 28: discovery and pairing with a second phone on this machine (LanPeer).
 */
@RunWith(RobolectricTestRunner.class)
public class PairingTest {

    private LanPeer peer;
    private DeviceSyncMapper devices;

    @Before
    public void setUp() throws Exception {
        // true puts the peer's device id above the app's; profile and Wi-Fi are set before
        // AppHost.start so the app starts with a baby and a network.
        peer = new LanPeer(true);
        ServiceHost.profile("Mia", 0, 10);
        ServiceHost.network(ConnectivityManager.TYPE_WIFI);
        AppHost.start();
        devices = DaoManager.getInstance().getDaoSession().getDeviceSyncMapper();
    }

    @After
    public void tearDown() {
        // Runs after each test, also after a failed one.
        peer.close();
    }

    /** Waits for the pairing sheet that names the phone. */
    private static Dialog sheet(String phone) {
        // Polls until the latest shown dialog's body names the phone, so a second pairing in one
        // test waits for its own sheet and not the one left from before.
        ServiceHost.await(() -> ShadowDialog.getLatestDialog() != null
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.body_txt)).getText().toString().contains(phone));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void anUnknownPhoneOpensThePairingSheetConfirmPairsRefuseTellsThePeer() throws Exception {
        // the app announces itself on start; the peer answers with its own info and the app asks
        assertEquals(App.getDeviceName() + ",Mia-", peer.expect(0).getBody());
        // Type 3 carries the peer's name and baby list in the same name,baby- form as the
        // announce, and it makes the app ask the user.
        peer.send(3, "PeerPhone,Lily-");
        Dialog sheet = sheet("PeerPhone");
        assertTrue(((TextView) sheet.findViewById(R.id.body_txt)).getText().toString().contains("Lily"));
        sheet.findViewById(R.id.btn_confirm).performClick();
        // Read straight after the click with no wait, so the click itself must have stored the
        // row.
        DeviceSync paired = devices.get(peer.id);
        assertTrue(paired.getPair());
        assertEquals("PeerPhone", paired.getDeviceName());

        // another phone, with no baby yet, announces: the app answers with its info and asks
        String other = peer.id = "1999999999999999999";
        peer.announce("OtherPhone,");
        assertEquals(App.getDeviceName() + ",Mia-", peer.expect(3).getBody());
        sheet("OtherPhone").findViewById(R.id.btn_refuse).performClick();
        // Refusing sends a type-1 packet whose body is this device's model and brand, and still
        // stores the phone, unpaired.
        assertEquals(Build.MODEL + "(" + Build.BRAND + ")", peer.expect(1).getBody());
        assertFalse(devices.get(other).getPair());
    }

    @Test
    public void aPhoneThatRefusedIsKeptUnpairedAndItsAnnounceAndSyncAreNotTakenUp() throws Exception {
        peer.expect(0);
        // A type-1 refusal with no earlier exchange is enough for the app to store the phone
        // unpaired; the await covers the row appearing some time after the packet.
        peer.send(1, "PeerPhone(Brand)");
        ServiceHost.await(() -> devices.get(peer.id) != null);
        assertFalse(devices.get(peer.id).getPair());

        peer.announce("PeerPhone,Lily-");
        // A sync request from an unpaired phone is answered "0"; the idle leaves time for a dialog
        // or another packet to show up, and neither does.
        peer.send(2, "10");
        assertEquals("0", peer.expect(2).getBody());
        ServiceHost.idle(200);
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(peer.received.isEmpty());
    }

    @Test
    public void aDatagramTooShortForAPacketIsDroppedAndThePhonesInfoStillHeard() throws Exception {
        peer.expect(0);
        // The bare 19-byte id has no type or length, so it is shorter than the 27-byte header of a
        // packet; the type-3 packet after it shows the receiver kept running.
        byte[] bytes = peer.id.getBytes();
        peer.unicast.send(new DatagramPacket(bytes, bytes.length, InetAddress.getLoopbackAddress(), peer.appPort));
        peer.send(3, "PeerPhone,Lily-");
        sheet("PeerPhone");
    }

    @Test
    public void aSocketClosedWhileItHandlesAPacketEndsQuietlyAndSendsNoMore() throws Exception {
        peer.newAppPort();
        List<Throwable> uncaught = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // Exceptions on the socket's own threads never reach the test thread, so a default handler
        // collects them; the finally restores the old handler even if an assertion fails.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> uncaught.add(e));
        try {
            UDPSocket[] socket = new UDPSocket[1];
            CountDownLatch handled = new CountDownLatch(1);
            // The one-slot array lets the handler reach the socket it belongs to, and it destroys
            // that socket while still handling the packet.
            socket[0] = new UDPSocket((packet, host) -> {
                socket[0].destroy();
                handled.countDown();
            });
            // This packet from the peer is what invokes the handler.
            peer.send(2, "10");
            assertTrue(handled.await(5, TimeUnit.SECONDS));
            // Sending on a destroyed socket must throw rather than go out.
            assertThrows(Exception.class, () -> socket[0].sendMulticast(0, App.getDeviceName() + ",Mia-"));
            // Gives the receive thread time to fail after the destroy, so an uncaught exception
            // would be in the list before it is checked.
            Thread.sleep(500);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
        assertTrue(uncaught.toString(), uncaught.isEmpty());
    }
}
