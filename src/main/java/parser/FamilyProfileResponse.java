package parser;

/** The reply of the family details fetch (editpproffetch, form 6): the stored codes as text ("" when unset). */
public class FamilyProfileResponse extends ApiResponse3 {
    public FamilyInfo FAMILYINFO;

    public static class FamilyInfo {
        public String FAMILYVALUE;
        public String FAMILYTYPE;
        public String FAMILYSTATUS;
        public String NETWORTH;
        public String NEWDROPSTATUS;
        public String FATHEROCCUPATION;
        public String MOTHEROCCUPATION;
        public String ANCESTRALSTATE;
        public String ANCESTRALORIGIN;
        public String BROTHERS;
        public String BROTHERSMARRIED;
        public String SISTERS;
        public String SISTERSMARRIED;
    }
}
