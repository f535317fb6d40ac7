// Stands in for Firebase Remote Config's obfuscated backoff metadata: the no-backoff marker and the
// stored retry count.
package com.google.firebase.remoteconfig.internal;

import java.util.Date;

public class j {
    public static final Date f = new Date(-1L);

    public Date backoffEnd = f;
    public int retries;

    public synchronized void d(Date backoffEnd, int retries) {
        this.backoffEnd = backoffEnd;
        this.retries = retries;
    }
}
