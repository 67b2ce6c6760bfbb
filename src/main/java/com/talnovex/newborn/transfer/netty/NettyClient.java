/*
 * Connects to a peer's TCP port and keeps the connection open on a background thread until it
 * closes. start builds the pipeline with a handler labelled with the peer's id and name, connects,
 * and on success introduces this device by sending a DeviceEntity before calling the listener.
 * send writes entities through the encoder while the channel is active. stop closes the channel,
 * which lets the background thread finish and release its event loop.
 */
package com.talnovex.newborn.transfer.netty;

import android.content.Context;
import android.util.Log;

import com.talnovex.newborn.App;
import com.talnovex.newborn.transfer.netty.entity.AbsEntity;
import com.talnovex.newborn.transfer.netty.entity.DeviceEntity;
import com.talnovex.newborn.transfer.netty.entity.MethodEntity;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.AdaptiveRecvByteBufAllocator;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelOption;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.util.concurrent.Future;
import io.netty.util.concurrent.GenericFutureListener;

import java.net.InetSocketAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NettyClient {
    private String address; //ip地址
    private int port = Integer.getInteger("newborn.tcp.port", 8910);
    private Channel channel;
    private DataHandlerAdapter dataHandlerAdapter;
    Context context;

    public NettyClient(Context context, String address) {
        this.address = address;
        this.context = context;
    }

    public String getAddress() {
        return address;
    }

    public void start(final String deviceId, final String deviceName, final NettyService.CallbackListen callbackListen) {

        dataHandlerAdapter = new DataHandlerAdapter(context, deviceId, deviceName);

        // The executor runs just this one task; calling shutdown right after submit still lets it
        // run, and the thread ends once the connection closes.
        ExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        executor.submit(new Runnable() {
            @Override
            public void run() {
                EventLoopGroup group = new NioEventLoopGroup();
                try {
                    ChannelInitClient channelInitClient = new ChannelInitClient(dataHandlerAdapter);
                    Bootstrap b = new Bootstrap();
                    b.group(group)
                            .channel(NioSocketChannel.class)
                            .remoteAddress(new InetSocketAddress(address, port))//服务端ip地址
                            .handler(channelInitClient)//初始化管道
                            .option(ChannelOption.TCP_NODELAY, true)//不延迟消息立即发送
                            .option(ChannelOption.SO_KEEPALIVE, true)//保持连接
                            .option(ChannelOption.RCVBUF_ALLOCATOR, AdaptiveRecvByteBufAllocator.DEFAULT);

                    // sync throws if the connection fails, which skips the listener, so
                    // callbackListen is never called on failure.
                    final ChannelFuture future = b.connect().sync();
                    channel = future.channel();

                    // The future is already complete after sync, so this listener runs at once;
                    // the DeviceEntity it sends is what the receiving DataHandlerAdapter uses to
                    // set deviceId for later FileSuccessEntity messages.
                    future.addListener(new GenericFutureListener<Future<? super Void>>() {

                        @Override
                        public void operationComplete(Future<? super Void> future) throws Exception {
                            if (future.isSuccess()) {
                                Log.i("test", "客户端链接成功");

                                DeviceEntity deviceEntity = new DeviceEntity();
                                deviceEntity.setDeviceId(App.getLanDeviceId());
                                deviceEntity.setDeviceName(App.getDeviceName());

                                send(deviceEntity);

                                callbackListen.onSuccess();
                            }
                        }
                    });

                    // Blocks this thread until the channel closes, for example through stop; then
                    // the finally block shuts down the event loop group.
                    channel.closeFuture().sync();
                    Log.i("test", "客户端关闭成功");

                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try {
                        group.shutdownGracefully().sync();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        executor.shutdown();
    }

    public void send(AbsEntity entity) {
        // Entities sent before the connection is up or after it closes are dropped silently;
        // writeAndFlush passes the MethodEntity through MyRouteEncoder.
        if (channel != null && channel.isActive()) {
            MethodEntity methodEntity = new MethodEntity();
            methodEntity.setEntity(entity);
            channel.writeAndFlush(methodEntity);
        }
    }


    public void stop() {
        // Closing happens on a separate one-off thread; channel is also written by the thread in
        // start, and send returns without writing once it is null.
        ExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        executor.submit(new Runnable() {
            @Override
            public void run() {
                if (channel != null) {
                    channel.close();
                    channel = null;
                }
            }
        });
        executor.shutdown();
    }
}
