package com.seldenor.viewmodel.viewProfile;

import android.view.View;

/**
 * Click listener that forwards to one of two ViewProfileViewModel handlers:
 * menuType 0 goes to handleMenuClick, any other value to handleAlternateMenuClick.
 */
public final class ViewProfileMenuListener implements View.OnClickListener {

    public final int menuType;
    public final ViewProfileViewModel viewModel;

    public ViewProfileMenuListener(int menuType, ViewProfileViewModel viewModel) {
        this.menuType = menuType;
        this.viewModel = viewModel;
    }

    @Override
    public void onClick(View view) {
        // Only 0 is matched, so every other menuType, negative or unknown, takes the alternate
        // menu handler.
        switch (menuType) {
            case 0: ViewProfileViewModel.handleMenuClick(viewModel, view); break;
            default: ViewProfileViewModel.handleAlternateMenuClick(viewModel, view); break;
        }
    }
}
