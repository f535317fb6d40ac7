package com.seldenor.model.api.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * One trust badge of the member as the trust-badge service lists it (TrustBadgeParserNew.BADGEORDER):
 * its id and state (VERIFIEDSTATUS "0" not added, "1" verified, "2" rejected, "4" pending), the texts
 * the badge tab shows, and the badges offered next. Handed to the badge tabs as a Parcelable.
 */
public class BadgeOrder implements Parcelable {
    public String BADGEID;
    public String BADGENAME;
    public String VERIFIEDSTATUS;
    public String CONTENT;
    public String PROMOTIONTXT;
    public String CTATXT1;
    public String NEXTSTEPCONTENT;
    public ArrayList<NextSet> NEXTSETPROMOTIONS;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<BadgeOrder> CREATOR = new Creator<BadgeOrder>() {
        @Override
        public BadgeOrder createFromParcel(Parcel source) {
            return new Gson().fromJson(source.readString(), BadgeOrder.class);
        }

        @Override
        public BadgeOrder[] newArray(int size) {
            return new BadgeOrder[size];
        }
    };
}
