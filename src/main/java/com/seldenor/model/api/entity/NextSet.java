package com.seldenor.model.api.entity;

/** A badge offered next on a badge tab (BadgeOrder.NEXTSETPROMOTIONS): a tap moves to its tab. */
public class NextSet {
    public String BADGEID;
    public String BADGENAME;
}
