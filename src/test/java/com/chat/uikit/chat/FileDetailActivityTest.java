package com.chat.uikit.chat;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import standin.ApiServerRule;
import standin.Await;
import standin.UploadRoutes;

@RunWith(RobolectricTestRunner.class)
public class FileDetailActivityTest {
    @Rule
    public final ApiServerRule api = new ApiServerRule();

    @Test
    public void theFileIsDownloadedWhileItsProgressShows() throws Exception {
        UploadRoutes.current.files.put("chat/notes.txt", "hello file".getBytes());
        Intent intent = new Intent().putExtra("url", api.server.baseUrl() + "file/preview?path=chat/notes.txt").putExtra("name", "notes.txt");
        FileDetailActivity activity = Robolectric.buildActivity(FileDetailActivity.class, intent).setup().get();
        Await.until(() -> "100%".equals(activity.progressTv.getText().toString()));
        assertEquals("hello file", new String(Files.readAllBytes(new File(activity.getFilesDir(), "notes.txt").toPath())));
    }
}
