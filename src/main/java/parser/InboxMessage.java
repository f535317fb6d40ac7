/*
 * Holds one inbox message as public fields: landing and product ids, display texts, call-to-action
 * labels and colours, sender and receiver details, daily recommendation settings, and call fields.
 * It extends ApiResponse3 and also declares Serializable.
 */
package parser;

import java.io.Serializable;

public final class InboxMessage extends ApiResponse3 implements Serializable {

    public int landing;

    public int productid;

    public String Regid;

    public String Password;

    public String AppsURL;

    public String lastcommunicationid;

    public String timestamp;

    public String title;

    public String webURL;

    public String message;

    public String inAppsmessage;

    public String primaryCTA;

    public String secondaryCTA;

    public String images;

    public String cta;

    public String secondaryCTAColor;

    public String primaryCTAColor;

    public int messagetype;

    public String savedsearchid;

    public String receiverid;

    public String mtongue;

    public String profileimage;

    public String receivedate;

    public String senderid;

    public String sendername;

    public String intermediateName;

    public String senderimage;

    public String dailyrec_time;

    public String dailyrec_content;

    public int dailyrec_enable;

    /**
     * callType starts as "Voice", so it is non-null unless overwritten, while the other strings
     * start null and the ints start at 0.
     */
    public String callType = "Voice";

    public String rtcSDP;

    public String rtcId;
}
