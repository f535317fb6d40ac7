/*
 * Holds a named custom event and its parameter maps and, when ended, packages them into a payload
 * map dispatched on the Custom channel. end() checks the name and then calls sendEvent, which
 * builds the payload and hands it to the EventDispatcher. TimedCustomEvent reuses sendEvent with
 * its own maps.
 */
package com.soltefen.mobile.event.customs;

import com.soltefen.mobile.event.Event;
import com.soltefen.mobile.event.EventDispatcher;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.utils.CollectionUtils;
import com.soltefen.mobile.utils.UnsafeUse;

import java.util.HashMap;
import java.util.Map;

public class CustomEvent implements BaseEvent {

    public static final Logger LOG = LogFactory.getLogger(CustomEvent.class);

    public final int startTime;
    public final EventDispatcher dispatcher;
    public final String name;
    public Map<String, Object> parameters;
    public final Map<String, Object> initialParameters;

    /**
     * startTime ends up under the payload's "type" key rather than under any time key. The
     * three-argument constructor passes 0 and a null initial map.
     */
    public CustomEvent(int startTime, String eventName, EventDispatcher dispatcher, Map<String, Object> ip, Map<String, Object> parameters) {
        this.startTime = startTime;
        this.dispatcher = dispatcher;
        this.name = eventName;
        this.parameters = parameters;
        this.initialParameters = ip;
    }

    @UnsafeUse
    public void clearParameters(){
        parameters.clear();
    }

    public CustomEvent(String eventName, EventDispatcher dispatcher, Map<String, Object> parameters) {
        this(0, eventName, dispatcher, null, parameters);
    }

    public void sendEvent(int startTime, Map<String, Object> initialParameters,
                             Map<String, Object> parameters, Map<String, Object> extraInfo) {

        Map<String, Object> payload = new HashMap<>();
        payload.put("objKeys", initialParameters);
        // The parameters entry is left out when CollectionUtils.isEmptyMap reports the map empty.
        // objKeys and extraInfo are put every time, even when they hold null values.
        if(!CollectionUtils.isEmptyMap(parameters)){
            payload.put("parameters",parameters);
        }
        payload.put("type", startTime);
        payload.put("extraInfo",extraInfo);
        dispatcher.dispatch(EventDispatcher.Channel.Custom, new Event(name, payload));
    }

    public EventDispatcher getDispatcher() {
        return dispatcher;
    }

    public Map<String, Object> getParameters() {
        return parameters;
    }


    @Override
    public boolean end() {
        if (name == null) {
            LOG.log('e',"NULL was passed as a event name, action aborted");
            return false;
        }
        // A null parameter map is only logged; end() still calls sendEvent and returns true.
        if(null == parameters){
            LOG.log('e',"NULL was passed as a parameters, parameters will not be sent!");
        }
        sendEvent(startTime, initialParameters, parameters, null);
        return true;
    }
}
