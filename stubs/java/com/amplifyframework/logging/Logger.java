// Stand-in for Amplify's logging Logger: the levels the app's code writes at.
package com.amplifyframework.logging;

public interface Logger {
    void verbose(String message);
}
