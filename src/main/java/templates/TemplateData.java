package templates;

/**
 * Promotion template carried in MemberSummary.TemplateList and PromoData.TemplateList (heading,
 * offer, call to action, their colours and styles, background image, package and landing URL).
 */
public class TemplateData {
    public String HEADING;
    public String HEADINGTEXTCOLOR;
    public String HEADINGTEXTSTYLE;
    public String OFFERCONTENT;
    public String OFFERTEXTCOLOR;
    public String OFFERTEXTSTYLE;
    public String OFFERVALINRS;
    public String OFFERSUBCONTENT;
    public String OFFERSUBCONTENTTEXTCOLOR;
    public String OFFERSUBCONTENTTEXTSTYLE;
    public String CTATEXT;
    public String CTATEXTCOLOR;
    public String CTATEXTSTYLE;
    public String CTABGCOLOR;
    public String BOTTOMTEXT;
    public String BGIMAGE;
    public String PCKID;
    public String URL;
}
