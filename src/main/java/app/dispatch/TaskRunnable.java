/*
 * Packs many small deferred actions into one Runnable. The constructor stores an owner, an integer
 * kind and two arguments as plain Objects, and run switches on kind and casts them back. Several
 * cases only forward their arguments to a listener or a static helper. The larger ones choose
 * between two runnables by an enabled flag, load the emoji font, sync media periods into a
 * playback tracker, attach a preview surface, race server nodes, probe a TCP node with a timeout,
 * animate and show a popup, and register a proxy tunnel. Arguments that do not match the casts of
 * the chosen kind make run throw ClassCastException.
 */
package app.dispatch;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.util.Pair;
import android.util.Size;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.camera.camera2.internal.m1_2;
import androidx.camera.core.a1_2;
import androidx.camera.core.impl.v0_2;
import androidx.camera.core.z1_2;
import androidx.lifecycle.d0_2;

import com.chat.base.racing.models.BootInfo;
import com.chat.base.racing.models.OssInfo;
import com.chat.base.ui.components.ActionBarPopupWindow$ActionBarPopupWindowLayout;
import com.chat.base.views.PopupAnimatorListener;
import com.google.android.exoplayer2.e0_2;
import com.google.android.exoplayer2.h1_2;
import com.google.android.exoplayer2.j2_2;
import com.google.android.exoplayer2.q1_2;
import com.google.android.exoplayer2.y1_2;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.q2_2;
import com.google.common.reflect.x_2;
import com.tencent.qcloud.tuikit.tuicallkit.view.component.recents.gridimage.GridImageSynthesizer;
import com.xinbida.wukongim.entity.WKSyncChat;
import com.xinbida.wukongim.interfaces.ISyncConversationChatBack;
import com.xinbida.wukongim.manager.ConversationManager;

import analytics.PlaybackAnalytics;

import app.chat.ui.ActionPopup;
import app.chat.ui.PendingUpdate;
import app.chat.ui.PopupController;
import app.chat.ui.UiRelay;
import app.chat.ui.UiThread;

import boot.BootCallback;

import dns.NodeAddressProvider;

import drm.DrmEventContext;
import drm.DrmEventListener;

import emoji.EmojiFontLoader;

import fontconfig.FontConfig;

import keyboard.KeyboardController;

import media.MediaInfo;
import media.MediaPeriodKey;
import media.SourceCallback;

import observe.LiveDataBinding;

import org.xsocket.connection.NonBlockingConnection;

import app.chat.ui3.ClickResultHandler;

import playerevents.PlayerEventRelay;

import popups.BasePopupWindow;

import preview.SurfacePreview;
import preview.SurfaceState;

import proxy.DeferredTask;
import proxy.ProxyClient;
import proxy.ProxyConnection;
import proxy.ProxyRegistry;
import proxy.ProxyServer;
import proxy.ProxySession;
import proxy.Tunnel;
import proxy.TunnelTable;

import racing.NodeResult;
import racing.RacingTask;
import racing.ServerRacer;
import racing.TcpConnectHandler;

import scheduler.MainScheduler;

import source.SourceEventContext;

