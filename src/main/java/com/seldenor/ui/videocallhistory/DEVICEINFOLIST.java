package com.seldenor.ui.videocallhistory;

/**
 * One device of the device-list reply; every field is a String.
 */
public class DEVICEINFOLIST {
    public String REGID;
    public String DEVICENAMENAME;
    public String APPTYPE;
    public String SELECTED;
}
