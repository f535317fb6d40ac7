/*
 * Holds a parsed profile view as a tree of plain holder classes. The top level carries ERRMSG and
 * PROFILEDET, and PROFILEDET has one field per section of the reply, most of them objects of a
 * nested class with the same name. Gson matches JSON keys to field names, and no field here has a
 * @SerializedName, so renaming a field, even one spelled like VERFIED, stops that key from being
 * read. Nothing here computes: every method is a getter that hands back its field as stored.
 */
package com.seldenor.model.api.entity;

import java.util.ArrayList;

/** The profile-view response (VIEW_PROFILE): a member's profile as the back end sends it, read by Gson. */
public class ViewprofileParserNew extends parser.ApiResponse3 {
    /**
     * Nothing ties ERRMSG to PROFILEDET. Each is null when its key is absent, so a caller has to
     * check PROFILEDET itself before walking into it.
     */
    public String ERRMSG;
    public String getERRMSG() { return ERRMSG; }
    /**
     * The field and its type share a name. Where a type is expected the name means the nested
     * class, and in an expression it means this field, because Java lets a variable obscure a type
     * of the same name. The same holds for every same-named field and type below.
     */
    public PROFILEDET PROFILEDET;
    public PROFILEDET getPROFILEDET() { return PROFILEDET; }

    /** One labelled line of a profile section as the back end sends it. */
    public static class ROW {
        /**
         * ROW is the one reusable line type. The DETAILS lists of FAMILYINFO, HOBBIESINFO and four
         * MEMBERPREF subsections all hold it, so changing it changes how all six parse.
         */
        public String LABEL;
        public String getLABEL() { return LABEL; }
        public String VALUE;
        public String getVALUE() { return VALUE; }
    }

    /**
     * Each field holds one section and its getter returns it as stored. A section whose key is
     * absent stays null. A section that is present but lacks an inner key keeps that field's
     * default: 0 for int, null for String, and the initial value where one is written.
     */
    public static class PROFILEDET {
        public ACCEPTPROFILES ACCEPTPROFILES;
        public ACCEPTPROFILES getACCEPTPROFILES() { return ACCEPTPROFILES; }
        public COMMONLABEL COMMONLABEL;
        public COMMONLABEL getCOMMONLABEL() { return COMMONLABEL; }
        public COMMUNICATIONACTION COMMUNICATIONACTION;
        public COMMUNICATIONACTION getCOMMUNICATIONACTION() { return COMMUNICATIONACTION; }
        /**
         * CONTACTINFO is the only section sent as a bare string rather than an object.
         */
        public String CONTACTINFO;
        public String getCONTACTINFO() { return CONTACTINFO; }
        /**
         * Here EIPMDET is an object carrying ICONTYPE, while MatchesListDAO.Profile.EIPMDET is an
         * int. The same key has a different shape in the two replies, so a value cannot pass from
         * one to the other without conversion.
         */
        public EIPMDET EIPMDET;
        public EIPMDET getEIPMDET() { return EIPMDET; }
        public EQUALITY EQUALITY;
        public EQUALITY getEQUALITY() { return EQUALITY; }
        public FAMILYINFO FAMILYINFO;
        public FAMILYINFO getFAMILYINFO() { return FAMILYINFO; }
        public HOBBIESINFO HOBBIESINFO;
        public HOBBIESINFO getHOBBIESINFO() { return HOBBIESINFO; }
        public HORODET HORODET;
        public HORODET getHORODET() { return HORODET; }
        public LOCATIONINFO LOCATIONINFO;
        public LOCATIONINFO getLOCATIONINFO() { return LOCATIONINFO; }
        public MEMBERPREF MEMBERPREF;
        public MEMBERPREF getMEMBERPREF() { return MEMBERPREF; }
        public OTHERINFO OTHERINFO;
        public OTHERINFO getOTHERINFO() { return OTHERINFO; }
        public PARTPREFMATCH PARTPREFMATCH;
        public PARTPREFMATCH getPARTPREFMATCH() { return PARTPREFMATCH; }
        public PERSONALINFO PERSONALINFO;
        public PERSONALINFO getPERSONALINFO() { return PERSONALINFO; }
        /**
         * INAPPINFO is the only section type declared as a top-level class of this package. Every
         * other section type is nested here.
         */
        public INAPPINFO INAPPINFO;
        public INAPPINFO getINAPPINFO() { return INAPPINFO; }
        public PHOTOINFO PHOTOINFO;
        public PHOTOINFO getPHOTOINFO() { return PHOTOINFO; }
        public PROFESSIONALINFO PROFESSIONALINFO;
        public PROFESSIONALINFO getPROFESSIONALINFO() { return PROFESSIONALINFO; }
        public RELIGIOUSINFO RELIGIOUSINFO;
        public RELIGIOUSINFO getRELIGIOUSINFO() { return RELIGIOUSINFO; }
        public REQUESTINFO REQUESTINFO;
        public REQUESTINFO getREQUESTINFO() { return REQUESTINFO; }
        public TRUSTBADGE TRUSTBADGE;
        public TRUSTBADGE getTRUSTBADGE() { return TRUSTBADGE; }

