/*
 * Holds one education category, with its id and name, the list of its EDUCATION degrees and a
 * selection flag. Equality and hash cover the list, the id and the name but never isSelected,
 * which is also transient and so left out of serialisation.
 */
package com.seldenor.ui.discover.models;

import java.util.ArrayList;
import java.util.Objects;

/** An education category of the Discover education section with its degrees. */
public class EDUCATIONS {
    public ArrayList<EDUCATION> EDUCATION;
    public String EDUCATIONCATAGORYID;
    public String EDUCATIONCATEGORY;
    public transient boolean isSelected;

    public EDUCATIONS(ArrayList<EDUCATION> EDUCATION, String EDUCATIONCATAGORYID, String EDUCATIONCATEGORY) {
        this.EDUCATION = EDUCATION;
        this.EDUCATIONCATAGORYID = EDUCATIONCATAGORYID;
        this.EDUCATIONCATEGORY = EDUCATIONCATEGORY;
    }

    public ArrayList<EDUCATION> getEDUCATION() { return EDUCATION; }

    public String getEDUCATIONCATAGORYID() { return EDUCATIONCATAGORYID; }

    public String getEDUCATIONCATEGORY() { return EDUCATIONCATEGORY; }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof EDUCATIONS)) return false;
        EDUCATIONS other = (EDUCATIONS) o;
        // The degree lists compare by ArrayList.equals, element by element in order, so a category
        // with the same degrees in another order is unequal.
        return Objects.equals(EDUCATION, other.EDUCATION) && Objects.equals(EDUCATIONCATAGORYID, other.EDUCATIONCATAGORYID)
                && Objects.equals(EDUCATIONCATEGORY, other.EDUCATIONCATEGORY);
    }

    @Override
    public int hashCode() { return Objects.hash(EDUCATION, EDUCATIONCATAGORYID, EDUCATIONCATEGORY); }
}
