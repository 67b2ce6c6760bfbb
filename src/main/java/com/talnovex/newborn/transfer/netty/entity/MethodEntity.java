package com.talnovex.newborn.transfer.netty.entity;

import com.alibaba.fastjson.JSON;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

/**
 * An entity on its way out: MyRouteEncoder writes it as int type | int length | body.
 */
public class MethodEntity {
    private AbsEntity entity;

    public AbsEntity getEntity() {
        return entity;
    }

    public void setEntity(AbsEntity entity) {
        this.entity = entity;
    }

    public ByteBuf toByteBuf() {
        byte[] body = JSON.toJSONBytes(entity);
        ByteBuf buf = Unpooled.buffer(8 + body.length);
        buf.writeInt(entity.getType());
        buf.writeInt(body.length);
        buf.writeBytes(body);
        return buf;
    }
}
