/*
 * Handles a WebView file-chooser request. It stores the page's callback in shared state and
 * launches the chooser intent through launcher. If no activity can take the intent, the stored
 * callback is cleared, an ErrorSnackbarTask (variant 2) is started in scope, and false is
 * returned.
 */
package app.login;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import b1.f1_2;

import y0.f3_2;

public final class FileChooserChromeClient extends WebChromeClient {
    public final f1_2 fileCallbackState;
    public final e.m_2 launcher;
    public final je.u_2 scope;
    public final f3_2 snackbarHostState;
    public final Context context;

    public FileChooserChromeClient(f1_2 fileCallbackState, e.m_2 launcher, je.u_2 scope,
            f3_2 snackbarHostState, Context context) {
        super();
        this.fileCallbackState = fileCallbackState;
        this.launcher = launcher;
        this.scope = scope;
        this.snackbarHostState = snackbarHostState;
        this.context = context;
    }

    @Override
    public final boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
            WebChromeClient.FileChooserParams fileChooserParams) {
        f1_2 fileCallbackState = this.fileCallbackState;
        // Stored before the launch, so the state already holds the callback when P runs.
        fileCallbackState.setValue(filePathCallback);
        Intent intent = fileChooserParams.createIntent();
        intent.setType("*/*");
        try {
            launcher.P(intent);
            // Returning true tells the WebView that the request is being handled and that the
            // callback will be answered later.
            return true;
        } catch (ActivityNotFoundException e) {
            // Cleared on failure so the state does not keep a callback for a chooser that never
            // opened.
            fileCallbackState.setValue(null);
            ErrorSnackbarTask errorTask = new ErrorSnackbarTask(snackbarHostState, context, null, 2);
            je.x_2.v(scope, null, null, errorTask, 3);
            return false;
        }
    }
}
