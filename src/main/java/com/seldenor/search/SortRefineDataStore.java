package com.seldenor.search;

/**
 * The search screens' sort and refine choices. LogoutActivity only declares a field of this type;
 * the choices themselves come with the search screens.
 */
public class SortRefineDataStore {
}
