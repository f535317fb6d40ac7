package com.seldenor.model.api.entity;

/** A document type the member can prove identity with (a row of the ID-proof spinner). */
public class IdProof {
    public String displayname;
    public boolean isSelected;
}
