package com.soltefen.mobile.service;

/**
 * A part of the recorder's service layer that is handed a value of r.b on its own thread
 * (androidx.camera.camera2.internal.y case 10); only that call names it.
 */
public interface i {
    void a(r.b value);
}
