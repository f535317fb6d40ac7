package com.seldenor.model.api.entity;

import java.util.ArrayList;

import parser.ApiResponse3;

/**
 * The member's trust badges (GET_TRUST_BADGES_NEW), one tab each in BADGEORDER order, with the
 * liveness-check settings of the selfie badge (INVOIDFLAG, LIVENESSFLAG, AUTHKEY) and the gesture
 * image shown before a selfie.
 */
public class TrustBadgeParserNew extends ApiResponse3 {
    public int INVOIDFLAG;
    public int LIVENESSFLAG;
    public String AUTHKEY;
    public String GESTUREIMG;
    public ArrayList<BadgeOrder> BADGEORDER;
}
