// Stands in for Firebase Remote Config's obfuscated realtime fetch client: connection state, retry
// bookkeeping and the listeners told of errors.
package com.google.firebase.remoteconfig.internal;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.Date;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps realtime-connection flags, retry timing and the last error, and turns response streams
 * into text; it opens no connection.
 */
public class k {
    public boolean b;
    public int c;
    public final j o = new j();
    public Date retryAt;
    public Exception lastError;
    public final CopyOnWriteArrayList<Runnable> retryListeners = new CopyOnWriteArrayList<>();

    /** Reads the update stream of a connection. */
    public Reader j(HttpURLConnection connection) {
        return new Reader(connection);
    }

    public static void b(HttpURLConnection connection) {
        if (connection != null) {
            connection.disconnect();
        }
    }

    /** Retryable HTTP statuses: timeouts and server errors. */
    public static boolean d(int code) {
        return code == 408 || code == 429 || code == 502 || code == 503 || code == 504;
    }

    public synchronized void k(Date now) {
        retryAt = new Date(now.getTime() + 60_000L * Math.max(1, c));
    }

    public static String f(InputStream stream) {
        if (stream == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream))) {
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } catch (Exception e) {
            return sb.toString();
        }
        return sb.toString();
    }

    public synchronized void g(Exception error) {
        lastError = error;
    }

    public void h() {
        for (Runnable listener : retryListeners) {
            listener.run();
        }
    }

    public static class Reader {
        public final HttpURLConnection connection;

        public Reader(HttpURLConnection connection) {
            this.connection = connection;
        }

        /**
         * Discards what it reads, unlike Firebase's realtime client, which parses config-update
         * messages and fetches.
         */
        public void c() {
            try (InputStream in = connection.getInputStream()) {
                f(in);
            } catch (Exception ignored) {
                // the stream closed
            }
        }
    }
}
