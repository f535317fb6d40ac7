package com.soltefen.mobile.service;

public final class Endpoints {
    private Endpoints() {
    }

    /** The sender built for the report server and where it sends. */
    public static class Registry {
        public final EventSender sender;
        public final ServiceSettings.NetworkConfiguration network;

        public Registry(EventSender sender, ServiceSettings.NetworkConfiguration network) {
            this.sender = sender;
            this.network = network;
        }

        public EventSender getSender() {
            return sender;
        }
    }
}
