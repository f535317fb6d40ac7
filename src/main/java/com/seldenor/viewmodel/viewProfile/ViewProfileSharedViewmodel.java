package com.seldenor.viewmodel.viewProfile;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Shared by the profile pages of one host activity: whether the bottom sheet is open, whether the
 * shown profile is shortlisted, and the swipe state the pages observe.
 */
public class ViewProfileSharedViewmodel extends ViewModel {
    private boolean sheetState;
    private boolean shorListed;
    private final MutableLiveData<Boolean> swipeState = new MutableLiveData<>();

    public boolean getSheetState() { return sheetState; }
    public void setSheetState(boolean sheetState) { this.sheetState = sheetState; }
    public boolean getShorListed() { return shorListed; }
    public void setShorListed(boolean shorListed) { this.shorListed = shorListed; }
    public MutableLiveData<Boolean> getSwipeState() { return swipeState; }
}
