// Stand-in for a Lottie task under its R8 name J: c() delivers its result to the listeners (counted).
package com.airbnb.lottie;

public class J {
    public int deliveries;

    public void c() {
        deliveries++;
    }
}
