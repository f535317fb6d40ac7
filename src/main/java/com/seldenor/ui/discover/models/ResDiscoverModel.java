/*
 * Adds four public lists to ApiResponse3: cities, occupation categories, stars and education
 * categories. Each getter hands back the field's own list, so a caller that edits the list edits
 * the reply.
 */
package com.seldenor.ui.discover.models;

import java.util.ArrayList;

import parser.ApiResponse3;

/** The Discover reply: the lists behind the location, profession, star and education chips. */
public class ResDiscoverModel extends ApiResponse3 {
    public ArrayList<RESIDINGDISTCITY> RESIDINGDISTCITY;
    public ArrayList<OCCUPATIONS> OCCUPATIONS;
    public ArrayList<COMMONSTAR> COMMONSTAR;
    public ArrayList<EDUCATIONS> EDUCATIONS;

    public ArrayList<RESIDINGDISTCITY> getRESIDINGDISTCITY() { return RESIDINGDISTCITY; }

    public ArrayList<OCCUPATIONS> getOCCUPATIONS() { return OCCUPATIONS; }

    public ArrayList<COMMONSTAR> getCOMMONSTAR() { return COMMONSTAR; }

    public ArrayList<EDUCATIONS> getEDUCATIONS() { return EDUCATIONS; }
}
