/*
 * Loads a class-path resource through the context's class loader and returns it as trimmed UTF-8
 * text.
 */
package com.soltefen.mobile.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads a text resource of the app's class path (a META-INF entry of the apk).
 */
public class ResourceReader {
    public final Context context;

    public ResourceReader(Context context) {
        this.context = context;
    }

    public String readString(String path) {
        // Try-with-resources closes the stream. A missing resource or any read error returns null.
        try (InputStream in = context.getClassLoader().getResourceAsStream(path)) {
            if (in == null) {
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int n;
            // read returns -1 at the end of the stream, which ends the loop.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8).trim();
        } catch (Exception e) {
            return null;
        }
    }
}
