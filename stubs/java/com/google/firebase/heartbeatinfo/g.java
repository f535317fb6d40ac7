// Stand-in for Firebase's HeartBeatController under its R8 name g: nothing is sent here.
package com.google.firebase.heartbeatinfo;

public interface g {
}
