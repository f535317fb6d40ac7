/*
 * Holds a summary row that takes one of two forms, a member form or a template form. An instance
 * can only be built through one of the two constructors, because there is no no-argument
 * constructor.
 */
package parser;

import templates.TemplateData;

public final class MemberSummary {

    /**
     * The communication type and the member id of the promotion.
     */
    public String COMTYPE;
    public String MATRIID;
    public String NAME;
    public String TYPE;
    public String PHONENO;
    public String PHOTO;
    public int COUNT;
    public String DAYS;
    public String OFFER;
    public TemplateData TemplateList;

    /**
     * Template form: sets only TYPE and TemplateList, so every member field stays null and COUNT
     * stays 0.
     */
    public MemberSummary(String TYPE, TemplateData TemplateList) {
        this.TYPE = TYPE;
        this.TemplateList = TemplateList;
    }

    /**
     * Member form: sets every field except TemplateList, which stays null. The arguments come in a
     * different order from the field declarations, so check the positions when calling.
     */
    public MemberSummary(String NAME, String MATRIID, String PHOTO, String PHONENO, String COMTYPE, String TYPE, int COUNT, String DAYS, String OFFER) {
        this.NAME = NAME;
        this.MATRIID = MATRIID;
        this.PHOTO = PHOTO;
        this.PHONENO = PHONENO;
        this.COMTYPE = COMTYPE;
        this.TYPE = TYPE;
        this.COUNT = COUNT;
        this.DAYS = DAYS;
        this.OFFER = OFFER;
    }
}
