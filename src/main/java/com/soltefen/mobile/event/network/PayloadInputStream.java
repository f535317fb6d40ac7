/*
 * Wraps a body stream so each byte the reader pulls is counted and copied into a buffer that is
 * capped at the default payload size, while the count keeps growing past that cap. On the first
 * close it calls every registered callback with the stream's flag. Later closes only close the
 * inner stream again.
 */
package com.soltefen.mobile.event.network;

import java.io.ByteArrayOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Passes a response body on, keeps a copy of its first bytes and tells the callbacks when it is
 * closed.
 */
public class PayloadInputStream extends FilterInputStream {

    public final int flag;
    public final List<PayloadCallback> callbacks = new CopyOnWriteArrayList<>();
    public final ByteArrayOutputStream copy = new ByteArrayOutputStream();
    public long size;
    public boolean closed;

    public PayloadInputStream(InputStream in, int flag) {
        super(in);
        this.flag = flag;
    }

    @Override
    public int read() throws IOException {
        int b = in.read();
        if (b >= 0) {
            // Single-byte reads go through keep, so the count and the copy stay the same as for
            // array reads; -1 at end of stream is not counted.
            keep(new byte[]{(byte) b}, 0, 1);
        }
        return b;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        int n = in.read(b, off, len);
        // Results of 0 or -1 are neither counted nor copied.
        if (n > 0) {
            keep(b, off, n);
        }
        return n;
    }

    public final void keep(byte[] b, int off, int n) {
        size += n;
        // Only the remaining room is copied: if the cap were 100 with 90 bytes kept, a 25-byte
        // read would add 25 to size but only 10 to the copy.
        int room = NetworkEventBase.MAX_PAYLOAD_SIZE_DEFAULT - copy.size();
        if (room > 0) {
            copy.write(b, off, Math.min(room, n));
        }
    }

    public byte[] getBytes() {
        return copy.toByteArray();
    }

    public long getSize() {
        return size;
    }

    @Override
    public void close() throws IOException {
        // The inner stream is closed before the callbacks run, so they are told only after the
        // body is closed.
        super.close();
        // The closed flag makes the callbacks fire once even when close is called repeatedly.
        if (!closed) {
            closed = true;
            for (PayloadCallback callback : callbacks) {
                callback.onPayloadStatus(flag);
            }
        }
    }
}
