package app.group.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.chat.base.ui.components.SwitchView;
import com.chat.uikit.group.GroupManageActivity;
import com.xinbida.wukongim.WKIM;
import com.xinbida.wukongim.entity.WKChannel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.channel.ChannelPresenter;

@RunWith(RobolectricTestRunner.class)
public class GroupCallbacksTest {
    private final List<String> calls = new ArrayList<>();
    private final ChannelInfoView view = new ChannelInfoView() {
        @Override
        public void refreshChannelInfo() {
            calls.add("refresh");
        }

        @Override
        public void onChannelUpdated(int type, String channelId, String extra) {
            calls.add("updated " + type + " " + channelId + " " + extra);
        }

        @Override
        public void showMembers(List list) {
            calls.add("members " + list.size());
        }
    };

    @Test
    public void successesReachTheViewAndFailuresAreShown() {
        GroupInfoCallback callback = new GroupInfoCallback(new ChannelPresenter(view));
        callback.onChannelInfoResult(200, "", null);
        callback.onChannelResult(200, "", 2, "g1", "x");
        callback.onMembersResult("", Collections.singletonList("m"), 200);
        assertEquals(List.of("refresh", "updated 2 g1 x", "members 1"), calls);
        callback.onMembersResult("no members", null, 500);
        assertEquals("no members", ShadowToast.getTextOfLatestToast());
        callback.onResult(403, "not allowed");
        assertEquals("not allowed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failuresWithTheViewGoneAreShownOnlyForChannelInfo() {
        ChannelPresenter presenter = new ChannelPresenter(view);
        presenter.viewRef = new WeakReference<>(null);
        GroupInfoCallback callback = new GroupInfoCallback(presenter);
        callback.onChannelResult(500, "lost", 2, "g1", "x");
        assertNull(ShadowToast.getTextOfLatestToast());
        callback.onChannelInfoResult(500, "info failed", null);
        assertEquals("info failed", ShadowToast.getTextOfLatestToast());
        assertTrue(calls.isEmpty());
    }

    @Test
    public void refusedSwitchRevertsAndWritesTheFlagLocally() {
        GroupManageActivity activity = Robolectric.buildActivity(GroupManageActivity.class).setup().get();
        LocalePresenter presenter = new LocalePresenter();
        presenter.contextRef = new WeakReference<>(activity);
        SwitchView switchView = new SwitchView(activity);
        switchView.setChecked(true);
        new ChannelSwitchCallback(presenter, switchView, "g7", true).onResult(200, "");
        assertNull(WKIM.getInstance().getChannelManager().getChannel("g7", (byte) 2));
        new ChannelSwitchCallback(presenter, switchView, "g7", true).onResult(500, "refused");
        assertFalse(switchView.isChecked());
        assertEquals("refused", ShadowToast.getTextOfLatestToast());
        WKChannel channel = WKIM.getInstance().getChannelManager().getChannel("g7", (byte) 2);
        assertEquals(1, channel.flag);
    }
}
