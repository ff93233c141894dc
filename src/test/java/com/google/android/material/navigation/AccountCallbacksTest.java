/*
 * Runs account and group screens end to end under Robolectric against a local API server. It
 * covers terms links, the login form's required fields, avatar upload from the media picker, a
 * switch callback on success and refusal, member lists that load twenty at a time, and the
 * phone-binding code request. Taps finds a labelled view on a screen and returns the intent its
 * tap starts, and later screens are built from that intent, so navigation is checked as a chain.
 * Server-side state such as members, avatars and codes lives on AccountRoutes.current: tests seed
 * it before screens open and read it afterwards.
 */
package com.google.android.material.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import app.group.ui.LocalePresenter;
import app.group.ui.SwitchResultCallback;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.config.AppConfig;
import com.chat.base.entity.UserInfoEntity;
import com.chat.base.glide.ChooseResult;
import com.chat.base.net.entity.CommonResponse;
import com.chat.base.ui.components.SwitchView;
import com.chat.base.act.WKWebViewActivity;
import com.chat.login.ui.PerfectUserInfoActivity;
import com.chat.login.ui.InputLoginAuthVerifCodeActivity;
import com.chat.login.ui.WKLoginActivity;
import com.chat.login.ui.WKRegisterActivity;
import com.chat.uikit.group.ChooseVideoCallMembersActivity;
import com.chat.uikit.group.DeleteGroupMemberActivity;
import com.chat.uikit.group.GroupDetailActivity;
import com.chat.uikit.group.GroupManageActivity;
import com.chat.uikit.group.MemberPageActivity;
import com.chat.uikit.group.TransferOwnerActivity;
import com.chat.uikit.group.WKAllMembersActivity;
import com.chat.uikit.user.BindPhoneActivity;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.xinbida.wukongim.WKIM;

import media.MediaPicker;

import java.io.File;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.AccountRoutes;
import standin.ApiServerRule;
import standin.Await;
import standin.Taps;

@RunWith(RobolectricTestRunner.class)
public class AccountCallbacksTest {
    @Rule
    public final ApiServerRule api = new ApiServerRule();

    @Test
    public void termsLinksOfTheLoginAndRegisterScreensOpenTheTermsPage() {
        WKLoginActivity activity = Robolectric.buildActivity(WKLoginActivity.class).setup().get();
        // The register screen is built from the intent started by the login screen's "Register"
        // tap, so both screens are reached by real navigation before their links are checked.
        WKRegisterActivity register = Robolectric.buildActivity(WKRegisterActivity.class, Taps.tap(activity, "Register")).setup().get();
        for (Activity screen : List.of(activity, register)) {
            Intent next = Taps.tap(screen, "User agreement");
            assertEquals(WKWebViewActivity.class.getName(), next.getComponent().getClassName());
            // Only the /terms.html ending of the URL is compared; whatever comes before it is not
            // asserted.
            assertTrue(next.getStringExtra("url").endsWith("/terms.html"));
        }
    }

