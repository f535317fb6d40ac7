/*
 * Holds a target, a row position and a kind code: kind 0 goes to the PDF adapter, kind 1 to
 * TrustBadgeAlbumAdapter and any other value to MatchesAdapter, each through a static handler
 * given the position and the clicked view.
 */
package com.seldenor.trustbadge;

import android.view.View;

import com.seldenor.view.matches.MatchesAdapter;

// Forwards a click to the adapter chosen by kind.
public final class PdfAlbumMatchClickListener implements View.OnClickListener {
  public final int position;

  public final Object target;

  public final int kind;

  public PdfAlbumMatchClickListener(Object target, int position, int kind) {
    this.kind = kind;
    this.target = target;
    this.position = position;
  }

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0: {
        PdfActivity.PdfAdapter.onItemClick((PdfActivity.PdfAdapter) target, position, view);
        break;
      }
      case 1: {
        TrustBadgeAlbumAdapter.onItemClick((TrustBadgeAlbumAdapter) target, position, view);
        break;
      }
      // Any kind other than 0 or 1, such as 2, ends here, so the target must then be a
      // MatchesAdapter or the cast fails.
      default: {
        MatchesAdapter.bindEndOfMatchesClick((MatchesAdapter) target, position, view);
        break;
      }
    }
  }
}
