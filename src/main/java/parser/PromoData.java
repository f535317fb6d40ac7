package parser;

import templates.TemplateData;

/**
 * A payment promotion of the matches list (AppState.getPromoList): its name and type (e.g.
 * AddOnPromo), an image, and the template the banner is drawn from.
 */
public class PromoData {
    public String NAME;
    public String TYPE = "";
    public String PHOTO;
    public TemplateData TemplateList = new TemplateData();
}
