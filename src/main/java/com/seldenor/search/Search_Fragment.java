package com.seldenor.search;

import androidx.fragment.app.Fragment;

/**
 * The refine-search form (its screen comes with the search area). The common reset dialog
 * (Show_Common_Alert_Dialog.showAlertDialogForReset) asks it to reset the form: the refine
 * choices go back to none.
 */
public class Search_Fragment extends Fragment {

    public void resetRefineSearchForm() {
        SortRefineDataStore.getInstance().resetSortRefineValue();
    }
}
