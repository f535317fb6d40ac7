package com.seldenor.model.api.entity;

/** A communication action of a mailbox record (accept, decline, reply, …): its id and button label. */
public class SecodaryAction {
    public int ID;
    public String LABEL = "";

    public int getId() {
        return ID;
    }

    public String getLabel() {
        return LABEL == null ? "" : LABEL;
    }
}
