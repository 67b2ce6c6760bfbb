package com.talnovex.newborn.dao.gather;

/**
 * A Gather row joined with its button's name (typeName). It extends Gather directly, since the
 * mapper maps the fields of one superclass level only.
 */
public class GatherView extends Gather {

    private String typeName;

    public GatherView() {
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
