package com.seldenor.home;

/**
 * Whether the app's last task was destroyed (1) or not (0); BmAppstate exits at start when it was
 * and the app is in the background. Nothing in this build sets it, so it stays 0.
 */
public class OnAppDestroy {
    public static int onAppdestroyed = 0;
}
