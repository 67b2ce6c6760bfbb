/*
 * Runs a LAN sync protocol between devices over UDP: receive drops this device's own packets,
 * dispatches the rest by type number, and each handler answers with the next packet. One exchange
 * runs through discovery (0, 3), the pairing dialog and decline notice (1), a pair check (2 body
 * 10, answered by 2 body 1 or 0), record counts (4), record streaming one category at a time (2
 * body 2, then 5 with 6 acks) and photo transfer over Netty (20). Outgoing state sits in the
 * fields ending in Send, set when counts are taken. Incoming counts and rows are kept per sender
 * id in the two maps.
 */
package com.talnovex.newborn.transfer;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.talnovex.newborn.App;
import com.talnovex.newborn.MainActivity;
import com.talnovex.newborn.R;
import com.talnovex.newborn.dao.DBHelper;
import com.talnovex.newborn.dao.DaoManager;
import com.talnovex.newborn.dao.button.ButtonInfo;
import com.talnovex.newborn.dao.devicesync.DeviceSync;
import com.talnovex.newborn.dao.gather.Gather;
import com.talnovex.newborn.dao.grow.Grow;
import com.talnovex.newborn.dao.physiology.Physiology;
import com.talnovex.newborn.fragment.model.GrowModel;
import com.talnovex.newborn.fragment.model.PhysiologyModel;
import com.talnovex.newborn.manager.AlertManager;
import com.talnovex.newborn.service.MyBind;
import com.talnovex.newborn.transfer.netty.NettyClient;
import com.talnovex.newborn.transfer.netty.NettyService;
import com.talnovex.newborn.utils.DateUtil;

