/*
 * Downloads the file named by the intent's url and name extras into the app's files directory, and
 * shows its progress as a percentage or the error text. The activity registers itself with its own
 * Downloader first. It then either reports an existing storage grant straight to FixedFloatHelper
 * or asks the system, whose answer goes through TaskDispatcher; onPermissionGranted then starts
 * the download.
 */
package com.chat.uikit.chat;

import android.Manifest;
import android.content.pm.PackageManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chat.base.base.WKBaseActivity;
import com.chat.uikit.R;

import java.io.File;

import app.chat.fixedfloat.FixedFloatHelper;
import app.dispatch.TaskDispatcher;
import androidx.viewbinding.ViewBinding;
import download.DownloadError;
import download.DownloadListener;
import download.DownloadTask;
import download.Downloader;

/**
 * Shows a file message's file and its download progress. It listens to its download manager, and
 * the download starts once the storage permission is granted.
 */
public class FileDetailActivity extends WKBaseActivity implements DownloadListener {
    public static final int REQUEST_STORAGE = 1;
    public final Downloader downloader = new Downloader();
    public TextView progressTv;

    @Override
    public ViewBinding getViewBinding() {
        LinearLayout root = new LinearLayout(this);
        progressTv = new TextView(this);
        root.addView(progressTv);
        return () -> root;
    }

    /** Asks for the storage permission; its answer reaches onPermissionGranted through FixedFloatHelper. */
    @Override
    public void initView() {
        // Registered before either permission path runs, so even a download that starts at once
        // reports to this screen.
        downloader.listeners.add(this);
        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            new FixedFloatHelper(this, 0).onResult(true);
        } else {
            // REQUEST_STORAGE tags this request; the system's answer arrives in
            // onRequestPermissionsResult.
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE);
        }
    }

    /** A refusal shows the settings dialog; then the helper hears the answer. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty grant array, as when the request is interrupted, counts as refused.
        new TaskDispatcher(this, 0, getString(R.string.storage_permission_desc), new FixedFloatHelper(this, 0))
                .accept(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
    }

    public void onDownloadChanged(DownloadTask task) {
        // For example, a task at progress 42 shows 42%.
        progressTv.setText(task.progress + "%");
    }

    public void onDownloadError(DownloadError error) {
        progressTv.setText(error.message);
    }

    /** Whether the storage permission for saving the file was granted. */
    public boolean storageGranted;

    /** Downloads the file (extras "url" and "name") into the app's files. */
    public void onPermissionGranted() {
        storageGranted = true;
        String url = getIntent().getStringExtra("url");
        DownloadTask task = new DownloadTask();
        // The URL also serves as the task's id. The File constructor throws NullPointerException
        // when the name extra is missing.
        task.id = url;
        task.file = new File(getFilesDir(), getIntent().getStringExtra("name"));
        downloader.download(url, task);
    }
}
