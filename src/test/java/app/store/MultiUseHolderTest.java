/*
 * Exercises MultiUseHolder, whose constructor overloads select unrelated roles: polynomial
 * arithmetic modulo 929 built on gf, a download response handler, a Messenger request sender, a
 * bitmap encoder, a typeface result poster, an action-mode callback, and a role built from a map
 * and a two-argument predicate. Each test builds the holder with the arguments for one role and
 * calls only that role's methods. The download test serves a fixed ten-byte body from a loopback
 * HttpServer, which stopServer shuts after every test so the port and thread are released.
 */
package app.store;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.p_2;

import com.chat.base.net.ud.DownloadStatus;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import download.DownloadTask;
import download.Downloader;
import gc.a_2;
import kotlin.reflect.jvm.internal.impl.types.IntersectionTypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.a0_2;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorType;
import kotlin.reflect.jvm.internal.impl.types.k0_2;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import standin.Await;
import standin.KotlinStubRunner;

@RunWith(KotlinStubRunner.class)
public class MultiUseHolderTest {
    /**
     * Ten bytes, so a resume after 4 written bytes must append exactly the other 6.
     */
    private static final byte[] BODY = "0123456789".getBytes(StandardCharsets.UTF_8);
    /**
     * Every polynomial from poly shares this one instance, which matters because mixing instances
     * is rejected.
     */
    private final a_2 gf = new a_2(929, 3);
    private HttpServer server;

