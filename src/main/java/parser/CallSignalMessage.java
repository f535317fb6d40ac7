/*
 * Describes one call signalling message as Serializable public fields, some with getters and
 * setters. Every field is a String except JSONTYPE, an int that reads 0 until set. Accessors are
 * uneven: emit, uRegId, uAppType, callInitTime and busy have getters but no setters. msgType,
 * ice_candidate, cDuration, callSend and resend have neither, so they are read and written
 * directly because every field is public.
 */
package parser;

import java.io.Serializable;

public final class CallSignalMessage implements Serializable {

    public int JSONTYPE;

    public String uRegId;

    public String uAppType;

    public String uId;

    public String pId;

    public String sName;

    public String sImage;

    public String rtcSDP;

    public String rtcId;

    public String callType;

    public String callInitTime;

    public String busy;

    public String msgType;

    public String emit;

    public String ice_candidate;

    public String cDuration;

    public String callSend;

    public String resend;

    /**
     * Each accessor reads or writes exactly one field with no check or conversion, so null and any
     * string pass through unchanged.
     */
    public String getEmit() {
        return emit;
    }

    public void setJSONTYPE(int JSONTYPE) {
        this.JSONTYPE = JSONTYPE;
    }

    public void setpId(String pId) {
        this.pId = pId;
    }

    public void setuId(String uId) {
        this.uId = uId;
    }

    public void setsName(String sName) {
        this.sName = sName;
    }

    public void setsImage(String sImage) {
        this.sImage = sImage;
    }

    public void setrtcSDP(String rtcSDP) {
        this.rtcSDP = rtcSDP;
    }

    public void setRtcId(String rtcId) {
        this.rtcId = rtcId;
    }

    public void setCallType(String callType) {
        this.callType = callType;
    }

    public int getJSONTYPE() {
        return JSONTYPE;
    }

    public String getuRegId() {
        return uRegId;
    }

    public String getuAppType() {
        return uAppType;
    }

    public String getpId() {
        return pId;
    }

    public String getuId() {
        return uId;
    }

    public String getsName() {
        return sName;
    }

    public String getrtcSDP() {
        return rtcSDP;
    }

    public String getsImage() {
        return sImage;
    }

    public String getRtcId() {
        return rtcId;
    }

    public String getCallType() {
        return callType;
    }

    public String getCallInitTime() {
        return callInitTime;
    }

    public String getBusy() {
        return busy;
    }
}
