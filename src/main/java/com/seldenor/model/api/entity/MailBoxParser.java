package com.seldenor.model.api.entity;

import java.util.ArrayList;

import parser.ApiResponse3;

/**
 * A parsed mailbox answer, as MailBoxFragment receives it: the tab's rows (RECORDLIST) and how many
 * there are in all (TOTALREC), for paging.
 */
public class MailBoxParser extends ApiResponse3 {
    public String MESSAGE;
    /** viewProfile: the unified inbox page the profile view pages through (PENDING_UNIFIED) and its total. */
    public int TOTALREC;
    public ArrayList<MailBoxRecord> RECORDLIST = new ArrayList<>();
}
