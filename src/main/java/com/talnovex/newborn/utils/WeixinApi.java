/*
 * Wraps the WeChat OpenSDK for sharing. The constructor creates the IWXAPI instance and registers
 * the app id. sendTxt and sendImg each build a WXMediaMessage, wrap it in a SendMessageToWX.Req
 * with a millisecond timestamp as its transaction, and send it to the caller's scene. The api
 * field is set only during construction, so every other method depends on the constructor having
 * run. check reports whether WeChat is installed.
 */
package com.talnovex.newborn.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;

public class WeixinApi {
	private IWXAPI api;
	private Context context;
	public static final String APP_ID = "YOUR_WECHAT_APP_ID";
	private static final int THUMB_SIZE = 150;
	    
    public WeixinApi(Context context) {
    	this.context = context;
    	regToWx();
	}
    
	/**
	 * Registration runs once now and again on each refresh broadcast from WeChat, so the app can
	 * be registered again if WeChat starts or refreshes later.
	 */
	private void regToWx() {
		// 通过WXAPIFactory工厂，获取IWXAPI的实例  
		api = WXAPIFactory.createWXAPI(context, APP_ID, true);  
        
        // 将该app注册到微信  
        api.registerApp(APP_ID);  
        
        // 动态监听微信启动广播进行注册到微信
        context.registerReceiver(new BroadcastReceiver() {  
            @Override  
            public void onReceive(Context context, Intent intent) {
                // 将该app注册到微信  
                api.registerApp(APP_ID);  
            }  
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));  
	}
	
	public void sendTxt(String content, int targetScene) {
		// 初始化一个WXTextObject对象，填写分享的文本内容
		WXTextObject textObj = new WXTextObject();
		textObj.text = content;
		
		// 用WXTextObject对象初始化一个WXMediaMessage对象，填写描述
		WXMediaMessage msg = new WXMediaMessage();
		msg.mediaObject = textObj;
		msg.description = content;
		
		// 构造一个Req
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = String.valueOf(System.currentTimeMillis()); 	//transaction字段用于唯一标识一个请求
		req.message = msg;
		req.scene = targetScene;
		// 调用api接口，发送数据到微信
		api.sendReq(req);
		
	}
	
	public void sendImg(Bitmap bmp, int targetScene, String path) {
		WXMediaMessage msg = new WXMediaMessage();
		
		File file = new File(path);
		// The file is exposed through a FileProvider whose authority is the package name plus
		// ".wechatShare". Read permission on that content URI is granted to the WeChat package so
		// it can open the image. getUriForFile throws if path lies outside the provider's
		// configured roots.
		Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".wechatShare", file);
		context.grantUriPermission("com.tencent.mm", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
		
		WXImageObject imgObj = new WXImageObject();
		imgObj.setImagePath(uri.toString());
		
		msg.mediaObject = imgObj;
		
		// bmp is used only for this preview. It is stretched to exactly 150 by 150 regardless of
		// aspect ratio and turned into bytes by Util.bmpToByteArray. The shared image itself comes
		// from path.
		Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
		msg.thumbData = Util.bmpToByteArray(thumbBmp, true);
		
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = String.valueOf(System.currentTimeMillis());
		req.message = msg;
		req.scene = targetScene;
		api.sendReq(req);
	}

	/**
	 * Scales any bitmap to exactly 80 by 80 pixels with a matrix of 80/width and 80/height. For
	 * example, 160 by 40 gives scales of 0.5 and 2. When needRecycler is true, the source is
	 * recycled and must not be drawn afterwards.
	 */
	private Bitmap createBitmapThumbnail(Bitmap bitMap, boolean needRecycler) {
		int w = bitMap.getWidth();
		int h = bitMap.getHeight();
		Matrix matrix = new Matrix();
		float scaleWidth = ((float) 80) / w;
		float scaleHeight = ((float) 80) / h;
		matrix.postScale(scaleWidth, scaleHeight);
		Bitmap newBitMap = Bitmap.createBitmap(bitMap, 0, 0, w, h, matrix, true);
		if (needRecycler) {
			bitMap.recycle();
		}
		return newBitMap;
	}
	
    public boolean check() {
    	return api.isWXAppInstalled();
    }
}
