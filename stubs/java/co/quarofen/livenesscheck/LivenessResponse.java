// Stand-in for the liveness-check SDK's LivenessResponse, the result (extra "liveness_result") of a
// liveness check: the selfie taken and the service's verdict ("1" live).
package co.quarofen.livenesscheck;

import android.os.Parcel;
import android.os.Parcelable;

public class LivenessResponse implements Parcelable {
    public String selfieFilePath;
    public LivenessApiResponse livenessApiResponse = new LivenessApiResponse();

    public static class LivenessApiResponse {
        public String message;
        public String livenessStatus;
    }

    public LivenessResponse() {
    }

    protected LivenessResponse(Parcel in) {
        selfieFilePath = in.readString();
        livenessApiResponse.message = in.readString();
        livenessApiResponse.livenessStatus = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(selfieFilePath);
        dest.writeString(livenessApiResponse.message);
        dest.writeString(livenessApiResponse.livenessStatus);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LivenessResponse> CREATOR = new Creator<LivenessResponse>() {
        @Override
        public LivenessResponse createFromParcel(Parcel in) {
            return new LivenessResponse(in);
        }

        @Override
        public LivenessResponse[] newArray(int size) {
            return new LivenessResponse[size];
        }
    };
}
