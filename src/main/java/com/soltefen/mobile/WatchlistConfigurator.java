/*
 * Checks whether a view's resource id name is in the configuration's watchlist, which is read anew
 * on each call.
 */
package com.soltefen.mobile;

import android.view.View;

import com.soltefen.mobile.service.configuration.ConfigNode;
import com.soltefen.mobile.view.ViewUtils;

import java.util.Collection;
import java.util.Collections;

/**
 * Views the configuration's "watchlist" names by resource id name.
 */
public class WatchlistConfigurator {
    public final ConfigNode configuration;

    public WatchlistConfigurator(ConfigNode configuration) {
        this.configuration = configuration;
    }

    public boolean isWatched(View view) {
        // A missing watchlist counts as an empty set, so nothing is watched.
        Collection<String> watchlist = configuration.getValue("watchlist", Collections.<String>emptySet());
        String id = ViewUtils.getIdName(view);
        // Views without an id name are never watched.
        return id != null && watchlist.contains(id);
    }
}
