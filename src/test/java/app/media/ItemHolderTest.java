/*
 * Drives the chat voice toolbar through ItemHolder, the listener on the record button, and also
 * checks its history-sync failure path. press() starts a SendingChat and takes the toolbar item
 * from ChatEventHandler(11). It then sends ACTION_DOWN to the record button, which starts
 * recording, and reads the holder back from the button's listener field. Recording state sits in
 * the shared VoiceToolbar.state: the tests change state.a and build the recording file from the
 * string in state.b. SendingChat overrides sendContent, so content the screen would send is kept
 * for assertions.
 */
package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.chat.uikit.R;
import com.chat.uikit.chat.ChatActivity;
import com.chat.uikit.view.voice.LineWaveVoiceView;
import com.chat.uikit.view.voice.RecordAudioView;
import com.xinbida.wukongim.interfaces.ISyncChannelMsgBack;
import com.xinbida.wukongim.msgmodel.WKMessageContent;
import com.xinbida.wukongim.msgmodel.WKVoiceContent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;

import androidx.camera.camera2.internal.q_2;
import drm.ChatEventHandler;
import endpoint.ToolbarItem;
import sync.SyncSession;
import voice.VoiceToolbar;

@RunWith(RobolectricTestRunner.class)
public class ItemHolderTest {
    /** The chat screen, keeping what it is asked to send. */
    public static class SendingChat extends ChatActivity {
        /**
         * Last content handed to sendContent; stays null when nothing is sent.
         */
        WKMessageContent sent;

        @Override
        public void sendContent(WKMessageContent content) {
            sent = content;
        }
    }

    private SendingChat chat;
    private View panel;

    private ItemHolder press() {
        chat = Robolectric.buildActivity(SendingChat.class, new Intent()).setup().get();
        // Handler 11 yields the voice toolbar item, whose panel holds the recording views.
        ToolbarItem item = (ToolbarItem) new ChatEventHandler(11).invoke(chat);
        assertEquals("wk_chat_toolbar_voice", item.key);
        panel = item.panel;
        RecordAudioView button = panel.findViewById(R.id.ivRecording);
        // A single touch-down at the origin is what starts the recording.
        button.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        return (ItemHolder) button.listener;
    }

    private TextView tips() {
        return panel.findViewById(R.id.record_tips);
    }

    @Test
    public void holdingShowsTheRecordingUiAndReleasingSendsTheVoice() {
        ItemHolder holder = press();
        LineWaveVoiceView wave = panel.findViewById(R.id.waveVoiceView);
        assertEquals(View.VISIBLE, wave.getVisibility());
        assertEquals(chat.getString(R.string.hold_to_record), tips().getText().toString());
        // Advancing the main looper 250 ms lets the periodic level ticks run, so the waveform has
        // at least two samples.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        // With state.a lowered by 2500, finishing yields a timeTrad of 2; without this change, as
        // in the short-recording test, finishRecording returns false.
        VoiceToolbar.state.a -= 2500;
        // true means the recording was sent, after which chat.sent holds the voice content.
        assertTrue(holder.finishRecording());
        WKVoiceContent voice = (WKVoiceContent) chat.sent;
        assertEquals(2, voice.timeTrad);
        // No microphone here, so every tick stored level 0, which the waveform writes as 2.
        byte[] levels = Base64.decode(voice.waveform, Base64.NO_WRAP);
        assertTrue(levels.length >= 2);
        for (byte level : levels) {
            assertEquals(2, level);
        }
        // Finishing returns the tip, wave visibility and animation to their idle state.
        assertEquals(chat.getString(R.string.press_talk), tips().getText().toString());
        assertEquals(View.INVISIBLE, wave.getVisibility());
        assertFalse(wave.isRunning());
    }

    @Test
    public void shortRecordingIsDroppedWithItsFile() throws Exception {
        ItemHolder holder = press();
        File file = new File((String) VoiceToolbar.state.b);
        // The file is created at the recording path so that its deletion can be observed.
        assertTrue(file.createNewFile());
        // Finishing straight after the press, with no time added, counts as too short.
        assertFalse(holder.finishRecording());
        assertFalse(file.exists());
        assertEquals(null, chat.sent);
    }

    @Test
    public void cancelStopsTheTicksAndDeletesTheFile() throws Exception {
        ItemHolder holder = press();
        q_2 voice = VoiceToolbar.state;
        File file = new File((String) voice.b);
        assertTrue(file.createNewFile());
        holder.cancelRecording();
        // The count taken after cancelling must stay the same while 500 ms pass, which shows the
        // ticks stopped.
        int levels = recorder.AmplitudeStore.getInstance().levels.size();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(levels, recorder.AmplitudeStore.getInstance().levels.size());
        assertFalse(file.exists());
        assertEquals(chat.getString(R.string.press_talk), tips().getText().toString());
    }

    @Test
    public void failedHistorySyncAnswersNothingAndEndsItsSession() {
        SyncSession session = new SyncSession();
        Object[] answer = {"none yet"};
        // This constructor takes a sync callback and a session rather than a toolbar.
        new ItemHolder(5, (ISyncChannelMsgBack) msg -> answer[0] = msg, session).onFail(500, "down");
        // The callback was invoked with null, replacing the sentinel value.
        assertEquals(null, answer[0]);
        assertTrue(session.completed);
    }
}
