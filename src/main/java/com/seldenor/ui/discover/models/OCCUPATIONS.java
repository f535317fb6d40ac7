/*
 * Holds one occupation category, with its id and name, the list of its CATEGORY occupations and a
 * selection flag. Equality and hash cover the list, the id and the name but never isSelected,
 * which is also transient and so left out of serialisation.
 */
package com.seldenor.ui.discover.models;

import java.util.ArrayList;
import java.util.Objects;

/** An occupation category of the Discover profession section with its occupations. */
public class OCCUPATIONS {
    public ArrayList<CATEGORY> CATEGORY;
    public String OCCUPATIONCATEGORYID;
    public String OCCUPATIONCATEGORY;
    public transient boolean isSelected;

    public OCCUPATIONS(ArrayList<CATEGORY> CATEGORY, String OCCUPATIONCATEGORYID, String OCCUPATIONCATEGORY) {
        this.CATEGORY = CATEGORY;
        this.OCCUPATIONCATEGORYID = OCCUPATIONCATEGORYID;
        this.OCCUPATIONCATEGORY = OCCUPATIONCATEGORY;
    }

    public ArrayList<CATEGORY> getCATEGORY() { return CATEGORY; }

    public String getOCCUPATIONCATEGORYID() { return OCCUPATIONCATEGORYID; }

    public String getOCCUPATIONCATEGORY() { return OCCUPATIONCATEGORY; }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof OCCUPATIONS)) return false;
        OCCUPATIONS other = (OCCUPATIONS) o;
        // The occupation lists compare by ArrayList.equals, element by element in order, so the
        // same occupations in another order make the categories unequal.
        return Objects.equals(CATEGORY, other.CATEGORY) && Objects.equals(OCCUPATIONCATEGORYID, other.OCCUPATIONCATEGORYID)
                && Objects.equals(OCCUPATIONCATEGORY, other.OCCUPATIONCATEGORY);
    }

    @Override
    public int hashCode() { return Objects.hash(CATEGORY, OCCUPATIONCATEGORYID, OCCUPATIONCATEGORY); }
}
