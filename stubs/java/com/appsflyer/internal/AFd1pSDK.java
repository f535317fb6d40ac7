// Stand-in for an AppsFlyer SDK internal task under its name AFd1pSDK: AFb1tSDK.a(task) runs it
// (attribution is a plain stand-in, so running only marks it done).
package com.appsflyer.internal;

public class AFd1pSDK {
    public boolean ran;
}
