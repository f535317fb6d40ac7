package com.seldenor.ui.listeners;

/** Taps on a row of the video call log: the row, its report and its block/unblock action. */
public interface AdapterCallHistoryOnclickListener {
    void onClick(int pos);

    void onReportClick(int pos);

    void onBlockClick(int pos);
}
