// Stand-in for Play services' Status: a status code, carried in intents (Parcelable) as the SMS
// Retriever's EXTRA_STATUS.
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

public final class Status implements Parcelable {
    private final int statusCode;
    /** The status code under its R8 field name (webapps: ApiException.M.M). */
    public final int M;

    public Status(int statusCode) {
        this.statusCode = statusCode;
        this.M = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(statusCode);
    }

    public static final Creator<Status> CREATOR = new Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel in) {
            return new Status(in.readInt());
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };
}
