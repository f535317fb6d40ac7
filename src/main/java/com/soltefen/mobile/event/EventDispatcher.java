/*
 * Routes events to listeners registered per channel. It calls each listener synchronously in
 * registration order and isolates listener failures through deliver.
 */
package com.soltefen.mobile.event;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands each event to the listeners of its channel, in registration order, on the caller's thread.
 */
public class EventDispatcher implements EventNotifier {

    public static final Logger LOG = LogFactory.getLogger(EventDispatcher.class);

    public enum Channel {
        Default, View, Crash, Custom, PayLoad
    }

    public interface EventListener {
        void onEvent(Event event);
    }

    public final Map<Channel, List<EventListener>> listeners = new ConcurrentHashMap<>();

    public void addListener(Channel channel, EventListener listener) {
        // computeIfAbsent creates the channel's list atomically, so concurrent first registrations
        // share one list.
        listeners.computeIfAbsent(channel, c -> new CopyOnWriteArrayList<>()).add(listener);
    }

    public void dispatch(Channel channel, Event event) {
        List<EventListener> channelListeners = listeners.get(channel);
        // Events on a channel that nobody registered for are lost, and the loss is logged at debug
        // level.
        if (channelListeners == null) {
            LOG.log('d', "No listener for channel %s, event %s dropped", channel, event.name);
            return;
        }
        // Copy-on-write iteration uses the list as it was when the loop started; listeners added
        // meanwhile get only later events.
        for (EventListener listener : channelListeners) {
            deliver(listener, event);
        }
    }

    @Override
    public void deliver(EventListener listener, Event event) {
        try {
            listener.onEvent(event);
        } catch (Throwable t) {
            LOG.log('e', "Listener %s failed on event %s", t, listener, event.name);
        }
    }
}
