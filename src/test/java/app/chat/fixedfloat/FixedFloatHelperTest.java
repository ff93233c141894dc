/*
 * Robolectric tests drive FixedFloatHelper through several constructor overloads, each giving it a
 * different job: building a header map, pooling keys, handling a click in the contact picker,
 * combining several stubbed tracks, and peeking tagged data from a byte input. The remaining tests
 * cover the contact picker's search and the path from a media pick in ChatActivity to sent
 * messages. The helpers friend, names, track, gif and pick build the inputs and read results back
 * through the views. Some tests depend on app-wide state that outlives a single test: the friends
 * stored in the picker's list and the user limits saved through AppConfig.
 */
package app.chat.fixedfloat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.SearchRecentSuggestionsProvider;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chat.base.config.AppConfig;
import com.chat.base.entity.UserInfoEntity;
import com.chat.base.entity.UserInfoLimit;
import com.chat.uikit.chat.ChatActivity;
import com.chat.uikit.contacts.ChooseContactsActivity;
import com.chat.uikit.contacts.FriendUIEntity;
import com.xinbida.wukongim.entity.WKChannel;
import com.chat.base.msg.model.WKGifContent;
import com.xinbida.wukongim.msgmodel.WKImageContent;
import com.xinbida.wukongim.msgmodel.WKMessageContent;
import com.xinbida.wukongim.msgmodel.WKVideoContent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import app.chat.ui2.ToolbarAction;
import q9.t0_2;
import top.zibin.luban.io.e;

@RunWith(RobolectricTestRunner.class)
public class FixedFloatHelperTest {
    @Test
    public void headerBuilderKeepsStandardNamesAndSkipsLinesWithoutColon() {
        // The constructor's first and third arguments come back as the User-Agent and CSeq values,
        // and those two keys come first. Added lines then follow in input order, so the assertion
        // on the key list also checks that order is kept.
        FixedFloatHelper builder = new FixedFloatHelper("agent/1", null, 2);
        // Each line is split at its first colon only, so "session: ab:cd" keeps "ab:cd" as its
        // value, and the name comes out as "Session". "no colon here" has no colon and is dropped,
        // and the tab and trailing space around "v1" are trimmed away.
        builder.addHeaders(Arrays.asList("session: ab:cd", "no colon here", "X-Own:\tv1 "));
        java.util.Map<String, List<String>> headers = builder.build().a;
        assertEquals(Arrays.asList("User-Agent", "CSeq", "Session", "X-Own"), new ArrayList<>(headers.keySet()));
        assertEquals(Arrays.asList("2"), headers.get("CSeq"));
        assertEquals(Arrays.asList("ab:cd"), headers.get("Session"));
        assertEquals(Arrays.asList("v1"), headers.get("X-Own"));
    }

    @Test
    public void keyPoolReusesAReturnedKeyWithTheNewValues() {
        FixedFloatHelper pool = new FixedFloatHelper(12);
        // After first.d(), the next obtainKey returns that same object refilled with 16 and
        // int[].class rather than a new one.
        e first = pool.obtainKey(8, byte[].class);
        first.d();
        e again = pool.obtainKey(16, int[].class);
        assertSame(first, again);
        assertEquals(16, again.b);
        assertEquals(int[].class, again.c);
        // The reused key is in use again at this point, so a further request for the old values
        // gets a different object.
        assertNotSame(again, pool.obtainKey(8, byte[].class));
    }

    /**
     * Builds a person channel (type 1) with the given name, remark and pying. A null remark means
     * no remark.
     */
    private static FriendUIEntity friend(String uid, String name, String remark, String pying) {
        WKChannel channel = new WKChannel(uid, (byte) 1);
        channel.channelName = name;
        channel.channelRemark = remark;
        FriendUIEntity entity = new FriendUIEntity(channel);
        entity.pying = pying;
        return entity;
    }

