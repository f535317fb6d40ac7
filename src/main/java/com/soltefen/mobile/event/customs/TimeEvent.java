package com.soltefen.mobile.event.customs;

/**
 * A custom event measured from its creation to end().
 */
public interface TimeEvent extends BaseEvent {
    boolean setMeasurement(String name);

    boolean increaseCounter(String measurementName);

    boolean setMeasurement(String measurementName, double measurementValue);

    boolean setDimension(String dimensionName, String dimensionValue);

    boolean setMeasurement(String measurementName, long measurementValue);
}
