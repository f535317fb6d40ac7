package com.seldenor.ui.listeners;

/** A list adapter's tap on the item at a position. */
public interface AdapterOnclickListener {
    /** Listeners that take the position alone override this one; it hands on to onItemClick. */
    default void onClick(int position) {
        onItemClick(position, null);
    }

    /** Listeners that take the position and the item (HobbiesItemAdapter) override this one. */
    default void onItemClick(int position, Object item) {
    }
}
