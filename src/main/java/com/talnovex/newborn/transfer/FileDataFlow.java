/*
 * Streams photo files to a peer over a NettyClient that is already connected. sendPhotos picks a
 * start time and lists the AgeImage rows newer than it. It splits each image file into FileEntity
 * sections, sends them in order, then sends a FileSuccessEntity holding the row as JSON. If one
 * image cannot be read, it is logged and the loop moves on to the next image.
 */
package com.talnovex.newborn.transfer;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.talnovex.newborn.dao.DBHelper;
import com.talnovex.newborn.dao.DaoManager;
import com.talnovex.newborn.dao.ageimg.AgeImage;
import com.talnovex.newborn.dao.devicesync.DeviceSync;
import com.talnovex.newborn.manager.FileStorageManager;
import com.talnovex.newborn.transfer.netty.NettyClient;
import com.talnovex.newborn.transfer.netty.entity.FileEntity;
import com.talnovex.newborn.transfer.netty.entity.FileSuccessEntity;
import com.talnovex.newborn.utils.file.FileUploadManager;

import java.io.IOException;
import java.util.List;

public class FileDataFlow {

    Context context;

    NettyClient nettyClient;

    public FileDataFlow(Context context, NettyClient nettyClient){
        this.context = context;
        this.nettyClient = nettyClient;
    }

    /**
     * Sends the photos added since the sync time that this sync's records started from (since),
     * or, before they start, since the stored one.
     */
    public void sendPhotos(String deviceId,Long since){
        DBHelper dbHelper = DaoManager.getInstance(context).getDaoSession();
        DeviceSync deviceSync = dbHelper.getDeviceSyncMapper().get(deviceId);
        // A non-null since wins. Otherwise the stored sync time is used, or 0 when none is stored.
        long syncTime = since != null?since:deviceSync.getSyncTime() == null?0:deviceSync.getSyncTime();
        List<AgeImage> ageImages = dbHelper.getAgeImageMapper().listByTime(syncTime);
        for(AgeImage ageImage:ageImages){
            try {
                // Sections start at offset 0 and carry the stored file path, so each photo is sent
                // whole.
                List<FileEntity> fileEntities = FileUploadManager.getInstance().sectionUpload(
                        FileStorageManager.getDataFile(context,ageImage.getFilePath()),
                        0L,ageImage.getFilePath());
                for(FileEntity fileEntity:fileEntities){
                    nettyClient.send(fileEntity);
                }
                // The id is cleared on the in-memory row before it is serialised, so the JSON body
                // carries no local key.
                ageImage.setId(null);
                FileSuccessEntity fileSuccessEntity = new FileSuccessEntity();
                fileSuccessEntity.setBody(JSON.toJSONString(ageImage));
                nettyClient.send(fileSuccessEntity);
                Log.i("test","发送完成");
            } catch (IOException e) {
                Log.e("test",e.getMessage());
                e.printStackTrace();
            }
        }
    }
}
