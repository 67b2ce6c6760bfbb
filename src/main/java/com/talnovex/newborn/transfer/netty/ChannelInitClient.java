/*
 * Builds each client connection's pipeline: an idle detector firing after 3000 ms without reads,
 * writes or either, then the frame decoder, the entity encoder and the given handler, which is
 * added as is rather than copied per channel.
 */
package com.talnovex.newborn.transfer.netty;

import io.netty.channel.ChannelInitializer;
import io.netty.channel.socket.SocketChannel;
import io.netty.handler.timeout.IdleStateHandler;

import java.util.concurrent.TimeUnit;

public class ChannelInitClient extends ChannelInitializer<SocketChannel> {
    DataHandlerAdapter dataHandlerAdapter;

    public ChannelInitClient(DataHandlerAdapter dataHandlerAdapter) {
        this.dataHandlerAdapter = dataHandlerAdapter;
    }

    @Override
    protected void initChannel(SocketChannel socketChannel) throws Exception {
        socketChannel.pipeline().addLast(new IdleStateHandler(3000, 3000, 3000, TimeUnit.MILLISECONDS));
        socketChannel.pipeline().addLast(new MyRouteDecoder());
        socketChannel.pipeline().addLast(new MyRouteEncoder());
        socketChannel.pipeline().addLast(dataHandlerAdapter);
    }
}
