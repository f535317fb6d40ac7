/*
 * Wraps a request body stream so every byte written is forwarded, counted in size and, up to the
 * default payload size, copied for capture; getBytes returns the copy and getSize the full count.
 */
package com.soltefen.mobile.event.network;

import java.io.ByteArrayOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Passes a request body on and keeps a copy of its first bytes.
 */
public class PayloadOutputStream extends FilterOutputStream {

    public final int flag;
    public final ByteArrayOutputStream copy = new ByteArrayOutputStream();
    public long size;
    public boolean compressed;

    public PayloadOutputStream(OutputStream out, int flag) {
        super(out);
        this.flag = flag;
    }

    @Override
    public void write(int b) throws IOException {
        // The byte is forwarded first, so a failing write throws before anything is counted or
        // copied.
        out.write(b);
        size++;
        if (copy.size() < NetworkEventBase.MAX_PAYLOAD_SIZE_DEFAULT) {
            copy.write(b);
        }
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        // Overridden to forward the whole range in one call, because FilterOutputStream's default
        // would route each byte through write(int) and count it there a second time.
        out.write(b, off, len);
        size += len;
        // As with single bytes, size counts every byte while the copy takes only what still fits
        // under the cap.
        int room = NetworkEventBase.MAX_PAYLOAD_SIZE_DEFAULT - copy.size();
        if (room > 0) {
            copy.write(b, off, Math.min(room, len));
        }
    }

    public byte[] getBytes() {
        return copy.toByteArray();
    }

    public long getSize() {
        return size;
    }

    public boolean isCompressed() {
        return compressed;
    }
}
