/*
 * Serves files from the app's cache directory through openFile. query, getType and insert return
 * null here, and delete and update report 0 rows. openFile maps the URI path into the cache
 * directory with resolveInCacheDir and opens it read-only for mode "r", or for writing otherwise.
 * WapPushReceiver.downloadMms builds its destination URI from this class's name and a cache file
 * name, so the downloaded data lands in that file.
 */
package org.melverex.smsgateway.mms;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class MmsFileProvider extends ContentProvider {

	@Override
	public final boolean onCreate() {
		return true;
	}

	@Override
	public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		return null;
	}

	@Override
	public final String getType(Uri uri) {
		return null;
	}

	@Override
	public final Uri insert(Uri uri, ContentValues contentValues) {
		return null;
	}

	@Override
	public final int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public final int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public final ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
		// The URI path is taken as relative to the cache directory, whatever the URI's authority.
		File file = resolveInCacheDir(getContext().getCacheDir(), uri.getPath());
		// Only the exact string "r" opens read-only. Any other mode, "rw" included, opens
		// write-only, creating the file if needed and truncating it.
		int fileMode = TextUtils.equals(mode, "r")
				? ParcelFileDescriptor.MODE_READ_ONLY
				: ParcelFileDescriptor.MODE_WRITE_ONLY | ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_TRUNCATE;
		return ParcelFileDescriptor.open(file, fileMode);
	}

	/**
	 * Canonicalizes the cache directory and the joined path, which resolves ".." and symbolic
	 * links. The result is accepted only if it lies strictly below the cache directory. With cache
	 * /c, path "download.1.dat" gives /c/download.1.dat and passes, while "../x" resolves to /x
	 * and throws FileNotFoundException.
	 */
	private static File resolveInCacheDir(File cacheDir, String path) throws FileNotFoundException {
		try {
			File base = cacheDir.getCanonicalFile();
			File file = new File(base, path).getCanonicalFile();
			// Appending the separator rejects the cache directory itself and also sibling paths
			// such as /c2 that merely share its text prefix.
			if (!file.getPath().startsWith(base.getPath() + File.separator)) {
				throw new FileNotFoundException(path);
			}
			return file;
		} catch (FileNotFoundException e) {
			throw e;
		} catch (IOException e) {
			throw new FileNotFoundException(path);
		}
	}
}
