/* Stand-in for the platform's SqliteWrapper.update under this readable name; hands on to it. */
package db;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SqliteWrapper;
import android.net.Uri;

public final class SqlHelper {
    private SqlHelper() {
    }

    public static int update(Context context, ContentResolver resolver, Uri uri, ContentValues values,
            String where, String[] selectionArgs) {
        return SqliteWrapper.update(context, resolver, uri, values, where, selectionArgs);
    }
}
