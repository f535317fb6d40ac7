package com.seldenor.model.api.entity;

import com.google.gson.annotations.SerializedName;

/**
 * One saved note of the notes list (NOTESLIST of the reply): the member it is about and the note;
 * isSelected marks it for deletion in the list.
 */
public class NotesFromAPI {
    @SerializedName("MATRIID")
    public String mATRIID;
    public String NAME;
    public String THUMBNAME;
    public int AGE;
    public String HEIGHT = "";
    public String CITY = "";
    public String COUNTRY = "";
    public String COMMENTS;
    public String SAVEDTIME;
    public int PROFILESTATUS;
    public transient boolean isSelected;
}
