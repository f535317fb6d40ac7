/*
 * Carries a list screen's request to the profile view through an Intent as a Parcelable: a list
 * type and position, or a single member id, plus where the view was opened from. The Parcel
 * constructor must read fields in the same order writeToParcel writes them.
 */
package com.seldenor.newviewprofile;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a list screen hands the profile view (Constants.callViewProfile): the list type and the
 * position in AppState.Basiclist to open, or a single member id, and where the view was opened from.
 */
public class ViewProfileIntentData implements Parcelable {
    public String MatriId;
    public String Member_Name;
    public String inbox_photoviewer;
    public String toolbarcheck;
    public String FromPage;
    public int IntermediateCall;
    public Integer page_type = 0;
    public Integer position = 0;
    public Integer screenview = 0;

    public static ViewProfileIntentData ViewProfileIntentOf() {
        return new ViewProfileIntentData();
    }

    public ViewProfileIntentData() {
    }

    /**
     * Reads five strings and then four ints, matching writeToParcel; changing the order in one
     * place shifts every later field.
     */
    protected ViewProfileIntentData(Parcel in) {
        MatriId = in.readString();
        Member_Name = in.readString();
        inbox_photoviewer = in.readString();
        toolbarcheck = in.readString();
        FromPage = in.readString();
        IntermediateCall = in.readInt();
        page_type = in.readInt();
        position = in.readInt();
        screenview = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(MatriId);
        dest.writeString(Member_Name);
        dest.writeString(inbox_photoviewer);
        dest.writeString(toolbarcheck);
        dest.writeString(FromPage);
        dest.writeInt(IntermediateCall);
        // A null Integer is written as 0, because unboxing null would throw; after a round trip, a
        // null position opens item 0.
        dest.writeInt(page_type == null ? 0 : page_type);
        dest.writeInt(position == null ? 0 : position);
        dest.writeInt(screenview == null ? 0 : screenview);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * getParcelable("parcelVpData") in ViewProfileDialogActivity rebuilds the data through this
     * creator.
     */
    public static final Creator<ViewProfileIntentData> CREATOR = new Creator<ViewProfileIntentData>() {
        @Override
        public ViewProfileIntentData createFromParcel(Parcel in) {
            return new ViewProfileIntentData(in);
        }

        @Override
        public ViewProfileIntentData[] newArray(int size) {
            return new ViewProfileIntentData[size];
        }
    };
}
