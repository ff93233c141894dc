/*
 * Record of one ad group in an ad playback state: its time, the ad count and original count, the
 * per-ad states, URIs and durations, the content resume offset, and whether the group is
 * server-side inserted. The KEY constants name each field's entry. CREATOR is a ChatEventHandler
 * of kind 0, while AdsState uses kind 1 of the same class.
 */
package ads;

import android.net.Uri;

import com.google.android.exoplayer2.e;
import com.google.android.exoplayer2.f_2;

import drm.ChatEventHandler;

/**
 * One ad group of an ad playback state: its time, ad count, per-ad states, URIs and durations.
 */
public final class AdGroupInfo implements f_2 {
    /**
     * The eight keys are distinct short strings, one per field, so no two fields write the same
     * entry.
     */
    public static final String KEY_TIME = "0";
    public static final String KEY_COUNT = "1";
    public static final String KEY_URIS = "2";
    public static final String KEY_STATES = "3";
    public static final String KEY_DURATIONS = "4";
    public static final String KEY_CONTENT_RESUME_OFFSET = "5";
    public static final String KEY_SERVER_SIDE_INSERTED = "6";
    public static final String KEY_ORIGINAL_COUNT = "7";

    public static final e CREATOR = new ChatEventHandler(0);

    public final long timeUs;
    public final int count;
    public final int originalCount;
    /**
     * The per-ad arrays are stored as given, not copied, so later changes to them show through.
     */
    public final int[] states;
    public final Uri[] uris;
    public final long[] durationsUs;
    /**
     * Given in microseconds, the same unit as timeUs and durationsUs.
     */
    public final long contentResumeOffsetUs;
    public final boolean isServerSideInserted;

    public AdGroupInfo(long timeUs, int count, int originalCount, int[] states, Uri[] uris, long[] durationsUs,
                       long contentResumeOffsetUs, boolean isServerSideInserted) {
        this.timeUs = timeUs;
        this.count = count;
        this.originalCount = originalCount;
        this.states = states;
        this.uris = uris;
        this.durationsUs = durationsUs;
        this.contentResumeOffsetUs = contentResumeOffsetUs;
        this.isServerSideInserted = isServerSideInserted;
    }
}
