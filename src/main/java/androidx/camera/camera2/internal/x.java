/*
 * Serves two functional interfaces over the same pair of stored objects. apply() closes a capture
 * session, calls a() on a surface and returns the session's a() future. apply_2() is given an open
 * database and loads pending events for one transport context, up to a configured limit. It then
 * tops up the batch with other priorities, loads all the events' metadata rows in a single query,
 * and rebuilds the matching events with those entries attached.
 */
package androidx.camera.camera2.internal;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.Set;

public final class x implements androidx.camera.core.impl.utils.futures.a,
        com.google.android.datatransport.runtime.scheduling.persistence.p.a {
    public final Object M;
    public final Object N;

    public x(Object obj, Object obj2) {
        this.M = obj;
        this.N = obj2;
    }

    public com.google.common.util.concurrent.ListenableFuture apply(Object obj) {
        D0 session = (D0) this.M;
        // The session is closed before a() is called on the surface. The future returned is taken
        // from the already closed session.
        session.close();
        ((androidx.camera.core.impl.S) this.N).a();
        return session.a();
    }

    public Object apply_2(Object obj) {
        SQLiteDatabase database = (SQLiteDatabase) obj;
        com.google.android.datatransport.runtime.scheduling.persistence.p store = (com.google.android.datatransport.runtime.scheduling.persistence.p) this.M;
        com.google.android.datatransport.runtime.scheduling.persistence.e config = store.P;
        // This limit caps the whole batch, and the first query alone may already use all of it.
        int limit = config.c();
        com.google.android.datatransport.runtime.t transportContext = (com.google.android.datatransport.runtime.t) this.N;
        ArrayList events = store.u(database, (com.google.android.datatransport.runtime.j) transportContext, limit);
        // Fill the remaining capacity with events of the other priorities.
        for (com.google.android.datatransport.e priority : com.google.android.datatransport.e.values()) {
            // The context's own priority was loaded above, so it is skipped here.
            if (priority != transportContext.d()) {
                int remaining = config.c() - events.size();
                // Stops once the batch is full. For example, a limit of 10 with 7 events already
                // loaded asks the next priority for 3, and a remaining count of 0 ends the loop.
                if (remaining <= 0) {
                    break;
                }
                events.addAll(store.u(database, transportContext.e(priority), remaining));
            }
        }
        HashMap hashMap = new HashMap();
        // Builds one IN list of the batch's event ids. For example, ids 4 and 9 give event_id IN
        // (4,9).
        StringBuilder sb = new StringBuilder("event_id IN (");
        for (int i = 0; i < events.size(); i++) {
            sb.append(((com.google.android.datatransport.runtime.scheduling.persistence.j) events.get(i)).b());
            if (i < events.size() - 1) {
                sb.append(',');
            }
        }
        sb.append(')');
        Cursor cursor = database.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                long eventId = cursor.getLong(0);
                // Groups the name/value pairs by event id, one set per id.
                Set set = (Set) hashMap.get(eventId);
                if (set == null) {
                    set = new HashSet();
                    hashMap.put(eventId, set);
                }
                set.add(new com.google.android.datatransport.runtime.scheduling.persistence.p.b(cursor.getString(1), cursor.getString(2)));
            }
        } finally {
            // The cursor is closed in finally even when reading a row fails.
            cursor.close();
        }
        ListIterator listIterator = events.listIterator();
        while (listIterator.hasNext()) {
            com.google.android.datatransport.runtime.scheduling.persistence.j event = (com.google.android.datatransport.runtime.scheduling.persistence.j) listIterator.next();
            // Events without metadata rows are left as loaded.
            if (hashMap.containsKey(event.b())) {
                com.google.android.datatransport.runtime.h.a builder = event.a().m();
                for (com.google.android.datatransport.runtime.scheduling.persistence.p.b entry : (Set<com.google.android.datatransport.runtime.scheduling.persistence.p.b>) hashMap.get(event.b())) {
                    builder.a(entry.a, entry.b);
                }
                // Replaces the element in place through the iterator, keeping batch order. The
                // replacement is a copy whose builder carries the added metadata.
                listIterator.set(new com.google.android.datatransport.runtime.scheduling.persistence.b(event.b(), event.c(), builder.b()));
            }
        }
        return events;
    }
}
