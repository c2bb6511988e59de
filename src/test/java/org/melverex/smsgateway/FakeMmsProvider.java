/*
 * Serves the mms and mms-sms content authorities for the tests from in-memory lists named pdu,
 * part and addr, and install registers one instance for both. query, update, delete and openFile
 * all turn a URI into a table and an id filter through rows, which then narrows the rows with
 * matches. insert gives ids from one counter shared by all tables and links part and addr rows to
 * their message. openFile backs each part with a file under the files directory and stores its
 * path in _data. The methods that touch the tables are synchronized on the instance.
 */
package org.melverex.smsgateway;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The device's MMS store (authorities mms and mms-sms), which Robolectric lacks: messages, their
 * parts (with files) and addresses in memory, selections of "column = value" joined by AND.
 */
public class FakeMmsProvider extends ContentProvider {
    /**
     * A column, then = or >, then a value token. A value of "?" takes the next selection argument.
     */
    private static final Pattern CLAUSE = Pattern.compile("(\\w+)\\s*(=|>)\\s*(\\S+)");
    private final Map<String, List<ContentValues>> tables = new LinkedHashMap<>();
    /**
     * Shared by all tables, so no two rows anywhere have the same _id.
     */
    private long nextId = 1;

    static void install() {
        ProviderInfo info = new ProviderInfo();
        // The semicolon separates the two authorities that this one provider is registered for.
        info.authority = "mms;mms-sms";
        Robolectric.buildContentProvider(FakeMmsProvider.class).create(info);
    }

    @Override
    public boolean onCreate() {
        // Only these three names exist. A table segment of any other name finds no list.
        for (String table : new String[]{"pdu", "part", "addr"}) {
            tables.put(table, new ArrayList<>());
        }
        return true;
    }

    // content://mms[/inbox] -> pdu; content://mms[/inbox]/<id> -> one pdu; content://mms/<id>/(part|addr); content://mms/part/<id>
    private List<ContentValues> rows(Uri uri, String selection, String[] args) {
        List<String> path = uri.getPathSegments();
        String table = "pdu";
        String key = "_id";
        String id = null;
        if (path.size() == 2 && path.get(0).equals("part")) {
            table = "part";
            id = path.get(1);
        } else if (path.size() == 2 && path.get(1).matches("\\d+")) {
            id = path.get(1);
        } else if (path.size() == 2) {
            table = path.get(1);
            key = table.equals("part") ? "mid" : "msg_id";
            id = path.get(0);
        } else if (path.size() == 1 && path.get(0).matches("\\d+")) {
            id = path.get(0);
        }
        List<ContentValues> found = new ArrayList<>();
        for (ContentValues row : tables.get(table)) {
            // Ids are compared as strings against the key column, then the selection filters what
            // is left.
            if ((id == null || id.equals(row.getAsString(key))) && matches(row, selection, args)) {
                found.add(row);
            }
        }
        return found;
    }

    private static boolean matches(ContentValues row, String selection, String[] args) {
        if (selection == null) {
            return true;
        }
        int arg = 0;
        // Clauses split on AND in any letter case. Each "?" uses up the next argument, in order.
        for (String clause : selection.split("(?i) AND ")) {
            Matcher m = CLAUSE.matcher(clause.trim());
            // matches() must run before group() can be read; a clause outside the pattern throws
            // there.
            m.matches();
            String wanted = m.group(3).equals("?") ? args[arg++] : m.group(3);
            String value = row.getAsString(m.group(1));
            // "=" compares strings, so a missing column never equals anything. ">" compares as
            // longs, and a missing column fails. For example, "msg_box = ? AND _id > 3" with {"1"}
            // keeps rows whose msg_box is "1" and whose _id is above 3.
            boolean ok = m.group(2).equals("=") ? wanted.equals(value)
                    : value != null && Long.parseLong(value) > Long.parseLong(wanted);
            if (!ok) {
                return false;
            }
        }
        return true;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        // Any mms-sms query gets one row with thread _id 1.
        if (uri.getAuthority().equals("mms-sms")) {
            MatrixCursor thread = new MatrixCursor(new String[]{"_id"});
            thread.addRow(new Object[]{1L});
            return thread;
        }
        List<ContentValues> found = rows(uri, selection, args);
        // A null projection takes every column of the found rows, in first-seen order. A row
        // without a column gives null there.
        if (projection == null) {
            Set<String> columns = new LinkedHashSet<>();
            found.forEach(row -> columns.addAll(row.keySet()));
            projection = columns.toArray(new String[0]);
        }
        MatrixCursor cursor = new MatrixCursor(projection);
        for (ContentValues row : found) {
            MatrixCursor.RowBuilder builder = cursor.newRow();
            for (String column : projection) {
                builder.add(row.get(column));
            }
        }
        return cursor;
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        List<String> path = uri.getPathSegments();
        ContentValues row = new ContentValues(values);
        long id = nextId++;
        row.put("_id", id);
        // With two segments, the table is the second segment (part or addr) and the first is the
        // parent message id. Otherwise the row goes to pdu.
        String table = path.size() == 2 ? path.get(1) : "pdu";
        if (table.equals("pdu") && !row.containsKey("msg_box")) {
            row.put("msg_box", path.isEmpty() || path.get(0).equals("inbox") ? 1 : 0);
        }
        if (path.size() == 2) {
            row.put(table.equals("part") ? "mid" : "msg_id", path.get(0));
        }
        tables.get(table).add(row);
        return Uri.parse("content://mms/" + (table.equals("pdu") ? "" : table + "/") + id);
    }

    @Override
    public synchronized int update(Uri uri, ContentValues values, String selection, String[] args) {
        List<ContentValues> found = rows(uri, selection, args);
        // Given columns are merged into each matched row; the count of matched rows is returned.
        found.forEach(row -> row.putAll(values));
        return found.size();
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] args) {
        List<ContentValues> found = rows(uri, selection, args);
        tables.values().forEach(table -> table.removeAll(found));
        return found.size();
    }

    @Override
    public synchronized ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
        // The URI has to match at least one row; the first one found is opened.
        ContentValues part = rows(uri, null, null).get(0);
        File file = new File(getContext().getFilesDir(), "part_" + part.getAsString("_id"));
        part.put("_data", file.getPath());
        try {
            // createNewFile leaves an existing file alone. Its IOException is rethrown as the
            // FileNotFoundException that openFile declares.
            file.createNewFile();
        } catch (IOException e) {
            throw new java.io.FileNotFoundException(e.getMessage());
        }
        // The mode string, such as "r" or "w", is turned into ParcelFileDescriptor flags.
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
