package com.seldenor.ui.discover.models;

import java.util.Objects;

/** A star of the Discover star section; equal by id and name (selection is not part of it). */
public class COMMONSTAR {
    public String STARID;
    public String STAR;
    public transient boolean isSelected;

    public COMMONSTAR(String STARID, String STAR) {
        this.STARID = STARID;
        this.STAR = STAR;
    }

    public String getSTARID() { return STARID; }

    public String getSTAR() { return STAR; }

    @Override
    public boolean equals(Object o) {
        return o instanceof COMMONSTAR && Objects.equals(STARID, ((COMMONSTAR) o).STARID)
                && Objects.equals(STAR, ((COMMONSTAR) o).STAR);
    }

    @Override
    public int hashCode() { return Objects.hash(STARID, STAR); }
}
