package app.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.chat.base.entity.PopupMenuItem;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LongPressListenerTest {
    @Test
    public void longPressShowsTheMenuOnlyOnceTouched() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout anchor = new FrameLayout(activity);
        activity.setContentView(anchor);
        ArrayList<String> chosen = new ArrayList<>();
        ArrayList<PopupMenuItem> items = new ArrayList<>();
        items.add(new PopupMenuItem("Copy", 0, () -> chosen.add("copy")));
        items.add(new PopupMenuItem("Reply", 0, () -> chosen.add("reply")));
        PopupMenuHelper helper = new PopupMenuHelper();
        float[][] points = new float[1][];
        LongPressListener listener = new LongPressListener(helper, points, anchor, items);

        assertTrue(listener.onLongClick(anchor));
        assertNull(helper.popup);
        points[0] = new float[]{40f, 120f};
        assertTrue(listener.onLongClick(anchor));
        ((ViewGroup) helper.popup.getContentView()).getChildAt(1).performClick();
        assertEquals("[reply]", chosen.toString());
        assertFalse(helper.popup.isShowing());
    }
}
