// Stand-in for com.google.android.gms.common.api.GoogleApiClient: its callback interfaces and builder.
package com.google.android.gms.common.api;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public abstract class GoogleApiClient {
    /** webapps: connect (R8 name g); nothing to connect to without Play services. */
    public void g() {
    }

    /** webapps: the client builder (build is R8 name b). */
    public static class Builder {
        public Builder(android.content.Context context) {
        }

        public Builder addApi(Api api) {
            return this;
        }

        public GoogleApiClient b() {
            return new GoogleApiClient() {
            };
        }
    }

    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }
}
