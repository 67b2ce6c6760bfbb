package com.talnovex.newborn.dao.physiology;

import java.util.Objects;

/**
 * A Physiology row joined with its button's name (typeName), as the daily detail lists it. It
 * extends Physiology directly, since the mapper maps the fields of one superclass level only.
 * equals and hashCode cover the fields a row shows, which PhysiologyDiffCallback compares.
 */
public class PhysiologyView extends Physiology {

    private String typeName;

    public PhysiologyView() {
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PhysiologyView that = (PhysiologyView) o;
        return Objects.equals(getId(), that.getId())
                && Objects.equals(typeName, that.typeName)
                && Objects.equals(getStartDate(), that.getStartDate())
                && Objects.equals(getEndDate(), that.getEndDate())
                && Objects.equals(getDuration(), that.getDuration())
                && Objects.equals(getCapacity(), that.getCapacity());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getId(), typeName, getStartDate(), getEndDate(), getDuration(), getCapacity());
    }
}
