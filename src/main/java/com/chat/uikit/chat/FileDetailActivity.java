package com.chat.uikit.chat;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chat.base.base.WKBaseActivity;

import java.io.File;

import b2.ViewBinding;
import download.DownloadError;
import download.DownloadListener;
import download.DownloadTask;
import download.Downloader;

/**
 * Shows a file message's file and its download progress.
 */
public class FileDetailActivity extends WKBaseActivity implements DownloadListener {
    public TextView progressTv;

    @Override
    public ViewBinding getViewBinding() {
        LinearLayout root = new LinearLayout(this);
        progressTv = new TextView(this);
        root.addView(progressTv);
        return () -> root;
    }

    /** Downloads the file (extras "url" and "name") into the app's files. */
    @Override
    public void initView() {
        String url = getIntent().getStringExtra("url");
        DownloadTask task = new DownloadTask();
        task.id = url;
        task.file = new File(getFilesDir(), getIntent().getStringExtra("name"));
        new Downloader().download(url, task, this);
    }

    public void onDownloadChanged(DownloadTask task) {
        progressTv.setText(task.progress + "%");
    }

    public void onDownloadError(DownloadError error) {
        progressTv.setText(error.message);
    }

    /** Whether the storage permission for saving the file was granted. */
    public boolean storageGranted;

    public void onPermissionGranted() {
        storageGranted = true;
    }
}
