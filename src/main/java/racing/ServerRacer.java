/*
 * Resolves a server ID in two stages on one pool. First, fetchOssInfo asks every URL from
 * buildUrls in parallel and keeps the first usable node info. Then raceNodes opens all TCP nodes
 * in parallel and keeps the first that connects. Both stages wait on an ExecutorCompletionService
 * against one deadline and, on every exit, cancel or close whatever is still open.
 */
package racing;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.chat.base.racing.models.BootInfo;
import com.chat.base.racing.models.OssInfo;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorCompletionService;
import java.util.concurrent.Future;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.xsocket.connection.INonBlockingConnection;

import app.dispatch.TaskRunnable;

/**
 * Resolves a server ID: fetches its node info from the node-info addresses and races its TCP
 * nodes (TaskRunnable kinds 10 and 11 do the steps on executor).
 */
public class ServerRacer {
    private static final int TIMEOUT_MS = 5000;

    public final AtomicBoolean inProgress = new AtomicBoolean(false);
    /**
     * Zero core threads and a SynchronousQueue mean each task starts at once on an idle or new
     * thread, with up to 64 running together. One more than that is rejected, and idle threads end
     * after 30 seconds.
     */
    public final ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 64, 30, TimeUnit.SECONDS,
            new SynchronousQueue<>());
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The node-info request URL of the (encoded) server ID at each address.
     */
    public static ArrayList<String> buildUrls(String serverId, List<String> addresses) {
        ArrayList<String> urls = new ArrayList<>();
        for (String address : addresses) {
            // One trailing slash is dropped so the join never doubles it: "h/" and "h" with ID 42
            // both give "h/node/42".
            String base = address.endsWith("/") ? address.substring(0, address.length() - 1) : address;
            urls.add(base + "/node/" + serverId);
        }
        return urls;
    }

    /**
     * Asks every URL at once and returns the first answer that parses as node info, or null when
     * none does within the timeout.
     */
    public static OssInfo fetchOssInfo(ThreadPoolExecutor executor, String serverId, List<String> urls) {
        ExecutorCompletionService<OssInfo> service = new ExecutorCompletionService<>(executor);
        List<Future<OssInfo>> futures = new ArrayList<>();
        for (String url : urls) {
            futures.add(service.submit(() -> fetch(url)));
        }
        // One deadline covers the whole wait: each poll gets only the time left, clamped at zero,
        // so five slow failures cannot stretch it past five seconds.
        long deadline = System.currentTimeMillis() + TIMEOUT_MS;
        try {
            for (int i = 0; i < futures.size(); i++) {
                Future<OssInfo> done = service.poll(Math.max(0, deadline - System.currentTimeMillis()), TimeUnit.MILLISECONDS);
                if (done == null) {
                    break;
                }
                try {
                    OssInfo info = done.get();
                    // A null answer, from a non-200 status, does not end the wait; the next
                    // finished task is taken.
                    if (info != null) {
                        return info;
                    }
                } catch (Exception failed) {
                    kotlin.reflect.full.a_2.k("ServerIDManager", "node info of " + serverId + " failed: " + failed.getCause());
                }
            }
        } catch (InterruptedException interrupted) {
            Thread.currentThread().interrupt();
        } finally {
            for (Future<OssInfo> future : futures) {
                // Runs on every exit, a successful return included: losing fetches are cancelled
                // with interruption, and finished ones are unaffected.
                future.cancel(true);
            }
        }
        return null;
    }

    private static OssInfo fetch(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        try {
            if (connection.getResponseCode() != 200) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
                return JSON.parseObject(out.toString(StandardCharsets.UTF_8.name()), OssInfo.class);
            }
        } finally {
            connection.disconnect();
        }
    }

    /**
     * Connects to every TCP node at once (one TaskRunnable kind 11 each); the first node that
     * connects becomes the boot info's TCP address, and the node info gives its API URL. The
     * connections only measure the race and are closed afterwards.
     */
    public static void raceNodes(OssInfo info, ThreadPoolExecutor executor, BootInfo bootInfo) {
        OssInfo.EndpointsDTO endpoints = info.getEndpoints();
        // Set before the node check, so the boot info gets the API URL even when there are no TCP
        // nodes or none of them connects.
        bootInfo.setApiUrl(endpoints.getApiUrl());
        List<OssInfo.EndpointsDTO.NodeInfo> nodes = endpoints.getTcpNodes();
        if (nodes == null || nodes.isEmpty()) {
            return;
        }
        ExecutorCompletionService<NodeResult> service = new ExecutorCompletionService<>(executor);
        // Shared with every task; whatever connections it holds when the race ends are closed in
        // the finally block.
        ConcurrentHashMap<String, INonBlockingConnection> connections = new ConcurrentHashMap<>();
        for (OssInfo.EndpointsDTO.NodeInfo node : nodes) {
            // Uses execute, not submit: the task is not itself a future, so results can only reach
            // service through their own submissions.
            executor.execute(new TaskRunnable(node, 11, service, connections));
        }
        // One second longer than the fetch stage, giving 6000 ms for the whole race, shared by all
        // polls.
        long deadline = System.currentTimeMillis() + TIMEOUT_MS + 1000;
        try {
            for (int i = 0; i < nodes.size(); i++) {
                Future<NodeResult> done = service.poll(Math.max(0, deadline - System.currentTimeMillis()), TimeUnit.MILLISECONDS);
                if (done == null) {
                    break;
                }
                NodeResult result = done.get();
                // The first connected node wins. Failed ones (status 0) are skipped until a
                // success arrives, every node has reported, or time runs out.
                if (result.status == 1) {
                    bootInfo.setTcpAddress(result.ip);
                    break;
                }
            }
        } catch (Exception interrupted) {
            kotlin.reflect.full.a_2.k("ServerIDManager", "node race stopped: " + interrupted);
        } finally {
            // Closes the winner's connection too, since only its address is kept.
            for (INonBlockingConnection connection : connections.values()) {
                try {
                    connection.close();
                } catch (Exception ignored) {
                    // Closing a connection that already failed.
                }
            }
        }
    }
}
