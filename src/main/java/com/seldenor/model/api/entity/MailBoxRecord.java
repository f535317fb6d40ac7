package com.seldenor.model.api.entity;

import java.util.ArrayList;

/**
 * One row of a mailbox tab: the communication (type, status, heading, content, date), the other
 * member (PROFILE), the actions offered (COMMUNICATIONACTION), and the flags that make the row a
 * header, identity, female-safety, CBS or end-of-results row instead.
 */
public class MailBoxRecord {
    public String COMMUNICATIONID;
    public String COMTYPE = "0";
    public int COMSTATUS;
    public int COMTOTALACTION;
    public String COMACTIONHEADING;
    public String COMACTIONCONTENT;
    public String COMDATETIME;
    public String COMDATE;
    public String BUTTON;
    public String TRUSTBADGE;
    public int FEMALE_BANNER_POS;
    public CbsBanner CBSBANNER;
    public Profile PROFILE = new Profile();
    public CommunicationAction COMMUNICATIONACTION = new CommunicationAction();
    public transient boolean isHeader;
    public transient boolean isSelected;

    public String getCOMTYPE() { return COMTYPE; }
    public int getCOMSTATUS() { return COMSTATUS; }
    public int getCOMTOTALACTION() { return COMTOTALACTION; }
    public String getCOMACTIONHEADING() { return COMACTIONHEADING; }
    public String getCOMACTIONCONTENT() { return COMACTIONCONTENT; }
    public String getCOMDATETIME() { return COMDATETIME; }
    public String getCOMDATE() { return COMDATE; }
    public String getBUTTON() { return BUTTON; }
    public CbsBanner getCBSBANNER() { return CBSBANNER; }
    public Profile getPROFILE() { return PROFILE; }
    public CommunicationAction getCOMMUNICATIONACTION() { return COMMUNICATIONACTION; }
    public boolean isSelected() { return isSelected; }
    /** vpDialogs: whether the row's member is on the member's shortlist ("Y"/"N"), set by the shortlist dialog. */
    public String PROFILESHORTLISTED;
    public void setPROFILESHORTLISTED(String v) { PROFILESHORTLISTED = v; }
    /** viewProfile: the last communication with the member, as the profile view last saw it. */
    public String LASTCOMMUNICATION;

    /** The other member of the communication. */
    public static class Profile {
        public String MATRIID;
        public String NAME = "";
        public String AGENAME;
        public String HEIGHT;
        public String CASTE;
        public String EDUCATION;
        public String OCCUPATION;
        public String ANNUALINCOME;
        public String CITY;
        public String STATE;
        public String COUNTRY;
        public String ADDEDBADGECOUNT;
        public String MUTUAL;
        public String USERTAGTYPE;
        public String RECENTLYJOINED;
        public int PROFILESTATUS;
        public String BLOCKED = "N";
        public String PHONEVERIFIED = "Y";
        public String PHOTOAVAILABLE = "N";
        public String THUMBNAME = "";
        public Integer PRIMETAG;
        public String PRIMETAGTEXT;
        public String ENDRESULTTITLE;
        public String ENDRESULTCONETENT;

        /** regHome: the age as the list shows it, and the getters the profile placeholder (LoadingFragment) reads. */
        public String AGE;
        public String getAGE() { return AGE; }
        public String getHEIGHT() { return HEIGHT; }
        public String getCITY() { return CITY; }
        public String getSTATE() { return STATE; }
        public String getCOUNTRY() { return COUNTRY; }
        public int getPROFILESTATUS() { return PROFILESTATUS; }
        public String getPhoneverified() { return PHONEVERIFIED; }
        public String getBlocked() { return BLOCKED; }
        public String getMATRIID() { return MATRIID; }
        public void setBLOCKED(String v) { BLOCKED = v; }
        public Integer getPRIMETAG() { return PRIMETAG; }
        public String getPRIMETAGTEXT() { return PRIMETAGTEXT; }
        public String getENDRESULTTITLE() { return ENDRESULTTITLE; }
        public String getENDRESULTCONETENT() { return ENDRESULTCONETENT; }
    }

    /** The actions offered on the row, and the relationship manager's message when there is one. */
    public static class CommunicationAction {
        public SecodaryAction PRIMARYACTION = new SecodaryAction();
        public ArrayList<SecodaryAction> SECONDARYACTION = new ArrayList<>();
        public String RMCOMMUNICATION;
        public String RMRESPOND;
        public String REACHOUTRM;
        public String RMNUMBER;
        public String RMIMG;

        public SecodaryAction getPrimaryaction() { return PRIMARYACTION; }
        public ArrayList<SecodaryAction> getSecondaryaction() { return SECONDARYACTION; }
        public String getRMCOMMUNICATION() { return RMCOMMUNICATION; }
        public String getRMRESPOND() { return RMRESPOND; }
        public String getREACHOUTRM() { return REACHOUTRM; }
        public String getRMNUMBER() { return RMNUMBER; }
        public String getRMIMG() { return RMIMG; }
    }

    /** A CBS promotion shown as a row. */
    public static class CbsBanner {
        public String PROMOCONTENT;
        public String PROMOCONTENTCTA;
        public String CBSLOGO;
        public String CBSLANDINGURL;
    }
}
