package com.seldenor.newviewprofile;

/** A profile page told by its host of a menu choice at a position. */
public interface FragmentCommunicator {
    void menuFragmentCommunicator(int pos);
}
