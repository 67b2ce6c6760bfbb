/*
 * Checks photo transfer between the app and a paired LanPeer over TCP with the app's netty
 * entities: the smaller device id connects and sends, the larger serves and stores. Each test
 * calls start to make the peer, the profile and a paired, auto-syncing DeviceSync row before the
 * app starts, and creates photo files under the app's files directory with photo. When the app
 * sends, its photos follow a finished record sync; when it receives, the peer connects after the
 * app's type-20 packet and streams a device entity, the file chunks and a success entity holding
 * the row.
 */
package com.talnovex.newborn.transfer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.alibaba.fastjson.JSON;
import com.talnovex.newborn.App;
import com.talnovex.newborn.AppHost;
import com.talnovex.newborn.dao.DBHelper;
import com.talnovex.newborn.dao.DaoManager;
import com.talnovex.newborn.dao.ageimg.AgeImage;
import com.talnovex.newborn.dao.devicesync.DeviceSync;
import com.talnovex.newborn.dao.physiology.Physiology;
import com.talnovex.newborn.service.ServiceHost;
import com.talnovex.newborn.transfer.netty.entity.AbsEntity;
import com.talnovex.newborn.transfer.netty.entity.DeviceEntity;
import com.talnovex.newborn.transfer.netty.entity.EntityFactory;
import com.talnovex.newborn.transfer.netty.entity.FileEntity;
import com.talnovex.newborn.transfer.netty.entity.FileSuccessEntity;
import com.talnovex.newborn.utils.DateUtil;
import com.talnovex.newborn.utils.file.FileUploadManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.List;
import java.util.Random;

import io.netty.buffer.Unpooled;
import io.netty.channel.Channel;

