package upload;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.chat.base.config.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;

import standin.ApiServer;
import standin.Await;

@RunWith(RobolectricTestRunner.class)
public class UploadModelTest {
    private ApiServer server;
    private final String[] result = new String[2];
    private final UploadListener listener = new UploadListener() {
        @Override
        public void onUploaded(String path) {
            result[0] = path;
        }

        @Override
        public void onError(String msg) {
            result[1] = msg;
        }
    };

    @Before
    public void setUp() {
        server = ApiServer.start();
        AppConfig.baseUrl = server.baseUrl();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void requestUploadSendsTheFileAndAnswersItsStoredPath() throws Exception {
        File file = File.createTempFile("photo", ".jpg");
        byte[] bytes = "image bytes".getBytes(StandardCharsets.UTF_8);
        Files.write(file.toPath(), bytes);
        new UploadModel().requestUpload("/1/u1/a.jpg", file.getPath(), "chat", 1, null, listener);
        Await.until(() -> result[0] != null || result[1] != null);
        assertNull(result[1]);
        assertEquals("chat/1/u1/a.jpg", result[0]);
        URL stored = new URL(server.baseUrl() + "file/preview?path=" + URLEncoder.encode(result[0], "UTF-8"));
        try (InputStream in = stored.openStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
    }

    @Test
    public void refusedUploadReachesOnError() throws Exception {
        File file = File.createTempFile("tool", ".exe");
        Files.write(file.toPath(), new byte[]{1});
        new UploadModel().requestUpload("/1/u1/t.exe", file.getPath(), "exe", 1, null, listener);
        Await.until(() -> result[0] != null || result[1] != null);
        assertEquals("unsupported upload type: exe", result[1]);
    }

    @Test
    public void unreadableFileReachesOnErrorThroughKindZero() {
        UploadModel.uploadFile(new UploadModel(), server.baseUrl() + "file/upload/put?path=x", "/no/such/file.png",
                null, null, -1, listener);
        Await.until(() -> result[1] != null);
        assertNull(result[0]);
    }

    @Test
    public void buildRemotePathAddsTimeMd5AndSuffix() throws Exception {
        String path = "/sdcard/pics/a.png";
        String remote = UploadModel.buildRemotePath("u1", (byte) 1, path, "_t");
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        StringBuilder hex = new StringBuilder();
        for (byte b : md5.digest(path.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b & 0xff));
        }
        assertTrue(remote, remote.matches("/1/u1/\\d{13}" + hex + "_t\\.png"));
        assertTrue(UploadModel.buildPath("u1", (byte) 2, "/x/b.mp4").matches("/2/u1/\\d{13}\\.mp4"));
    }

    @Test
    public void progressTaskReportsThePercentageOrTheMessage() {
        StringBuilder heard = new StringBuilder();
        kotlin.Triple callbacks = new kotlin.Triple<functions.PairCallback, functions.PairCallback, Object>(
                (id, percent) -> heard.append(id).append(' ').append(percent).append(';'),
                (id, message) -> heard.append(id).append(' ').append(message).append(';'), null);
        UploadState state = new UploadState();
        state.id = "f1";
        state.sent = 512;
        state.total = 2048;
        state.message = "failed";
        new ProgressCallbackTask(callbacks, state, 1).run();
        new ProgressCallbackTask(callbacks, state, 0).run();
        assertEquals("f1 25;f1 failed;", heard.toString());
    }
}
