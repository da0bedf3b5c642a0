/*
 * Downloads a URL into a given local file off the main thread, then shares that file through a
 * FileProvider content URI. onPreExecute shows a non-cancellable wait dialog. doInBackground
 * copies the stream in 2048-byte chunks and records any failure in a flag. onPostExecute dismisses
 * the dialog and, if the copy succeeded, builds the send intent. The shareTarget string picks a
 * fixed messaging app for "1" or "2" and a chooser otherwise.
 */
package com.solvarex.reward.mgamer.async;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;

import androidx.core.content.FileProvider;

import com.solvarex.reward.mgamer.R;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class P_Pro_DownloadShareImageAsync extends AsyncTask {
    public final Activity activity;
    public final String url;
    public final String shareText;
    public final File file;
    public ProgressDialog progressDialog;
    /**
     * Set only on the worker thread and read in onPostExecute, which AsyncTask runs after
     * doInBackground has finished.
     */
    private boolean downloadFailed;

    public final String shareTarget;

    public P_Pro_DownloadShareImageAsync(Activity activity, File file, String value, String shareText, String shareTarget) {
        this.activity = activity;
        this.url = value;
        this.shareText = shareText;
        this.file = file;
        this.shareTarget = shareTarget;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        try {
            // Read and write streams are closed only on success; an exception leaves them open,
            // returns null just like the success path and marks the download as failed.
            InputStream input = FirebasePerfUrlConnection.openStream(new URL(this.url));
            OutputStream output = new FileOutputStream(this.file);
            byte[] data = new byte[2048];

            int count;
            // read returns -1 at end of stream. On any pass it may return fewer than 2048 bytes,
            // so only count bytes are written.
            while ((count = input.read(data)) != -1) {
                output.write(data, 0, count);
            }

            input.close();
            output.close();
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            downloadFailed = true;
            return null;
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        // doInBackground always returns null, so this cast yields null and the result carries no
        // data.
        Bitmap result1 = (Bitmap) result;
        super.onPostExecute(result1);
        // progressDialog is always created in onPreExecute, even when it was not shown because the
        // activity was finishing.
        progressDialog.dismiss();
        if (downloadFailed) {
            return;
        }

        try {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_SUBJECT, "");
            // Any URL containing ".gif" anywhere, including in a query string, gets the gif type.
            if(url.contains(".gif"))
            {
                share.setType("image/gif");
            }else {
                share.setType("image/*");
            }
            // Lets the receiving app read the content URI.
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            // The authority is the package name plus ".provider". It must match a provider
            // declared by the app, and the file must lie under a path that provider exposes, or
            // getUriForFile throws into the catch.
            Uri uri = FileProvider.getUriForFile(activity.getApplicationContext(), activity.getPackageName() + ".provider", this.file);
            share.putExtra(Intent.EXTRA_STREAM, uri);
            // This replaces the empty subject set earlier.
            share.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
            share.putExtra(Intent.EXTRA_TEXT, this.shareText);
            // If the chosen app is not installed, startActivity throws ActivityNotFoundException,
            // which the catch only logs. A null shareTarget also ends in that catch.
            if (shareTarget.equals("1")) {
                share.setPackage("org.telegram.messenger");
                activity.startActivity(share);
            }else if (shareTarget.equals("2")) {
                share.setPackage("com.whatsapp");
                activity.startActivity(share);
            }else {
                activity.startActivity(Intent.createChooser(share, "Share"));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        // The dialog is not shown on a finishing activity, but the object still exists so the
        // later dismiss call has something to act on.
        if (!activity.isFinishing()){
            progressDialog.show();
        }

    }
}
