/*
 * Robolectric tests of DispatchCallback, whose behaviour depends on the wrapped target and a kind
 * number. They cover a sticker upload against a local API server, limits on chosen media, saving a
 * group member from user info, extracting text from HTML, capping zoom, and reading camera dynamic
 * ranges. Each test builds the target it needs, calls the callback method that kind serves, and
 * checks the effect on the chat, the IM member store, a StringBuilder or the camera wrapper.
 */
package app.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.DynamicRangeProfiles;
import android.widget.ImageView;

import com.bumptech.glide.manager.w;
import com.chat.base.base.WKBaseModel;
import com.chat.base.config.AppConfig;
import com.chat.base.entity.UserInfoLimit;
import com.chat.base.glide.ChooseResult;
import com.chat.base.glide.ChooseResultModel;
import com.chat.base.msg.mediamixed.ActMediaMixed;
import com.chat.uikit.R;
import com.chat.uikit.chat.ChatActivity;
import com.chat.uikit.enity.UserInfo;
import com.chat.uikit.group.service.entity.GroupMember;
import com.xinbida.wukongim.WKIM;
import com.chat.base.msg.model.WKGifContent;
import com.xinbida.wukongim.msgmodel.WKImageContent;

import org.jsoup.nodes.j_2;
import org.jsoup.nodes.p_2;
import org.jsoup.nodes.r;
import org.jsoup.parser.g_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import app.chat.fixedfloat.FixedFloatHelper;
import app.chat.fixedfloat.FixedFloatHelperTest;
import app.chat.fixedfloat.FixedFloatHelperTest.RecordingChat;
import app.chat.ui2.UploadLimitHolder;
import app.store.MultiUseHolder;
import dynamicrange.DefaultDynamicRanges;
import dynamicrange.DynamicRangeProfilesWrapper;
import chatmsg.StickerUploadTarget;
import photoview.ZoomAttacher;
import standin.ApiServer;
import standin.Await;
import standin.ChatRoutes;
import upload.UploadModelHolder;
import upload.UploadService;
import upload.UploadUrlCallback;

@RunWith(RobolectricTestRunner.class)
public class DispatchCallbackTest {
    /**
     * Three layers for a sticker upload: MultiUseHolder wraps a StickerUploadTarget for the chat,
     * FixedFloatHelper with kind 6 wraps that holder, and DispatchCallback with kind 28 wraps the
     * helper.
     */
    private static DispatchCallback stickerUpload(ChatActivity chat) {
        MultiUseHolder holder = new MultiUseHolder(0, new StickerUploadTarget(chat), null);
        return new DispatchCallback(new FixedFloatHelper(holder, 6), 28);
    }

    /**
     * Runs the real request path. It asks the API for a sticker-type upload URL with a null uuid,
     * then lets UploadUrlCallback upload the file and finish in the given callback.
     */
    private static void upload(String path, DispatchCallback callback) {
        UploadModelHolder.instance.request(WKBaseModel.createService(UploadService.class).getUploadUrl("", "sticker", null),
                new UploadUrlCallback(UploadModelHolder.instance, path, callback));
    }

    @Test
    public void uploadedPictureIsAddedAsStickerAndTheChatKeepsItsList() throws Exception {
        ApiServer server = ApiServer.start();
        try {
            // Points API requests at the local server before the activity or any model sends one.
            AppConfig.baseUrl = server.baseUrl();
            // setup drives the activity through create, start and resume, so its views exist
            // before the upload.
            ChatActivity chat = Robolectric.buildActivity(ChatActivity.class).setup().get();
            File file = File.createTempFile("sticker", ".png");
            // A three-byte file is enough, because the test never checks the stored contents.
            Files.write(file.toPath(), new byte[]{1, 2, 3});
            upload(file.getPath(), stickerUpload(chat));
            // The upload is asynchronous. The test waits for chat.needRefresh to turn false before
            // it checks the server's list.
            Await.until(() -> !chat.needRefresh);
            assertEquals(1, ChatRoutes.current.stickerUrls.size());
            // The stored URL starts with sticker/, the type the upload URL was requested for.
            assertTrue(ChatRoutes.current.stickerUrls.get(1).startsWith("sticker/"));

            // A path that does not exist makes the upload fail. The test waits for the resulting
            // toast and confirms no second sticker was stored.
            upload("/no/such/file.png", stickerUpload(chat));
            Await.until(() -> ShadowToast.getLatestToast() != null);
            assertEquals(1, ChatRoutes.current.stickerUrls.size());
        } finally {
            server.stop();
        }
    }