import work.WorkItem;
import work.WorkResult;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the case in run; 0 to 20 have their own branch and anything else falls to the final
     * work-item branch.
     */
    public final int kind;
    public final Object owner;
    public final Object first;
    public final Object second;

    /**
     * Parameter order is owner, then kind, unlike the kind-first constructors of the other
     * dispatch classes in this package.
     */
    public TaskRunnable(Object owner, int kind, Object first, Object second) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            // Exactly one runnable runs: first if the task's enabled flag is set when run
            // executes, second otherwise; case 5 does the same with an EffectProcessor.
            case 0:
                if (((ToggleTask) owner).enabled) {
                    ((Runnable) first).run();
                    return;
                } else {
                    ((Runnable) second).run();
                    return;
                }
            case 1:
                ((x_2) owner).B((TaskEntry) first, (java.util.Map.Entry) second);
                return;
            case 2:
                ((androidx.camera.camera2.internal.compat.e) owner).a.onSurfacePrepared((android.hardware.camera2.CameraCaptureSession) first, (android.view.Surface) second);
                return;
            case 3:
                // liveData.i gets the old source only when one was given, and always before f gets
                // the new one, so a null first just passes second to f.
                d0_2 liveData = ((LiveDataBinding) owner).liveData;
                v0_2 oldSource = (v0_2) first;
                if (oldSource != null) {
                    liveData.i(oldSource);
                }
                liveData.f((v0_2) second);
                return;
            case 4:
                EmojiFontLoader fontLoader = (EmojiFontLoader) owner;
                com.bumptech.glide.c_2 loadCallback = (com.bumptech.glide.c_2) first;
                java.util.concurrent.ThreadPoolExecutor fontExecutor = (java.util.concurrent.ThreadPoolExecutor) second;
                fontLoader.getClass();
                // Any Throwable here, including the RuntimeException raised when no font config is
                // found, goes to loadCallback.r, and the executor is then shut down.
                try {
                    FontConfig fontConfig = androidx.camera.core.impl.utils.e.d(fontLoader.context);
                    if (fontConfig == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    } else {
                        androidx.emoji2.text.u_2 metadataLoader = (androidx.emoji2.text.u_2) fontConfig.loader;
                        // The executor is stored while holding the lock in metadataLoader.d, and
                        // then an m_2 built from the same callback and executor is handed to the
                        // loader's c method.
                        synchronized (metadataLoader.d) {
                            metadataLoader.f = fontExecutor;
                        }
                        ((androidx.emoji2.text.j_2) fontConfig.loader).c(new androidx.emoji2.text.m_2(loadCallback, fontExecutor));
                        return;
                    }
                } catch (Throwable th) {
                    loadCallback.r(th);
                    fontExecutor.shutdown();
                    return;
                }
            case 5:
                if (((EffectProcessor) owner).enabled) {
                    ((Runnable) first).run();
                    return;
                } else {
                    ((Runnable) second).run();
                    return;
                }
            case 6:
                h1_2 playerImpl = (h1_2) owner;
                playerImpl.getClass();
                // B0 on first yields the period list, which is copied into tracker.b as an
                // ImmutableList. e and f change only for a non-empty list: e takes the first
                // period and f the second argument, whose getClass call throws
                // NullPointerException when it is null.
                java.util.List periods = ((q2_2) first).B0();
                PlaybackAnalytics collector = playerImpl.c;
                y1_2 player = collector.player;
                player.getClass();
                m1_2 tracker = collector.periodTracker;
                tracker.getClass();
                tracker.b = ImmutableList.copyOf(periods);
                if (!periods.isEmpty()) {
                    tracker.e = (MediaPeriodKey) periods.get(0);
                    MediaPeriodKey readingPeriod = (MediaPeriodKey) second;
                    readingPeriod.getClass();
                    tracker.f = readingPeriod;
                }
                // tracker.d is computed by m1_2.c only while it is still null, so an existing
                // value is kept; i then receives the player's y1 result either way.
                if ((MediaPeriodKey) tracker.d == null) {
                    tracker.d = m1_2.c(player, (ImmutableList) tracker.b, (MediaPeriodKey) tracker.e, (j2_2) tracker.a);
                }
                tracker.i(((e0_2) player).y1());
                return;
            case 7:
                // The Pair in first carries the window index and period key, and second is the
                // exception passed with them to onSessionError.
                PlaybackAnalytics errorCollector = ((q1_2) ((PlayerEventRelay) owner).target).h;
                Exception error = (Exception) second;
                Pair pair = (Pair) first;
                errorCollector.onSessionError((Integer) pair.first, (MediaPeriodKey) pair.second, error);
                return;
            case 8:
                // Arguments are reordered for the static helper, with the manager last.
                ConversationManager.e((WKSyncChat) first, (ISyncConversationChatBack) second, (ConversationManager) owner);
                return;
            case 9:
                SurfaceState surfaceState = ((SurfacePreview) owner).surfaceState;
                // Pending work is cancelled before the invalidated flag is read. An invalidated
                // state consumes the flag and calls c and i.a on the request without storing it;
                // otherwise the request, release callback and size are kept.
                surfaceState.cancelPending();
                z1_2 surfaceRequest = (z1_2) first;
                if (surfaceState.invalidated) {
                    surfaceState.invalidated = false;
                    surfaceRequest.c();
                    surfaceRequest.i.a(null);
                    return;
                } else {
                    surfaceState.surfaceRequest = surfaceRequest;
                    surfaceState.releaseCallback = (ReleaseCallback) second;
                    Size size = surfaceRequest.b;
                    surfaceState.targetSize = size;
                    // surfaceAttached is reset before the attach attempt. If tryAttachSurface
                    // returns false, the holder gets the request size, for example 1280 by 720,
                    // and run returns without attaching.
                    surfaceState.surfaceAttached = false;
                    if (surfaceState.tryAttachSurface()) {
                        return;
                    } else {
                        a1_2.a("SurfaceViewImpl", "Wait for new Surface creation.");
                        surfaceState.preview.surfaceView.getHolder().setFixedSize(size.getWidth(), size.getHeight());
                        return;
                    }
                }
            case 10:
                BootCallback bootCallback = (BootCallback) second;
                ServerRacer racer = (ServerRacer) owner;
                java.util.concurrent.atomic.AtomicBoolean racingFlag = racer.inProgress;
                android.os.Handler mainHandler = racer.mainHandler;
                // inProgress is set first and cleared on both the normal and the throwing path.
                // Either way a RacingTask holding bootCallback and bootInfo is posted to the main
                // handler, and only then is a failure rethrown.
                racingFlag.set(true);
                BootInfo bootInfo = new BootInfo();
                String serverId = (String) first;
                bootInfo.setId(serverId);
                // startTime spans resolution, fetching and racing, so the last logged duration
                // covers the whole run.
                long startTime = System.currentTimeMillis();
                try {
                    java.util.List dnsList = NodeAddressProvider.resolveAddresses();
                    kotlin.reflect.full.a_2.i("ServerIDManager", "dns解析耗时：" + (System.currentTimeMillis() - startTime));
                    java.util.concurrent.ThreadPoolExecutor executor = racer.executor;
                    // With no DNS addresses the built-in list is used directly. bootInfo keeps
                    // whatever info was fetched, even null, and nodes are raced only when that
                    // info is non-null, reports the id as existing and has endpoints.
                    if (dnsList == null || dnsList.isEmpty()) {
                        java.util.List builtInList = NodeAddressProvider.builtInAddresses();
                        kotlin.reflect.full.a_2.i("ServerIDManager", "内置的从oss获取节点信息地址数量：" + builtInList.size());
                        java.util.ArrayList builtInUrls = ServerRacer.buildUrls(serverId, builtInList);
                        OssInfo builtInInfo = ServerRacer.fetchOssInfo(executor, serverId, builtInUrls);
                        bootInfo.setOssInfo(builtInInfo);
                        if (builtInInfo != null && builtInInfo.isIdExist() && builtInInfo.getEndpoints() != null) {
                            ServerRacer.raceNodes(builtInInfo, executor, bootInfo);
                        }
                    } else {
                        kotlin.reflect.full.a_2.i("ServerIDManager", "dns解析出来的从oss获取节点信息地址数量：" + dnsList.size());
                        java.util.ArrayList dnsUrls = ServerRacer.buildUrls(serverId, dnsList);
                        long fetchStart = System.currentTimeMillis();
                        OssInfo dnsInfo = ServerRacer.fetchOssInfo(executor, serverId, dnsUrls);
                        kotlin.reflect.full.a_2.i("ServerIDManager", "获取节点信息总耗时：" + (System.currentTimeMillis() - fetchStart));
                        bootInfo.setOssInfo(dnsInfo);
                        // DNS info failing any of the three checks is replaced in bootInfo by the
                        // built-in fetch result, even a null one, and racing then uses that result
                        // under the same checks.
                        if (dnsInfo == null || !dnsInfo.isIdExist() || dnsInfo.getEndpoints() == null) {
                            // Retry with the built-in addresses when the DNS ones give no usable node info
                            OssInfo fallbackInfo = ServerRacer.fetchOssInfo(executor, serverId, ServerRacer.buildUrls(serverId, NodeAddressProvider.builtInAddresses()));
                            bootInfo.setOssInfo(fallbackInfo);
                            if (fallbackInfo != null && fallbackInfo.isIdExist() && fallbackInfo.getEndpoints() != null) {
                                ServerRacer.raceNodes(fallbackInfo, executor, bootInfo);
                            }
                        } else {
                            ServerRacer.raceNodes(dnsInfo, executor, bootInfo);
                        }
                    }
                    kotlin.reflect.full.a_2.i("ServerIDManager", "竞速完成开始回调");
                    racingFlag.set(false);
                    kotlin.reflect.full.a_2.i("ServerIDManager", "竞速总耗时：" + (System.currentTimeMillis() - startTime));
                    mainHandler.post(new RacingTask(bootCallback, bootInfo));
                    return;
                } catch (Throwable failure) {
                    kotlin.reflect.full.a_2.i("ServerIDManager", "竞速完成开始回调");
                    racingFlag.set(false);
                    kotlin.reflect.full.a_2.i("ServerIDManager", "竞速总耗时：" + (System.currentTimeMillis() - startTime));
                    mainHandler.post(new RacingTask(bootCallback, bootInfo));
                    throw failure;
                }
            case 11:
                java.util.concurrent.ExecutorCompletionService completionService = (java.util.concurrent.ExecutorCompletionService) first;
                java.util.concurrent.ConcurrentHashMap connectionMap = (java.util.concurrent.ConcurrentHashMap) second;
                OssInfo.EndpointsDTO.NodeInfo nodeInfo = (OssInfo.EndpointsDTO.NodeInfo) owner;
                // Each probe gets its own latch with a count of one, handed to the handler with
                // the ip and the completion service.
                java.util.concurrent.CountDownLatch latch = new java.util.concurrent.CountDownLatch(1);
                String ip = nodeInfo.getIp();
                // getIp must be host:port, so node:443 gives host node and port 443. Splitting and
                // parsing happen before the try, so a value with no port or a non-numeric one
                // throws out of run instead of reaching the catch.
                String[] parts = ip.split(":");
                String host = parts[0];
                int port = Integer.parseInt(parts[1]);
                try {
                    TcpConnectHandler connectHandler = new TcpConnectHandler(latch, ip, completionService);
                    org.xsocket.connection.INonBlockingConnection connection = new NonBlockingConnection(host, port, connectHandler);
                    connection.setAutoflush(true);
                    // The connection is stored under the full ip string before the wait, which
                    // blocks for at most five seconds; run then returns whether or not the latch
                    // was counted down.
                    connectionMap.put(ip, connection);
                    latch.await(5, java.util.concurrent.TimeUnit.SECONDS);
                    return;
                } catch (java.io.IOException | InterruptedException connectError) {
                    // A failed connect or an interrupted wait submits a NodeResult carrying 0 for
                    // this ip; if the submission is rejected, that is only logged.
                    kotlin.reflect.full.a_2.i("ServerIDManager", "getFastestTcpNode Failed to connect: " + ip);
                    try {
                        completionService.submit(new NodeResult(ip, 0));
                        return;
                    } catch (java.util.concurrent.RejectedExecutionException rejected) {
                        kotlin.reflect.full.a_2.k("ServerIDManager", "completionService.submit rejected: " + rejected.getMessage());
                        return;
                    }
                }
            case 12:
                // Cases 12 and 13 call two static GridImageSynthesizer helpers; here the owner
                // holds the key, but in case 13 it holds the synthesizer.
                GridImageSynthesizer synthesizer = (GridImageSynthesizer) first;
                String gridKey = (String) owner;
                GridImageSynthesizer.GridImageData gridImageData = (GridImageSynthesizer.GridImageData) second;
                GridImageSynthesizer.b(gridKey, synthesizer, gridImageData);
                return;
            case 13:
                GridImageSynthesizer bitmapSynthesizer = (GridImageSynthesizer) owner;
                String bitmapKey = (String) first;
                android.graphics.Bitmap bitmap = (android.graphics.Bitmap) second;
                GridImageSynthesizer.a(bitmapSynthesizer, bitmapKey, bitmap);
                return;
            case 14:
                // The given runnable finishes synchronously before a RacingTask of kind 12 for the
                // pending update is posted to the UI thread.
                UiRelay relay = (UiRelay) owner;
                relay.getClass();
                ((Runnable) first).run();
                PendingUpdate pendingUpdate = (PendingUpdate) second;
                UiThread.post(new RacingTask(12, relay, pendingUpdate));
                return;
            case 15:
                ((KeyboardController) owner).getClass();
                // Focus is requested before the view is made focusable in touch mode, then the
                // input method service is fetched by name and asked to show the keyboard with
                // SHOW_FORCED.
                android.widget.EditText editText = (android.widget.EditText) first;
                editText.requestFocus();
                editText.setFocusableInTouchMode(true);
                ((InputMethodManager) ((android.content.Context) second).getSystemService("input_method")).showSoftInput(editText, InputMethodManager.SHOW_FORCED);
                return;
            case 16:
                // Nothing happens without a popup. The show animation is built only when
                // animateOnShow is set and no show animator exists yet; otherwise the popup is
                // just shown at the location.
                PopupController popupController = (PopupController) owner;
                ActionPopup actionPopup = popupController.popup;
                if (actionPopup != null) {
                    // Prepare the items and start the show animation before displaying the popup
                    if (actionPopup.animateOnShow && actionPopup.showAnimator == null) {
                        android.view.ViewGroup viewGroup = (android.view.ViewGroup) actionPopup.getContentView();
                        ActionBarPopupWindow$ActionBarPopupWindowLayout layout = null;
                        // The content view may itself be the popup layout; otherwise its direct
                        // children are scanned, and if several match the last one wins.
                        if (viewGroup instanceof ActionBarPopupWindow$ActionBarPopupWindowLayout) {
                            layout = (ActionBarPopupWindow$ActionBarPopupWindowLayout) viewGroup;
                        } else {
                            for (int childIndex = 0; childIndex < viewGroup.getChildCount(); childIndex++) {
                                if (viewGroup.getChildAt(childIndex) instanceof ActionBarPopupWindow$ActionBarPopupWindowLayout) {
                                    layout = (ActionBarPopupWindow$ActionBarPopupWindowLayout) viewGroup.getChildAt(childIndex);
                                }
                            }
                        }
                        layout.setTranslationY(0.0f);
                        layout.setAlpha(1.0f);
                        layout.setPivotX(layout.getMeasuredWidth());
                        layout.setPivotY(0.0f);
                        int itemsCount = layout.getItemsCount();
                        layout.childPositions.clear();
                        // visibleCount ends as the number of visible items, for example 5 of 7,
                        // which then hold positions 0 to 4.
                        int visibleCount = 0;
                        for (int itemIndex = 0; itemIndex < itemsCount; itemIndex++) {
                            View child = layout.itemsContainer.getChildAt(itemIndex);
                            // Every item starts transparent. Only visible ones get a position,
                            // counted from 0 in layout order.
                            child.setAlpha(0.0f);
                            if (child.getVisibility() == View.VISIBLE) {
                                layout.childPositions.put(child, Integer.valueOf(visibleCount));
                                visibleCount++;
                            }
                        }
                        // With startFromEnd, startIndex is the last item, for example 6 for 7
                        // items; otherwise it is 0.
                        if (layout.startFromEnd) {
                            layout.startIndex = itemsCount - 1;
                        } else {
                            layout.startIndex = 0;
                        }
                        // backScaleY animates to 1 unless there is a swipe-back view, which is
                        // reset, and the target becomes swipeBackScale.
                        float backScaleY = 1.0f;
                        if (layout.getSwipeBack() != null) {
                            layout.getSwipeBack().reset();
                            backScaleY = layout.swipeBackScale;
                        }
                        AnimatorSet animatorSet = new AnimatorSet();
                        actionPopup.showAnimator = animatorSet;
                        animatorSet.playTogether(ObjectAnimator.ofFloat(layout, "backScaleY", 0.0f, backScaleY), ObjectAnimator.ofInt(layout, "backAlpha", 0, 255));
                        // Duration grows with the visible items: 5 items give 5 * 16 + 150 = 230
                        // ms.
                        actionPopup.showAnimator.setDuration(visibleCount * 16 + 150);
                        actionPopup.showAnimator.addListener(new PopupAnimatorListener(actionPopup, 9));
                        actionPopup.showAnimator.start();
                    }
                    BasePopupWindow popupWindow = popupController.popup;
                    float[] location = (float[]) second;
                    // location holds float x and y, rounded to whole pixels.
                    popupWindow.showAtLocation((View) first, Gravity.TOP | Gravity.START, Math.round(location[0]), Math.round(location[1]));
                    return;
                } else {
                    return;
                }
            case 17:
                kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.a0_2 requestMonitor = (kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.a0_2) owner;
                requestMonitor.getClass();
                // Logs the finished listener, then calls remove on the monitor's b with the future
                // from second.
                androidx.camera.camera2.internal.n_2 requestListener = (androidx.camera.camera2.internal.n_2) first;
                android.util.Log.d("RequestMonitor", "RequestListener " + requestListener + " done " + requestMonitor);
                requestMonitor.b.remove((androidx.concurrent.futures.k_2) second);
                return;
            case 18:
                // Cases 18 and 19 take the window index and period key from the context and pass
                // the second argument, media info or exception, to the listener in first.
                SourceEventContext sourceContext = (SourceEventContext) owner;
                MediaInfo mediaInfo = (MediaInfo) second;
                ((SourceCallback) first).onUpstreamEvent(sourceContext.windowIndex, sourceContext.periodKey, mediaInfo);
                return;
            case 19:
                DrmEventContext drmContext = (DrmEventContext) owner;
                Exception exception = (Exception) second;
                ((DrmEventListener) first).onDrmError(drmContext.windowIndex, drmContext.periodKey, exception);
                return;
            case 20:
                ClickResultHandler resultHandler = ((ProxyClient) owner).resultHandler;
                String hostName = (String) first;
                // The host name is set on the session before the tunnel check. A present tunnel is
                // registered in byPort under the connection's local port and the server is marked
                // active; restart runs with or without a tunnel.
                ProxySession session = (ProxySession) resultHandler.session;
                session.host = hostName;
                ProxyConnection proxyConnection = (ProxyConnection) second;
                Tunnel tunnel = proxyConnection.getTunnel();
                ProxyServer server = session.server;
                if (tunnel != null) {
                    ProxyRegistry registry = server.registry;
                    int localPort = proxyConnection.getLocalPort();
                    TunnelTable tunnelTable = registry.tunnelTable;
                    tunnelTable.byPort.put(localPort, tunnel);
                    server.active = true;
                }
                server.restart();
                return;
            default:
                // The work item runs synchronously on the calling thread, and then a DeferredTask
                // of kind 2 for its result is posted through MainScheduler with a delay of 0.
                UiRelay workRelay = (UiRelay) owner;
                workRelay.getClass();
                ((WorkItem) first).run();
                MainScheduler.postDelayed(new DeferredTask(2, workRelay, (WorkResult) second), 0L);
                return;
        }
    }
}
