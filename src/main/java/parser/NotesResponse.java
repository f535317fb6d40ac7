/*
 * Holds a list of notes with message texts and an int TOTALRESULTS. Each NoteEntry is a short
 * profile summary that includes a COMMENTS text.
 */
package parser;

import java.util.ArrayList;

public final class NotesResponse extends ApiResponse3 {

    public String ERRORMSG;

    public String MESSAGE;

    public String ERR_MESSAGE;

    public int TOTALRESULTS;

    public ArrayList<NoteEntry> NOTESLIST;

    /**
     * Every NoteEntry field is a String, including AGE, HEIGHT and flags such as BLOCKED.
     */
    public static final class NoteEntry {
        public String NAME;

        public String THUMBNAME;

        public String AGE;

        public String BLOCKED;

        public String COMMENTS;

        public String IGNORED;

        public String PHOTOAVAILABLE;

        public String MATRIID;

        public String CITY;

        public String STATE;

        public String COUNTRY;

        public String SAVEDTIME;

        public String PROFILESTATUS;

        public String PHOTOPROTECTED;

        public String HEIGHT;
    }
}
