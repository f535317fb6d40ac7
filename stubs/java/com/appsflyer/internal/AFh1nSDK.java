// Stand-in for an AppsFlyer internal task queue (AFh1nSDK): b(queue, task) runs a queued task.
// No attribution traffic is sent here.
package com.appsflyer.internal;

public class AFh1nSDK {
    public int ran;

    public static void b(AFh1nSDK queue, Runnable task) {
        queue.ran++;
        task.run();
    }
}
