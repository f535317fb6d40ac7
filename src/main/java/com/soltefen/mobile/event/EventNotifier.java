/*
 * Delivers one event to one listener; EventDispatcher's version logs listener failures.
 */
package com.soltefen.mobile.event;

public interface EventNotifier {
    void deliver(EventDispatcher.EventListener listener, Event event);
}
