/*
 * Holds several static helpers and one object that implements many unrelated callback interfaces.
 * For the instance methods, `type` picks the behaviour. The static helpers read channel flags from
 * the IM SDK's channel cache, read a calendar item style, and show a floating find window.
 * `requestPermissions` splits pending permissions into request groups, locks the screen
 * orientation and starts the first request through `DownloadManager`. The state shared across
 * calls is the static `instance`, the float window stored on `FloatWindowManager.pageHost`, and
 * `OrientationLocker.lockedOrientations`.
 */
package app.chat.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.CamcorderProfile;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.widget.NestedScrollView;

import com.alibaba.fastjson.JSONException;
import com.bumptech.glide.load.EncodeStrategy;
import com.chat.base.R;
import com.chat.base.net.entity.CommonResponse;
import com.google.android.material.R$styleable;
import com.hjq.permissions.permission.PermissionType;
import com.xinbida.wukongim.WKIM;
import com.xinbida.wukongim.entity.WKChannel;
import action.ActionListener;
import cache.BufferUtils;
import download.DownloadManager;
import drag.DragHandler;
import encode.DataEncoder;
import encode.EncodeOptions;
import floatwindow.FloatWindow;
import floatwindow.FloatWindowManager;
import gif.GifFrames;
import gif.GifImage;
import app.chat.fixedfloat.FixedFloatHelper;
import item.ListItem;
import material.ResultCallback;
import material.ShapeModel;
import orientation.OrientationLocker;
import page.FragmentHolder;
import parser.DateScanner;
import permission.PermissionEntry;
import permissionutil.PermissionHelper;
import request.ResponseCallback;
import status.StatusListener;
import style.ResourceUtils;
import task.UpdateRunnable;
import thread.MainThread;
import web.WebPageHost;
import widget.ScrollViewBinder;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One class serves many callback roles, so any method that switches on `type` behaves according to
 * the value given to the constructor.
 */
public final class ChatHelper implements androidx.camera.camera2.internal.d_2, ScrollViewBinder, com.alibaba.fastjson.util.i_2, com.bumptech.glide.manager.h_2, com.google.common.base.q_2, ResponseCallback, ActionListener, StatusListener, com.google.android.material.internal.ViewUtils.OnApplyWindowInsetsListener, DataEncoder {
    /**
     * The shared instance is created lazily by getInstance with type 0. Other code builds separate
     * instances with other types.
     */
    public static ChatHelper instance;
    /**
     * Branches in apply_2 and onSuccess read this value. For example, 4 converts a value to
     * java.sql.Date and 10 checks constructor parameters; createCalendarItemStyle builds 9 and
     * getInstance builds 0.
     */
    public final int type;

    public ChatHelper(int type) {
        this.type = type;
    }

    private final void logAtLevel(int level, String message) {
    }

    private final void logWithTag(int level, String message) {
    }