    @Test
    public void chosenMediaGoAsOneBatchOrWithinTheLimit() throws Exception {
        RecordingChat chat = Robolectric.buildActivity(RecordingChat.class).setup().get();
        // Both limits are set to 1. The video below is 1024 * 1024 + 1 bytes, one byte past the
        // maximum that the size toast names as "1".
        UserInfoLimit limit = new UserInfoLimit();
        limit.uploadPictureOrVideo = 1;
        limit.uploadPictureOrVideoMax = 1;
        File big = File.createTempFile("video", ".mp4");
        Files.write(big.toPath(), new byte[1024 * 1024 + 1]);
        ArrayList<ChooseResult> list = new ArrayList<>(Arrays.asList(new ChooseResult(big.getPath(), ChooseResultModel.video)));

        // With w's flag false, each item is checked on its own, and the oversized video is refused
        // with the size-limit toast.
        new DispatchCallback(new w(false, chat, new UploadLimitHolder(limit)), 0).onImagesChosen(list);
        assertEquals(chat.getString(R.string.upload_size_limit, "1"), ShadowToast.getTextOfLatestToast());

        // With the flag true, the same list is not size-checked. It goes as one batch to
        // ActMediaMixed, started for a result with every chosen item under medias.
        new DispatchCallback(new w(true, chat, new UploadLimitHolder(limit)), 0).onImagesChosen(list);
        // shadowOf returns the intent the chat started for a result, without launching the target
        // activity.
        Intent intent = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(ActMediaMixed.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.<ChooseResult>getParcelableArrayListExtra("medias").size());

        // A holder with no limits means no upload permission, and this is reported as a toast.
        new DispatchCallback(new w(true, chat, new UploadLimitHolder(null)), 0).onImagesChosen(list);
        assertEquals(chat.getString(R.string.upload_no_permission), ShadowToast.getTextOfLatestToast());

        // A GIF leaves the images after it to be sent too.
        Files.write(big.toPath(), FixedFloatHelperTest.gif());
        // The same file now holds GIF bytes but is chosen as an image, so its contents, not the
        // chosen model, decide the message type.
        list.set(0, new ChooseResult(big.getPath(), ChooseResultModel.image));
        list.add(new ChooseResult(File.createTempFile("image", ".png").getPath(), ChooseResultModel.image));
        new DispatchCallback(new w(false, chat, new UploadLimitHolder(limit)), 0).onImagesChosen(list);
        // The GIF is sent as WKGifContent and the PNG after it as WKImageContent, in the order
        // they were chosen.
        assertEquals(List.of(WKGifContent.class, WKImageContent.class), chat.sent.stream().map(Object::getClass).collect(Collectors.toList()));
    }

    @Test
    public void groupMemberInUserInfoIsSavedUnderTheRobotsUsername() {
        GroupMember member = new GroupMember();
        member.uid = "u1";
        member.group_no = "g1";
        member.name = "Name";
        member.username = "helper_bot";
        // With robot = 1, the member is stored under the username rather than the display name.
        member.robot = 1;
        UserInfo info = new UserInfo();
        info.group_member = member;
        int[] code = new int[1];
        // Kind 2 wraps a UserInfoListener. onSuccess both saves the group member and calls back
        // with code 200.
        new DispatchCallback((service.UserInfoListener) (c, msg, user) -> code[0] = c, 2).onSuccess(info);
        // The member is looked up under channel g1 with channel type 2 and uid u1.
        assertEquals("helper_bot", WKIM.getInstance().getChannelMembersManager().getMember("g1", (byte) 2, "u1").memberName);
        assertEquals(200, code[0]);
    }