import java.io.IOException;
import java.net.InetAddress;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TransferDataFlow implements UDPSocket.ReceiveListen{
    /**
     * Set by startUDP and stays null if opening fails; every send in this class goes through it.
     */
    UDPSocket udpSocket;

    /**
     * Used for direct replies from the dialog and type0, and for the local baby list in
     * getUdpInfo.
     */
    MyBind myBind;
    //发送数据总量
    DataCountDomain dataCountDomainSend;
    //计数时查出的发送数据(发送的即计数的行)与本次同步的起点(照片与记录同批)
    List<ButtonInfo> buttonInfosSend;
    List<Grow> growsSend;
    List<Physiology> physiologiesSend;
    /**
     * Null until this device answers a type 2 body 1. type20 passes it to sendPhotos, which then
     * falls back to the stored sync time.
     */
    Long syncTimeSend;
    //接收数据总量
    Map<String,DataCountDomain> dataCountDomainMap = new HashMap<>();
    //接收数据对象
    Map<String,List<Object>> dataDomainMap = new HashMap<>();

    /**
     * Must be an Activity, because the pairing dialog casts it.
     */
    Context context;

    //文件传输服务端
    NettyService nettyService;
    //文件传输客户端
    NettyClient nettyClient;

    /**
     * Both handlers bind to the looper of the thread that constructs this object, so dialog and UI
     * work posted to them runs on that thread.
     */
    Handler bottomSheetDialogHandler = new Handler(Looper.myLooper()){
        @Override
        public void handleMessage(Message msg) {
            Context context = App.getContext();
            // A peer with no baby yet sends "name," (limit -1 keeps the empty list).
            String[] parts = msg.getData().getString("obj").split(",", -1);
            StringBuilder tips = new StringBuilder();
            // Body example: "Tab1,Ann-Ben-" gives device name Tab1, and splitting on '-' gives
            // babies Ann and Ben with no empty trailing name; "Tab1," yields one empty line.
            final String deviceName = parts[0];
            tips.append(context.getString(R.string.FROM_MOBILE)).append("\n").append(deviceName).append("\n");
            String[] babyNames = parts[1].split("-");
            tips.append(context.getString(R.string.SYNCHRONIZE)).append("\n");
            for(String babyName:babyNames){
                tips.append(babyName).append("\n");
            }
            final String hostname = msg.getData().getString("host");
            final String deviceId = msg.getData().getString("deviceId");
            // The stored context is cast to Activity here to host the dialog.
            AlertManager.showBottomSheetDialog((Activity) TransferDataFlow.this.context,
                    TransferDataFlow.this.context,
                    tips.toString(),
                    new AlertManager.BottomSheetDialogListen() {
                        @Override
                        public void onclick(boolean flag) {
                            // Either answer stores the peer with sync and auto on and pair set to
                            // the answer, so type0 stops prompting for this device. Only an
                            // accepted pair leads to file and record sync.
                            DeviceSync deviceSync = new DeviceSync();
                            deviceSync.setPair(flag);
                            deviceSync.setDeviceId(deviceId);
                            deviceSync.setDeviceName(deviceName);
                            deviceSync.setSync(true);
                            deviceSync.setAuto(true);
                            try {
                                DaoManager.getInstance(TransferDataFlow.this.context).getDaoSession().getDeviceSyncMapper().save(deviceSync);
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            } catch (InstantiationException e) {
                                e.printStackTrace();
                            }
                            // On decline the peer gets a type 1 carrying this device's model and
                            // brand, so it stores this device as unpaired too.
                            if(!flag){
                                myBind.sendDatagramUdp(1,Build.MODEL+"("+Build.BRAND+")",hostname);
                            }
                        }
                    });
        }
    };

    Handler buttonUpdateHandler = new Handler(Looper.myLooper()){
        @Override
        public void handleMessage(Message msg) {
            // what 1 adds a newly inserted button row to the main screen; what 2 refreshes one
            // baby's summary for the uniqueCode in the bundle.
            switch (msg.what){
                case 1:
                    MainActivity.getButtonResultListener().addButton((ButtonInfo) msg.obj);
                    break;
                case 2:
                    String uniqueCode = msg.getData().getString("uniqueCode");
                    MainActivity.getButtonResultListener().updateButtonData(uniqueCode,(PhysiologyModel)msg.obj);
                    break;
            }
        }
    };

    public TransferDataFlow(Context context,MyBind myBind){
        this.context = context;
        this.myBind = myBind;
    }

    //启动udp服务
    public void startUDP(){
        // On IOException udpSocket stays null, and every later send ends in its catch block with
        // only a stack trace.
        try {
            udpSocket = new UDPSocket(this);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void destroy(){
        // Closing the socket stops further packets from reaching receive.
        if(udpSocket!=null)udpSocket.destroy();
        // the next TransferDataFlow starts its own photo server on the same port
        if(nettyService!=null)nettyService.stop();
    }

    //发送广播
    public void sendMulticastUdp(int type,String msg){
        try {
            // Errors, including a socket that never opened, are printed and swallowed; callers get
            // no signal.
            udpSocket.sendMulticast(type,msg);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void sendDatagramUdp(int type,String msg,String hostname){
        try {
            // The hostname is resolved on each send, and a failed lookup lands in the same catch.
            udpSocket.sendDatagram(type,msg, InetAddress.getByName(hostname));
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    public void sendDatagramUdp(UDPPacket udpPacket,String hostname){
        try {
            udpSocket.sendDatagram(udpPacket, InetAddress.getByName(hostname));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void sendUdpInfo(){
        try {
            // Announces this device as a type 0, so peers run type0 against it.
            udpSocket.sendMulticast(0,getUdpInfo());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void receive(UDPPacket udpPacket, String hostname) {
        // Packets carrying this device's own LAN id are dropped, so its own multicasts are not
        // handled as a peer's.
        if(udpPacket.getDeviceId().equals(App.getLanDeviceId()))return;
        Log.i("test",udpPacket.toString());
        // Types without a case, including 8 and 9, are ignored.
        switch (udpPacket.getType()){
            case 0:type0(udpPacket,hostname);break;
            case 1:type1(udpPacket,hostname);break;
            case 2:type2(udpPacket,hostname);break;
            case 3:type3(udpPacket,hostname);break;
            case 4:type4(udpPacket,hostname);break;
            case 5:type5(udpPacket,hostname);break;
            case 6:type6(udpPacket,hostname);break;
            case 7:type7(udpPacket,hostname);break;
            case 20:type20(udpPacket,hostname);break;
        }
    }

    //监听到广播
    private void type0(UDPPacket udpPacket,String hostname){
        // There are three outcomes. An unknown peer gets the dialog plus a type 3 reply with this
        // device's info, so the peer can prompt too. A stored but unpaired peer is ignored. A
        // paired peer with auto on starts file and record sync.
        DeviceSync deviceSync = DaoManager.getInstance(context).getDaoSession().getDeviceSyncMapper().get(udpPacket.getDeviceId());
        if(deviceSync == null){
            showDialog(udpPacket,hostname);
            myBind.sendDatagramUdp(3,getUdpInfo(),hostname);
        }else{
            if(!deviceSync.getPair())return;
            if(deviceSync.getAuto()){
                //设备号哈希较大的一方启动服务端
                if(App.getLanDeviceId().hashCode()>udpPacket.getDeviceId().hashCode()){
                    // The service is created once and reused on later announcements. Its start
                    // callback sends a type 20, so the peer's type20 connects a client to this
                    // host.
                    if(nettyService == null)nettyService = new NettyService(context);
                    nettyService.start(new NettyService.CallbackListen() {
                        @Override
                        public void onSuccess() {
                            TransferDataFlow.this.sendDatagramUdp(20, Build.MODEL+"("+Build.BRAND+")",hostname);
                        }
                    });
                }else{
                    sendUdpInfo();
                }
                if(deviceSync.getSync()){
                    // Body "10" asks the peer whether it has this device paired; the answer comes
                    // back as a type 2 with body 1 or 0.
                    sendDatagramUdp(2,"10",hostname);
                }
            }
        }
    }

    //配对
    private void type1(UDPPacket udpPacket,String hostname){
        // A type 1 means the peer declined pairing. It is stored as unpaired under the name in the
        // body, so type0 ignores its later announcements.
        DeviceSync deviceSync = new DeviceSync();
        deviceSync.setPair(false);
        deviceSync.setDeviceId(udpPacket.getDeviceId());
        deviceSync.setDeviceName(udpPacket.getBody());
        deviceSync.setSync(true);
        deviceSync.setAuto(true);
        try {
            DaoManager.getInstance(context).getDaoSession().getDeviceSyncMapper().save(deviceSync);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
    }

    //同步
    private void type2(UDPPacket udpPacket,String hostname){
        // The body selects the step: 0 means the peer does not have this device paired; 1 means it
        // does, so counts are sent; 2 means it holds the counts and awaits records; 10 asks for
        // the pair state. A non-numeric body throws NumberFormatException here.
        Integer type = Integer.parseInt(udpPacket.getBody());
        DBHelper dbHelper = DaoManager.getInstance(context).getDaoSession();
        switch (type){
            case 0:
                // Records the peer as unpaired with sync and auto on; this object carries no
                // device name.
                DeviceSync deviceSync = new DeviceSync();
                deviceSync.setPair(false);
                deviceSync.setDeviceId(udpPacket.getDeviceId());
                deviceSync.setSync(true);
                deviceSync.setAuto(true);
                try {
                    dbHelper.getDeviceSyncMapper().save(deviceSync);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InstantiationException e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                DeviceSync deviceSync1 = dbHelper.getDeviceSyncMapper().get(udpPacket.getDeviceId());
                // With no stored sync time, rows are counted from 0.
                long syncTime = deviceSync1.getSyncTime()==null?0:deviceSync1.getSyncTime();
                // Kept so type20 sends photos from the same start as these record counts, even
                // after type6 stores a new sync time.
                syncTimeSend = syncTime;
                dataCountDomainSend = new DataCountDomain();
                // Each list is kept in its field and its size becomes the count, so the rows
                // streamed later are exactly the rows counted. An empty or null list leaves its
                // count unset. Example: 3 buttons, 0 grows and 2 physiologies give counts a=3,
                // c=2.
                List<ButtonInfo> buttonInfos = buttonInfosSend = dbHelper.getButtonInfoMapper().listByTime(syncTime);
                if(buttonInfos!=null&&buttonInfos.size()>0){
                    dataCountDomainSend.setA(buttonInfos.size());
                }
                List<Grow> grows = growsSend = dbHelper.getGrowMapper().listByTime(syncTime);
                if(grows!=null&&grows.size()>0){
                    dataCountDomainSend.setB(grows.size());
                }
                List<Physiology> physiologies = physiologiesSend = dbHelper.getPhysiologyMapper().listByTime(syncTime);
                if(physiologies!=null&&physiologies.size()>0){
                    dataCountDomainSend.setC(physiologies.size());
                }
                // The counts go to the peer as JSON in a type 4; the peer answers with type 2 body
                // 2 to start streaming.
                sendDatagramUdp(4,JSON.toJSONString(dataCountDomainSend),hostname);
                break;
            case 2:
                // Only the first category with a positive count is streamed; the rest follow one
                // at a time as type 6 acks arrive. If no count is set, nothing is sent and the
                // stored sync time does not advance.
                if(dataCountDomainSend.getA()!=null&&dataCountDomainSend.getA()>0){
                    sendButtonInfo(udpPacket.getDeviceId(),hostname);
                }else if(dataCountDomainSend.getB()!=null&&dataCountDomainSend.getB()>0){
                    sendGrows(udpPacket.getDeviceId(),hostname);
                }else if(dataCountDomainSend.getC()!=null&&dataCountDomainSend.getC()>0){
                    sendPhysiology(udpPacket.getDeviceId(),hostname);
                }
                break;
            case 10:
                DeviceSync deviceSync2= dbHelper.getDeviceSyncMapper().get(udpPacket.getDeviceId());
                // A requester that is not stored gets no reply.
                if(deviceSync2==null)return;
                if(deviceSync2.getPair()){
                    sendDatagramUdp(2,"1",hostname);
                }else{
                    sendDatagramUdp(2,"0",hostname);
                }
                break;
        }
    }

    /**
     * Sends each cached ButtonInfo row as its own type 5 datagram, wrapped in a DataDomain tagged
     * a.
     */
    private void sendButtonInfo(String deviceId,String hostname){
        for(ButtonInfo buttonInfo:buttonInfosSend){
            // Clearing the id changes the cached row, so the JSON carries no local key.
            buttonInfo.setId(null);
            sendDatagramUdp(5,JSON.toJSONString(new DataDomain("a", JSON.toJSONString(buttonInfo))),hostname);
        }
    }

    private void sendGrows(String deviceId,String hostname){
        // Same scheme with tag b for the cached Grow rows.
        for(Grow grow:growsSend){
            grow.setId(null);
            sendDatagramUdp(5,JSON.toJSONString(new DataDomain("b", JSON.toJSONString(grow))),hostname);
        }
    }

    private void sendPhysiology(String deviceId,String hostname){
        // Same scheme with tag c for the cached Physiology rows.
        for(Physiology physiology:physiologiesSend){
            physiology.setId(null);
            sendDatagramUdp(5,JSON.toJSONString(new DataDomain("c", JSON.toJSONString(physiology))),hostname);
        }
    }

    /**
     * A type 3 is a peer's direct reply to this device's type 0. The dialog opens only while the
     * peer is still unknown, so an answered peer is not prompted again.
     */
    private void type3(UDPPacket udpPacket,String hostname){
        DeviceSync deviceSync = DaoManager.getInstance(context).getDaoSession().getDeviceSyncMapper().get(udpPacket.getDeviceId());
        if(deviceSync!=null)return;
        showDialog(udpPacket,hostname);
    }

    private void type4(UDPPacket udpPacket,String hostname){
        // Counts are accepted only from a stored, paired peer and are kept per sender id, so
        // counts from different senders stay apart.
        DeviceSync sender = DaoManager.getInstance(context).getDaoSession().getDeviceSyncMapper().get(udpPacket.getDeviceId());
        if(sender == null || !sender.getPair())return;
        DataCountDomain dataCountDomain = JSON.parseObject(udpPacket.getBody(),DataCountDomain.class);
        dataCountDomainMap.put(udpPacket.getDeviceId(),dataCountDomain);
        // Body 2 tells the sender to start streaming records.
        sendDatagramUdp(2,"2",hostname);
    }

    private void type5(UDPPacket udpPacket,String hostname){
        DeviceSync sender = DaoManager.getInstance(context).getDaoSession().getDeviceSyncMapper().get(udpPacket.getDeviceId());
        if(sender == null || !sender.getPair())return;
        DataDomain data = JSON.parseObject(udpPacket.getBody(),DataDomain.class);
        // One buffer per sender collects rows of the category in progress. It is created on the
        // first row and removed once the count is reached, so the next category starts empty.
        List<Object> objectList = dataDomainMap.get(udpPacket.getDeviceId());
        DataCountDomain dataCountDomain = dataCountDomainMap.get(udpPacket.getDeviceId());
        if("a".equals(data.getType())){
            ButtonInfo buttonInfo = JSON.parseObject(data.getContent(),ButtonInfo.class);
            if(objectList == null){
                objectList = new ArrayList<>();
                dataDomainMap.put(udpPacket.getDeviceId(),objectList);
            }
            objectList.add(buttonInfo);
            // Completion is by count: with a=3 announced, the third a packet commits the batch.
            if(objectList.size() == dataCountDomain.getA()){
                dataDomainMap.remove(udpPacket.getDeviceId());
                // The ack is sent before the rows are written, and insert errors below are only
                // printed.
                sendDatagramUdp(6,"a",hostname);
                DBHelper dbHelper = DaoManager.getInstance(context).getDaoSession();
                DeviceSync deviceSync = dbHelper.getDeviceSyncMapper().get(udpPacket.getDeviceId());
                for(Object object:objectList){
                    ButtonInfo buttonInfo1 = (ButtonInfo) object;
                    // Each row is tagged with the sender's stored name. Only rows whose insert
                    // does not return -1 are posted to the UI as new buttons.
                    buttonInfo1.setRemoteDevice(deviceSync.getDeviceName());
                    try{
                        if(dbHelper.getButtonInfoMapper().insert(buttonInfo1)!=-1){
                            Message msg = new Message();
                            msg.what = 1;
                            msg.obj = buttonInfo1;
                            buttonUpdateHandler.sendMessage(msg);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                // Clearing the count marks category a as received for the completion check at the
                // end.
                dataCountDomain.setA(null);
            }
        }else if("b".equals(data.getType())){
            Grow grow = JSON.parseObject(data.getContent(),Grow.class);
            if(objectList == null){
                objectList = new ArrayList<>();
                dataDomainMap.put(udpPacket.getDeviceId(),objectList);
            }
            objectList.add(grow);
            if(objectList.size() == dataCountDomain.getB()){
                dataDomainMap.remove(udpPacket.getDeviceId());
                sendDatagramUdp(6,"b",hostname);
                DBHelper dbHelper = DaoManager.getInstance(context).getDaoSession();
                DeviceSync deviceSync = dbHelper.getDeviceSyncMapper().get(udpPacket.getDeviceId());
                for(Object object:objectList){
                    Grow grow1 = (Grow) object;
                    grow1.setRemoteDevice(deviceSync.getDeviceName());
                    try {
                        // Grow rows go through save instead of insert and post no UI update.
                        DaoManager.getInstance(context).getDaoSession().getGrowMapper().save(grow1);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (InstantiationException e) {
                        e.printStackTrace();
                    }
                }
                dataCountDomain.setB(null);
            }
        }else if("c".equals(data.getType())){
            Physiology physiology = JSON.parseObject(data.getContent(),Physiology.class);
            if(objectList == null){
                objectList = new ArrayList<>();
                dataDomainMap.put(udpPacket.getDeviceId(),objectList);
            }
            objectList.add(physiology);
            if(objectList.size() == dataCountDomain.getC()){
                dataDomainMap.remove(udpPacket.getDeviceId());
                sendDatagramUdp(6,"c",hostname);
                DBHelper dbHelper = DaoManager.getInstance(context).getDaoSession();
                DeviceSync deviceSync = dbHelper.getDeviceSyncMapper().get(udpPacket.getDeviceId());
                Set<String> dayKeys = new HashSet<>();
                Set<String> todayUniqueCodes = new HashSet<>();
                // Today's date as the timestamp DateUtil gives, so rows dated today match
                // createDate by equality.
                Long nowDate = DateUtil.localDateToTimestamp(LocalDate.now());
                for(Object object:objectList){
                    Physiology physiology1 = (Physiology) object;
                    physiology1.setRemoteDevice(deviceSync.getDeviceName());
                    try {
                        //插入另一台子设备同步过来的数据以便生成图谱
                        if(dbHelper.getPhysiologyMapper().insert(physiology1)!=-1){
                            // Inserted rows note which baby, day and age groups need their gathers
                            // rebuilt and which babies got rows for today; the sets drop repeats.
                            dayKeys.add(physiology1.getUniqueCode()+"-"+physiology1.getCreateDate()+"-"+physiology1.getAge());
                            if(nowDate.equals(physiology1.getCreateDate())){
                                todayUniqueCodes.add(physiology1.getUniqueCode());
                            }
                        }
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
                dataCountDomain.setC(null);
                //生成图谱
                for(String dayKey:dayKeys){
                    // Example: key "U1-500-3" splits into uniqueCode U1, createDate 500 and age 3.
                    String[] parts = dayKey.split("-");
                    Long createDate = Long.parseLong(parts[1]);
                    Map<Integer,Gather> gatherMap = new HashMap<>();
                    // Totals are rebuilt from every stored row of that baby and day, local and
                    // synced, not just this batch.
                    List<Physiology> physiologies = dbHelper.getPhysiologyMapper().listDate(parts[0], createDate);
                    for(Physiology physiology1:physiologies){
                        // One Gather per physiology type adds each row's duration to time and 1 to
                        // num, and adds capacity only where the row has one. For example, two type
                        // 1 rows of 10 and 15 add 25 to time and 2 to num.
                        Gather gather = gatherMap.get(physiology1.getType());
                        if(gather == null) {
                            gather = new Gather();
                            gather.setUniqueCode(parts[0]);
                            gather.setCreateDate(createDate);
                            gather.setAge(Integer.parseInt(parts[2]));
                            gather.setType(physiology1.getType());
                            gatherMap.put(physiology1.getType(), gather);
                        }
                        gather.setTime(gather.getTime()+physiology1.getDuration());
                        gather.setNum(gather.getNum()+1);
                        if(physiology1.getCapacity() != null){
                            gather.setCapacity(gather.getCapacity()+physiology1.getCapacity());
                        }
                    }
                    for(Map.Entry<Integer,Gather> entry:gatherMap.entrySet()) {
                        Gather gather = entry.getValue();
                        // Each type's gather is handed to saveGather for that baby and day.
                        dbHelper.getGatherMapper().saveGather(gather);
                    }
                }
                for(String uniqueCode:todayUniqueCodes){
                    // For each baby with rows dated today, the on-screen summaries are rebuilt
                    // from all of today's rows.
                    List<Physiology> todayPhysiologies = dbHelper.getPhysiologyMapper().listDate(uniqueCode,nowDate);
                    Map<Integer,PhysiologyModel> physiologyModelMap = new HashMap<>();
                    for(Physiology physiology2:todayPhysiologies){
                        PhysiologyModel physiologyModel = physiologyModelMap.get(physiology2.getType());
                        // The first row listDate returns for a type supplies the end time,
                        // duration and capacity; every row adds to the total duration and count.
                        if(physiologyModel == null){
                            physiologyModel = new PhysiologyModel();
                            physiologyModel.setType(physiology2.getType());
                            physiologyModel.setEndtTime(DateUtil.localDateTimefromTimestamp(physiology2.getEndDate()));
                            physiologyModel.setDuration(physiology2.getDuration());
                            physiologyModel.setCapacity(physiology2.getCapacity());
                            physiologyModelMap.put(physiology2.getType(),physiologyModel);
                        }
                        physiologyModel.setTotalDuration(physiologyModel.getTotalDuration()+physiology2.getDuration());
                        physiologyModel.setTotalNum(physiologyModel.getTotalNum()+1);
                    }
                    for(Map.Entry<Integer,PhysiologyModel> entry:physiologyModelMap.entrySet()){
                        Message msg = new Message();
                        msg.what = 2;
                        msg.obj = entry.getValue();
                        Bundle bundle = new Bundle();
                        bundle.putString("uniqueCode",uniqueCode);
                        msg.setData(bundle);
                        // Each type's summary is posted as a what 2 message carrying the baby's
                        // uniqueCode.
                        buttonUpdateHandler.sendMessage(msg);
                    }
                }
            }
        }
        // When all three counts are cleared the incoming sync is complete; only a log line marks
        // this, and the counts entry stays in the map.
        if(dataCountDomain.getA() == null
                && dataCountDomain.getB() == null
                && dataCountDomain.getC() == null){
            Log.i("test","数据接收完成");
        }
    }

    private void type6(UDPPacket udpPacket,String hostname){
        // The body names the category the peer finished storing; clearing its count lets the next
        // non-empty one be picked.
        if("a".equals(udpPacket.getBody())){
            dataCountDomainSend.setA(null);
        }else if("b".equals(udpPacket.getBody())){
            dataCountDomainSend.setB(null);
        }else if("c".equals(udpPacket.getBody())){
            dataCountDomainSend.setC(null);
        }
        // Once every category is acknowledged, the peer's record is saved with the current time as
        // its sync time and sync off. The next count then starts from here, and type0 stops asking
        // this peer for a sync.
        if(dataCountDomainSend.getA() == null
                && dataCountDomainSend.getB() == null
                && dataCountDomainSend.getC() == null){
            DeviceSync deviceSync = new DeviceSync();
            deviceSync.setDeviceId(udpPacket.getDeviceId());
            deviceSync.setSyncTime(System.currentTimeMillis());
            deviceSync.setSync(false);
            try {
                DaoManager.getInstance(context).getDaoSession().getDeviceSyncMapper().save(deviceSync);
                Log.i("test","数据发送完成");
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
            return;
        }
        // Otherwise the next category that still has a positive count is streamed.
        if(dataCountDomainSend.getA()!=null&&dataCountDomainSend.getA()>0){
            sendButtonInfo(udpPacket.getDeviceId(),hostname);
        }else if(dataCountDomainSend.getB()!=null&&dataCountDomainSend.getB()>0){
            sendGrows(udpPacket.getDeviceId(),hostname);
        }else if(dataCountDomainSend.getC()!=null&&dataCountDomainSend.getC()>0){
            sendPhysiology(udpPacket.getDeviceId(),hostname);
        }
    }

    private void type7(UDPPacket udpPacket,String hostname){
    }

    private void type8(UDPPacket udpPacket,String hostname){
    }

    private void type9(UDPPacket udpPacket,String hostname){

    }

    private void type20(UDPPacket udpPacket,String hostname){
        // A client is reused only while it points at the same host; a different host gets a new
        // NettyClient.
        if(nettyClient==null||!hostname.equals(nettyClient.getAddress()))nettyClient = new NettyClient(context,hostname);
        // The body, which is the server side's model and brand, is passed to start along with the
        // peer id.
        nettyClient.start(udpPacket.getDeviceId(), udpPacket.getBody(), new NettyService.CallbackListen() {
            @Override
            public void onSuccess() {
                // Photos go out once the connection is up, starting from syncTimeSend. If that is
                // null, sendPhotos uses the stored sync time.
                new FileDataFlow(context,nettyClient).sendPhotos(udpPacket.getDeviceId(),syncTimeSend);
            }
        });
    }

    /**
     * Hands the peer's body, id and host to bottomSheetDialogHandler, so the dialog is built on
     * that handler's looper thread.
     */
    private void showDialog(UDPPacket udpPacket,String hostname){
        Message msg = new Message();
        Bundle bundle = new Bundle();
        bundle.putString("obj",udpPacket.getBody());
        bundle.putString("deviceId",udpPacket.getDeviceId());
        bundle.putString("host",hostname);
        msg.setData(bundle);
        bottomSheetDialogHandler.sendMessage(msg);
    }

    /**
     * Builds the announcement body: device name, a comma, then each baby name followed by '-'. For
     * example "Tab1,Ann-Ben-", or "Tab1," with no babies; the dialog handler parses this format.
     */
    private String getUdpInfo(){
        StringBuilder strb = new StringBuilder();
        strb.append(App.getDeviceName()).append(",");
        List<GrowModel> growModels  = myBind.getGrowModelList();
        for(GrowModel growModel:growModels){
            strb.append(growModel.getName()).append("-");
        }
        return strb.toString();
    }
}
