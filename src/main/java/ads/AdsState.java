/*
 * Record of an ad playback state: its ad groups, the ad resume position, the content duration and
 * the count of removed groups. The KEY constants name each field, and CREATOR is a
 * ChatEventHandler of kind 1.
 */
package ads;

import com.google.android.exoplayer2.e;
import com.google.android.exoplayer2.f_2;

import drm.ChatEventHandler;

/**
 * The ad playback state: its ad groups, the resume position, the content duration and how many
 * groups were removed.
 */
public final class AdsState implements f_2 {
    /**
     * These keys start at "1", unlike AdGroupInfo's, which start at "0".
     */
    public static final String KEY_AD_GROUPS = "1";
    public static final String KEY_RESUME_POSITION = "2";
    public static final String KEY_CONTENT_DURATION = "3";
    public static final String KEY_REMOVED_GROUP_COUNT = "4";

    public static final e CREATOR = new ChatEventHandler(1);

    /**
     * The array is stored as given, not copied.
     */
    public final AdGroupInfo[] adGroups;
    public final long adResumePositionUs;
    public final long contentDurationUs;
    public final int removedAdGroupCount;

    public AdsState(AdGroupInfo[] adGroups, long adResumePositionUs, long contentDurationUs, int removedAdGroupCount) {
        this.adGroups = adGroups;
        this.adResumePositionUs = adResumePositionUs;
        this.contentDurationUs = contentDurationUs;
        this.removedAdGroupCount = removedAdGroupCount;
    }
}
