/*
 * Builds each accepted connection's pipeline with the same idle, decode and encode stages as the
 * client, but gives every connection its own DataHandlerAdapter that shares only the template's
 * Context.
 */
package com.talnovex.newborn.transfer.netty;

import io.netty.channel.ChannelInitializer;
import io.netty.channel.socket.SocketChannel;
import io.netty.handler.timeout.IdleStateHandler;

import java.util.concurrent.TimeUnit;

public class ChannelInitServer extends ChannelInitializer<SocketChannel> {
    DataHandlerAdapter dataHandlerAdapter;

    public ChannelInitServer(DataHandlerAdapter dataHandlerAdapter) {
        this.dataHandlerAdapter = dataHandlerAdapter;
    }

    @Override
    protected void initChannel(SocketChannel socketChannel) throws Exception {
        socketChannel.pipeline().addLast(new IdleStateHandler(3000, 3000, 3000, TimeUnit.MILLISECONDS));
        // ByteToMessageDecoder buffers partial frames for one connection, so a new decoder is
        // created for each channel.
        socketChannel.pipeline().addLast(new MyRouteDecoder());
        socketChannel.pipeline().addLast(new MyRouteEncoder());
        // One handler a connection: DataHandlerAdapter is not @Sharable and keeps the peer's id.
        socketChannel.pipeline().addLast(new DataHandlerAdapter(dataHandlerAdapter.context));
    }
}
