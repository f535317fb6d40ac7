package parser;

import java.util.List;

import com.seldenor.ui.videocallhistory.DEVICEINFOLIST;

/**
 * The member's devices that can receive video calls; SELECTED "1" marks the receiving one.
 */
public class DeviceListResponse extends ApiResponse3 {
    public List<DEVICEINFOLIST> DEVICEINFOLIST;
}