        /**
         * ACCEPTBY is an int and reads 0 when absent, so a missing value and a sent 0 look the
         * same. The other five fields are strings and are null when absent.
         */
        public static class ACCEPTPROFILES {
            public int ACCEPTBY;
            public int getACCEPTBY() { return ACCEPTBY; }
            public String ACCEPTID;
            public String getACCEPTID() { return ACCEPTID; }
            public String ACCEPTIMAGEURL;
            public String getACCEPTIMAGEURL() { return ACCEPTIMAGEURL; }
            public String ACCEPTNAME;
            public String getACCEPTNAME() { return ACCEPTNAME; }
            public String ACCEPTPHOTOAVAIL;
            public String getACCEPTPHOTOAVAIL() { return ACCEPTPHOTOAVAIL; }
            public String ACCEPTPHOTOPROTECTED;
            public String getACCEPTPHOTOPROTECTED() { return ACCEPTPHOTOPROTECTED; }
        }

        /**
         * Nine topics each arrive as a pair, a ...REQUEST string and a ...REQUESTED string. Each
         * has its own getter, and nothing here picks one of the pair, so the caller chooses which
         * to show.
         */
        public static class COMMONLABEL {
            public String ABOUTFAMILYREQUEST;
            public String getABOUTFAMILYREQUEST() { return ABOUTFAMILYREQUEST; }
            public String ABOUTFAMILYREQUESTED;
            public String getABOUTFAMILYREQUESTED() { return ABOUTFAMILYREQUESTED; }
            public String ANCESTRALORIGINREQUEST;
            public String getANCESTRALORIGINREQUEST() { return ANCESTRALORIGINREQUEST; }
            public String ANCESTRALORIGINREQUESTED;
            public String getANCESTRALORIGINREQUESTED() { return ANCESTRALORIGINREQUESTED; }
            public String ANNUALINCOMEREQUEST;
            public String getANNUALINCOMEREQUEST() { return ANNUALINCOMEREQUEST; }
            public String ANNUALINCOMEREQUESTED;
            public String getANNUALINCOMEREQUESTED() { return ANNUALINCOMEREQUESTED; }
            public String DRINKINGHABITSREQUEST;
            public String getDRINKINGHABITSREQUEST() { return DRINKINGHABITSREQUEST; }
            public String DRINKINGHABITSREQUESTED;
            public String getDRINKINGHABITSREQUESTED() { return DRINKINGHABITSREQUESTED; }
            public String EATINGHABITSREQUEST;
            public String getEATINGHABITSREQUEST() { return EATINGHABITSREQUEST; }
            public String EATINGHABITSREQUESTED;
            public String getEATINGHABITSREQUESTED() { return EATINGHABITSREQUESTED; }
            public String GOTHRAREQUEST;
            public String getGOTHRAREQUEST() { return GOTHRAREQUEST; }
            public String GOTHRAREQUESTED;
            public String getGOTHRAREQUESTED() { return GOTHRAREQUESTED; }
            public String HOROREQUEST;
            public String getHOROREQUEST() { return HOROREQUEST; }
            public String HOROREQUESTED;
            public String getHOROREQUESTED() { return HOROREQUESTED; }
            public String SMOKINGHABITSREQUEST;
            public String getSMOKINGHABITSREQUEST() { return SMOKINGHABITSREQUEST; }
            public String SMOKINGHABITSREQUESTED;
            public String getSMOKINGHABITSREQUESTED() { return SMOKINGHABITSREQUESTED; }
            public String STARRAASIREQUEST;
            public String getSTARRAASIREQUEST() { return STARRAASIREQUEST; }
            public String STARRAASIREQUESTED;
            public String getSTARRAASIREQUESTED() { return STARRAASIREQUESTED; }
        }