    /** The names on the picker's lines. */
    private static List<String> names(ChooseContactsActivity activity) {
        // Relies on the picker's layout: the list of lines is the root's third child, and each
        // line's first child is the TextView with the shown name. Reordering those views breaks
        // every test that calls this.
        ViewGroup lines = (ViewGroup) ((ViewGroup) activity.wkVBinding.getRoot()).getChildAt(2);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < lines.getChildCount(); i++) {
            names.add(((TextView) ((ViewGroup) lines.getChildAt(i)).getChildAt(0)).getText().toString());
        }
        return names;
    }

    @Test
    public void typedSearchFiltersTheContactList() {
        ChooseContactsActivity activity = Robolectric.buildActivity(ChooseContactsActivity.class).setup().get();
        // In place of the friends that earlier tests stored.
        activity.allList.clear();
        activity.allList.addAll(Arrays.asList(friend("u1", "Alice", null, "alice"),
                friend("u2", "Robert", "Boss", "robert"), friend("u3", "Carol", null, "c")));
        WKChannel zhang = new WKChannel("u4", (byte) 1);
        zhang.channelName = "张三";
        activity.allList.add(new FriendUIEntity(zhang));
        // "BOS" matches only Robert's remark "Boss". So matching ignores case and covers the
        // remark, while the line still shows the name "Robert".
        activity.searchEt.setText("BOS");
        assertEquals(Arrays.asList("Robert"), names(activity));
        // The name's pinyin, in full in the keyword, finds the contact.
        activity.searchEt.setText("zhangsan");
        assertEquals(Arrays.asList("张三"), names(activity));
        // "xc" contains Carol's pying "c" whole, so she matches although neither her name nor a
        // remark contains "xc". The pyings "alice" and "robert" are not inside it.
        activity.searchEt.setText("xc");
        assertEquals(Arrays.asList("Carol"), names(activity));
        // An empty keyword restores the full list in the order it was added.
        activity.searchEt.setText("");
        assertEquals(Arrays.asList("Alice", "Robert", "Carol", "张三"), names(activity));
    }

    @Test
    public void channelClickTicksTheFirstCheckableMatchAndCountsLater() {
        ChooseContactsActivity activity = Robolectric.buildActivity(ChooseContactsActivity.class).setup().get();
        FriendUIEntity locked = friend("u1", "A", null, "a");
        // All three entries share uid u1. Only the first is locked, so the click must skip it,
        // tick the second and leave the third alone.
        locked.isCanCheck = false;
        activity.adapter.A(Arrays.asList(locked, friend("u1", "A", null, "a"), friend("u1", "A", null, "a")));
        new FixedFloatHelper(activity, 0).onItemClick("u1");
        assertEquals(Arrays.asList(false, true, false), Arrays.asList(activity.adapter.b.get(0).check,
                activity.adapter.b.get(1).check, activity.adapter.b.get(2).check));
        // The confirm button's text changes only after 300 ms of main-looper time have run.
        // "OK(1)" counts the single ticked entry.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertEquals("OK(1)", activity.sureBtn.getText().toString());
    }

    /**
     * Each stub reports next[0] from both I() and j(). Its v() sets next[0] to Long.MIN_VALUE and
     * returns true, so after one load it reports Long.MIN_VALUE like an entry that started there.
     */
    private static t0_2 track(long[] next) {
        return new t0_2() {
            public long I() { return next[0]; }
            public void L(long positionUs) { }
            public boolean b() { return false; }
            public long j() { return next[0]; }
            public boolean v(long positionUs) { next[0] = Long.MIN_VALUE; return true; }
        };
    }

    @Test
    public void tracksReportTheEarliestPositionAndLoadInTurn() {
        long[] a = {10}, b = {Long.MIN_VALUE}, c = {20};
        FixedFloatHelper tracks = new FixedFloatHelper(new t0_2[]{track(a), track(b), track(c)}, 0);
        // b starts at Long.MIN_VALUE, which is below both other values. A result of 10 therefore
        // shows b is skipped and the smaller of 10 and 20 is taken.
        assertEquals(10, tracks.I());
        // The call loads c, so c's stub has switched to Long.MIN_VALUE. After it the combined j()
        // gives Long.MIN_VALUE, and a second v(15) returns false.
        assertTrue(tracks.v(15));
        assertEquals(Long.MIN_VALUE, c[0]);
        assertEquals(Long.MIN_VALUE, tracks.j());
        assertFalse(tracks.v(15));
    }

    @Test
    public void id3PeekDecodesTheFirstTagAndEndsAfterTheLast() throws Exception {
        // The data is a 10-byte header whose last byte carries the frame length 11, then the
        // 11-byte TIT2 frame, then a second 10-byte header with size zero, then 3 spare bytes: 34
        // bytes in all.
        byte[] frame = {'T', 'I', 'T', '2', 0, 0, 0, 1, 0, 0, 'x'};
        byte[] data = new byte[10 + frame.length + 10 + 3];
        byte[] header = {'I', 'D', '3', 4, 0, 0, 0, 0, 0, (byte) frame.length};
        System.arraycopy(header, 0, data, 0, 10);
        System.arraycopy(frame, 0, data, 10, frame.length);
        System.arraycopy(new byte[]{'I', 'D', '3', 4, 0, 0, 0, 0, 0, 0}, 0, data, 21, 10);
        s8.i_2 input = new s8.i_2(data);
        f9.d_2 metadata = new FixedFloatHelper(0).peekId3Data(input, null);
        assertEquals(Arrays.asList("TIT2"), metadata.a);
        // Only the first tag's frame id is listed, yet f ends at 31 = 10 + 11 + 10, just past the
        // empty second header and before the 3 spare bytes. Three bytes with no tag header give
        // null.
        assertEquals(31, input.f);
        assertNull(new FixedFloatHelper(0).peekId3Data(new s8.i_2(new byte[]{1, 2, 3}), null));
    }

    /**
     * Records each content object instead of sending it, so tests can check exactly what
     * ChatActivity would have sent and in what order.
     */
    public static class RecordingChat extends ChatActivity {
        public final List<WKMessageContent> sent = new ArrayList<>();

        @Override
        public void sendMessage(WKMessageContent content) {
            sent.add(content);
        }
    }

    /** A one-pixel GIF. */
    public static byte[] gif() throws IOException {
        // Encoding a 1×1 RGB image with ImageIO gives a well-formed GIF file rather than arbitrary
        // bytes.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB), "gif", out);
        return out.toByteArray();
    }

    /** Picks files of the bytes and MIME types in the album; several come back as a clip. */
    private static void pick(ChatActivity chat, byte[] data, String... types) {
        // The picker is opened first so that its for-result request can be taken back and answered
        // below.
        new ToolbarAction(null, 25).openContactsPicker(chat);
        Intent request = shadowOf(chat).getNextStartedActivityForResult().intent;
        // The media provider answers the type that the uri's path starts with.
        ShadowContentResolver.registerProviderInternal("media", new SearchRecentSuggestionsProvider() {
            @Override
            public String getType(Uri uri) {
                return uri.getPath().substring(1, uri.getPath().lastIndexOf('/'));
            }
        });
        Intent result = new Intent();
        ClipData clip = null;
        for (String type : types) {
            // The nanoTime suffix gives each picked uri its own name, so repeated picks in one
            // test never reuse a registered stream.
            Uri picked = Uri.parse("content://media/" + type + "/" + System.nanoTime());
            shadowOf(chat.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(data));
            result.setData(picked);
            // A single pick sets only the data uri. From the second type on, all uris travel
            // together as the clip, with the data holding the last one.
            if (clip == null) {
                clip = ClipData.newRawUri(null, picked);
            } else {
                clip.addItem(new ClipData.Item(picked));
                result.setClipData(clip);
            }
        }
        shadowOf(chat).receiveResult(request, Activity.RESULT_OK, result);
    }

    @Test
    public void pickedPicturesAndVideosAreSentWithinTheUserLimit() throws IOException {
        RecordingChat chat = Robolectric.buildActivity(RecordingChat.class).setup().get();
        UserInfoEntity user = new UserInfoEntity();
        user.limit = new UserInfoLimit();
        // A limit of 1 caps each picture or video, and AppConfig stores this limit app-wide, where
        // the send path reads it.
        user.limit.uploadPictureOrVideo = 1;
        user.limit.uploadPictureOrVideoMax = 1;
        AppConfig.saveUserInfo(user);
        // 1024 × 1024 + 1 = 1048577 bytes is one byte over one MiB. It is refused with the
        // size-limit toast carrying "1", and nothing is sent.
        pick(chat, new byte[1024 * 1024 + 1], "video/mp4");
        assertEquals(chat.getString(com.chat.uikit.R.string.upload_size_limit, "1"), ShadowToast.getTextOfLatestToast());
        assertTrue(chat.sent.isEmpty());
        pick(chat, new byte[10], "image/png");
        assertEquals(1, chat.sent.size());
        // The image goes out with a local file copy holding exactly the 10 picked bytes.
        assertEquals(10, new File(((WKImageContent) chat.sent.get(0)).localPath).length());
        pick(chat, new byte[10], "video/mp4");
        pick(chat, new byte[10], "image/png", "video/mp4");
        // The picks produce image, then video, then image and video from the mixed selection.
        // Messages follow the order of the selection.
        assertEquals(List.of(WKImageContent.class, WKVideoContent.class, WKImageContent.class, WKVideoContent.class),
                chat.sent.stream().map(Object::getClass).collect(Collectors.toList()));
        // Every GIF of a selection goes out, not just the first.
        pick(chat, gif(), "image/gif", "image/gif");
        // The two GIFs follow the four earlier messages at indexes 4 and 5.
        assertEquals(List.of(WKGifContent.class, WKGifContent.class),
                chat.sent.subList(4, chat.sent.size()).stream().map(Object::getClass).collect(Collectors.toList()));
    }
}
