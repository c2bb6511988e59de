/*
 * Runs an AsyncTask whose four lifecycle steps are forwarded to a caller-supplied AsyncResponse,
 * so the caller writes its background work and UI handling in one object.
 */
package org.melverex.smsgateway;

import android.os.AsyncTask;

import java.lang.ref.WeakReference;

/**
 * My AsyncTask Class
 */
public class MyAsyncTask extends AsyncTask<Void, Void, String> {

    /**
     * Held weakly so a running task does not keep the delegate alive; once it is collected, every
     * callback is skipped.
     */
    private WeakReference<AsyncResponse> delegate = null;

    /**
     * Constructor
     *
     * @param delegate callback for response
     */
    MyAsyncTask(AsyncResponse delegate) {
        this.delegate = new WeakReference<>(delegate);
    }

    @Override
    protected void onPreExecute() {
        AsyncResponse response = this.delegate != null ? this.delegate.get() : null;
        if (response != null) {
            response.onPreExecute();
            super.onPreExecute();
        }
    }

    @Override
    protected String doInBackground(Void... params) {
        AsyncResponse response = this.delegate != null ? this.delegate.get() : null;
        // With the delegate gone the background result is null, and onPostExecute then forwards
        // nothing.
        return response != null ? response.doInBackground(params) : null;
    }

    @Override
    protected void onPostExecute(String result) {
        AsyncResponse response = this.delegate != null ? this.delegate.get() : null;
        if (response != null) {
            response.onPostExecute(result);
        }
        super.onPostExecute(result);
    }

    @Override
    protected void onCancelled() {
        AsyncResponse response = this.delegate != null ? this.delegate.get() : null;
        if (response != null) {
            response.onCancelled();
        }
        super.onCancelled();
    }

    /**
     * Callbacks run in AsyncTask order: onPreExecute, doInBackground on a worker thread, then
     * onPostExecute or, if cancelled, onCancelled.
     */
    public interface AsyncResponse {
        void onPreExecute();

        String doInBackground(Void... params);

        void onPostExecute(String result);

        void onCancelled();
    }
}
