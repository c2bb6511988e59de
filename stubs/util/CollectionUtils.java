/* Stand-in for the platform's SqliteWrapper (query, update, checkSQLiteException) under this readable name; hands on to it. */
package util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SqliteWrapper;
import android.net.Uri;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static Cursor query(Context context, ContentResolver resolver, Uri uri, String[] projection,
            String selection, String[] selectionArgs) {
        return SqliteWrapper.query(context, resolver, uri, projection, selection, selectionArgs, null);
    }

    public static int update(Context context, ContentResolver resolver, Uri uri, ContentValues values,
            String where, String[] selectionArgs) {
        return SqliteWrapper.update(context, resolver, uri, values, where, selectionArgs);
    }

    public static void handleSqlException(Context context, SQLiteException e) {
        SqliteWrapper.checkSQLiteException(context, e);
    }
}
