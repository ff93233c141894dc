/*
 * Tests UploadModel against a local API server supplied by ApiServerRule. Each upload reports
 * through two paths: the listener stores either the stored path or an error message in a two-slot
 * array, and the optional callback triple appends every event to a shared buffer that is compared
 * as exact text. Uploads finish asynchronously, so every test waits with Await.until before it
 * asserts. Other tests check the remote-path format and that UIKitApp.init registers the uploader
 * WKIM uses when sending an image message.
 */
package upload;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.xinbida.wukongim.WKIM;
import com.xinbida.wukongim.entity.WKChannel;
import com.xinbida.wukongim.msgmodel.WKImageContent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;

import standin.ApiServerRule;
import standin.Await;
import uikit.UIKitApp;

@RunWith(RobolectricTestRunner.class)
public class UploadModelTest {
    @Rule
    public final ApiServerRule api = new ApiServerRule();
    /**
     * Slot 0 takes the path given to onUploaded and slot 1 the message given to onError. JUnit
     * builds a fresh instance for each test, so both slots start null, but within one test a slot
     * must be cleared before a second upload.
     */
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
    /**
     * Holds entries of the form "id value;" in arrival order, so one string comparison checks the
     * order, count and content of every callback event.
     */
    private final StringBuilder heard = new StringBuilder();
    /**
     * The first lambda records an id and a percent, the second an id and a message; the third
     * element is null. Passing null instead of this triple records nothing.
     */
    private final kotlin.Triple<functions.PairCallback, functions.PairCallback, Object> callbacks = new kotlin.Triple<>(
            (id, percent) -> heard.append(id).append(' ').append(percent).append(';'),
            (id, message) -> heard.append(id).append(' ').append(message).append(';'), null);

    @Test
    public void requestUploadSendsTheFileAndAnswersItsStoredPath() throws Exception {
        File file = File.createTempFile("photo", ".jpg");
        // The last byte is set to 7 so that reading the file back also proves the tail arrived,
        // not just a run of zeros.
        byte[] bytes = new byte[20000];
        bytes[19999] = 7;
        Files.write(file.toPath(), bytes);
        // With type "chat", the remote path "/1/u1/a.jpg" is stored as "chat/1/u1/a.jpg", as the
        // next assertions require.
        new UploadModel().requestUpload("/1/u1/a.jpg", file.getPath(), "chat", 1, callbacks, listener);
        Await.until(() -> result[0] != null || result[1] != null);
        assertNull(result[1]);
        assertEquals("chat/1/u1/a.jpg", result[0]);
        // The event id is the preview path with the stored path URL-encoded, so "/" becomes %2F.
        // The trailing space is the separator the lambda appends before the percent.
        String id = "file/preview?path=chat%2F1%2Fu1%2Fa.jpg ";
        // Expects three progress reports ending at 100 and no error entry.
        assertEquals(id + "40;" + id + "81;" + id + "100;", heard.toString());
        // Fetches the stored file back through the preview endpoint to prove its bytes reached the
        // server unchanged.
        URL stored = new URL(api.server.baseUrl() + "file/preview?path=" + URLEncoder.encode(result[0], "UTF-8"));
        try (InputStream in = stored.openStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
    }

    @Test
    public void refusedUploadReachesOnError() throws Exception {
        File file = File.createTempFile("tool", ".exe");
        Files.write(file.toPath(), new byte[]{1});
        // The callbacks are null here, so this refusal adds nothing to heard; that is why the
        // check at the end of this test sees only the empty-upload entry.
        new UploadModel().requestUpload("/1/u1/t.exe", file.getPath(), "exe", 1, null, listener);
        Await.until(() -> result[0] != null || result[1] != null);
        assertEquals("unsupported upload type: exe", result[1]);

        // Cleared so the next wait sees the new error rather than the "exe" one.
        result[1] = null;
        // A new temp file has zero length, which must be refused with "empty upload" on both the
        // listener and the error callback.
        File empty = File.createTempFile("empty", ".jpg");
        new UploadModel().requestUpload("/1/u1/e.jpg", empty.getPath(), "chat", 1, callbacks, listener);
        Await.until(() -> result[1] != null);
        assertEquals("empty upload", result[1]);
        assertEquals("file/preview?path=chat%2F1%2Fu1%2Fe.jpg empty upload;", heard.toString());
    }

    @Test
    public void unreadableFileReachesOnErrorThroughKindZero() {
        // Calls the static uploadFile directly, with a local path that does not exist and null
        // callbacks. It must end in onError and never in onUploaded.
        UploadModel.uploadFile(new UploadModel(), api.server.baseUrl() + "file/upload/put?path=x", "/no/such/file.png",
                null, null, -1, listener);
        Await.until(() -> result[1] != null);
        assertNull(result[0]);
    }

    @Test
    public void buildRemotePathAddsTimeMd5AndSuffix() throws Exception {
        String path = "/sdcard/pics/a.png";
        // Expected shape: "/" + type + "/" + id + "/", then 13 digits, the lowercase MD5 hex of
        // the local path, the suffix and the file's extension, e.g. "/1/u1/<13 digits><32
        // hex>_t.png".
        String remote = UploadModel.buildRemotePath("u1", (byte) 1, path, "_t");
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        StringBuilder hex = new StringBuilder();
        // Recomputes the MD5 of the path's UTF-8 bytes as two-digit lowercase hex, so the pattern
        // holds the exact hash.
        for (byte b : md5.digest(path.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b & 0xff));
        }
        assertTrue(remote, remote.matches("/1/u1/\\d{13}" + hex + "_t\\.png"));
        // buildPath adds no hash and no suffix: "/2/u1/<13 digits>.mp4".
        assertTrue(UploadModel.buildPath("u1", (byte) 2, "/x/b.mp4").matches("/2/u1/\\d{13}\\.mp4"));
    }

    @Test
    public void aSentPictureIsUploadedThroughTheUploaderTheUiKitRegisters() throws Exception {
        // Must run before send so that WKIM has an uploader registered for image messages.
        new UIKitApp().init((Application) RuntimeEnvironment.getApplication());
        File file = File.createTempFile("photo", ".png");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        WKIM.getInstance().getMsgManager().send(new WKImageContent(file.getPath()), new WKChannel("g31", (byte) 2));
        // Points at a missing file so this message's upload fails.
        WKIM.getInstance().getMsgManager().send(new WKImageContent("/no/such/file.png"), new WKChannel("g32", (byte) 2));
        // Waits until each channel holds its one message before reading either.
        Await.until(() -> WKIM.getInstance().getMsgManager().getChannelMessages("g32", (byte) 2).size() == 1
                && WKIM.getInstance().getMsgManager().getChannelMessages("g31", (byte) 2).size() == 1);
        String url = WKIM.getInstance().getMsgManager().getChannelMessages("g31", (byte) 2).get(0).baseContentMsgModel.url;
        // The channel type and id become the path after "chat/": "chat/2/g31/" + 13 digits + 32
        // hex + ".png".
        assertTrue(url, url.matches("chat/2/g31/\\d{13}[0-9a-f]{32}\\.png"));
        // The message whose file could not be uploaded ends with status 2.
        assertEquals(2, WKIM.getInstance().getMsgManager().getChannelMessages("g32", (byte) 2).get(0).status);
    }
}
