package com.seldenor.model.api.entity;

import java.util.ArrayList;

import parser.ApiResponse3;

/** A page of a matches list: the cards (PROFILES), how many in all, and how many the member has viewed. */
public class MatchesParser extends ApiResponse3 {
    public int TOTALCOUNT;
    public int VIEWEDCOUNT;
    public ArrayList<MatchesListDAO.Profile> PROFILES = new ArrayList<>();
}
