package com.talnovex.newborn.transfer.netty.entity;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A message of the photo transfer. On the wire: int type | int length | body (the entity's JSON).
 */
public abstract class AbsEntity {

    @JSONField(serialize = false)
    public abstract int getType();
}
