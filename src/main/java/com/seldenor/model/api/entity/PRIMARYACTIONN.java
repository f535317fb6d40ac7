package com.seldenor.model.api.entity;

/**
 * A communication action offered for a profile: its id and the button label.
 */
public class PRIMARYACTIONN {
    public String ID;
    public String LABEL;
}
