/*
 * Tests two callbacks. UserInfoSyncCallback counts its latch down once for every config or
 * user-info result, whatever the code, and stores config and user data from successful results.
 * RtcErrorCallback turns call error codes into user texts logged under the tag ResultNotifier,
 * choosing the text from the code and, for permission errors, from the call's media type. Results
 * are read back through ConfigHolder, AppConfig and Robolectric's log shadow.
 */
package app.chat.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.chat.base.config.AppConfig;
import com.chat.base.entity.UserInfoLimit;
import com.chat.base.entity.WKAPPConfig;
import com.chat.uikit.R;
import com.chat.uikit.chat.ChatActivity;
import com.chat.uikit.enity.UserInfo;
import com.tencent.cloud.tuikit.engine.call.TUICallDefine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import components.ConfigHolder;
import data.DataManager;

@RunWith(RobolectricTestRunner.class)
public class ChatUi2CallbacksTest {
    private static String lastLog() {
        // Returns the newest message under the tag; with nothing logged, indexing at -1 throws.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("ResultNotifier");
        return logs.get(logs.size() - 1).msg;
    }

    @Test
    public void userInfoSyncCountsDownOnceForEachResult() {
        // One latch count is needed for each of the four results below.
        CountDownLatch latch = new CountDownLatch(4);
        UserInfoSyncCallback callback = new UserInfoSyncCallback(latch);
        WKAPPConfig config = new WKAPPConfig();
        callback.onConfigResult(200, "", config);
        // A failed request keeps the config stored before.
        callback.onConfigResult(500, "down", null);
        // Two results have come in, so the count is 2, whatever their codes.
        assertEquals(2, latch.getCount());
        assertSame(config, ConfigHolder.instance.appConfig);

        UserInfo info = new UserInfo();
        info.account_count = 9;
        info.limit = new UserInfoLimit();
        info.limit.groupActivityRemind = 0;
        callback.onUserInfoResult(500, "down", info);
        assertEquals(1, latch.getCount());
        callback.onUserInfoResult(200, "", info);
        assertEquals(0, latch.getCount());
        // After the 200 answer the stored user has account_count 9 and the very limit object that
        // was passed in.
        assertEquals(9, AppConfig.getUserInfo().account_count);
        assertSame(info.limit, AppConfig.getUserInfo().limit);
    }

    @Test
    public void rtcErrorTexts() {
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class).setup().get();
        RtcManager manager = new RtcManager();
        manager.context = activity;
        int denied = TUICallDefine.ERROR_PERMISSION_DENIED;
        new RtcErrorCallback(manager, "video", activity).onError(denied, "");
        // Each log line reads "RTC ", the code, a colon, then the text.
        assertEquals("RTC " + denied + ":" + activity.getString(R.string.rtc_camera_not_authorized), lastLog());
        new RtcErrorCallback(manager, "audio", activity).onError(denied, "");
        // For a permission error the media type picks the text: camera for "video", microphone for
        // "audio".
        assertEquals("RTC " + denied + ":" + activity.getString(R.string.rtc_mic_not_authorized), lastLog());
        new RtcErrorCallback(manager, "video", activity).onError(20007, "blocked");
        assertEquals("RTC 20007:" + activity.getString(R.string.tuicallkit_error_in_peer_blacklist), lastLog());
        new RtcErrorCallback(manager, "video", activity).onError(-1319, "");
        // -1319 gives the microphone-busy text even on a video call, so media type matters only
        // for the permission code.
        assertEquals("RTC -1319:" + activity.getString(R.string.rtc_mic_occupy), lastLog());
        // Without a context of its own the manager takes the data layer's, for 20007 too.
        manager.context = null;
        // With the manager's context cleared, the data layer needs an application before it can
        // supply the texts.
        DataManager.instance.init(activity.getApplication(), null);
        new RtcErrorCallback(manager, "video", activity).onError(20007, "blocked");
        assertEquals("RTC 20007:" + activity.getString(R.string.tuicallkit_error_in_peer_blacklist), lastLog());
    }
}
