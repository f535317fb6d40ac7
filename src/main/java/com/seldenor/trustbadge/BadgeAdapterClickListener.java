/*
 * Holds a target, a row position and a kind code, all fixed at construction: kind 0 sends the
 * click to BadgeSpinnerAdapter and any other value to TrustBadgeAdapter, each through a static
 * handler given the position and the clicked view.
 */
package com.seldenor.trustbadge;

import android.view.View;

import com.seldenor.view.viewProfile.TrustBadgeAdapter;

// Forwards a click to the adapter chosen by kind.
public final class BadgeAdapterClickListener implements View.OnClickListener {
  public final int position;

  public final Object target;

  public final int kind;

  public BadgeAdapterClickListener(Object target, int position, int kind) {
    this.kind = kind;
    this.target = target;
    this.position = position;
  }

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0: {
        BadgeSpinnerAdapter.onItemViewClick((BadgeSpinnerAdapter) target, position, view);
        break;
      }
      // The target is cast on each click, so it must be a TrustBadgeAdapter for any kind other
      // than 0, or a ClassCastException is thrown.
      default: {
        TrustBadgeAdapter.onItemClick((TrustBadgeAdapter) target, position, view);
        break;
      }
    }
  }
}
