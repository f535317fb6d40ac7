package com.seldenor.model.api.entity;

import java.util.ArrayList;

import parser.ApiResponse3;

/** The reply of the saved-notes request (list, or delete with METHOD DELETE). */
public class NotesParser extends ApiResponse3 {
    public int TOTALRESULTS;
    public String MESSAGE;
    public ArrayList<NotesFromAPI> NOTESLIST;
}