        /**
         * TOTALACTION is sent as its own number and is not derived from the action fields below.
         * Nothing here keeps it equal to the number of entries in PRIMARYACTION, SECONDARYACTION
         * and THIRDACTION.
         */
        public static class COMMUNICATIONACTION {
            public String ACTIONCONTENT;
            public String getACTIONCONTENT() { return ACTIONCONTENT; }
            public String ACTIONHEADING;
            public String getACTIONHEADING() { return ACTIONHEADING; }
            public String ACTIONTAG;
            public String getACTIONTAG() { return ACTIONTAG; }
            public String COMINFOID;
            public String getCOMINFOID() { return COMINFOID; }
            public String COMMUNICATIONDATE;
            public String getCOMMUNICATIONDATE() { return COMMUNICATIONDATE; }
            public int EIEXPFLAG;
            public int getEIEXPFLAG() { return EIEXPFLAG; }
            public String LIKELABEL;
            public String getLIKELABEL() { return LIKELABEL; }
            public int MESSAGECOMSTATUS;
            public int getMESSAGECOMSTATUS() { return MESSAGECOMSTATUS; }
            /**
             * PRIMARYACTION is a single object, while SECONDARYACTION and THIRDACTION are lists.
             * All three are null when their key is absent, since none has an initial value.
             */
            public PRIMARYACTION PRIMARYACTION;
            public PRIMARYACTION getPRIMARYACTION() { return PRIMARYACTION; }
            public ArrayList<SECONDARYACTION> SECONDARYACTION;
            public ArrayList<SECONDARYACTION> getSECONDARYACTION() { return SECONDARYACTION; }
            public ArrayList<THIRDACTION> THIRDACTION;
            public ArrayList<THIRDACTION> getTHIRDACTION() { return THIRDACTION; }
            public int TOTALACTION;
            public int getTOTALACTION() { return TOTALACTION; }
            public String UNDOEICANCELTEXT;
            public String getUNDOEICANCELTEXT() { return UNDOEICANCELTEXT; }

            /**
             * PRIMARYACTION, SECONDARYACTION and THIRDACTION have the same shape but are distinct
             * types, so one cannot be passed where another is expected. An absent ID reads 0.
             * LABEL can be null here, unlike SecodaryAction.getLabel, which turns null into "".
             */
            public static class PRIMARYACTION {
                public int ID;
                public int getID() { return ID; }
                public String LABEL;
                public String getLABEL() { return LABEL; }
            }

            public static class SECONDARYACTION {
                public int ID;
                public int getID() { return ID; }
                public String LABEL;
                public String getLABEL() { return LABEL; }
            }

            public static class THIRDACTION {
                public int ID;
                public int getID() { return ID; }
                public String LABEL;
                public String getLABEL() { return LABEL; }
            }
        }