    /**
     * Returns null, not an empty array, for a null or empty list. A non-empty list whose entries
     * are all filtered out gives an empty array instead. Null entries and items with null or empty
     * text are skipped, and every non-null entry is cast to ListItem. For example, [item "hi",
     * null, item ""] gives ["hi"].
     */
    public static String[] getNonEmptyStrings(CopyOnWriteArrayList items) {
        if (items == null || items.size() == 0) {
            return null;
        }
        CopyOnWriteArrayList result = new CopyOnWriteArrayList();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) != null) {
                String text = ((ListItem) items.get(i)).text;
                if (!TextUtils.isEmpty(text)) {
                    result.add(text);
                }
            }
        }
        // Passing a zero-length array lets toArray allocate a String[] of exactly the collected
        // size.
        return (String[]) result.toArray(new String[0]);
    }

    /**
     * Looks up the channel with type byte 1. Returns true only when localExtra maps "be_blacklist"
     * to an Integer equal to 1, so a Long 1 or a String "1" gives false. Any exception during the
     * lookup is printed and also gives false.
     */
    public static boolean isBlacklisted(String channelId) {
        try {
            WKChannel channel = WKIM.getInstance().getChannelManager().getChannel(channelId, (byte) 1);
            if (channel != null) {
                HashMap localExtra = channel.localExtra;
                if (localExtra != null) {
                    Object obj = localExtra.get("be_blacklist");
                    if (obj instanceof Integer) {
                        return ((Integer) obj).intValue() == 1;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Follows the same lookup as isBlacklisted but reads the "be_deleted" key. A missing channel,
     * a missing map or a non-Integer value gives false.
     */
    public static boolean isDeleted(String channelId) {
        try {
            WKChannel channel = WKIM.getInstance().getChannelManager().getChannel(channelId, (byte) 1);
            if (channel != null) {
                HashMap localExtra = channel.localExtra;
                if (localExtra != null) {
                    Object obj = localExtra.get("be_deleted");
                    if (obj instanceof Integer) {
                        return ((Integer) obj).intValue() == 1;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * True only when the channel exists and its follow field is 0. An unknown channel or a lookup
     * exception gives false, so such a channel is not reported as unfollowed.
     */
    public static boolean isUnfollowed(String channelId) {
        try {
            WKChannel channel = WKIM.getInstance().getChannelManager().getChannel(channelId, (byte) 1);
            if (channel != null) {
                return channel.follow == 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Reads the MaterialCalendarItem attributes of the given style: insets, fill, text and stroke
     * colours, stroke width and shape appearance. The returned helper has type 9. A styleResId of
     * 0 is passed to the check on the first line before any attribute is read.
     */
    public static ChatHelper createCalendarItemStyle(Context context, int styleResId) {
        androidx.core.util.e.a("Cannot create a CalendarItemStyle with a styleResId of 0", styleResId != 0);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(styleResId, R$styleable.MaterialCalendarItem);
        // Each inset defaults to 0 when the style does not set it.
        Rect rect = new Rect(obtainStyledAttributes.getDimensionPixelOffset(R$styleable.MaterialCalendarItem_android_insetLeft, 0), obtainStyledAttributes.getDimensionPixelOffset(R$styleable.MaterialCalendarItem_android_insetTop, 0), obtainStyledAttributes.getDimensionPixelOffset(R$styleable.MaterialCalendarItem_android_insetRight, 0), obtainStyledAttributes.getDimensionPixelOffset(R$styleable.MaterialCalendarItem_android_insetBottom, 0));
        ResourceUtils.getColorStateList(context, obtainStyledAttributes, R$styleable.MaterialCalendarItem_itemFillColor);
        ResourceUtils.getColorStateList(context, obtainStyledAttributes, R$styleable.MaterialCalendarItem_itemTextColor);
        ResourceUtils.getColorStateList(context, obtainStyledAttributes, R$styleable.MaterialCalendarItem_itemStrokeColor);
        obtainStyledAttributes.getDimensionPixelSize(R$styleable.MaterialCalendarItem_itemStrokeWidth, 0);
        ShapeModel.builder(context, obtainStyledAttributes.getResourceId(R$styleable.MaterialCalendarItem_itemShapeAppearance, 0), obtainStyledAttributes.getResourceId(R$styleable.MaterialCalendarItem_itemShapeAppearanceOverlay, 0)).build();
        // The TypedArray is recycled only after its last read; reading from it after recycle is
        // not allowed.
        obtainStyledAttributes.recycle();
        ChatHelper chatHelper = new ChatHelper(9);
        androidx.core.util.e.d(rect.left);
        androidx.core.util.e.d(rect.top);
        androidx.core.util.e.d(rect.right);
        androidx.core.util.e.d(rect.bottom);
        return chatHelper;
    }

    /**
     * The static synchronized method already holds the ChatHelper.class monitor, so the inner
     * block re-enters the same lock. Only one instance is ever created, even with concurrent first
     * calls.
     */
    public static synchronized ChatHelper getInstance() {
        ChatHelper chatHelper;
        synchronized (ChatHelper.class) {
            try {
                if (instance == null) {
                    instance = new ChatHelper(0);
                }
                chatHelper = instance;
            } catch (Throwable th) {
                throw th;
            }
        }
        return chatHelper;
    }

    /**
     * The float window is built once and stored in pageHost.floatWindow. Later calls reuse it, and
     * every call ends by showing it.
     */
    public static void showFindWindow(FragmentHolder fragmentHolder) {
        WebPageHost webPageHost = FloatWindowManager.pageHost;
        Application application = fragmentHolder.fragment.getActivity_2().getApplication();
        if (((FloatWindow) webPageHost.floatWindow) == null) {
            FloatWindow floatWindow = new FloatWindow(application);
            floatWindow.setContentView(R.layout.window_global_find);
            floatWindow.setDraggable(new DragHandler());
            // The clamp keeps each fraction within 0 to 1. The constants are already in range, so
            // the fractions stay 0.04 and 0.35.
            float xFraction = Math.min(Math.max(0.04f, 0.0f), 1.0f);
            float yFraction = Math.min(Math.max(0.35f, 0.0f), 1.0f);
            Display defaultDisplay = floatWindow.windowManager.getDefaultDisplay();
            // With no default display, no position is set and no update runnable is posted. The
            // window is still wired, stored and shown.
            if (defaultDisplay != null) {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                defaultDisplay.getMetrics(displayMetrics);
                // The product is truncated by the cast. On a 1080 by 2340 screen, x is 43 (from
                // 43.2) and y is 819.
                int x = (int) (displayMetrics.widthPixels * xFraction);
                int y = (int) (displayMetrics.heightPixels * yFraction);
                WindowManager.LayoutParams layoutParams = floatWindow.layoutParams;
                layoutParams.gravity = 8388693;
                // These offsets are measured from the edges picked by the gravity set just above.
                layoutParams.x = x;
                layoutParams.y = y;
                floatWindow.update();
                UpdateRunnable updateRunnable = new UpdateRunnable(floatWindow, 23);
                // Posting with the window's token as the message token at the current uptime runs
                // the update on the main thread as soon as possible. Pending runs can then be
                // removed by that token.
                MainThread.HANDLER.postAtTime(updateRunnable, floatWindow.token, SystemClock.uptimeMillis());
            }
            // The window object itself handles clicks on webIv.
            floatWindow.findViewById(R.id.webIv).setOnClickListener(floatWindow);
            webPageHost.floatWindow = floatWindow;
            // The helper is attached only when the window is first created.
            floatWindow.floatHelper = new FixedFloatHelper(application);
        }
        ((FloatWindow) webPageHost.floatWindow).show();
    }

    private final void logMessage(int level, String message) {
    }

    /**
     * Unwraps the resource to a GifImage and writes the frame decoder's raw data to the file.
     * asReadOnlyBuffer gives a view with its own position, so writing does not move the decoder's
     * buffer. An IOException gives false, and a warning is logged only when the "GifEncoder" tag
     * is loggable at WARN.
     */
    @Override // encode.DataEncoder
    public boolean encode(Object obj, File file, EncodeOptions options) {
        boolean encoded;
        GifImage gifImage = (GifImage) ((com.bumptech.glide.load.engine.x_2) obj).get();
        try {
            BufferUtils.toFile(((GifFrames) gifImage.state.frameLoader).decoder.data.asReadOnlyBuffer(), file);
            encoded = true;
        } catch (IOException e) {
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
            }
            encoded = false;
        }
        return encoded;
    }

    /**
     * SOURCE tells Glide to cache the original unmodified data, which matches the raw GIF bytes
     * written by encode.
     */
    @Override // encode.DataEncoder
    public EncodeStrategy getEncodeStrategy(EncodeOptions options) {
        return EncodeStrategy.SOURCE;
    }

    @Override
    public void onStatus(int code, String message) {
        switch (this.type) {
            case 0:
            default:
        }
    }

    /**
     * Calls onStart on the listener right away when it is added, instead of waiting for a later
     * lifecycle event.
     */
    @Override
    public void a(com.bumptech.glide.manager.i_2 listener) {
        listener.onStart();
    }

    /**
     * Type 4 converts a value to java.sql.Date. Type 10 returns whether a Constructor takes a
     * String parameter. Any other type returns whether a Class is java.sql Date, Time or
     * Timestamp.
     */
    @Override
    public Object apply_2(Object obj) {
        switch (this.type) {
            case 4:
                Date date = null;
                // A null input converts to null rather than throwing.
                if (obj == null) {
                    return null;
                }
                // A java.sql.Date is returned unchanged; java.util.Date and Calendar values are
                // converted through their epoch milliseconds.
                if (obj instanceof Date) {
                    date = (Date) obj;
                } else if (obj instanceof java.util.Date) {
                    date = new Date(((java.util.Date) obj).getTime());
                } else if (obj instanceof Calendar) {
                    date = new Date(((Calendar) obj).getTimeInMillis());
                } else {
                    // BigDecimal goes through the helper and other Numbers through longValue.
                    // Every other type starts with time 0.
                    long time = obj instanceof BigDecimal ? com.alibaba.fastjson.util.s_2.c0((BigDecimal) obj) : obj instanceof Number ? ((Number) obj).longValue() : 0L;
                    if (obj instanceof String) {
                        String str = (String) obj;
                        // "", "null" and "NULL" count as absent and give null. Other spellings
                        // such as "Null" go on to parsing.
                        if (str.length() == 0 || "null".equals(str) || "NULL".equals(str)) {
                            return null;
                        }
                        // When the helper check on str passes, the string is read directly as
                        // epoch milliseconds, so "1000" gives Date(1000). Otherwise DateScanner
                        // must recognise a date, or a JSONException is thrown.
                        if (com.alibaba.fastjson.util.s_2.W(str)) {
                            time = Long.parseLong(str);
                        } else {
                            DateScanner dateScanner = new DateScanner(str);
                            if (!dateScanner.scanDate(false)) {
                                throw new JSONException("can not cast to Timestamp, value : ".concat(str));
                            }
                            time = dateScanner.calendar.getTime().getTime();
                        }
                    }
                    // A time of zero or less is rejected. This covers epoch 0, dates before 1970
                    // and unsupported input types, whose time stays 0. For example, Integer 0
                    // throws, while Long 86400000 gives one day after the epoch.
                    if (time <= 0) {
                        throw new JSONException(android.support.v4.media.session.f_2.y(obj, "can not cast to Date, value : "));
                    }
                    date = new Date(time);
                }
                return date;
            case 10:
                // Returns a Boolean, which is true if any parameter type of the constructor is
                // String.
                return Arrays.asList(((Constructor) obj).getParameterTypes()).contains(String.class);
            default:
                // The argument must be a Class here; any other object throws ClassCastException.
                Class cls = (Class) obj;
                return cls == Date.class || cls == Time.class || cls == Timestamp.class;
        }
    }

    @Override
    public void attachScrollView(NestedScrollView nestedScrollView) {
    }

    /**
     * Delegates to CamcorderProfile.get for the given camera and quality level.
     */
    @Override
    public CamcorderProfile c(int cameraId, int quality) {
        return CamcorderProfile.get(cameraId, quality);
    }

    @Override
    public void onBitmapChanged(Bitmap bitmap, Bitmap bitmap2) {
    }

    @Override
    public void e(com.bumptech.glide.manager.i_2 listener) {
    }

    @Override
    public boolean isEligible(Context context, Bitmap bitmap, float radius) {
        return false;
    }

    /**
     * Clears the list in place. The argument must be a List.
     */
    @Override
    public void clearList(Object obj) {
        ((List) obj).clear();
    }

    /**
     * Reports whether a profile exists, without building one.
     */
    @Override
    public boolean m(int cameraId, int quality) {
        return CamcorderProfile.hasProfile(cameraId, quality);
    }

    /**
     * Each branch only casts the argument, so anything that is not a CommonResponse throws
     * ClassCastException. Nothing else happens on success.
     */
    @Override
    public void onSuccess(Object obj) {
        switch (this.type) {
            case 13:
                CommonResponse commonResponse = (CommonResponse) obj;
                return;
            case 14:
                CommonResponse commonResponse2 = (CommonResponse) obj;
                return;
            default:
                CommonResponse commonResponse3 = (CommonResponse) obj;
                return;
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, com.google.android.material.internal.ViewUtils.RelativePadding relativePadding) {
        // The bottom inset is added to the stored value, so repeated calls on the same
        // RelativePadding add up.
        relativePadding.bottom += insets.a();
        // In RTL, the right inset becomes start and the left becomes end. With start = 16, end = 0, b()
        // = 0 and c() = 24, LTR gives start 16 and end 24, while RTL gives start 40 and end 0.
        boolean isRtl = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        int left = insets.b();
        int right = insets.c();
        int start = relativePadding.start + (isRtl ? right : left);
        relativePadding.start = start;
        int end = relativePadding.end + (isRtl ? left : right);
        relativePadding.end = end;
        // Relative padding maps start and end to left and right according to layout direction. The
        // insets are returned as received.
        view.setPaddingRelative(start, relativePadding.top, end, relativePadding.bottom);
        return insets;
    }

    @Override
    public void release() {
    }

    /**
     * Builds request groups from the permission list. Duplicates, unsupported permissions and
     * already granted ones are skipped. SPECIAL and ungrouped permissions each get their own
     * group, and permissions of one group are batched together. The first non-empty group is
     * requested, and the rest stay reachable through the iterator. With no group left, the manager
     * completes at once. An empty input list returns before complete is called.
     */
    public void requestPermissions(Activity activity, ArrayList permissions, androidx.appcompat.view.menu.e menu, ResultCallback resultCallback, FragmentHolder fragmentHolder) {
        // These are the default lock values, replaced by the reverse forms when rotation is
        // reversed.
        int landscape = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        int portrait = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        DownloadManager downloadManager = new DownloadManager(activity, permissions, menu, this, resultCallback, fragmentHolder);
        if (permissions.isEmpty()) {
            return;
        }
        ArrayList groups = new ArrayList(permissions.size());
        ArrayList handled = new ArrayList(permissions.size());
        for (int i = 0; i < permissions.size(); i++) {
            PermissionEntry permission = (PermissionEntry) permissions.get(i);
            // The handled list prevents a permission already taken into an earlier group scan, or
            // repeated in the input, from being grouped twice.
            if (!PermissionHelper.contains(handled, permission)) {
                handled.add(permission);
                if (permission.isSupportRequestPermission(activity) && !permission.isGrantedPermission(activity)) {
                    if (permission.getPermissionType() == PermissionType.SPECIAL) {
                        groups.add(PermissionHelper.asList(new PermissionEntry[]{permission}));
                    } else {
                        String permissionGroup = permission.getPermissionGroup();
                        if (TextUtils.isEmpty(permissionGroup)) {
                            groups.add(PermissionHelper.asList(new PermissionEntry[]{permission}));
                        } else {
                            ArrayList groupList = null;
                            // The scan starts at i, so only this entry and later ones of the same
                            // group join it. For example, [p0 in G, p1 in H, p2 in G] gives groups
                            // [p0, p2] and [p1].
                            for (int j = i; j < permissions.size(); j++) {
                                PermissionEntry groupPermission = (PermissionEntry) permissions.get(j);
                                if (PermissionHelper.isSameGroup(groupPermission.getPermissionGroup(), permissionGroup) && groupPermission.isSupportRequestPermission(activity) && !groupPermission.isGrantedPermission(activity)) {
                                    if (groupList == null) {
                                        groupList = new ArrayList();
                                    }
                                    groupList.add(groupPermission);
                                    if (!PermissionHelper.contains(handled, groupPermission)) {
                                        handled.add(groupPermission);
                                    }
                                }
                            }
                            // The group is dropped when areGranted reports all of its members
                            // granted.
                            if (groupList != null && !groupList.isEmpty() && !PermissionHelper.areGranted(activity, groupList)) {
                                Iterator it = groupList.iterator();
                                ArrayList backgroundList = null;
                                while (it.hasNext()) {
                                    PermissionEntry candidate = (PermissionEntry) it.next();
                                    // Only the first background permission is moved out; the break
                                    // leaves any later background permission in groupList. The
                                    // foreground group is added before the background one, so the
                                    // background request comes afterwards.
                                    if (candidate.isBackgroundPermission(activity)) {
                                        it.remove();
                                        backgroundList = new ArrayList();
                                        backgroundList.add(candidate);
                                        break;
                                    }
                                }
                                // If the group held only the background permission, only the
                                // one-item background list is added.
                                if (!groupList.isEmpty()) {
                                    groups.add(groupList);
                                }
                                if (backgroundList != null && !backgroundList.isEmpty()) {
                                    groups.add(backgroundList);
                                }
                            }
                        }
                    }
                }
            }
        }
        if (groups.isEmpty()) {
            downloadManager.complete();
            return;
        }
        List list = null;
        // The iterator stays positioned just after the chosen group and is handed to the callback
        // with the host, listener and callback, so the remaining groups are still reachable.
        Iterator it2 = groups.iterator();
        while (it2.hasNext()) {
            List next = (List) it2.next();
            if (next != null && !next.isEmpty()) {
                list = next;
                break;
            }
        }
        if (list == null || list.isEmpty()) {
            downloadManager.complete();
        } else {
            Activity host = (Activity) downloadManager.activity;
            androidx.appcompat.view.menu.e listener = (androidx.appcompat.view.menu.e) downloadManager.listener;
            ResultCallback callback = (ResultCallback) downloadManager.callback;
            // Lock the current screen orientation while the permission request is shown
            synchronized (OrientationLocker.class) {
                // The orientation is locked only when the activity has not fixed one. Portrait and
                // landscape take their reverse form under reverse rotation. The choice is stored
                // by the activity's hashCode for later lookup.
                if (host.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
                    try {
                        int orientation = host.getResources().getConfiguration().orientation;
                        // Only portrait and landscape configurations lock. Any other orientation
                        // value leaves the activity unchanged.
                        if (orientation != Configuration.ORIENTATION_PORTRAIT) {
                            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                if (OrientationLocker.isRotationReversed(host)) {
                                    landscape = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                                }
                                host.setRequestedOrientation(landscape);
                                OrientationLocker.lockedOrientations.put(host.hashCode(), landscape);
                            }
                        } else {
                            if (OrientationLocker.isRotationReversed(host)) {
                                portrait = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                            }
                            host.setRequestedOrientation(portrait);
                            OrientationLocker.lockedOrientations.put(host.hashCode(), portrait);
                        }
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                }
            }
            // The request starts with only the first group. Completion goes through the callback
            // object built from the manager and the iterator.
            DownloadManager.request(host, list, listener, callback, new com.dianping.logan.h_2(downloadManager, it2, host, listener, callback, 1));
        }
    }
}
