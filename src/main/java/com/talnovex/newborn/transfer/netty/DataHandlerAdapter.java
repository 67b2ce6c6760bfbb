/*
 * Consumes decoded messages at the end of a connection's pipeline and acts on them by entity kind.
 * A DeviceEntity records which peer device is on the other end, a FileEntity is handed to
 * FileUploadManager to be written into a file under data storage, and a FileSuccessEntity stores
 * the described image record in the database, tagged with that peer's name. A finished file is
 * therefore recorded correctly only after a DeviceEntity has set deviceId on the same handler.
 * Errors while handling a message are printed and the message is dropped; exceptions reaching
 * exceptionCaught close the connection.
 */
package com.talnovex.newborn.transfer.netty;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.talnovex.newborn.dao.DBHelper;
import com.talnovex.newborn.dao.DaoManager;
import com.talnovex.newborn.dao.ageimg.AgeImage;
import com.talnovex.newborn.dao.devicesync.DeviceSync;
import com.talnovex.newborn.manager.FileStorageManager;
import com.talnovex.newborn.transfer.netty.entity.AbsEntity;
import com.talnovex.newborn.transfer.netty.entity.DecoderMethodEntity;
import com.talnovex.newborn.transfer.netty.entity.DeviceEntity;
import com.talnovex.newborn.transfer.netty.entity.FileEntity;
import com.talnovex.newborn.transfer.netty.entity.FileSuccessEntity;
import com.talnovex.newborn.utils.file.FileUploadManager;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.handler.timeout.IdleStateEvent;
import io.netty.util.ReferenceCountUtil;

import java.io.File;
import java.io.IOException;

public class DataHandlerAdapter extends ChannelInboundHandlerAdapter {
    /**
     * Peer's device id, set by the constructor or overwritten by each DeviceEntity; this
     * per-connection state is why one instance must not serve two channels.
     */
    String deviceId;
    String deviceName;
    Context context;

    public DataHandlerAdapter(Context context) {
        this.context = context;
    }

    public DataHandlerAdapter(Context context, String deviceId, String deviceName) {
        this.deviceId = deviceId;
        this.deviceName = deviceName;
        this.context = context;
    }

    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
        try {
            DecoderMethodEntity decoderMethodEntity = null;
            if (msg instanceof DecoderMethodEntity) {
                decoderMethodEntity = (DecoderMethodEntity) msg;
                AbsEntity entity = decoderMethodEntity.getEntity();

                if (entity != null) {
                    Log.i("test channelRead", entity.toString());

                    if (entity instanceof DeviceEntity) {
                        DeviceEntity deviceEntity = (DeviceEntity) entity;
                        deviceId = deviceEntity.getDeviceId();
                        deviceName = deviceEntity.getDeviceName();
                    } else if (entity instanceof FileEntity) {
                        //接收文件
                        //收到消息，写入到文件里面
                        FileEntity fileEntity = (FileEntity) entity;
                        // A path with a .. segment is logged and the chunk is dropped before any
                        // file is resolved; returning here still runs the finally release.
                        if (hasParentSegment(fileEntity.getFilePath())) {
                            Log.e("test", "invalid file path: " + fileEntity.getFilePath());
                            return;
                        }
                        File file = FileStorageManager.getDataFile(context, fileEntity.getFilePath());

                        try {
                            FileUploadManager.getInstance().write(file, fileEntity);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else if (entity instanceof FileSuccessEntity) {
                        //文件接收完成回调方法
                        Log.i("test", "文件接收中");
                        FileSuccessEntity fileSuccessEntity = (FileSuccessEntity) entity;

                        DBHelper dbHelper = DaoManager.getInstance(context).getDaoSession();

                        //查询设备
                        DeviceSync deviceSync = dbHelper.getDeviceSyncMapper().get(deviceId);
                        // The body is the JSON form of an AgeImage, and the device name is looked
                        // up by the id this connection announced; if that lookup returns null,
                        // getDeviceName throws, the outer catch prints it and nothing is inserted.
                        AgeImage image = JSON.parseObject(fileSuccessEntity.getBody(), AgeImage.class);
                        image.setRemoteDevice(deviceSync.getDeviceName());

                        //添加数据
                        try {
                            dbHelper.getAgeImageMapper().insert(image);

                            Log.i("test", "接收完成");
                        } catch (IllegalAccessException e) {
                            Log.e("test", e.getMessage());
                            e.printStackTrace();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on every path, including the early return; messages are not passed further down
            // the pipeline, so they are released here, and for objects that are not reference
            // counted the call does nothing.
            ReferenceCountUtil.release(msg);
        }
    }

    /**
     * Splits on both / and \ and matches whole segments only: "a/../b" and "..\x" return true,
     * while "a..b" and "..." return false; null returns false.
     */
    private static boolean hasParentSegment(String path) {
        if (path == null) {
            return false;
        }
        for (String part : path.split("[/\\\\]")) {
            if (part.equals("..")) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
        Log.i("test RouteClientHandler", "RouteClientHandler", cause);
        cause.printStackTrace();
        // Closing the channel ends the connection on any pipeline exception, including decoder
        // failures that MyRouteDecoder rethrows.
        ctx.close();
    }

    @Override
    public void channelRegistered(ChannelHandlerContext ctx) throws Exception {
        super.channelRegistered(ctx);
    }

    @Override
    public void channelUnregistered(ChannelHandlerContext ctx) throws Exception {
        Log.i("test", "channelUnregistered");
        super.channelUnregistered(ctx);
    }

    @Override
    public void channelActive(ChannelHandlerContext ctx) throws Exception {
        Log.i("test channelActive", "channelActive");
    }

    @Override
    public void userEventTriggered(ChannelHandlerContext ctx, Object evt) throws Exception {
        super.userEventTriggered(ctx, evt);
        if (evt instanceof IdleStateEvent) {
            IdleStateEvent e = (IdleStateEvent) evt;
        }
    }
}