        /**
         * ICONTYPE reads 0 when the reply omits it.
         */
        public static class EIPMDET {
            public int ICONTYPE;
            public int getICONTYPE() { return ICONTYPE; }
        }

        /**
         * CHOSENOPINIONS has no initial value, so it is null when absent, unlike the DETAILS
         * lists, which start empty.
         */
        public static class EQUALITY {
            public ArrayList<String> CHOSENOPINIONS;
            public ArrayList<String> getCHOSENOPINIONS() { return CHOSENOPINIONS; }
            public String SUBTITLE;
            public String getSUBTITLE() { return SUBTITLE; }
            public String TITLE;
            public String getTITLE() { return TITLE; }
        }

        /**
         * DETAILS starts as an empty list. Gson builds this class through its implicit no-arg
         * constructor, so the initializer runs and a missing key leaves the list empty rather than
         * null. The DETAILS lists here and in the other sections are the only fields without
         * getters and are read directly.
         */
        public static class FAMILYINFO {
            public ArrayList<ROW> DETAILS = new ArrayList<>();
            public String TITLE;
            public String getTITLE() { return TITLE; }
        }

        /**
         * Same shape as FAMILYINFO, a DETAILS list of ROW lines under a TITLE, with one extra
         * string, MATCHLIFESTYLE.
         */
        public static class HOBBIESINFO {
            public ArrayList<ROW> DETAILS = new ArrayList<>();
            public String TITLE;
            public String getTITLE() { return TITLE; }
            public String MATCHLIFESTYLE;
            public String getMATCHLIFESTYLE() { return MATCHLIFESTYLE; }
        }

        /**
         * All four fields are strings with no default, so they are null when absent. Compare
         * MailBoxRecord.Profile, whose PHOTOAVAILABLE starts as "N".
         */
        public static class HORODET {
            public String HOROSCOPEAVAILABLE;
            public String getHOROSCOPEAVAILABLE() { return HOROSCOPEAVAILABLE; }
            public String HOROSCOPEPROTECTED;
            public String getHOROSCOPEPROTECTED() { return HOROSCOPEPROTECTED; }
            public String HOROTYPE;
            public String getHOROTYPE() { return HOROTYPE; }
            public String HOROSCOPEURL;
            public String getHOROSCOPEURL() { return HOROSCOPEURL; }
        }

        public static class LOCATIONINFO {
            public String LIVESIN;
            public String getLIVESIN() { return LIVESIN; }
        }

        /**
         * BASICPREF, LOCATION, PROFESSIONAL and RELIGIOUS each carry a DETAILS list of ROW lines
         * under their own TITLE. LOOKINGFOR differs, and MEMBERPREF has a TITLE of its own above
         * all five.
         */
        public static class MEMBERPREF {
            public BASICPREF BASICPREF;
            public BASICPREF getBASICPREF() { return BASICPREF; }
            public LOCATION LOCATION;
            public LOCATION getLOCATION() { return LOCATION; }
            public LOOKINGFOR LOOKINGFOR;
            public LOOKINGFOR getLOOKINGFOR() { return LOOKINGFOR; }
            public PROFESSIONAL PROFESSIONAL;
            public PROFESSIONAL getPROFESSIONAL() { return PROFESSIONAL; }
            public RELIGIOUS RELIGIOUS;
            public RELIGIOUS getRELIGIOUS() { return RELIGIOUS; }
            public String TITLE;
            public String getTITLE() { return TITLE; }

            public static class BASICPREF {
                public ArrayList<ROW> DETAILS = new ArrayList<>();
                public String TITLE;
                public String getTITLE() { return TITLE; }
            }

            public static class LOCATION {
                public ArrayList<ROW> DETAILS = new ArrayList<>();
                public String TITLE;
                public String getTITLE() { return TITLE; }
            }

            /**
             * Unlike its four siblings, LOOKINGFOR has no DETAILS list: it holds a single VALUE
             * under its TITLE.
             */
            public static class LOOKINGFOR {
                public String TITLE;
                public String getTITLE() { return TITLE; }
                public String VALUE;
                public String getVALUE() { return VALUE; }
            }

