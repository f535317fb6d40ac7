// Stand-in for ChipsLayoutManager (com.beloo.widget.chipslayoutmanager): built through its builder,
// it lists the chips along the chosen orientation (one LinearLayoutManager line; no row wrapping).
package com.beloo.widget.chipslayoutmanager;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver;

public class ChipsLayoutManager extends LinearLayoutManager {
    public static final int STRATEGY_DEFAULT = 0;

    private ChipsLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private int orientation = VERTICAL;

        Builder(Context context) {
            this.context = context;
        }

        /**
         * This setter ignores its argument, as do the scrolling, resolver and row-strategy setters
         * below; the library's builder keeps each for its layout.
         */
        public Builder setChildGravity(int gravity) {
            return this;
        }

        public Builder setScrollingEnabled(boolean enabled) {
            return this;
        }

        public Builder setGravityResolver(IChildGravityResolver resolver) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public Builder setRowStrategy(int strategy) {
            return this;
        }

        public ChipsLayoutManager build() {
            return new ChipsLayoutManager(context, orientation);
        }
    }
}