    /**
     * Walks the tree depth-first, calling head before a node's children and tail after them, in
     * the order a node visitor expects. Depth is always passed as 0.
     */
    private static void visit(DispatchCallback callback, p_2 node) {
        callback.head(node, 0);
        for (p_2 child : node.children) {
            visit(callback, child);
        }
        callback.tail(node, 0);
    }

    @Test
    public void htmlTextIsAppendedWithWhitespaceNormalised() {
        j_2 body = new j_2(new g_2("body", true));
        j_2 div = new j_2(new g_2("div", true));
        // Text containing a newline and runs of spaces, then a br element, then text with leading
        // spaces.
        div.appendChild(new r("Hello \n  world")).appendChild(new j_2(new g_2("br", false))).appendChild(new r("  again"));
        j_2 pre = new j_2(new g_2("pre", true));
        pre.appendChild(new r("a  b"));
        body.appendChild(div).appendChild(new r("tail")).appendChild(pre);
        StringBuilder text = new StringBuilder();
        visit(new DispatchCallback(text, 0), body);
        // Outside pre, runs of whitespace collapse to one space, and the br and each block
        // boundary yield one space. The pre text keeps its two spaces.
        assertEquals("Hello world again tail a  b", text.toString());
    }

    @Test
    public void zoomStopsAtTheMaximumUnlessShrinking() {
        ZoomAttacher attacher = new ZoomAttacher(new ImageView(Robolectric.buildActivity(ChatActivity.class).get()));
        // With a maximum of 2, a growing step is refused only once the scale has already passed 2.
        attacher.maxScale = 2f;
        DispatchCallback callback = new DispatchCallback(attacher, 0);
        callback.onScaleChanged(1.5f, 0, 0);
        // 1.5 × 1.5 = 2.25. The step is taken because the scale was 1.5, below the maximum, even
        // though the result goes past it.
        callback.onScaleChanged(1.5f, 0, 0);
        assertEquals(2.25f, attacher.getScale(), 0.001f);
        // At 2.25 the scale is already past the maximum, so a growing factor is ignored.
        callback.onScaleChanged(1.5f, 0, 0);
        assertEquals(2.25f, attacher.getScale(), 0.001f);
        // A shrinking factor still applies above the maximum: 2.25 × 0.5 = 1.125.
        callback.onScaleChanged(0.5f, 0, 0);
        assertEquals(1.125f, attacher.getScale(), 0.001f);
    }

    private static DispatchCallback ranges(CameraCharacteristics characteristics) {
        // Written fully qualified to keep the camera compat j_2 apart from the jsoup j_2 imported
        // above.
        return DispatchCallback.fromCharacteristics(new androidx.camera.camera2.internal.compat.j_2(characteristics));
    }

    @Test
    public void dynamicRangesComeFromTheCameraOrTheSharedDefault() {
        CameraCharacteristics none = ShadowCameraCharacteristics.newCameraCharacteristics();
        // Characteristics without dynamic-range profiles give the shared default instance itself,
        // not a copy of it.
        assertSame(DefaultDynamicRanges.instance, ranges(none));
        CameraCharacteristics hdr = ShadowCameraCharacteristics.newCameraCharacteristics();
        DynamicRangeProfiles profiles = new DynamicRangeProfiles(new long[]{2, 2, 0});
        shadowOf(hdr).set(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES, profiles);
        // The exact profiles object set on the characteristics is found inside the wrapper held in
        // target.
        assertSame(profiles, ((DynamicRangeProfilesWrapper) ranges(hdr).target).profiles);
    }
}
