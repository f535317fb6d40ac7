/*
 * Times a custom event from construction until end(), collecting named measurements and dimensions
 * in a concurrent parameter map along the way. Each setter goes through putParameter, which
 * refuses to act once the event has ended or when the name, key or value is null. end() requires a
 * started SDK. It adds start, end and elapsed times to a copy of the parameters, dispatches that
 * copy with type 1, and then marks the event ended and clears its state, so later calls return
 * false.
 */
package com.soltefen.mobile.event.customs;

import com.soltefen.mobile.Glassbox;
import com.soltefen.mobile.event.EventDispatcher;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.utils.UnsafeUse;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.HashMap;
import java.util.Map;

public class TimedCustomEvent extends CustomEvent implements TimeEvent {

    public static final Logger LOG2 = LogFactory.getLogger(TimedCustomEvent.class);
    public final String eventName;
    public final long startTimeMillis;
    public Map<String, Object> extraInfo;
    public boolean ended = false;

    @UnsafeUse
    public TimedCustomEvent(String name, EventDispatcher dispatcher, Map<String, Object> extraInfo) {
        // ConcurrentHashMap rejects null keys and values, so the null checks in putParameter keep
        // puts from throwing.
        super(0,name, dispatcher, null, new ConcurrentHashMap<String, Object>());
        // The start time is taken at construction, so elapsed time counts from creation rather
        // than from any later call.
        startTimeMillis = System.currentTimeMillis();
        eventName = name;
        this.extraInfo = extraInfo;
    }


    public final long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    @Override
    public boolean setMeasurement(String measurementName, double measurementValue) {
        return putParameter(measurementName, measurementValue);
    }

    @Override
    public boolean setDimension(String parameterName, String parameterValue) {
        return putParameter(parameterName, parameterValue);
    }

    @Override
    public boolean setMeasurement(String measurementName, long measurementValue) {
        return putParameter(measurementName, measurementValue);
    }


    public final boolean putParameter(String key, Object value) {
        if (ended) {
           logEndedError();
            return false;
        }
        if (isNameNull()) {
            logNullNameError();
            return false;
        }
        if (key == null) {
            LOG2.log('e',"Error, provided key is NULL, action aborted");
            return false;
        }
        if (value == null) {
            LOG2.log('e',"Error, provided value is NULL, action aborted");
            return false;
        }
        // Overwriting is allowed: an existing key is only logged and then replaced by the new
        // value.
        warnIfExists(key);

        getParameters().put(key, value);
        return true;
    }

    @Override
    @UnsafeUse
    public void clearParameters(){
        // Drops extraInfo along with the measurements. end() calls this after dispatching, so the
        // copy already sent is not affected.
        parameters.clear();
        extraInfo = null;
    }

    public final boolean isNameNull() {
        return null == eventName;
    }


    @Override
    public boolean end() {
        if (ended) {
            logEndedError();
            return false;
        }
        // Ending while the SDK is not started returns false without marking the event ended, so
        // end() can be tried again later.
        if (!isSdkStarted()) {
            LOG2.log('e',"Error, event not ended. SDK is NOT recording");
            return false;
        }
        if (isNameNull()) {
            logNullNameError();
            return false;
        }
        long now = System.currentTimeMillis();
        long elapsedTime = now - startTimeMillis;
        // Timing keys are put first and putAll follows, so a user parameter named "gb_elapsedTime"
        // overrides the computed value. For example, a start of 1000 and a now of 1250 give
        // gb_elapsedTime 250.
        Map<String, Object> tempParameters = new HashMap<>();
        tempParameters.put("gb_startTime", startTimeMillis);
        tempParameters.put("gb_endTime", now);
        tempParameters.put("gb_elapsedTime", elapsedTime);
        tempParameters.putAll(getParameters());

        // Sends with type 1 and no objKeys map, unlike CustomEvent.end(), which passes its own
        // startTime and initial parameters.
        sendEvent(1, null, tempParameters, extraInfo);

        ended = true;
        clearParameters();
        return true;
    }

    @UnsafeUse
    public boolean isSdkStarted() {
        return Glassbox.isStarted();
    }

    public final void logNullNameError() {
        LOG2.log('e',"NULL was passed as a event name, action aborted");
    }

    public final void logEndedError() {
        LOG2.log('e',"Error this event has ended! action is aborted");
    }

    @Override
    public boolean setMeasurement(String measurementName) {
        // Stores 1L, so a later increaseCounter on the same name adds to a Long.
        return setMeasurement(measurementName, 1L);
    }

    @Override
    public boolean increaseCounter(String measurementName) {
        if (ended) {
            logEndedError();
            return false;
        }
        if (isNameNull()) {
            logNullNameError();
            return false;
        }
        if (measurementName == null) {
            LOG2.log('e',"Error, provided measurementName is NULL, action aborted");
            return false;
        }
        // Counting only works on an existing measurement; an absent name returns false rather than
        // starting at zero.
        if (!getParameters().containsKey(measurementName)) {
            return false;
        }

        Object measurementValue = getParameters().get(measurementName);
        // The stored type is kept: a Long 4 becomes 5L and a Double 2.5 becomes 3.5. Dimension
        // strings fall through to the error branch.
        if (measurementValue instanceof Long) {
            Long value = (Long) measurementValue;
            getParameters().put(measurementName, value + 1);
        } else if (measurementValue instanceof Double) {
            Double value = (Double) measurementValue;
            getParameters().put(measurementName, value + 1);
        } else {
            LOG2.log('e',"Error, no valid measurement for key %s", measurementName);
            return false;
        }

        return true;
    }

    public final void warnIfExists(String key) {
        if (getParameters().containsKey(key)) {
            LOG2.log('e',"paramName: %s already exists and will be override", key);
        }
    }


    public static TimeEvent create(String eventName, EventDispatcher eventDispatcher, Map<String, Object> extraInfo) {
        return new TimedCustomEvent(eventName, eventDispatcher, extraInfo);
    }
}
