/*
 * Holds the INAPPINFO section of a profile-view reply (ViewprofileParserNew.PROFILEDET.INAPPINFO).
 * Gson fills it by field name: an int field reads 0 and a String field reads null when its key is
 * absent.
 */
package com.seldenor.model.api.entity;

/**
 * The viewed-profile details that come with a profile and are reported back as viewed.
 */
public class INAPPINFO {
    public int VIEWFLAG;
    public int AGEFLAG;
    public String NAME;
    public int UAGE;
    public String HEIGHT;
    public int STATUS;
    public String THUMBIMGS;
    public String PHOTOPROT;
    public int TIMECREATED;
    public int PHOTOAVL;
    public int CMCFLAG;
    /**
     * FROMDAILY6 is the only field without a getter, so code reads it directly as a field.
     */
    public int FROMDAILY6;

    public int getVIEWFLAG() { return VIEWFLAG; }
    public int getAGEFLAG() { return AGEFLAG; }
    public String getNAME() { return NAME; }
    public int getUAGE() { return UAGE; }
    public String getHEIGHT() { return HEIGHT; }
    public int getSTATUS() { return STATUS; }
    public String getTHUMBIMGS() { return THUMBIMGS; }
    public String getPHOTOPROT() { return PHOTOPROT; }
    public int getTIMECREATED() { return TIMECREATED; }
    public int getPHOTOAVL() { return PHOTOAVL; }
    public int getCMCFLAG() { return CMCFLAG; }
}
