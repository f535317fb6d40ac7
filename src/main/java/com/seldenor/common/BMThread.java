package com.seldenor.common;

/** A task posted to a handler or run on a thread: its run() holds the work. */
public abstract class BMThread implements Runnable {
}
