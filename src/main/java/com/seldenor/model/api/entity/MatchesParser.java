package com.seldenor.model.api.entity;

import java.util.ArrayList;

import parser.ApiResponse3;

/**
 * A page of a matches list: the cards (PROFILES), how many in all, how many the member has viewed,
 * whether the list offers a free member's interest and skip actions (LISTVIEWFLAG 1), and on the
 * first page of a free member the accepted and pending interests that promotion rows show.
 */
public class MatchesParser extends ApiResponse3 {
    public int TOTALCOUNT;
    public int VIEWEDCOUNT;
    public int LISTVIEWFLAG;
    public ArrayList<parser.MemberSummary> ACCEPTEDPROMO;
    public ArrayList<parser.MemberSummary> PENDINGPROMO;
    public ArrayList<MatchesListDAO.Profile> PROFILES = new ArrayList<>();
}