    @Test
    public void loginScreenOpensTheCodeLoginOnlyWithAccountAndPhone() {
        WKLoginActivity activity = Robolectric.buildActivity(WKLoginActivity.class).setup().get();
        activity.uidEt.setText("u1");
        // With only the account filled in, the click must start nothing and instead toast a
        // request for both fields.
        activity.loginBtn.performClick();
        assertNull(org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity());
        assertEquals("Enter the account and the phone number", ShadowToast.getTextOfLatestToast());
        activity.phoneEt.setText("13800001111");
        activity.loginBtn.performClick();
        // Once the phone is filled in too, the code-login screen receives the two values as the
        // "uid" and "phone" extras.
        Intent next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(InputLoginAuthVerifCodeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("u1", next.getStringExtra("uid"));
        assertEquals("13800001111", next.getStringExtra("phone"));
    }

    @Test
    public void chosenAvatarIsUploadedAndSaved() throws Exception {
        UserInfoEntity user = new UserInfoEntity();
        user.uid = "u9";
        // Saving a current user with uid u9 first is what lets the avatar be found later under
        // "u9", both in the server's avatars map and in the channel lookup.
        AppConfig.saveUserInfo(user);
        File file = File.createTempFile("avatar", ".png");
        Files.write(file.toPath(), "avatar-bytes".getBytes(StandardCharsets.UTF_8));
        PerfectUserInfoActivity activity = Robolectric.buildActivity(PerfectUserInfoActivity.class).setup().get();
        ArrayList<ChooseResult> chosen = new ArrayList<>();
        chosen.add(new ChooseResult(file.getPath()));

        activity.avatarIv.performClick();
        // The avatar click opens the chooser, and deliver then plays back the picker's answer as
        // if this file had been chosen.
        MediaPicker.chooser.deliver(chosen);
        assertEquals(file.getPath(), activity.avatarPath);
        // The upload is asynchronous. The avatarCacheKey of channel u9 (type 1) turning non-null
        // marks the save as finished, and only then is the server's copy read.
        Await.until(() -> WKIM.getInstance().getChannelManager().getOrCreate("u9", (byte) 1).avatarCacheKey != null);
        String stored = new String(AccountRoutes.current.avatars.get("u9"), StandardCharsets.UTF_8);
        assertTrue(stored.contains("avatar-bytes"));
    }

    @Test
    public void refusedSwitchGoesBackOnTheGroupManageScreen() {
        GroupManageActivity activity = Robolectric.buildActivity(GroupManageActivity.class).setup().get();
        SwitchView switchView = new SwitchView(activity);
        switchView.setChecked(true);
        LocalePresenter presenter = new LocalePresenter();
        presenter.contextRef = new WeakReference<>(activity);
        // The presenter reaches the screen only through the weak reference set above. The callback
        // chain is built with code 28.
        ForwardingCallback callback = new ForwardingCallback(new SwitchResultCallback(presenter, switchView, 0), 28);

        CommonResponse ok = new CommonResponse();
        ok.status = 200;
        // A 200 response leaves the switch where the user put it.
        callback.onSuccess(ok);
        assertTrue(switchView.isChecked());

        callback.O(400, "refused");
        assertFalse(switchView.isChecked());
        assertEquals("refused", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void memberScreensLoadTheNextPageAtTheListsEndAndTellHowAPageEnded() {
        List<JSONObject> members = new ArrayList<>();
        // Twenty-five members fill one page of twenty and leave five for a second page.
        for (int i = 0; i < 25; i++) {
            JSONObject member = new JSONObject();
            member.put("uid", "m" + i);
            member.put("name", "Member " + i);
            members.add(member);
        }
        AccountRoutes.current.groupMembers.put("g1", members);
        GroupDetailActivity detail = Robolectric.buildActivity(GroupDetailActivity.class, new Intent().putExtra("groupNo", "g1")).setup().get();
        WKAllMembersActivity all = Robolectric.buildActivity(WKAllMembersActivity.class, Taps.tap(detail, "All members")).setup().get();
        // Loading is asynchronous, so a size of 20 marks the first page as loaded before loadMore
        // is called.
        Await.until(() -> all.members.size() == 20);
        all.adapter.p().loadMore();
        Await.until(() -> all.members.size() == 25);
        assertEquals("Member 24", all.members.get(24).name);
        // A root child count of 25 shows that every loaded member is rendered, not just the first
        // page.
        assertEquals(25, ((ViewGroup) all.wkVBinding.getRoot()).getChildCount());
        assertEquals(BaseLoadMoreModule.END, all.adapter.p().state);
        // Calling onMembersResult directly with a full page of twenty shows that a page of that
        // size is not taken as the last one, unlike the short page of five.
        WKAllMembersActivity.onMembersResult(all, all.members, new ArrayList<>(all.members.subList(0, 20)));
        assertEquals(BaseLoadMoreModule.COMPLETE, all.adapter.p().state);

        for (Class<? extends MemberPageActivity> screen : List.of(ChooseVideoCallMembersActivity.class,
                DeleteGroupMemberActivity.class, TransferOwnerActivity.class)) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
            intent.putExtra("groupId", "g1");
            MemberPageActivity activity = Robolectric.buildActivity(screen, intent).setup().get();
            Await.until(() -> activity.members.size() == 20);
            // Member 24 is on the second page, so it must not be on screen before loadMore.
            assertTrue(Taps.find(activity, "Member 24").isEmpty());

            activity.adapter.p().loadMore();
            Await.until(() -> activity.members.size() == 25);
            assertEquals(1, Taps.find(activity, "Member 24").size());
            // page reads 2 after the single loadMore, and the short second page ends the list.
            assertEquals(2, activity.page);
            assertEquals(BaseLoadMoreModule.END, activity.adapter.p().state);
        }
        // Stopping the server makes later requests fail. A new screen's first page and the open
        // list's next page are both expected to end in FAIL.
        api.server.stop();
        MemberPageActivity failed = Robolectric.buildActivity(TransferOwnerActivity.class, new Intent().putExtra("groupId", "g1")).setup().get();
        Await.until(() -> failed.adapter.p().state == BaseLoadMoreModule.FAIL);
        all.adapter.p().loadMore();
        Await.until(() -> all.adapter.p().state == BaseLoadMoreModule.FAIL);
    }

    @Test
    public void bindPhoneSendsTheCodeToAPhoneAndShowsARefusal() {
        BindPhoneActivity activity = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        // An empty phone field is refused with a toast.
        activity.sendCodeBtn.performClick();
        assertEquals("Enter the phone number", ShadowToast.getTextOfLatestToast());
        activity.phoneEt.setText("12");
        activity.sendCodeBtn.performClick();
        // The two-digit number is rejected asynchronously, so the toast is awaited, and codeSent
        // stays false.
        Await.until(() -> "The phone number is invalid".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.codeSent);
        activity.phoneEt.setText("13800001111");
        activity.sendCodeBtn.performClick();
        Await.until(() -> activity.codeSent);
        // A valid number sets codeSent and leaves a code recorded under that number on the account
        // routes.
        assertTrue(AccountRoutes.current.codes.containsKey("13800001111"));
    }
}