            public static class PROFESSIONAL {
                public ArrayList<ROW> DETAILS = new ArrayList<>();
                public String TITLE;
                public String getTITLE() { return TITLE; }
            }

            public static class RELIGIOUS {
                public ArrayList<ROW> DETAILS = new ArrayList<>();
                public String TITLE;
                public String getTITLE() { return TITLE; }
            }
        }

        /**
         * The string flags here, such as BLOCKED, IGNORED and PROFILESHORTLISTED, have no default
         * and read null when absent. MatchesListDAO.Profile, by contrast, starts
         * PROFILESHORTLISTED as "N", so a comparison on these values has to allow for null.
         * SHOWVIDEOICON and VERFIED are ints and read 0.
         */
        public static class OTHERINFO {
            /** vpDialogs (VpCommonDetNew.vpshareProfile): the profile's share link and the member's phone number. */
            public String SHAREURL;
            public String getSHAREURL() { return SHAREURL; }
            public String PHONENO;
            public String getPHONENO() { return PHONENO; }
            public String BANNERGA;
            public String getBANNERGA() { return BANNERGA; }
            public String BANNERIMAGE;
            public String getBANNERIMAGE() { return BANNERIMAGE; }
            public String BANNERLINK;
            public String getBANNERLINK() { return BANNERLINK; }
            public String BLOCKED;
            public String getBLOCKED() { return BLOCKED; }
            public String IGNORED;
            public String getIGNORED() { return IGNORED; }
            public String LASTCOMMUNICATION;
            public String getLASTCOMMUNICATION() { return LASTCOMMUNICATION; }
            public String LASTLOGIN;
            public String getLASTLOGIN() { return LASTLOGIN; }
            public String MUTUAL;
            public String getMUTUAL() { return MUTUAL; }
            public String ONLINESTATUS;
            public String getONLINESTATUS() { return ONLINESTATUS; }
            public String PHONEHIDDEN;
            public String getPHONEHIDDEN() { return PHONEHIDDEN; }
            public String PHONEVERIFIED;
            public String getPHONEVERIFIED() { return PHONEVERIFIED; }
            public String PREMIUMTAG;
            public String getPREMIUMTAG() { return PREMIUMTAG; }
            public String PROFILESHORTLISTED;
            public String getPROFILESHORTLISTED() { return PROFILESHORTLISTED; }
            public String RECENTTAG;
            public String getRECENTTAG() { return RECENTTAG; }
            public int SHOWVIDEOICON;
            public int getSHOWVIDEOICON() { return SHOWVIDEOICON; }
            public SKIPPRIVACY SKIPPRIVACY;
            public SKIPPRIVACY getSKIPPRIVACY() { return SKIPPRIVACY; }
            public int VERFIED;
            public int getVERFIED() { return VERFIED; }

            /**
             * SKIPPRIVACY holds eleven int statuses, each reading 0 when absent. Its COMTYPE is an
             * int, while MailBoxRecord.COMTYPE is a String that starts as "0". Its
             * MESSAGECOMSTATUS is a separate field from COMMUNICATIONACTION.MESSAGECOMSTATUS, and
             * nothing here keeps the two in step.
             */
            public static class SKIPPRIVACY {
                public int COMTYPE;
                public int getCOMTYPE() { return COMTYPE; }
                public int HOROSCOPEPWDREQCOMSTATUS;
                public int getHOROSCOPEPWDREQCOMSTATUS() { return HOROSCOPEPWDREQCOMSTATUS; }
                public int HOROSCOPEREQCOMSTATUS;
                public int getHOROSCOPEREQCOMSTATUS() { return HOROSCOPEREQCOMSTATUS; }
                public int LIKEDSTATUS;
                public int getLIKEDSTATUS() { return LIKEDSTATUS; }
                public int MESSAGECOMSTATUS;
                public int getMESSAGECOMSTATUS() { return MESSAGECOMSTATUS; }
            public int INTERESTCOMSTATUS;
            public int getINTERESTCOMSTATUS() { return INTERESTCOMSTATUS; }
            public int MESSAGECOMDECLINED;
            public int getMESSAGECOMDECLINED() { return MESSAGECOMDECLINED; }
            public int INTERESTCOMDECLINED;
            public int getINTERESTCOMDECLINED() { return INTERESTCOMDECLINED; }
            public int PHOTOPWDREQCOMSTATUS;
            public int getPHOTOPWDREQCOMSTATUS() { return PHOTOPWDREQCOMSTATUS; }
                public int PHOTOREQCOMSTATUS;
                public int getPHOTOREQCOMSTATUS() { return PHOTOREQCOMSTATUS; }
                public int VIEWPHONECOMSTATUS;
                public int getVIEWPHONECOMSTATUS() { return VIEWPHONECOMSTATUS; }
            }
        }

