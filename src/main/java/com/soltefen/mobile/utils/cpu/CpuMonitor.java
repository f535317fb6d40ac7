package com.soltefen.mobile.utils.cpu;

import android.os.Process;
import android.os.SystemClock;

/**
 * Measures the app's CPU use.
 */
public class CpuMonitor {

    public final CpuInfo cpuInfo = new CpuInfo();

    public CpuInfo getCpuInfo() {
        return cpuInfo;
    }

    public static class CpuInfo {
        /** CPU time of the process since it started, in ms. */
        public long getProcessCpuTime() {
            return Process.getElapsedCpuTime();
        }

        /** Share of wall time since the process started that it spent on the CPU, in percent. */
        public double getAverageUsage() {
            long wall = SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime();
            return wall <= 0 ? 0 : 100.0 * getProcessCpuTime() / wall;
        }
    }
}
