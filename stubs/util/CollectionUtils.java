/* Stand-in for the platform's SqliteWrapper.query under this readable name; hands on to it. */
package util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SqliteWrapper;
import android.net.Uri;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static Cursor query(Context context, ContentResolver resolver, Uri uri, String[] projection,
            String selection, String[] selectionArgs) {
        return SqliteWrapper.query(context, resolver, uri, projection, selection, selectionArgs, null);
    }
}
