package com.seldenor.model.api.entity;

/** A tab of the matches tab strip: its title, icon and whether it is the chosen one. */
public class MatchesTabDAO {
    public String tabTitle;
    public int drawableLeft;
    public boolean isSelected;
}
