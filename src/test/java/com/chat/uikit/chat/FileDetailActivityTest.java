/*
 * Drives FileDetailActivity under Robolectric against the local API server held by ApiServerRule.
 * Each test either seeds a file on the upload routes or leaves it out, then opens the activity on
 * a preview URL for that path and watches the progress text. The first test walks the storage
 * permission flow, a denial and then a grant, and checks that the downloaded bytes land in the
 * app's files directory. The second grants storage up front and expects an error with no download
 * task left behind.
 */
package com.chat.uikit.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;

import standin.ApiServerRule;
import standin.Await;
import standin.UploadRoutes;

@RunWith(RobolectricTestRunner.class)
public class FileDetailActivityTest {
    @Rule
    public final ApiServerRule api = new ApiServerRule();

    /**
     * Builds the URL from the server's base URL plus the path query and always names the file
     * notes.txt. setup() runs create, start and resume, so the storage request has already been
     * made when this returns.
     */
    private FileDetailActivity open(String path) {
        Intent intent = new Intent().putExtra("url", api.server.baseUrl() + "file/preview?path=" + path).putExtra("name", "notes.txt");
        return Robolectric.buildActivity(FileDetailActivity.class, intent).setup().get();
    }

    @Test
    public void theFileIsDownloadedOnceStorageIsGrantedWhileItsProgressShows() throws Exception {
        UploadRoutes.current.files.put("chat/notes.txt", "hello file".getBytes());
        FileDetailActivity activity = open("chat/notes.txt");
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        assertEquals(storage[0], shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // Passing a denial straight into onRequestPermissionsResult under REQUEST_STORAGE stands
        // for the system's reply, so no real permission dialog is involved.
        activity.onRequestPermissionsResult(FileDetailActivity.REQUEST_STORAGE, storage, new int[]{PackageManager.PERMISSION_DENIED});
        assertFalse(activity.storageGranted);
        // A refusal shows the settings dialog.
        assertEquals(activity.getString(com.chat.uikit.R.string.storage_permission_desc),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        activity.onRequestPermissionsResult(FileDetailActivity.REQUEST_STORAGE, storage, new int[]{PackageManager.PERMISSION_GRANTED});
        // The download finishes off the main thread, so the test waits for the text to reach 100%
        // before reading the file. The saved name comes from the "name" extra, not from the path
        // in the URL.
        Await.until(() -> "100%".equals(activity.progressTv.getText().toString()));
        assertEquals("hello file", new String(Files.readAllBytes(new File(activity.getFilesDir(), "notes.txt").toPath())));
    }

    @Test
    public void aFailedDownloadIsShownAsItsError() {
        // Granting before open lets the download start during setup, with no permission result to
        // deliver.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FileDetailActivity activity = open("chat/missing.txt");
        Await.until(() -> activity.progressTv.getText().toString().contains("error"));
        // After the failure the downloader's task list is expected to be empty, so a failed
        // download is not kept as a pending task.
        assertEquals(0, activity.downloader.tasks.getValue().size());
    }
}
