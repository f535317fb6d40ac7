package com.soltefen.mobile.event.process;

import com.soltefen.mobile.event.g;

/** The recorder part that o (case 3) hands a name and an event to on its own thread. */
public interface s {
    void d(String name, g event);
}
