/*
 * Holds one degree's id and name as public fields. equals and hashCode both use the pair through
 * Objects, so two null fields match, and the same DEGID under another DEGREE is unequal.
 */
package com.seldenor.ui.discover.models;

import java.util.Objects;

/** One degree (DEGID) inside an education category. */
public class EDUCATION {
    public String DEGID;
    public String DEGREE;

    public EDUCATION(String DEGID, String DEGREE) {
        this.DEGID = DEGID;
        this.DEGREE = DEGREE;
    }

    public String getDEGID() { return DEGID; }

    @Override
    public boolean equals(Object o) {
        return o instanceof EDUCATION && Objects.equals(DEGID, ((EDUCATION) o).DEGID)
                && Objects.equals(DEGREE, ((EDUCATION) o).DEGREE);
    }

    @Override
    public int hashCode() { return Objects.hash(DEGID, DEGREE); }
}
