/*
 * Holds an adapter, a row position and a kind code: kind 0 passes the click to NextSetBadgeAdapter
 * and any other value to MyChatAdapter's static chat click handler, along with the position and
 * the clicked view.
 */
package com.seldenor.trustbadge;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.ui.myChats.MyChatAdapter;

// Forwards a click to the adapter chosen by kind.
public final class NextSetChatClickListener implements View.OnClickListener {
  public final int position;

  public final RecyclerView.Adapter target;

  public final int kind;

  public NextSetChatClickListener(RecyclerView.Adapter target, int position, int kind) {
    this.kind = kind;
    this.target = target;
    this.position = position;
  }

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0: {
        NextSetBadgeAdapter.onItemViewClick((NextSetBadgeAdapter) target, position, view);
        break;
      }
      // Every kind except 0 lands here, so the adapter must then be a MyChatAdapter or the cast
      // throws a ClassCastException.
      default: {
        MyChatAdapter.onChatItemClick((MyChatAdapter) target, position, view);
        break;
      }
    }
  }
}
