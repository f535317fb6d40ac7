/*
 * Wraps a session value two levels deep behind private fields with getters and setters:
 * TrackingResponse holds TrackingData, which holds TrackingSession. Reading it takes
 * getData().getSetTrackingSession().getSessionValue(), and each step returns null until its setter
 * has been called, so check every level.
 */
package parser;

public final class TrackingResponse extends ApiResponse3 {

    private TrackingData data;

    public TrackingData getData() {
        return data;
    }

    public void setData(TrackingData data) {
        this.data = data;
    }


    public static final class TrackingData {

        private TrackingSession setTrackingSession;


        public TrackingSession getSetTrackingSession() {
            return setTrackingSession;
        }


        public void setSetTrackingSession(TrackingSession setTrackingSession) {
            this.setTrackingSession = setTrackingSession;
        }

        public static final class TrackingSession {

            private String sessionValue;

            public String getSessionValue() {
                return sessionValue;
            }
            public void setSessionValue(String sessionValue) {
                this.sessionValue = sessionValue;
            }
        }
    }

}
