/*
 * Writes each outgoing MethodEntity's own serialized bytes into Netty's output buffer, so the
 * entity class alone decides the wire format that MyRouteDecoder reads back.
 */
package com.talnovex.newborn.transfer.netty;

import com.talnovex.newborn.transfer.netty.entity.MethodEntity;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToByteEncoder;

public class MyRouteEncoder extends MessageToByteEncoder<MethodEntity> {

    @Override
    protected void encode(ChannelHandlerContext channelHandlerContext, MethodEntity methodEntity, ByteBuf out) throws Exception {
        // 实体转换成的数据
        ByteBuf sendBuf = methodEntity.toByteBuf();

        out.writeBytes(sendBuf);
    }
}
