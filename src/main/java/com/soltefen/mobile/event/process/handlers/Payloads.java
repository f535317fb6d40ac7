package com.soltefen.mobile.event.process.handlers;

public final class Payloads {
    private Payloads() {
    }

    /** Image data drawn for a view or window. */
    public static class Payload {
        public final byte[] data;

        public Payload(byte[] data) {
            this.data = data;
        }
    }
}