        /**
         * MATCHSCORE reads 0 both when the reply sends 0 and when it omits the key.
         */
        public static class PARTPREFMATCH {
            public int MATCHSCORE;
            public int getMATCHSCORE() { return MATCHSCORE; }
        }

        /**
         * SAMEGENDER is the only int field here and reads 0 when absent. The other fields are
         * strings and read null.
         */
        public static class PERSONALINFO {
            public String TITLE;
            public String getTITLE() { return TITLE; }
            public String AGEHEIGHT;
            public String getAGEHEIGHT() { return AGEHEIGHT; }
            public String BASICDET;
            public String getBASICDET() { return BASICDET; }
            public String GENDER;
            public String getGENDER() { return GENDER; }
            public String NAME;
            public String getNAME() { return NAME; }
            public String PROFILECREATEDBY;
            public String getPROFILECREATEDBY() { return PROFILECREATEDBY; }
            public String VIEWEDID;
            public String getVIEWEDID() { return VIEWEDID; }
            public int SAMEGENDER;
            public int getSAMEGENDER() { return SAMEGENDER; }
        }

        /**
         * Images come in three forms: PHOTOURL is a list of strings, THUMBIMGS is an object
         * wrapping the THUMBIMG list, and THUMBIMGSDET is a flat list. Reaching thumbnails through
         * getTHUMBIMGS().getTHUMBIMG() needs a null check at both levels. INAPPINFO.THUMBIMGS, by
         * contrast, is a single String.
         */
        public static class PHOTOINFO {
            public String PHOTOAVAILABLE;
            public String getPHOTOAVAILABLE() { return PHOTOAVAILABLE; }
            public String PHOTOPROTECTED;
            public String getPHOTOPROTECTED() { return PHOTOPROTECTED; }
            public ArrayList<String> PHOTOURL;
            public ArrayList<String> getPHOTOURL() { return PHOTOURL; }
            public THUMBIMGS THUMBIMGS;
            public THUMBIMGS getTHUMBIMGS() { return THUMBIMGS; }
            public ArrayList<String> THUMBIMGSDET;
            public ArrayList<String> getTHUMBIMGSDET() { return THUMBIMGSDET; }

            public static class THUMBIMGS {
                public ArrayList<String> THUMBIMG;
                public ArrayList<String> getTHUMBIMG() { return THUMBIMG; }
            }
        }

