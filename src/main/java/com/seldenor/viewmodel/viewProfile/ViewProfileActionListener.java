package com.seldenor.viewmodel.viewProfile;

import android.view.View;

/**
 * Click listener that forwards to one of two ViewProfileViewModel handlers:
 * actionType 0 goes to handleActionClick, any other value to handleAlternateActionClick.
 */
public final class ViewProfileActionListener implements View.OnClickListener {

    public final int actionType;
    public final ViewProfileViewModel viewModel;

    public ViewProfileActionListener(int actionType, ViewProfileViewModel viewModel) {
        this.actionType = actionType;
        this.viewModel = viewModel;
    }

    @Override
    public void onClick(View view) {
        // Only 0 is matched, so every other actionType, negative or unknown, takes the alternate
        // handler.
        switch (actionType) {
            case 0: ViewProfileViewModel.handleActionClick(viewModel, view); break;
            default: ViewProfileViewModel.handleAlternateActionClick(viewModel, view); break;
        }
    }
}
