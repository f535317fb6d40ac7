package com.seldenor.search;

/**
 * The search screens' sort and refine choices. LogoutActivity only declares a field of this type;
 * the choices themselves come with the search screens.
 */
public class SortRefineDataStore {
    private static SortRefineDataStore instance;

    public static synchronized SortRefineDataStore getInstance() {
        if (instance == null) {
            instance = new SortRefineDataStore();
        }
        return instance;
    }

    /** Back to no sort and no refine on the match lists (logout). */
    public void resetSortRefineValue() {
        com.seldenor.AppState state = com.seldenor.AppState.getInstance();
        java.util.Arrays.fill(state.SortRefineActive, false);
        state.RefineChanges_Matches = 0;
        state.SortChanges_Matches = 0;
    }
}
