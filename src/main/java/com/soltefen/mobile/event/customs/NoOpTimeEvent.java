/*
 * A TimeEvent that does nothing: every operation returns false, so callers can use it in place of
 * a real timed event and see each action reported as not performed.
 */
package com.soltefen.mobile.event.customs;

public class NoOpTimeEvent implements TimeEvent {

    public static NoOpTimeEvent instance;

    /**
     * Creates the shared instance on the first call and returns that same object afterwards.
     */
    public static NoOpTimeEvent getInstance(){
        if(null == instance){
            instance = new NoOpTimeEvent();
        }
        return instance;
    }

    @Override
    public boolean end() {
        return false;
    }

    @Override
    public boolean setMeasurement(String name) {
        return false;
    }

    @Override
    public boolean increaseCounter(String measurementName) {
        return false;
    }

    @Override
    public boolean setMeasurement(String measurementName, double measurementValue) {
        return false;
    }

    @Override
    public boolean setDimension(String dimensionName, String dimensionValue) {
        return false;
    }

    @Override
    public boolean setMeasurement(String measurementName, long measurementValue) {
        return false;
    }


}
