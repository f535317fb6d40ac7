/*
 * Holds one occupation's id and name as public fields. Equality and hash both use the pair through
 * Objects, so two null fields match, and the same OCCID with another OCCUPATION counts as a
 * different entry.
 */
package com.seldenor.ui.discover.models;

import java.util.Objects;

/** One occupation (OCCID) inside an occupation category. */
public class CATEGORY {
    public String OCCID;
    public String OCCUPATION;

    public CATEGORY(String OCCID, String OCCUPATION) {
        this.OCCID = OCCID;
        this.OCCUPATION = OCCUPATION;
    }

    public String getOCCID() { return OCCID; }

    @Override
    public boolean equals(Object o) {
        return o instanceof CATEGORY && Objects.equals(OCCID, ((CATEGORY) o).OCCID)
                && Objects.equals(OCCUPATION, ((CATEGORY) o).OCCUPATION);
    }

    @Override
    public int hashCode() { return Objects.hash(OCCID, OCCUPATION); }
}
