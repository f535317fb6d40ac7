// Stand-in for datatransport's SQLite event store under its R8 name p: a is its row-function type
// (apply_2, as the merged classes name it); P is its config; u(db, context, limit) loads up to
// limit events of the context (table "events": _id, backend_name, priority); b is one metadata
// entry (name a, value b).
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;

public class p {
    public interface a<T, U> {
        U apply_2(T input);
    }

    public static final class b {
        public final String a;
        public final String b;

        public b(String name, String value) {
            this.a = name;
            this.b = value;
        }
    }

    public final e P;

    public p(e config) {
        this.P = config;
    }

    public ArrayList<j> u(SQLiteDatabase database, com.google.android.datatransport.runtime.t context, int limit) {
        ArrayList<j> events = new ArrayList<>();
        Cursor cursor = database.query("events", new String[]{"_id"}, "backend_name = ? and priority = ?",
                new String[]{context.b(), String.valueOf(context.d().ordinal())}, null, null, null, String.valueOf(limit));
        try {
            while (cursor.moveToNext()) {
                events.add(new com.google.android.datatransport.runtime.scheduling.persistence.b(cursor.getLong(0), context, new com.google.android.datatransport.runtime.h(new HashMap<>())));
            }
        } finally {
            cursor.close();
        }
        return events;
    }
}
