/*
 * Runs record sync in both directions between the app and a LanPeer that is already paired, by
 * typed packets: type 2 carries the steps of the exchange, type 4 a JSON count per kind, type 5
 * one row wrapped in a DataDomain, and type 6 the kind whose rows are done. Kinds a, b and c carry
 * buttons, growth rows and physiology records, in that order. setUp saves the paired device with
 * sync set, starts the app and consumes its announce. Rows taken from the peer are stored with its
 * name and the day's totals and home grid follow them.
 */
package com.talnovex.newborn.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.talnovex.newborn.AppHost;
import com.talnovex.newborn.MainActivity;
import com.talnovex.newborn.R;
import com.talnovex.newborn.dao.DBHelper;
import com.talnovex.newborn.dao.DaoManager;
import com.talnovex.newborn.dao.button.ButtonInfo;
import com.talnovex.newborn.dao.devicesync.DeviceSync;
import com.talnovex.newborn.dao.gather.Gather;
import com.talnovex.newborn.dao.grow.Grow;
import com.talnovex.newborn.dao.mapper.ButtonInfoMapper;
import com.talnovex.newborn.dao.physiology.Physiology;
import com.talnovex.newborn.fragment.adapter.ButtonInfoAdapter;
import com.talnovex.newborn.fragment.model.PhysiologyModel;
import com.talnovex.newborn.service.ServiceHost;
import com.talnovex.newborn.utils.DateUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

