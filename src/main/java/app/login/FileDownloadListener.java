package app.login;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * A download the web panel starts goes to an app that can open it (the browser).
 */
public final class FileDownloadListener implements DownloadListener {
    public final Context context;
    public final Object scope;
    public final Object snackbarHostState;

    public FileDownloadListener(Context context, Object scope, Object snackbarHostState) {
        this.context = context;
        this.scope = scope;
        this.snackbarHostState = snackbarHostState;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType,
            long contentLength) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // nothing can open it
        }
    }
}
