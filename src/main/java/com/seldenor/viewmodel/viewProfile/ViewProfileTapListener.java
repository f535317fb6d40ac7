package com.seldenor.viewmodel.viewProfile;

import android.view.View;

/**
 * Click listener that forwards to one of two ViewProfileViewModel handlers:
 * tapType 0 goes to handleTapClick, any other value to handleAlternateTapClick.
 */
public final class ViewProfileTapListener implements View.OnClickListener {

    public final int tapType;
    public final ViewProfileViewModel viewModel;

    public ViewProfileTapListener(int tapType, ViewProfileViewModel viewModel) {
        this.tapType = tapType;
        this.viewModel = viewModel;
    }

    @Override
    public void onClick(View view) {
        // Only 0 is matched, so every other tapType, negative or unknown, goes to the alternate
        // tap handler.
        switch (tapType) {
            case 0: ViewProfileViewModel.handleTapClick(viewModel, view); break;
            default: ViewProfileViewModel.handleAlternateTapClick(viewModel, view); break;
        }
    }
}
