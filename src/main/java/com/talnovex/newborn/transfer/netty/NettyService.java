/*
 * Runs a Netty TCP server on a background thread, with one boss thread to accept connections and a
 * worker group to serve them through ChannelInitServer and a single DataHandlerAdapter. start
 * binds the server and reports through CallbackListen. The shared channel field lets a later start
 * skip binding and lets stop close the server, after which both event loop groups shut down.
 */
package com.talnovex.newborn.transfer.netty;

import android.content.Context;
import android.util.Log;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.AdaptiveRecvByteBufAllocator;
import io.netty.channel.Channel;
import io.netty.channel.ChannelOption;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioServerSocketChannel;

import java.util.concurrent.Executors;

/**
 * The TCP server that receives a peer's photos (NettyClient connects to it on the same port).
 */
public class NettyService {
    /**
     * Read from the system property newborn.tcp.port, falling back to 8910 when it is unset or not
     * a number.
     */
    private int port = Integer.getInteger("newborn.tcp.port", 8910);
    private Channel channel;
    Context context;

    public NettyService(Context context) {
        this.context = context;
    }

    /**
     * Binds the server once and calls back when it listens; a later call on a running server
     * only calls back.
     */
    public void start(final CallbackListen callbackListen) {
        if (channel != null && channel.isActive()) {
            callbackListen.onSuccess();
            return;
        }
        Executors.newSingleThreadExecutor().submit(new Runnable() {
            @Override
            public void run() {
                EventLoopGroup bossGroup = new NioEventLoopGroup(1);
                EventLoopGroup workerGroup = new NioEventLoopGroup();
                try {
                    ServerBootstrap b = new ServerBootstrap();
                    b.group(bossGroup, workerGroup)
                            .channel(NioServerSocketChannel.class)
                            .childHandler(new ChannelInitServer(new DataHandlerAdapter(context)))
                            .childOption(ChannelOption.TCP_NODELAY, true)
                            .childOption(ChannelOption.SO_KEEPALIVE, true)
                            .childOption(ChannelOption.RCVBUF_ALLOCATOR, AdaptiveRecvByteBufAllocator.DEFAULT);
                    // sync blocks until the bind completes; a failed bind throws, so onSuccess is
                    // skipped and finally shuts the groups down.
                    channel = b.bind(port).sync().channel();
                    Log.i("test", "服务端启动成功");
                    callbackListen.onSuccess();
                    // Keeps this thread blocked until the channel closes, for example through
                    // stop, so finally runs only after the server has stopped.
                    channel.closeFuture().sync();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    bossGroup.shutdownGracefully();
                    workerGroup.shutdownGracefully();
                }
            }
        });
    }

    /**
     * Closes the server, so a new one can bind the port.
     */
    public void stop() {
        if (channel != null) {
            channel.close();
            // Clearing the field makes the next start bind a new server instead of only calling
            // back.
            channel = null;
        }
    }

    public interface CallbackListen {
        void onSuccess();
    }
}
