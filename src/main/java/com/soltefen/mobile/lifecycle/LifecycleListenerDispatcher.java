/*
 * Fans fragment lifecycle notifications out to registered FragmentEventListeners in registration
 * order. Each notify method iterates over a copy of the synchronized list, so adding or removing
 * listeners during a pass leaves the current pass unchanged. A ListenerNotificationException whose
 * shouldDiscardEvent is true stops delivery to the remaining listeners. Any other throwable is
 * logged, and delivery continues with the next listener.
 */
package com.soltefen.mobile.lifecycle;

import com.soltefen.mobile.event.FragmentEvent;
import com.soltefen.mobile.exceptions.ListenerNotificationException;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class LifecycleListenerDispatcher {

    public static final Logger logger = LogFactory.getLogger(LifecycleListenerDispatcher.class);
    /**
     * Adding does not check for duplicates, so a listener added twice is notified twice. Each
     * removeListener call drops one occurrence.
     */
    public final Collection<LifecycleListeners.FragmentEventListener> listeners = Collections.synchronizedList(new ArrayList<LifecycleListeners.FragmentEventListener>());

    public void addListener(LifecycleListeners.FragmentEventListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void notifyStarted(String fullName) {
        // The copy is taken under the list's lock, so iteration needs no further synchronization.
        for (LifecycleListeners.FragmentEventListener listener : new ArrayList<LifecycleListeners.FragmentEventListener>(listeners)) {
            try {
                listener.onFragmentStarted(fullName);
            } catch(ListenerNotificationException exception){
                if(exception.shouldDiscardEvent()){
                    logger.log('w',"Discarding fragment %s started event" ,fullName, exception);
                    // With listeners A, B and C, if B throws a discarding exception, A has already
                    // received the event but C never does.
                    break;
                }
                logger.log('e', "Exception when notifying listener %s on Fragment: %s started event"
                        , exception, listener, fullName);
            }
            catch (Throwable t) {
                logger.log('e', "Exception when notifying listener %s on Fragment: %s started event"
                        , t, listener, fullName);
            }
        }
    }

    public void notifyCreated(String fullName) {
        for (LifecycleListeners.FragmentEventListener listener : new ArrayList<LifecycleListeners.FragmentEventListener>(listeners)) {
            try {
                listener.onFragmentCreated(fullName);
            } catch(ListenerNotificationException exception){
                if(exception.shouldDiscardEvent()){
                    logger.log('w',"Discarding fragment %s created event" ,fullName, exception);
                    break;
                }
                logger.log('e', "Exception when notifying listener %s on Fragment: %s created event"
                        , exception, listener, fullName);
            }
            catch (Throwable t) {
                logger.log('e', "Exception when notifying listener %s on Fragment: %s created event"
                        , t, listener, fullName);
            }
        }
    }

    public void removeListener(LifecycleListeners.FragmentEventListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    /**
     * The catch blocks log event.getName() rather than fullName, so the event is expected to be
     * non-null.
     */
    public void notifyPaused(String fullName, FragmentEvent event) {
        for (LifecycleListeners.FragmentEventListener listener : new ArrayList<LifecycleListeners.FragmentEventListener>(listeners)) {
            try {
                listener.onFragmentPaused(fullName, event);
            } catch(ListenerNotificationException exception){
                if(exception.shouldDiscardEvent()){
                    logger.log('w',"Discarding fragment %s paused event" ,fullName, exception);
                    break;
                }
                logger.log('e', "Exception when notifying listener %s on Fragment: %s paused event"
                        , exception, listener, event.getName());
            }
            catch (Throwable t) {
                logger.log('e', "Exception when notifying listener %s on Fragment: %s paused event"
                        , t, listener, event.getName());
            }
        }
    }

    /**
     * The name handed to listeners is derived from the event, so the event must be non-null.
     */
    public void notifyResumed(FragmentEvent event) {
        for (LifecycleListeners.FragmentEventListener listener : new ArrayList<LifecycleListeners.FragmentEventListener>(listeners)) {
            try {
                listener.onFragmentResumed(event.getName(), event);
            } catch(ListenerNotificationException exception){
                if(exception.shouldDiscardEvent()){
                    logger.log('w',"Discarding fragment %s resumed event" ,event.getName(), exception);
                    break;
                }
                logger.log('e', "Exception when notifying listener %s on Fragment: %s resumed event"
                        , exception, listener, event.getName());
            }
            catch (Throwable t) {
                logger.log('e', "Exception when notifying listener %s on Fragment: %s resumed event"
                        , t, listener, event.getName());
            }
        }
    }
}
