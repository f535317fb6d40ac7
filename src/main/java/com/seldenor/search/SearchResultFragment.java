package com.seldenor.search;

import androidx.fragment.app.Fragment;

import RetrofitBase.ApiClient;
import RetrofitBase.BmApiInterface;

/**
 * The search-results page as far as other screens reach it: the REST service they share
 * (RetroApiCall) and the name of the screen a list was opened from (for analytics).
 */
public class SearchResultFragment extends Fragment {
    public static BmApiInterface RetroApiCall = ApiClient.getInstance().getRetrofit().create(BmApiInterface.class);
    public static String currentScreen = "";
}
