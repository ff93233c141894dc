/*
 * Drives the login verification-code screen under Robolectric against the API server held by a
 * JUnit rule, checking the three outcomes of submitting a code: a named user logs in and the login
 * menus run, a user with no name is sent to complete the profile, and a wrong code shows the
 * server's message. Each test opens the screen with a uid and a phone extra, waits out the running
 * countdown, asks for a fresh code, reads it from the server's code map and types it or a
 * different one. A counter fed by the "login_menus" hook that setUp registers records whether the
 * menus ran.
 */
package com.chat.login.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import c6.VerifCodeBinding;

import com.chat.base.config.AppConfig;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.AccountRoutes;
import standin.ApiServerRule;
import standin.Await;
import t4.AnalyticsReporter;
import u4.LoginMenu;

@RunWith(RobolectricTestRunner.class)
public class InputLoginAuthVerifCodeActivityTest {
    /**
     * JUnit requires rule fields to be public and non-static; the rule wraps every test in this
     * class.
     */
    @Rule
    public final ApiServerRule api = new ApiServerRule();
    /**
     * JUnit builds a new test object per method, so this count starts at 0 in every test and only
     * counts runs of that test's menu.
     */
    private final AtomicInteger menuRuns = new AtomicInteger();

    @Before
    public void setUp() {
        // Unregistering first leaves exactly one "login_menus" entry, the one tied to this test's
        // counter, so a single login adds exactly 1.
        AnalyticsReporter.instance.unregister("login_menus");
        // The factory ignores the context and returns one LoginMenu whose action increments
        // menuRuns.
        AnalyticsReporter.instance.register("login_menus",
                context -> Collections.singletonList(new LoginMenu(menuRuns::incrementAndGet)));
    }

    @After
    public void tearDown() {
        // The reporter is a shared singleton, so the hook is removed to keep it out of other test
        // classes.
        AnalyticsReporter.instance.unregister("login_menus");
    }

    /**
     * setup() runs the screen through create, start and resume, so its views are bound before a
     * test reads them.
     */
    private InputLoginAuthVerifCodeActivity start(String uid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InputLoginAuthVerifCodeActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("phone", "13800001111");
        ActivityController<InputLoginAuthVerifCodeActivity> controller =
                Robolectric.buildActivity(InputLoginAuthVerifCodeActivity.class, intent).setup();
        return controller.get();
    }

    /**
     * Waits out the countdown of the code sent before the screen opened, asks for a new one, then
     * types the one the stand-in sent (or another) and submits it.
     */
    private void submit(InputLoginAuthVerifCodeActivity activity, String uid, boolean rightCode) {
        VerifCodeBinding binding = (VerifCodeBinding) activity.wkVBinding;
        // The button starts disabled because a countdown is already running; it is the 60-second
        // idle below that re-enables it.
        assertFalse(binding.getVerfiCodeBtn.isEnabled());
        // Advancing the main looper's clock by 60 seconds runs every countdown tick posted on it;
        // a shorter advance leaves the button disabled.
        ShadowLooper.idleMainLooper(60, java.util.concurrent.TimeUnit.SECONDS);
        // checkedPerformClick clicks only an enabled view and returns false otherwise, so true
        // proves the countdown finished.
        assertTrue(shadowOf(binding.getVerfiCodeBtn).checkedPerformClick());
        // The code request is asynchronous, so this waits until the server has recorded a code for
        // this uid.
        Await.until(() -> AccountRoutes.current.codes.containsKey(uid));
        String code = AccountRoutes.current.codes.get(uid);
        // A wrong code must still differ from the sent one: "000000" is used unless the sent code
        // is itself "000000", in which case "111111".
        binding.verfiEt.setText(rightCode ? code : (code.equals("000000") ? "111111" : "000000"));
        binding.sureBtn.performClick();
    }

    @Test
    public void rightCodeLogsInAndRunsTheLoginMenus() {
        AccountRoutes.current.names.put("u1", "Alice");
        InputLoginAuthVerifCodeActivity activity = start("u1");
        VerifCodeBinding binding = (VerifCodeBinding) activity.wkVBinding;
        // The prompt text carries the phone extra passed in start.
        assertTrue(binding.sendCodeTv.getText().toString().contains("13800001111"));

        submit(activity, "u1", true);
        // Login completes asynchronously; the wait ends once the one registered menu has run.
        Await.until(() -> menuRuns.get() == 1);
        assertEquals("u1", AppConfig.getUserInfo().uid);
        // Idling 200 ms of main-looper time runs callbacks posted within that time, so the finish
        // can take effect before isFinishing is checked.
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void userWithoutNameCompletesTheProfile() {
        // Unlike u1 and u3, u2 gets no name in the server's name map.
        InputLoginAuthVerifCodeActivity activity = start("u2");
        submit(activity, "u2", true);
        // peekNextStartedActivity leaves the intent queued so getNextStartedActivity below can
        // still read it.
        Await.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(PerfectUserInfoActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The profile route does not run the login menus.
        assertEquals(0, menuRuns.get());
    }

    @Test
    public void wrongCodeShowsTheServerMessage() {
        AccountRoutes.current.names.put("u3", "Carol");
        InputLoginAuthVerifCodeActivity activity = start("u3");
        submit(activity, "u3", false);
        Await.until(() -> "The verification code is wrong".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, menuRuns.get());
        // The screen stays open after a rejected code.
        assertFalse(activity.isFinishing());
    }
}
