/*
 * Static helpers for chat UI code. They give null-safe list emptiness checks and build
 * LinearLayout params with dp margins. They also turn e-mail addresses, web addresses and phone
 * numbers in message text into click spans, whose clicks go to s1_2.
 */
package app.chat.ui;

import android.content.res.Resources;
import android.widget.LinearLayout;

import java.util.List;
import java.util.regex.Matcher;

import android.text.SpannableStringBuilder;

import androidx.camera.camera2.internal.s1_2;

import com.chat.base.ui.components.NormalClickableContent.NormalClickableTypes;
import com.chat.base.base.WKBaseActivity;
import com.xinbida.wukongim.entity.WKChannel;
import com.xinbida.wukongim.entity.WKMsg;

import app.media.ClickableContent;
import app.util.NormalClickableSpan;

/**
 * Null-safe list checks.
 */
public class ListUtils {
    public static boolean isEmpty(List list) {
        // A null list counts as empty.
        return list == null || list.isEmpty();
    }

    public static boolean isNotEmpty(List list) {
        return !isEmpty(list);
    }

    /**
     * Linear layout params; width and height are pixels or MATCH_PARENT (-1) / WRAP_CONTENT (-2),
     * the margins are dp.
     */
    public static LinearLayout.LayoutParams createLinearParams(int width, int height, int gravity, int left, int top, int right, int bottom) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
        // The density comes from the system resources. At 2.0, an 8 dp margin becomes 16 px; the
        // int cast truncates, so 3 dp at 1.5 gives 4 px, not 5.
        float density = Resources.getSystem().getDisplayMetrics().density;
        params.gravity = gravity;
        params.setMargins((int) (left * density), (int) (top * density), (int) (right * density), (int) (bottom * density));
        return params;
    }

    /**
     * Marks the web and e-mail addresses and phone numbers of a text without entities as clickable
     * links; e-mail matches are taken first, so their domains are not linked again.
     */
    public static void applyLinkSpans(WKBaseActivity activity, WKChannel channel, WKMsg msg, SpannableStringBuilder text,
                                      Object listener) {
        // The link color is read once per call and shared by all three link kinds.
        int color = activity.getColor(com.chat.base.R.color.blue);
        for (Matcher matcher : new Matcher[]{LinkPatterns.emailPattern.matcher(text), LinkPatterns.urlPattern.matcher(text), LinkPatterns.phonePattern.matcher(text)}) {
            while (matcher.find()) {
                // getSpans returns every NormalClickableSpan that overlaps the range, including
                // ones present before this call.
                if (text.getSpans(matcher.start(), matcher.end(), NormalClickableSpan.class).length > 0) {
                    continue;
                }
                String url = matcher.group();
                // Only web matches are typed URL. E-mail and phone matches are Other, and s1_2
                // tells them apart again by pattern when clicked.
                NormalClickableTypes type = matcher.pattern() == LinkPatterns.urlPattern ? NormalClickableTypes.URL : NormalClickableTypes.Other;
                // s1_2 gets the activity as both host and screen, and gets no builder.
                text.setSpan(new NormalClickableSpan(true, color, new ClickableContent(type, url), new s1_2(null, url, activity, activity)),
                        matcher.start(), matcher.end(), 33);
            }
        }
    }
}
