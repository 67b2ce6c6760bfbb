/*
 * Splits the TCP byte stream into frames made of a 4-byte type, a 4-byte data length and that many
 * data bytes, and turns each frame into a DecoderMethodEntity whose entity EntityFactory builds
 * from the type and data. The loop emits as many complete frames as are buffered and leaves a
 * partial one for the next call.
 */
package com.talnovex.newborn.transfer.netty;

import android.util.Log;

import com.talnovex.newborn.transfer.netty.entity.DecoderMethodEntity;
import com.talnovex.newborn.transfer.netty.entity.EntityFactory;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.ByteToMessageDecoder;

import java.util.List;

public class MyRouteDecoder extends ByteToMessageDecoder {

    //decode只要有消息可以读的时候会执行，可以多次执行。
    //发送方可能一次性发来很多条数据，所以要在decode方法里对数据进行拆包操作。
    @Override
    protected void decode(ChannelHandlerContext channelHandlerContext, ByteBuf byteBuf, List<Object> list) throws Exception {

        int readable = 0;

        int spos = 0;

        try {
            while (true) {

                // 可读的字节数小于8,就退出（因为一条消息还没读完呢）
                if (byteBuf.readableBytes() < 8) {
                    break;
                }

                // 记录开始的可读位置
                spos = byteBuf.readerIndex();

                // 读指针重置到标记的位置
                byteBuf.resetReaderIndex();

                DecoderMethodEntity decoderMethodEntity = new DecoderMethodEntity();

                // 类型
                decoderMethodEntity.setType(byteBuf.readInt());

                // 数据长度
                int dataLen = byteBuf.readInt();

                // A zero-length frame carries only its type: it is emitted with no entity, and
                // EntityFactory is not called.
                if (dataLen == 0) { //数据为空的
                    list.add(decoderMethodEntity);

                    // 把已经读取的请求丢弃
                    byteBuf.discardReadBytes();
                    continue;

                } else {
                    //处理一次可以读取多条数据的情况

                    // 剩余可读的数据长度
                    readable = byteBuf.readableBytes();

                    // 如果长度小于要读取的长度，
                    // 将读指针重新指向刚刚开始的地方，
                    // 并结束循环
                    if (readable < dataLen) {
                        // Example: the header says 100 bytes but only 60 remain; the reader goes
                        // back to spos, before the header, so the whole frame is read again when
                        // more bytes arrive.
                        byteBuf.readerIndex(spos);
                        break;
                    }

                    // 创建一个大小为消息长度的字节数组
                    byte[] data = new byte[dataLen];

                    // 读取body中数据
                    byteBuf.readBytes(data);

                    decoderMethodEntity.setEntity(EntityFactory.create(decoderMethodEntity.getType(), data));

                    // 添加到返回结果集
                    list.add(decoderMethodEntity);

                    // 把已经读取的请求丢弃
                    byteBuf.discardReadBytes();
                }
            }
        } catch (Exception e) {
            // Restores the reader to the start of the failing frame and rethrows; Netty then
            // reports it to exceptionCaught, which closes the channel.
            byteBuf.readerIndex(spos);
            e.printStackTrace();
            Log.i("MyRouteDecoder", byteBuf.readableBytes() + "  -  " + byteBuf.readerIndex(), e);
            throw e;
        }
    }
}
