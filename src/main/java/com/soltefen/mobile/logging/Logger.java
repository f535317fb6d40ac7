/*
 * Formats a message with String.format and pulls out a throwable to append as a stack trace. It
 * prints the result under one shared tag, with the logger's name as a prefix.
 */
package com.soltefen.mobile.logging;

import android.util.Log;

import java.util.ArrayList;
import java.util.IllegalFormatException;
import java.util.List;

/**
 * Logs under the SDK's tag. Levels are chars: 'v', 'd', 'i', 'w', 'e' and 's' (severe). A Throwable
 * among the arguments is logged with the message and left out of the formatting.
 */
public class Logger {

    public final String name;

    public Logger(String name) {
        this.name = name;
    }

    public void log(char level, String format, Object... args) {
        Throwable error = null;
        List<Object> formatArgs = new ArrayList<>();
        if (args != null) {
            for (Object arg : args) {
                // Only the first Throwable is split off; any later one stays as an ordinary format
                // argument.
                if (error == null && arg instanceof Throwable) {
                    error = (Throwable) arg;
                } else {
                    formatArgs.add(arg);
                }
            }
        }
        String message;
        try {
            // With no arguments the format is used as it stands, so a stray percent sign cannot
            // fail. A bad format or mismatched arguments fall back to the raw format instead of
            // throwing.
            message = formatArgs.isEmpty() ? String.valueOf(format) : String.format(format, formatArgs.toArray());
        } catch (IllegalFormatException e) {
            message = String.valueOf(format);
        }
        if (error != null) {
            message = message + '\n' + Log.getStackTraceString(error);
        }
        Log.println(priorityOf(level), LogFactory.TAG, name + ": " + message);
    }

    public static int priorityOf(char level) {
        switch (level) {
            case 'v':
                return Log.VERBOSE;
            case 'd':
                return Log.DEBUG;
            case 'i':
                return Log.INFO;
            case 'w':
                return Log.WARN;
            case 'e':
            case 's':
                return Log.ERROR;
            default:
                // An unknown level char logs at debug priority.
                return Log.DEBUG;
        }
    }
}
