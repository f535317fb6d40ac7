package com.seldenor.view.identitybadge;

/** Told which identity document the member chose to upload (type licence/pan/passport, side front or ""). */
public interface SelectCertificate {
    void clickAction(String type, String side);
}
