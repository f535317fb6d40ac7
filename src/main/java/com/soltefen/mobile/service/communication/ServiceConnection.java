/*
 * createConnection checks that both URLs are present and returns an inner Connection that keeps
 * only the timeout; every get or post is passed its full URL. Each exchange opens a new
 * HttpURLConnection and sets the timeout on both connect and read. It adds the user agent, the
 * X-Cuid when the private configuration has one, then the caller's non-null headers, writes the
 * body if there is one, and reads the answer. read drains and closes the stream as UTF-8.
 * Connection is an inner class, so it reads the outer userAgent, networkMonitor and
 * privateConfiguration.
 */
package com.soltefen.mobile.service.communication;

import android.content.Context;

import com.soltefen.mobile.exceptions.ServiceIOException;
import com.soltefen.mobile.service.configuration.ConfigNode;
import com.soltefen.mobile.service.configuration.PrivateConfiguration;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Makes the HTTP connections to the report server, with the SDK's user agent and the account
 * headers.
 */
public class ServiceConnection implements ConnectionFactory {

    public final String userAgent;
    public final NetworkMonitor networkMonitor;
    public final Context context;
    public final PrivateConfiguration privateConfiguration;
    public final ConfigNode configuration;

    public ServiceConnection(String userAgent, NetworkMonitor networkMonitor, Context context,
                             PrivateConfiguration privateConfiguration, ConfigNode configuration) {
        this.userAgent = userAgent;
        this.networkMonitor = networkMonitor;
        this.context = context;
        this.privateConfiguration = privateConfiguration;
        this.configuration = configuration;
    }

    @Override
    public Connection createConnection(int socketTimeout, String configServerUrl, String dataServerUrl) {
        if (configServerUrl == null || dataServerUrl == null) {
            // Both URLs must be present, although the returned Connection keeps neither.
            throw new IllegalArgumentException("No report server url");
        }
        return new Connection(socketTimeout);
    }

    public class Connection {
        public final int timeout;

        public Connection(int timeout) {
            this.timeout = timeout;
        }

        public boolean isConnected() {
            // Reports the device's connectivity through NetworkMonitor, not the state of any HTTP
            // connection.
            return networkMonitor.isConnected();
        }

        public String get(String url) throws IOException, ServiceIOException {
            return exchange("GET", url, null, null);
        }

        public String post(String url, byte[] body, Map<String, String> headers) throws IOException, ServiceIOException {
            return exchange("POST", url, body, headers);
        }

        /** The answer body; an error status throws ServiceIOException. */
        public String exchange(String method, String url, byte[] body, Map<String, String> headers)
                throws IOException, ServiceIOException {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                // One timeout value covers both connecting and reading.
                connection.setConnectTimeout(timeout);
                connection.setReadTimeout(timeout);
                connection.setRequestMethod(method);
                connection.setRequestProperty("User-Agent", userAgent);
                if (privateConfiguration != null && privateConfiguration.cuid != null) {
                    connection.setRequestProperty("X-Cuid", privateConfiguration.cuid);
                }
                // Caller headers are set after User-Agent and X-Cuid, so a caller header with the
                // same name replaces them.
                if (headers != null) {
                    for (Map.Entry<String, String> header : headers.entrySet()) {
                        // Null values are skipped, which lets callers put absent headers into the
                        // map as null.
                        if (header.getValue() != null) {
                            connection.setRequestProperty(header.getKey(), header.getValue());
                        }
                    }
                }
                if (body != null) {
                    connection.setDoOutput(true);
                    // Fixed-length streaming sends the body without buffering it. GETs pass a null
                    // body, so they open no output stream.
                    connection.setFixedLengthStreamingMode(body.length);
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(body);
                    }
                }
                int status = connection.getResponseCode();
                // For statuses of 400 and above the body comes from the error stream, which may be
                // null; read turns that into "".
                InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
                String answer = read(in);
                if (status >= 400) {
                    // Thrown only after the error body is read, so the exception carries the
                    // server's message.
                    throw new ServiceIOException(status, answer);
                }
                return answer;
            } finally {
                // Runs on every path, including exceptions, so no connection is left open.
                connection.disconnect();
            }
        }
    }

    public static String read(InputStream in) throws IOException {
        // A null stream, as getErrorStream may give, reads as an empty answer.
        if (in == null) {
            return "";
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // Copies in 4096-byte chunks until read signals the end of the stream.
            while ((n = stream.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            // Decodes only after all bytes are collected, so a UTF-8 character split across two
            // reads stays whole.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
