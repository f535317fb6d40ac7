package templates;

/**
 * Promotion template carried in MemberSummary.TemplateList (heading, offer, call to action).
 */
public class TemplateData {
}
