package com.soltefen.mobile.event.network;

public interface PayloadCallback {
    /** The body capture finished; flag says which bodies are complete (PayloadEventSender.FLAG_*). */
    void onPayloadStatus(int flag);
}
