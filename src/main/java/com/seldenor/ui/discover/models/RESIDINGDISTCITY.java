package com.seldenor.ui.discover.models;

import java.util.Objects;

/** A city of the Discover location section; equal by id and name (selection is not part of it). */
public class RESIDINGDISTCITY {
    public String CITYID;
    public String CITYNAME;
    public transient boolean isSelected;

    public RESIDINGDISTCITY(String CITYID, String CITYNAME) {
        this.CITYID = CITYID;
        this.CITYNAME = CITYNAME;
    }

    public String getCITYID() { return CITYID; }

    public String getCITYNAME() { return CITYNAME; }

    @Override
    public boolean equals(Object o) {
        return o instanceof RESIDINGDISTCITY && Objects.equals(CITYID, ((RESIDINGDISTCITY) o).CITYID)
                && Objects.equals(CITYNAME, ((RESIDINGDISTCITY) o).CITYNAME);
    }

    @Override
    public int hashCode() { return Objects.hash(CITYID, CITYNAME); }
}