    /**
     * Coefficients go highest degree first, as poly(0, 0, 3, 0, 1) reading as 3x^2 + 1 shows.
     */
    private MultiUseHolder poly(int... coefficients) {
        return new MultiUseHolder(gf, coefficients);
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    private String serve(int status) throws Exception {
        // Port 0 lets the system pick a free loopback port, which the returned URL then reads
        // back.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/file", exchange -> {
            // The given status is sent, but the same body goes with it every time.
            exchange.sendResponseHeaders(status, BODY.length);
            exchange.getResponseBody().write(BODY);
            exchange.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/file";
    }

    @Test
    public void polynomialEvaluationTrimsLeadingZeros() {
        // The two leading zeros are dropped, leaving degree 2.
        MultiUseHolder p = poly(0, 0, 3, 0, 1);
        assertEquals(2, p.getDegree());
        assertEquals("3x^2 + 1", p.toString());
        // 3 * 2^2 + 1 = 13, well below 929, so no reduction applies.
        assertEquals(13, p.evaluateAt(2));
        assertEquals(1, p.evaluateAt(0));
        assertEquals(4, p.evaluateAt(1));
        // 3 * 30^2 + 1 = 2701 is reduced modulo 929.
        assertEquals(2701 % 929, p.evaluateAt(30));
        // A polynomial of only zero coefficients counts as zero.
        assertTrue(poly(0, 0).isZero());
        // An empty coefficient array is rejected.
        assertThrows(IllegalArgumentException.class, () -> poly());
    }

    @Test
    public void polynomialSumAndProductAreTakenModulo929() {
        // Terms align from the lowest degree: (x^2 + 2x + 3) + (4x + 5) = x^2 + 6x + 8.
        assertArrayEquals(new int[]{1, 6, 8}, (int[]) poly(1, 2, 3).add(poly(4, 5)).data);
        // 928 + 1 = 929, which is 0 modulo 929.
        assertTrue(poly(928).add(poly(1)).isZero());
        assertTrue(poly(5, 7).subtract(poly(5, 7)).isZero());
        // x - 2 becomes x + 927 because -2 is taken modulo 929.
        assertArrayEquals(new int[]{1, 927}, (int[]) poly(1, 0).subtract(poly(2)).data);
        // (x + 1)(x + 1) = x^2 + 2x + 1
        assertArrayEquals(new int[]{1, 2, 1}, (int[]) poly(1, 1).multiply(poly(1, 1)).data);
        // 465 * 2 = 930, which is 1 modulo 929, and 3 * 2 = 6.
        assertArrayEquals(new int[]{1, 6}, (int[]) poly(465, 3).scalarMultiply(2).data);
        MultiUseHolder one = poly(1);
        // Adding gf.c is expected to return the same instance, and multiplying by gf.c or scaling
        // by 0 to return gf.c itself.
        assertSame(one, one.add(gf.c));
        assertSame(gf.c, poly(3, 1).multiply(gf.c));
        assertSame(gf.c, poly(3, 1).scalarMultiply(0));
        // A second a_2 built with the same arguments is still refused, so the check compares
        // instances.
        assertThrows(IllegalArgumentException.class, () -> one.multiply(new MultiUseHolder(new a_2(929, 3), new int[]{1})));
    }

    @Test
    public void responseStatusPauseAndResume() throws Exception {
        String url = serve(200);
        OkHttpClient client = new OkHttpClient();
        Downloader downloader = new Downloader();
        DownloadTask task = new DownloadTask();
        task.id = "t2";
        task.file = File.createTempFile("resume", ".bin");
        // A no-op listener is registered under the task id before any response is handled.
        downloader.callbacks.getValue().put("t2", changed -> { });
        MultiUseHolder holder = new MultiUseHolder(3, task, downloader);

        // A paused task stops before any byte is written.
        task.status = DownloadStatus.PAUSED;
        Call call = client.newCall(new Request.Builder().url(url).build());
        holder.onResponse(call, call.execute());
        // The paused task gets its response but leaves the file empty.
        assertEquals(0, task.file.length());

        // Resuming skips the bytes already written and appends the rest.
        task.outputStream.write(BODY, 0, 4);
        task.downloadedBytes = 4;
        task.status = DownloadStatus.RESUME;
        call = client.newCall(new Request.Builder().url(url).build());
        holder.onResponse(call, call.execute());
        assertArrayEquals(BODY, Files.readAllBytes(task.file.toPath()));
        // Handling a resumed response moves the task to DOWNLOADING.
        assertEquals(DownloadStatus.DOWNLOADING, task.status);

        // Anything but 200 is only logged.
        stopServer();
        DownloadTask other = new DownloadTask();
        other.file = new File(task.file.getParent(), "never.bin");
        call = client.newCall(new Request.Builder().url(serve(404)).build());
        new MultiUseHolder(3, other, downloader).onResponse(call, call.execute());
        // On a 404 the target file is never created.
        assertFalse(other.file.exists());
    }

    @Test
    public void sendRequestDeliversToTheMessenger() throws Exception {
        List<Message> received = new ArrayList<>();
        // Message.obtain copies the message, since Android recycles a message once its handler
        // returns.
        Messenger target = new Messenger(new Handler(Looper.getMainLooper(), msg -> received.add(Message.obtain(msg))));
        Messenger replyTo = new Messenger(new Handler(Looper.getMainLooper()));
        Bundle bundle = new Bundle();
        bundle.putString("k", "v");
        // The 1 passed to the constructor comes back as arg1, and 7 as what.
        new MultiUseHolder(1, target, null).sendRequest(7, bundle, replyTo);
        // Delivery happens only when the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();

        Message msg = received.get(0);
        assertEquals(7, msg.what);
        assertEquals(1, msg.arg1);
        assertEquals("v", msg.getData().getString("k"));
        assertSame(replyTo, msg.replyTo);
    }

    @Test
    public void bitmapEncoderWritesTheDrawablesBitmap() throws Exception {
        BitmapDrawable drawable = new BitmapDrawable(null, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        MultiUseHolder encoder = new MultiUseHolder(1, new com.bumptech.glide.load.engine.bitmap_recycle.a_2(),
                new com.bumptech.glide.load.resource.bitmap.b_2());
        File file = File.createTempFile("bitmap", ".png");
        // Deleting the temp file first means any content found afterwards came from the encoder.
        assertTrue(file.delete());
        // true together with a non-empty file shows the drawable's bitmap was written.
        assertTrue(encoder.F(() -> drawable, file, new l3.h_2()));
        assertTrue(file.length() > 0);
    }

    @Test
    public void typefaceResultPostsFoundOrFailure() {
        List<Object> results = new ArrayList<>();
        u0.k_2 callback = new u0.k_2() {
            @Override
            public void onFontRetrieved(Typeface typeface) {
                results.add(typeface);
            }

            @Override
            public void onFontRetrievalFailed(int reason) {
                results.add(reason);
            }
        };
        // Results are posted to this main-looper handler rather than delivered at once.
        MultiUseHolder holder = new MultiUseHolder(1, callback, new Handler(Looper.getMainLooper()));
        // A result holding a typeface is expected to reach onFontRetrieved, and one holding null
        // with -3 to reach onFontRetrievalFailed with -3.
        holder.onTypefaceResult(new y0.e(Typeface.DEFAULT, 0));
        holder.onTypefaceResult(new y0.e(null, -3));
        // Nothing reaches the callback until the looper runs, and then both results arrive in
        // posting order.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(Typeface.DEFAULT, -3), results);
    }

    @Test
    public void destroyedActionModeIsFinishedAndItsBarFadedOut() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> calls = new ArrayList<>();
        i.c_2 mode = new i.c_2() {
        };
        d.g0 delegate = new d.g0();
        // The delegate's fields are filled by hand so the holder has a window, two views and a
        // current mode; v becomes the content view so its visibility can be checked.
        delegate.l = activity.getWindow();
        delegate.A = new View(activity);
        delegate.v = new View(activity);
        activity.setContentView(delegate.v);
        delegate.u = mode;
        // The listener tells the mode it expects apart from any other it might get.
        delegate.n = (d.o_2) finished -> calls.add(finished == mode ? "finished" : "other");
        i.b_2 wrapped = new i.b_2() {
            public boolean G(i.c_2 m, p_2 menu) {
                return true;
            }

            public boolean P(i.c_2 m, p_2 menu) {
                return false;
            }

            public boolean a(i.c_2 m, MenuItem item) {
                return false;
            }

            public void o(i.c_2 m) {
                calls.add("destroyed");
            }
        };
        MultiUseHolder callback = new MultiUseHolder(1, wrapped, delegate);
        callback.o(mode);

        // The wrapped callback hears of the destroyed mode before the delegate's listener does.
        assertEquals(Arrays.asList("destroyed", "finished"), calls);
        assertNull(delegate.u);
        assertFalse(delegate.backEndsActionMode);
        // A second of looper time lets the fade-out finish, leaving v gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, delegate.v.getVisibility());
        assertNull(delegate.y_2);
    }

    @Test
    public void typeSystemIntersectionAndConstructorEquality() {
        // Two separate lambdas give two distinct objects, so identity comparisons tell them apart.
        k0_2 first = () -> null;
        k0_2 second = () -> null;
        a0_2 a = new a0_2(first);
        a0_2 b = new a0_2(second);
        // No map and a predicate that always answers false.
        MultiUseHolder context = new MultiUseHolder(null, (x, y) -> false);

        assertSame(a, context.S(new ArrayList<>(List.of(a))));
        assertTrue(((a0_2) context.S(new ArrayList<>(List.of(a, b)))).constructor instanceof IntersectionTypeConstructor);
        assertTrue(context.S(new ArrayList<>(List.of(a, ug.i_2.c(null, "x")))) instanceof ErrorType);
        // An empty list is expected to throw IllegalStateException.
        assertThrows(IllegalStateException.class, () -> context.S(new ArrayList<>()));

        assertTrue(context.v0(first, first));
        assertFalse(context.v0(first, second));
        HashMap<Object, Object> pairs = new HashMap<>();
        pairs.put(second, first);
        // With second mapped to first in the map, the pair that was unequal above now counts as
        // equal.
        assertTrue(new MultiUseHolder(pairs, (x, y) -> false).v0(first, second));
        // A predicate that always answers true makes even unrelated objects count as equal.
        assertTrue(new MultiUseHolder(null, (x, y) -> true).v0(first, second));
    }
}
