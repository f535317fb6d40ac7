/*
 * Renders stack traces as text.
 */
package com.soltefen.mobile.utils;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class StackTraceFormatter {
    private StackTraceFormatter() {
    }

    public static String ofThrowable(Throwable throwable) {
        StringWriter writer = new StringWriter();
        // printStackTrace includes the cause chain and suppressed exceptions as well as the
        // frames.
        throwable.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }

    public static String ofElements(StackTraceElement[] elements) {
        StringBuilder sb = new StringBuilder();
        // Null gives an empty string; otherwise each frame becomes one line of the form "\tat
        // frame".
        if (elements != null) {
            for (StackTraceElement element : elements) {
                sb.append("\tat ").append(element).append('\n');
            }
        }
        return sb.toString();
    }
}
