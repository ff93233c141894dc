/*
 * Loads a group's members page by page through GroupMemberService.getMemberPage, asking for
 * MemberPageActivity.PAGE_SIZE members each time. The reply goes to a DispatchCallback of kind 7
 * and then to onMembersResult. initView registers a load-more listener that advances page and asks
 * again, then asks for the first page itself. Each page is appended to members, the list the
 * adapter wraps, in the order the pages arrive.
 */
package com.chat.uikit.group;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.e;
import com.chat.base.base.WKBaseActivity;
import com.chat.base.base.WKBaseModel;
import com.chat.base.entity.UserInfoEntity;
import com.chat.uikit.group.service.entity.GroupMember;

import java.util.ArrayList;
import java.util.List;

import app.callback.DispatchCallback;
import app.dispatch.UserInfoCallback;
import androidx.viewbinding.ViewBinding;

/**
 * A group's whole member list (extra "groupId"), loaded page by page: the next page loads at the
 * list's end. The screen is its page results' owner, and members the items they are added to.
 */
public class WKAllMembersActivity extends WKBaseActivity implements UserInfoCallback {
    /**
     * One-based page number; it only grows and is never reset, so a reload from page 1 needs a new
     * screen.
     */
    public int page = 1;
    public final List<GroupMember> members = new ArrayList<>();
    /**
     * The adapter is built on members itself, so members appended to that list become the
     * adapter's items.
     */
    public final e<GroupMember, Object> adapter = new e<>(members);

    @Override
    public ViewBinding getViewBinding() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        return () -> root;
    }

    @Override
    public void initView() {
        adapter.p().setOnLoadMoreListener(() -> {
            // The increment comes before loadMembers reads page, so the first load-more asks for
            // page 2, the next for page 3.
            page++;
            loadMembers();
        });
        loadMembers();
    }

    public void loadMembers() {
        // The group id is read from the intent again on every call; a missing extra is sent as
        // null.
        new WKBaseModel().request(WKBaseModel.createService(GroupMemberService.class)
                .getMemberPage(getIntent().getStringExtra("groupId"), page, MemberPageActivity.PAGE_SIZE), new DispatchCallback(this, 7));
    }

    /** The member pages carry no user info. */
    @Override
    public void onUserInfoResult(int code, String msg, UserInfoEntity userInfo) {
    }

    @Override
    public Object getOwner() {
        // getOwner and getItems hand out this screen and the members list itself, so a receiver
        // also sees pages that arrive later.
        return this;
    }

    @Override
    public Object getItems() {
        return members;
    }

    /**
     * A page of members: appended to the shown items, a line each. A full page may have more behind
     * it, a short one is the last, and a null page (a failed request) only marks the load failed. A
     * screen that is gone changes nothing.
     */
    public static void onMembersResult(WKAllMembersActivity activity, List<GroupMember> items, List<GroupMember> page) {
        // A missing screen or list ends the call before anything changes.
        if (activity == null || items == null) {
            return;
        }
        if (page == null) {
            activity.adapter.p().f();
            return;
        }
        // The passed list grows before the lines are drawn, so it already holds the page when its
        // lines appear.
        items.addAll(page);
        for (GroupMember member : page) {
            activity.addEntry((LinearLayout) activity.wkVBinding.getRoot(), member.name, null);
        }
        // Only a page exactly PAGE_SIZE long keeps loading open; any shorter page, including an
        // empty one, takes the other branch.
        if (page.size() == MemberPageActivity.PAGE_SIZE) {
            activity.adapter.p().e();
        } else {
            activity.adapter.p().g(false);
        }
    }
}