/**
 * Job 30: photos go over TCP in chunks (the app's netty codec on loopback) between the app and a
 * paired phone on this machine (LanPeer); the larger device id serves, the smaller sends.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoSyncTest {

    private LanPeer peer;
    /**
     * Baby code returned by ServiceHost.profile; photo rows and paths are keyed by it.
     */
    private String code;
    private DBHelper db;
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * peerAboveApp picks which side has the larger id and so which side serves; syncTime is the
     * peer's last sync, left unset when null.
     */
    private void start(boolean peerAboveApp, Long syncTime) throws Exception {
        peer = new LanPeer(peerAboveApp);
        code = ServiceHost.profile("Mia", 0, 10);
        db = DaoManager.getInstance().getDaoSession();
        DeviceSync device = new DeviceSync();
        device.setDeviceId(peer.id);
        device.setDeviceName("PeerPhone");
        device.setPair(true);
        device.setAuto(true);
        device.setSync(false);
        device.setSyncTime(syncTime);
        // Saved before AppHost.start so the app already knows the peer as paired when it starts.
        db.getDeviceSyncMapper().save(device);
    }

    @After
    public void tearDown() {
        peer.close();
    }

    private AgeImage photo(String name, long createTime, int size) throws Exception {
        byte[] bytes = new byte[size];
        // Seeding with the size makes the bytes repeatable, so photos of one size have the same
        // contents.
        new Random(size).nextBytes(bytes);
        AgeImage image = new AgeImage();
        image.setUniqueCode(code);
        image.setAge(10);
        image.setCreateTime(createTime);
        image.setName(name);
        image.setWidth(640);
        image.setHeight(480);
        // Relative path under the app's files directory; the file is written there and the same
        // path travels with the chunks.
        image.setFilePath("ageImg/" + code + "/" + name);
        File file = new File(context.getFilesDir(), image.getFilePath());
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), bytes);
        return image;
    }

    @Test
    public void theSmallerIdSendsThePhotosSinceTheLastSyncInChunksAlsoAfterItsRecordsWent() throws Exception {
        long lastSync = System.currentTimeMillis() - 60000;
        // The peer is above the app, so the app sends and the peer serves.
        start(true, lastSync);
        // Created a second before the last sync, so it must not be sent; only new.jpg, a second
        // after, is.
        db.getAgeImageMapper().insert(photo("old.jpg", lastSync - 1000, 1000));
        // 150000 bytes make three chunks at offsets 0, 63452 and 126904, the last holding 150000 -
        // 126904 = 23096 bytes.
        AgeImage added = photo("new.jpg", lastSync + 1000, 150000);
        db.getAgeImageMapper().insert(added);
        Physiology record = new Physiology();
        record.setUniqueCode(code);
        record.setCreateDate(DateUtil.localDateToTimestamp(LocalDate.now()));
        record.setCreateTime(System.currentTimeMillis());
        record.setType(db.getButtonInfoMapper().list(code).get(0).getHcode());
        record.setStartDate(System.currentTimeMillis());
        record.setEndDate(System.currentTimeMillis());
        record.setDuration(0);
        db.getPhysiologyMapper().insert(record);
        ServiceHost.network(ConnectivityManager.TYPE_WIFI);
        AppHost.start();
        db = DaoManager.getInstance().getDaoSession();
        // the app's new buttons and record go first, and that sync ends before the photos
        peer.send(2, "1");
        // The count's a field says how many type-5 rows come before the peer acknowledges kind a.
        DataCountDomain count = JSON.parseObject(peer.expect(4).getBody(), DataCountDomain.class);
        peer.send(2, "2");
        for (int i = 0; i < count.getA(); i++) {
            peer.expect(5);
        }
        // After the ack of a one more row comes, and the ack of c ends the record sync.
        peer.send(6, "a");
        peer.expect(5);
        peer.send(6, "c");
        // The peer starts serving only once the sync time has moved past lastSync; the type-20
        // packet after that is followed by the app's connection.
        ServiceHost.await(() -> db.getDeviceSyncMapper().get(peer.id).getSyncTime() > lastSync);
        // serve returns the list the peer's server fills with decoded entities in arrival order,
        // which the await below watches.
        List<AbsEntity> got = peer.serve();

        peer.send(20, "PeerPhone(Brand)");
        ServiceHost.await(() -> got.stream().anyMatch(e -> e instanceof FileSuccessEntity));
        // The first entity names the sender by the app's LAN id.
        assertEquals(App.getLanDeviceId(), ((DeviceEntity) got.get(0)).getDeviceId());
        ByteArrayOutputStream whole = new ByteArrayOutputStream();
        for (int i = 1; i <= 3; i++) {
            FileEntity chunk = (FileEntity) got.get(i);
            assertEquals(added.getFilePath(), chunk.getFilePath());
            // Each chunk carries its byte offset, the chunk count and the whole size; joined in
            // order the three must equal the file.
            assertEquals((i - 1) * 63452L, chunk.getIndex());
            assertEquals(3, chunk.getNum());
            assertEquals(150000, chunk.getFileSize());
            whole.write(chunk.getBytes());
        }
        assertArrayEquals(Files.readAllBytes(new File(context.getFilesDir(), added.getFilePath()).toPath()), whole.toByteArray());
        // The last entity carries the photo's row as JSON, sent without its local id.
        AgeImage row = JSON.parseObject(((FileSuccessEntity) got.get(4)).getBody(), AgeImage.class);
        assertEquals(added.getFilePath(), row.getFilePath());
        assertNull(row.getId());
        // Five entities in all, so old.jpg sent nothing.
        assertEquals(5, got.size());
    }

    @Test
    public void theLargerIdReceivesEachSyncsPhotosAsFilesAndRowsAlsoAfterWifiComesBack() throws Exception {
        // The peer is below the app, so the app serves and the peer connects.
        start(false, null);
        ServiceHost.network(ConnectivityManager.TYPE_WIFI);
        AppHost.start();
        db = DaoManager.getInstance().getDaoSession();
        // The peer keeps its copies here, outside the app's files directory.
        File peerFiles = Files.createTempDirectory("peer").toFile();
        for (String name : new String[]{"first.jpg", "second.jpg", "third.jpg"}) {
            if (name.equals("third.jpg")) {
                // Wi-Fi comes back: discovery restarts, with a new photo server
                peer.received.clear();
                peer.newAppPort();
                RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
                peer.expect(0);
            }
            AgeImage image = photo(name, System.currentTimeMillis(), 70000);
            File sent = new File(context.getFilesDir(), image.getFilePath());
            File kept = new File(peerFiles, name);
            // Moving the file away empties its path, so a file found there later was written by
            // the app from the chunks.
            assertTrue(sent.renameTo(kept));

            peer.announce("PeerPhone,Lily-");
            // The app answers the announce with a type-20 packet before the peer connects.
            peer.expect(20);
            Channel channel = peer.connect();
            DeviceEntity device = new DeviceEntity();
            device.setDeviceId(peer.id);
            device.setDeviceName("PeerPhone");
            LanPeer.send(channel, device);
            // sectionUpload splits the file from offset 0 into chunks tagged with the photo's
            // relative path, so the app writes to that same path.
            for (FileEntity chunk : FileUploadManager.getInstance().sectionUpload(kept, 0L, image.getFilePath())) {
                LanPeer.send(channel, chunk);
            }
            FileSuccessEntity done = new FileSuccessEntity();
            done.setBody(JSON.toJSONString(image));
            LanPeer.send(channel, done);

            // Filtered by name because rows from earlier rounds are in the list too.
            ServiceHost.await(() -> db.getAgeImageMapper().list(code, 10).stream().anyMatch(i -> i.getName().equals(name)));
            AgeImage row = db.getAgeImageMapper().list(code, 10).stream().filter(i -> i.getName().equals(name)).findFirst().get();
            // A row from the peer carries its name as remote device.
            assertEquals("PeerPhone", row.getRemoteDevice());
            assertArrayEquals(Files.readAllBytes(kept.toPath()), Files.readAllBytes(sent.toPath()));
            // Each round opens its own connection and closes it before the next.
            channel.close();
        }
    }

    @Test
    public void aMessageTheLargerIdCannotReadEndsTheConnection() throws Exception {
        start(false, null);
        ServiceHost.network(ConnectivityManager.TYPE_WIFI);
        AppHost.start();
        peer.announce("PeerPhone,Lily-");
        peer.expect(20);
        Channel channel = peer.connect();
        byte[] body = "PeerPhone".getBytes();
        // Writes a frame by hand: the DEVICE type, a length and the bare name bytes in place of an
        // entity encoded as LanPeer.send does; the app must close the connection within five
        // seconds.
        channel.writeAndFlush(Unpooled.buffer().writeInt(EntityFactory.DEVICE).writeInt(body.length).writeBytes(body)).sync();
        assertTrue(channel.closeFuture().await(5000));
    }
}
