package com.talnovex.newborn.transfer.netty.entity;

/**
 * A message MyRouteDecoder read: its type and the entity made from its body (null when empty).
 */
public class DecoderMethodEntity {
    private int type;
    private AbsEntity entity;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public AbsEntity getEntity() {
        return entity;
    }

    public void setEntity(AbsEntity entity) {
        this.entity = entity;
    }
}
