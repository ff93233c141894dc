/*
 * Tests ChatHelper's static channel checks, the date conversion and class check behind apply_2,
 * non-empty string extraction, GIF encoding, batch-by-batch permission requests and the find
 * window. Instances are built with different int arguments, and those arguments decide what
 * apply_2 does. Channel state goes through the WKIM channel manager, and the window through the
 * static FloatWindowManager.pageHost. Both are shared across tests, so each test sets what it
 * reads.
 */
package app.chat.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.chat.base.R;
import com.hjq.permissions.permission.PermissionType;
import com.xinbida.wukongim.WKIM;
import com.xinbida.wukongim.entity.WKChannel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import floatwindow.FloatWindow;
import floatwindow.FloatWindowManager;
import gif.GifDecoder;
import gif.GifFrames;
import gif.GifImage;
import item.ListItem;
import page.FragmentHolder;
import page.PageFragment;
import permission.PermissionEntry;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChatHelperTest {
    /**
     * Saves a person channel whose localExtra holds the single given key and value, with the given
     * follow flag. This is the state that ChatHelper's checks read.
     */
    private static void store(String id, String key, Object value, int follow) {
        WKChannel channel = new WKChannel(id, (byte) 1);
        channel.localExtra = new HashMap();
        channel.localExtra.put(key, value);
        channel.follow = follow;
        WKIM.getInstance().getChannelManager().saveOrUpdateChannel(channel);
    }

    @Test
    public void channelChecksCountOnlyAnIntegerOne() {
        store("int", "be_blacklist", 1, 0);
        store("long", "be_blacklist", 1L, 1);
        store("text", "be_blacklist", "1", 1);
        // Only an Integer 1 counts. The Long 1L and the String "1" do not, and a channel never
        // stored reads as false.
        assertTrue(ChatHelper.isBlacklisted("int"));
        assertFalse(ChatHelper.isBlacklisted("long"));
        assertFalse(ChatHelper.isBlacklisted("text"));
        assertFalse(ChatHelper.isBlacklisted("missing"));
        store("gone", "be_deleted", 1, 1);
        store("kept", "be_deleted", 0, 1);
        assertTrue(ChatHelper.isDeleted("gone"));
        assertFalse(ChatHelper.isDeleted("kept"));
        // "int" was stored with follow 0 and "long" with follow 1, so the follow flag decides the
        // answer. A missing channel is not unfollowed.
        assertTrue(ChatHelper.isUnfollowed("int"));
        assertFalse(ChatHelper.isUnfollowed("long"));
        assertFalse(ChatHelper.isUnfollowed("missing"));
    }

    @Test
    public void dateConversionReadsDatesDigitsAndText() {
        ChatHelper toDate = new ChatHelper(4);
        java.util.Date now = new java.util.Date(1_700_000_000_000L);
        // A Date becomes a java.sql.Date with the same millisecond value.
        assertEquals(new java.sql.Date(now.getTime()), toDate.apply_2(now));
        // A digit string is read as epoch milliseconds; 86400000 is one day past the epoch.
        assertEquals(new java.sql.Date(86_400_000L), toDate.apply_2("86400000"));
        Calendar expected = Calendar.getInstance();
        expected.clear();
        expected.set(2024, Calendar.MAY, 6, 10, 20, 30);
        // Text in year-month-day hour:minute:second form is read in the default time zone,
        // matching the Calendar built just above.
        assertEquals(expected.getTimeInMillis(), ((java.sql.Date) toDate.apply_2("2024-05-06 10:20:30")).getTime());
        // The text "null" gives null rather than an exception, while any other unreadable text
        // throws a JSONException whose message names the input.
        assertNull(toDate.apply_2("null"));
        try {
            toDate.apply_2("not a date");
            throw new AssertionError("no exception");
        } catch (com.alibaba.fastjson.JSONException expectedError) {
            assertTrue(expectedError.getMessage().contains("not a date"));
        }
        // The class form answers true for java.sql.Timestamp and false for java.util.Date.
        assertEquals(true, new ChatHelper(0).apply_2(java.sql.Timestamp.class));
        assertEquals(false, new ChatHelper(0).apply_2(java.util.Date.class));
    }

    @Test
    public void nonEmptyStringsDropNullAndEmptyItems() {
        CopyOnWriteArrayList items = new CopyOnWriteArrayList();
        // An empty list gives null, not an empty array.
        assertNull(ChatHelper.getNonEmptyStrings(items));
        items.add(new ListItem("a"));
        items.add(new ListItem(""));
        items.add(new ListItem(null));
        items.add(new ListItem("b"));
        // Empty and null strings are dropped, and the order of the rest is kept.
        assertArrayEquals(new String[]{"a", "b"}, ChatHelper.getNonEmptyStrings(items));
    }

    @Test
    public void gifEncoderWritesTheDecoderBytes() throws Exception {
        ByteBuffer data = ByteBuffer.wrap("GIF89a-frames".getBytes());
        // The buffer's position is moved to 4 before encoding.
        data.position(4);
        GifImage gif = new GifImage(new GifFrames(new GifDecoder(data)));
        File file = File.createTempFile("gif", ".gif");
        assertTrue(new ChatHelper(0).encode((com.bumptech.glide.load.engine.x_2) () -> gif, file, null));
        // The file still holds every byte from the buffer's start, and the position is left at 4
        // afterwards, so the encoder neither starts at nor moves the caller's position.
        assertEquals("GIF89a-frames", new String(Files.readAllBytes(file.toPath())));
        assertEquals(4, data.position());
    }

    private static String[] answerAskedPermissions(Activity activity) {
        // Idling lets the request screen start. Its extra lists the permissions of the current
        // batch, and the answer goes back through the fragment tagged "permission_request" with
        // request code 1025.
        shadowOf(Looper.getMainLooper()).idle();
        String[] asked = shadowOf(activity).getNextStartedActivity().getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        // Every answer carries 0, which is PackageManager.PERMISSION_GRANTED. Even so, the
        // microphone is reported denied below, so the outcome follows the application's granted
        // state, which grantPermissions sets for the camera only.
        activity.getFragmentManager().findFragmentByTag("permission_request").onRequestPermissionsResult(1025, asked, new int[asked.length]);
        return asked;
    }

    @Test
    public void permissionsAreAskedBatchByBatchThenReported() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        ArrayList<PermissionEntry> permissions = new ArrayList<>();
        permissions.add(new PermissionEntry(Manifest.permission.CAMERA, "camera", PermissionType.DANGEROUS, false, 1));
        permissions.add(new PermissionEntry(Manifest.permission.RECORD_AUDIO, "mic", PermissionType.DANGEROUS, false, 1));
        List<Object> heard = new ArrayList<>();
        new ChatHelper(0).requestPermissions(activity, permissions, new androidx.appcompat.view.menu.e() {
            public void onGranted(List granted, boolean allGranted) {
                heard.add(granted.size() + " granted");
            }

            public void onDenied(List denied) {
                heard.add(denied.size() + " denied");
            }
        }, host -> heard.add("finished"), null);
        // The microphone is asked for only after the camera batch has been answered. The callbacks
        // fire once at the end, in the order granted, denied, finished.
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, answerAskedPermissions(activity));
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        assertArrayEquals(new String[]{Manifest.permission.RECORD_AUDIO}, answerAskedPermissions(activity));
        assertEquals(List.of("1 granted", "1 denied", "finished"), heard);
    }

    @Test
    public void findWindowIsBuiltOnceAndShown() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        PageFragment fragment = new PageFragment();
        activity.getFragmentManager().beginTransaction().add(fragment, "page").commitNow();
        // Clearing the shared window forces the first call to build it. The second call must reuse
        // that same window.
        FloatWindowManager.pageHost.floatWindow = null;
        ChatHelper.showFindWindow(new FragmentHolder(fragment));
        FloatWindow window = (FloatWindow) FloatWindowManager.pageHost.floatWindow;
        ChatHelper.showFindWindow(new FragmentHolder(fragment));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(window == FloatWindowManager.pageHost.floatWindow && window.showing);
        View icon = window.findViewById(R.id.webIv);
        assertEquals(View.VISIBLE, icon.getVisibility());
        // The window is placed away from the corner, with y greater than x.
        assertTrue(window.layoutParams.x > 0 && window.layoutParams.y > window.layoutParams.x);
        icon.performClick();
        assertEquals(com.chat.base.floating.fixed.WebContainerActivity.class.getName(),
                shadowOf(activity.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
