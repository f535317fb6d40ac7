/*
 * Wraps a target and an argument as an event listener, so that each event it receives is forwarded
 * to the target together with that argument.
 */
package com.soltefen.mobile.event;

import com.soltefen.mobile.event.process.EventProcessor;
import com.soltefen.mobile.model.factory.ModelFactory;

public final class DispatchTask implements EventDispatcher.EventListener {

    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onEvent(Event event) {
        // Kind 0 casts the target to EventNotifier and the argument to a listener. Every other
        // kind treats them as EventProcessor and ModelFactory, so a mismatched pair throws
        // ClassCastException.
        switch (kind) {
            case 0:
                ((EventNotifier)target).deliver((EventDispatcher.EventListener) argument, event);
                break;
            default:
                ((EventProcessor)target).process((ModelFactory) argument, event);
                break;
        }
    }
}
