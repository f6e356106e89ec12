/*
 * Keeps the ad log in one SQLite file through a shared helper. addAdEvent writes each event's JSON
 * together with columns taken from it. The count queries tell how much is pending, getAdEvents
 * reads a batch oldest first up to an id, and removeAdEvents deletes that batch once it has been
 * sent. Each call chooses through expireLimit whether expired events count, which adds the VALID
 * condition and its cutoff argument. The store table keeps one string per key, with long helpers
 * on top. The methods that open the database are synchronized or call ones that are.
 */
package com.melvabex.tracker.ext.ad;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * SQLite store of the ad log: the events waiting for upload (with their category, expire flag
 * and time) and a small key-value table.
 */
public class TrackerDatabaseHelper extends SQLiteOpenHelper {
    private static TrackerDatabaseHelper instance;
    /** Rows that still count: never expiring, or within the valid time. */
    private static final String VALID = "(expire = 0 OR time >= ?)";

    private TrackerDatabaseHelper(Context context) {
        super(context, "tracker_ad.db", null, 1);
    }

    public static synchronized TrackerDatabaseHelper getDatabaseHelper(Context context) {
        if (instance == null) {
            // The application context is kept so the shared helper does not hold on to the
            // caller's context.
            instance = new TrackerDatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE ad_events (id INTEGER PRIMARY KEY AUTOINCREMENT, category TEXT, event TEXT, expire INTEGER, time INTEGER)");
        db.execSQL("CREATE TABLE store (key TEXT PRIMARY KEY, value TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Builds query arguments: the given values first, then the cutoff when expireLimit is set. For
     * example, maxId 42 with the limit gives ["42", now - 86400000], matching "id <= ?" followed
     * by VALID's placeholder.
     */
    private String[] validArgs(boolean expireLimit, Object... first) {
        String[] args = new String[first.length + (expireLimit ? 1 : 0)];
        for (int i = 0; i < first.length; i++) {
            args[i] = String.valueOf(first[i]);
        }
        if (expireLimit) {
            args[first.length] = String.valueOf(System.currentTimeMillis() - ADConstants.AD_EVENT_VALID_MILLIS);
        }
        return args;
    }

    /** Stores the event; its "category", "expire" and "timeStamp" fields are kept in columns too. Gives the row id, -1 on failure. */
    public synchronized long addAdEvent(String event) {
        ContentValues values = new ContentValues();
        values.put("event", event);
        try {
            JSONObject json = new JSONObject(event);
            values.put("category", json.optString("category", null));
            // An event without an "expire" field counts as expiring.
            values.put("expire", json.optBoolean("expire", true) ? 1 : 0);
            values.put("time", json.optLong("timeStamp", System.currentTimeMillis()));
        } catch (JSONException e) {
            // Unparsable text is still stored, with no category, as expiring and timestamped now,
            // so it is dropped after the valid time.
            values.put("expire", 1);
            values.put("time", System.currentTimeMillis());
        }
        return getWritableDatabase().insert("ad_events", null, values);
    }

    /** The size of the largest category among the events that still count (all events without expireLimit). */
    public synchronized long getMaxAdCategoryCount(boolean expireLimit) {
        String where = expireLimit ? " WHERE " + VALID : "";
        // Rows without a category group together as one category. With no rows, MAX yields NULL,
        // which queryLong turns into 0.
        return queryLong("SELECT MAX(c) FROM (SELECT COUNT(*) AS c FROM ad_events" + where + " GROUP BY category)",
                validArgs(expireLimit));
    }

    public synchronized long getValidAdEventCount(boolean expireLimit) {
        String where = expireLimit ? " WHERE " + VALID : "";
        return queryLong("SELECT COUNT(*) FROM ad_events" + where, validArgs(expireLimit));
    }

    /** Up to limit events with ids up to maxId, oldest first, each with its "event_id". */
    public synchronized List<JSONObject> getAdEvents(long maxId, int limit, boolean expireLimit) throws JSONException {
        // The cutoff argument follows maxId, so the order of the placeholders here must match
        // validArgs.
        String where = "id <= ?" + (expireLimit ? " AND " + VALID : "");
        List<JSONObject> events = new ArrayList<>();
        Cursor c = getReadableDatabase().query("ad_events", new String[]{"id", "event"}, where,
                validArgs(expireLimit, maxId), null, null, "id ASC", String.valueOf(limit));
        try {
            while (c.moveToNext()) {
                JSONObject event = new JSONObject(c.getString(1));
                event.put("event_id", c.getLong(0));
                events.add(event);
            }
        } finally {
            c.close();
        }
        return events;
    }

    /** Drops the sent events (ids up to maxId) and, with expireLimit, those no longer valid. */
    public synchronized void removeAdEvents(long maxId, boolean expireLimit) {
        SQLiteDatabase db = getWritableDatabase();
        // This deletes every row up to maxId, including rows that getAdEvents skipped as expired.
        db.delete("ad_events", "id <= ?", new String[]{String.valueOf(maxId)});
        if (expireLimit) {
            // The second delete drops expired rows of any id, including ones newer than the batch.
            db.delete("ad_events", "NOT " + VALID, validArgs(true));
        }
    }

    public synchronized void insertOrReplaceKeyValue(String key, String value) {
        ContentValues values = new ContentValues();
        values.put("key", key);
        values.put("value", value);
        // With key as the primary key, REPLACE overwrites an existing value rather than failing.
        getWritableDatabase().insertWithOnConflict("store", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void insertOrReplaceKeyLongValue(String key, long value) {
        insertOrReplaceKeyValue(key, String.valueOf(value));
    }

    public synchronized String getValue(String key) {
        Cursor c = getReadableDatabase().query("store", new String[]{"value"}, "key = ?", new String[]{key}, null, null, null);
        try {
            return c.moveToFirst() ? c.getString(0) : null;
        } finally {
            c.close();
        }
    }

    public Long getLongValue(String key) {
        String value = getValue(key);
        // Text that is not a number makes Long.valueOf throw NumberFormatException.
        return value == null ? null : Long.valueOf(value);
    }

    private long queryLong(String sql, String[] args) {
        Cursor c = getReadableDatabase().rawQuery(sql, args);
        try {
            // Gives 0 both when there is no row and when the value is NULL.
            return c.moveToFirst() && !c.isNull(0) ? c.getLong(0) : 0;
        } finally {
            c.close();
        }
    }
}