/**
 * Job 29: record sync with a paired phone on this machine (LanPeer), the app receiving and the app
 * sending.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordSyncTest {

    private LanPeer peer;
    private String code;
    private MainActivity activity;
    private DBHelper db;

    @Before
    public void setUp() throws Exception {
        peer = new LanPeer(true);
        // Code of the baby both phones share; rows pushed by the peer carry it.
        code = ServiceHost.profile("Mia", 0, 10);
        db = DaoManager.getInstance().getDaoSession();
        DeviceSync device = new DeviceSync();
        device.setDeviceId(peer.id);
        device.setDeviceName("PeerPhone");
        device.setPair(true);
        device.setAuto(true);
        // Sync starts out true; the second test checks it turns false once the app has sent every
        // kind.
        device.setSync(true);
        db.getDeviceSyncMapper().save(device);
        ServiceHost.network(ConnectivityManager.TYPE_WIFI);
        activity = AppHost.start();
        db = DaoManager.getInstance().getDaoSession();
        // Consumes the announce the app sends on start.
        peer.expect(0);
    }

    @After
    public void tearDown() {
        peer.close();
    }

    /**
     * end is when the record ends, start is duration seconds earlier and createDate is the first
     * instant of end's day: end 12:00 with 600 gives 11:50 to 12:00.
     */
    private static Physiology record(String code, int type, LocalDateTime end, int duration) {
        Physiology p = new Physiology();
        p.setUniqueCode(code);
        p.setCreateDate(DateUtil.localDateToTimestamp(end.toLocalDate()));
        p.setCreateTime(System.currentTimeMillis());
        p.setAge(10);
        p.setType(type);
        p.setStartDate(DateUtil.localDateTimeToTimestamp(end.minusSeconds(duration)));
        p.setEndDate(DateUtil.localDateTimeToTimestamp(end));
        p.setDuration(duration);
        return p;
    }

    private void push(String kind, Object row) throws Exception {
        // The row as JSON goes inside a DataDomain of its kind, itself JSON, in one type-5 packet.
        peer.send(5, JSON.toJSONString(new DataDomain(kind, JSON.toJSONString(row))));
    }

    @Test
    public void aPeersRecordsAreInsertedAsItsOwnTheDaysTotalsRebuiltAndTheGridUpdated() throws Exception {
        // the peer has the same baby: its default buttons made as the app makes them, and a bath
        // button of its own from the button manager
        ButtonInfoMapper peerButtons = new ButtonInfoMapper();
        // An in-memory database gives the peer its own button table, so initButton makes the
        // defaults as the app does, apart from the app's rows.
        peerButtons.createTable(SQLiteDatabase.create(null));
        peerButtons.initButton(code);
        List<ButtonInfo> buttons = peerButtons.list(code);
        ButtonInfo bath = new ButtonInfo();
        bath.setUniqueCode(code);
        bath.setName("Bath");
        bath.setType("1,2");
        bath.setSort(9);
        // bath's hcode is read only after this update, for the records below.
        peerButtons.update(bath);
        buttons.add(bath);
        // midday, so that the record two hours earlier is of the same day at any hour of the run
        LocalDateTime now = LocalDate.now().atTime(12, 0);
        peer.send(2, "10");
        assertEquals("1", peer.expect(2).getBody());
        // Six buttons (five defaults and bath), one growth row and three records.
        peer.send(4, "{\"a\":6,\"b\":1,\"c\":3}");
        assertEquals("2", peer.expect(2).getBody());
        for (ButtonInfo button : buttons) {
            push("a", button);
        }
        assertEquals("a", peer.expect(6).getBody());
        // Growth row of age 5, found again below by that age.
        Grow grow = new Grow(5, "52", "3.9", null, "5D");
        grow.setUniqueCode(code);
        grow.setCreateDate(System.currentTimeMillis());
        push("b", grow);
        assertEquals("b", peer.expect(6).getBody());
        // Two bath records today, 300 s ending two hours before midday and 600 s ending at midday,
        // so the day has 2 records, 900 s, and its last end at midday.
        push("c", record(code, bath.getHcode(), now.minusHours(2), 300));
        push("c", record(code, bath.getHcode(), now, 600));
        // Index 3 of the peer's list is a default button, which the app already has.
        ButtonInfo poop = buttons.get(3);
        push("c", record(code, poop.getHcode(), now, 0));
        assertEquals("c", peer.expect(6).getBody());
        // Short pause before the database and grid are read.
        ServiceHost.idle(100);

        // the same default buttons are the app's own: each button once, the peer's poop on the app's
        assertEquals(6, db.getButtonInfoMapper().list(code).size());
        // A default button is matched to the app's own and keeps no remote device, while the
        // record on it still counts in its day total.
        assertNull(db.getButtonInfoMapper().get(poop.getHcode(), code).getRemoteDevice());
        assertEquals(1, db.getGatherMapper().getByDate(code, LocalDate.now()).stream()
                .filter(g -> g.getType() == poop.getHcode()).findFirst().get().getNum());

        // bath is new to the app, so it is stored as the peer's.
        assertEquals("PeerPhone", db.getButtonInfoMapper().get(bath.getHcode(), code).getRemoteDevice());
        assertEquals("PeerPhone", db.getGrowMapper().list(code).stream().filter(g -> g.getAge() == 5).findFirst().get().getRemoteDevice());
        assertEquals(3, db.getPhysiologyMapper().listDate(code, DateUtil.localDateToTimestamp(LocalDate.now())).stream()
                .filter(p -> "PeerPhone".equals(p.getRemoteDevice())).count());
        Gather total = db.getGatherMapper().getByDate(code, LocalDate.now()).stream()
                .filter(g -> g.getType() == bath.getHcode()).findFirst().get();
        assertEquals(2, total.getNum());
        assertEquals(900, total.getTime());

        // the home grid shows the new button with today's summary, last time = the latest end
        RecyclerView grid = activity.findViewById(R.id.buttons_rv);
        List<ButtonInfo> cells = ((ButtonInfoAdapter) grid.getAdapter()).getCurrentList();
        assertEquals(6, cells.size());
        // The new button sits last in the grid.
        ButtonInfo cell = cells.get(cells.size() - 1);
        assertEquals("Bath", cell.getName());
        PhysiologyModel summary = cell.getPhysiologyModel();
        assertEquals(2, summary.getTotalNum());
        assertEquals(900, summary.getTotalDuration());
        // The later of the two ends, midday, not the earlier record's 10:00.
        assertEquals(now, summary.getEndtTime());
    }

    @Test
    public void ownRecordsGoToThePeerKindByKindAndThePeerIsThenMarkedSynced() throws Exception {
        // Own rows to send: a birth growth row, a record on the app's first button, and a record
        // already marked as from PeerPhone.
        Grow birth = new Grow(0, "50", "3.3", null, "BIRTH");
        birth.setUniqueCode(code);
        birth.setCreateDate(System.currentTimeMillis());
        db.getGrowMapper().save(birth);
        db.getPhysiologyMapper().insert(record(code, db.getButtonInfoMapper().list(code).get(0).getHcode(), LocalDateTime.now(), 60));
        Physiology synced = record(code, 1, LocalDateTime.now(), 60);
        synced.setRemoteDevice("PeerPhone");
        // A row with a remote device is left out of what the app sends, so c counts 1, not 2.
        db.getPhysiologyMapper().insert(synced);

        // The announce of a paired phone with sync set makes the app open a sync with "10".
        peer.announce("PeerPhone,Lily-");
        assertEquals("10", peer.expect(2).getBody());
        peer.send(2, "1");
        DataCountDomain count = JSON.parseObject(peer.expect(4).getBody(), DataCountDomain.class);
        // a counts the five default buttons the profile created.
        assertEquals(5, (int) count.getA());
        assertEquals(1, (int) count.getB());
        assertEquals(1, (int) count.getC());
        // meanwhile the peer's birth row of the same baby replaces the app's own
        peer.send(4, "{\"b\":1}");
        assertEquals("2", peer.expect(2).getBody());
        Grow peerBirth = new Grow(0, "50", "3.3", null, "BIRTH");
        peerBirth.setUniqueCode(code);
        peerBirth.setCreateDate(System.currentTimeMillis());
        push("b", peerBirth);
        assertEquals("b", peer.expect(6).getBody());
        // The peer's "2" lets the app send its rows, each kind in full, then waiting for the
        // peer's ack of that kind before the next.
        peer.send(2, "2");
        List<String> kinds = new ArrayList<>();
        for (String kind : new String[]{"a", "b", "c"}) {
            int n = kind.equals("a") ? 5 : 1;
            for (int i = 0; i < n; i++) {
                DataDomain row = JSON.parseObject(peer.expect(5).getBody(), DataDomain.class);
                kinds.add(row.getType());
                // Rows go without their local id key.
                assertFalse(row.getContent().contains("\"id\""));
            }
            // Sync stays true until the last kind is acknowledged.
            assertTrue(db.getDeviceSyncMapper().get(peer.id).getSync());
            peer.send(6, kind);
        }
        assertEquals(List.of("a", "a", "a", "a", "a", "b", "c"), kinds);
        assertEquals("PeerPhone", db.getGrowMapper().list(code).get(0).getRemoteDevice());
        // After the ack of c the app clears sync and stamps the sync time.
        ServiceHost.await(() -> !db.getDeviceSyncMapper().get(peer.id).getSync());
        assertNotNull(db.getDeviceSyncMapper().get(peer.id).getSyncTime());
        // No type-5 row came besides the seven already taken.
        assertTrue(peer.received.stream().noneMatch(p -> p.getType() == 5));
    }

    @Test
    public void aPhoneNoLongerPairedHasItsRecordsAndCountLeftOut() throws Exception {
        peer.send(4, "{\"c\":1}");
        assertEquals("2", peer.expect(2).getBody());
        // The count was accepted as before; this "0" unpairs the peer.
        peer.send(2, "0");
        ServiceHost.await(() -> !db.getDeviceSyncMapper().get(peer.id).getPair());
        // The record and a second count both come after unpairing; neither is stored nor answered.
        push("c", record(code, db.getButtonInfoMapper().list(code).get(0).getHcode(), LocalDateTime.now(), 60));
        peer.send(4, "{\"c\":1}");
        ServiceHost.idle(500);
        assertTrue(db.getPhysiologyMapper().listDate(code, DateUtil.localDateToTimestamp(LocalDate.now())).isEmpty());
        assertTrue(peer.received.isEmpty());
    }

    @Test
    public void aPeerThatNoLongerPairsIsStoredUnpaired() throws Exception {
        peer.send(2, "0");
        ServiceHost.await(() -> !db.getDeviceSyncMapper().get(peer.id).getPair());
        // Unpairing does not set a sync time.
        assertNull(db.getDeviceSyncMapper().get(peer.id).getSyncTime());
    }
}
