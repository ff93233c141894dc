/*
 * Checks that a GlTask handed to ToggleTask.executeSafely initialises the task's renderer with the
 * given range and completes first.future with null. A second initialisation is expected to fail
 * its future with IllegalStateException instead of running again. The last part runs TaskRunnable
 * twice to show it picks its second runnable while enabled is false and its first once it is true.
 * The rejection callback fails the test, so neither task may be refused.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import androidx.camera.core.w;
import androidx.concurrent.futures.h_2;

import org.junit.Test;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

public class GlTaskTest {
    @Test
    public void rendererInitRunsOnceOnTheGlThreadAndToggleFollowsTheFlag() throws Exception {
        ToggleTask task = new ToggleTask();
        w range = new w(1, 8);
        h_2 first = new h_2();
        task.executeSafely(new GlTask(0, task, range, new HashMap<>(), first), () -> fail("rejected"));
        assertNull(first.future.get(5, TimeUnit.SECONDS));
        assertTrue(task.renderer.initialized);
        assertEquals(range, task.renderer.dynamicRange);

        h_2 second = new h_2();
        task.executeSafely(new GlTask(0, task, range, new HashMap<>(), second), () -> fail("rejected"));
        try {
            // The five-second bound keeps a task that never completes from hanging the test; the
            // expected outcome is an ExecutionException wrapping IllegalStateException.
            second.future.get(5, TimeUnit.SECONDS);
            fail("initialised twice");
        } catch (ExecutionException e) {
            assertTrue(e.getCause() instanceof IllegalStateException);
        }

        List<String> ran = new ArrayList<>();
        Runnable on = () -> ran.add("on");
        Runnable off = () -> ran.add("off");
        // With enabled still false the off runnable runs; after the flag is set, on runs, giving
        // the order off, on.
        new TaskRunnable(task, 0, on, off).run();
        task.enabled = true;
        new TaskRunnable(task, 0, on, off).run();
        assertEquals(List.of("off", "on"), ran);
        task.release();
    }
}
