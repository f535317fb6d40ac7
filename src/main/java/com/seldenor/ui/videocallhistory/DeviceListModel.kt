/*
 * Plain data holder for a device-list reply: string fields plus a list of DEVICEINFOLIST entries.
 */
package com.seldenor.ui.videocallhistory

data class DeviceListModel(
    val CALLPATCHINGNO: String,
    val DEVICECOUNT: String,
    val DEVICEINFOLIST: List<DEVICEINFOLIST>,
    val ERRORCODE: String,
    val MOBILENO: String,
    val RESPONSECODE: String,
    val SECURECONNECT: String,
    val TRADEMARK: String
)