        /**
         * RESTRICTEDPHOTOPOS is the only int here and reads 0 when absent. The flags,
         * INSTITUTIONFLAG and ORGANISATIONFLAG, are strings and read null.
         */
        public static class PROFESSIONALINFO {
            public String INSTITUTIONFLAG;
            public String getINSTITUTIONFLAG() { return INSTITUTIONFLAG; }
            public String INSTORGPROMOPM;
            public String getINSTORGPROMOPM() { return INSTORGPROMOPM; }
            public String INSTORGPROMOVP;
            public String getINSTORGPROMOVP() { return INSTORGPROMOVP; }
            public String NEWUSERPROMO;
            public String getNEWUSERPROMO() { return NEWUSERPROMO; }
            public String ORGANISATIONFLAG;
            public String getORGANISATIONFLAG() { return ORGANISATIONFLAG; }
            public String PHOTOTIGHTNCONTENT;
            public String getPHOTOTIGHTNCONTENT() { return PHOTOTIGHTNCONTENT; }
            public String PHOTOTIGHTNLABEL;
            public String getPHOTOTIGHTNLABEL() { return PHOTOTIGHTNLABEL; }
            public int RESTRICTEDPHOTOPOS;
            public int getRESTRICTEDPHOTOPOS() { return RESTRICTEDPHOTOPOS; }
            public String STUDIED;
            public String getSTUDIED() { return STUDIED; }
            public String TITLE;
            public String getTITLE() { return TITLE; }
            public String WORK;
            public String getWORK() { return WORK; }
        }

        public static class RELIGIOUSINFO {
            public String TITLE;
            public String getTITLE() { return TITLE; }
            public String CASTESUBCASTE;
            public String getCASTESUBCASTE() { return CASTESUBCASTE; }
            public String RELIGION;
            public String getRELIGION() { return RELIGION; }
            public String STARRAASI;
            public String getSTARRAASI() { return STARRAASI; }
        }

        /**
         * SAVENOTES is this section's only field, a string that is null when absent.
         */
        public static class REQUESTINFO {
            public String SAVENOTES;
            public String getSAVENOTES() { return SAVENOTES; }
        }

        /**
         * The five status fields share one shape, a LABEL and a VALUE, yet each has its own class,
         * so code cannot treat them as one type. Each is null when its key is absent. TITLE and
         * VERIFIEDBY are plain strings of the whole section.
         */
        public static class TRUSTBADGE {
            public IDENTITYSTATUS IDENTITYSTATUS;
            public IDENTITYSTATUS getIDENTITYSTATUS() { return IDENTITYSTATUS; }
            public MOBILESTATUS MOBILESTATUS;
            public MOBILESTATUS getMOBILESTATUS() { return MOBILESTATUS; }
            public PROFESSIONALSTATUS PROFESSIONALSTATUS;
            public PROFESSIONALSTATUS getPROFESSIONALSTATUS() { return PROFESSIONALSTATUS; }
            public PROFILESTATUS PROFILESTATUS;
            public PROFILESTATUS getPROFILESTATUS() { return PROFILESTATUS; }
            public SOCIALSTATUS SOCIALSTATUS;
            public SOCIALSTATUS getSOCIALSTATUS() { return SOCIALSTATUS; }
            public String TITLE;
            public String getTITLE() { return TITLE; }
            public String VERIFIEDBY;
            public String getVERIFIEDBY() { return VERIFIEDBY; }

            public static class IDENTITYSTATUS {
                public String LABEL;
                public String getLABEL() { return LABEL; }
                public String VALUE;
                public String getVALUE() { return VALUE; }
            }

            public static class MOBILESTATUS {
                public String LABEL;
                public String getLABEL() { return LABEL; }
                public String VALUE;
                public String getVALUE() { return VALUE; }
            }

            public static class PROFESSIONALSTATUS {
                public String LABEL;
                public String getLABEL() { return LABEL; }
                public String VALUE;
                public String getVALUE() { return VALUE; }
            }

            public static class PROFILESTATUS {
                public String LABEL;
                public String getLABEL() { return LABEL; }
                public String VALUE;
                public String getVALUE() { return VALUE; }
            }

            /**
             * SOCIALSTATUS mirrors its four siblings field for field. Like them, its VALUE is kept
             * as the string sent, with no conversion.
             */
            public static class SOCIALSTATUS {
                public String LABEL;
                public String getLABEL() { return LABEL; }
                public String VALUE;
                public String getVALUE() { return VALUE; }
            }
        }
    }}
