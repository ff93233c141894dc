/*
 * Base for screens that list a group's members twenty at a time. initView reads the group from the
 * "groupId" extra, draws the lines and loads page 1. Each later loadMembers call fetches the page
 * held in page and adds it to the adapter. Subclasses add the load-more listener.
 */
package com.chat.uikit.group;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.base.WKBaseActivity;
import com.chat.base.base.WKBaseModel;
import com.chad.library.adapter.base.e;

import java.util.ArrayList;
import java.util.List;

import androidx.viewbinding.ViewBinding;
import listener.ActionListener;

/**
 * A screen that lists the members of the group in the "groupId" extra, a page at a time; its
 * load-more callback advances page and calls loadMembers.
 */
public abstract class MemberPageActivity extends WKBaseActivity {
    public static final int PAGE_SIZE = 20;
    /**
     * One-based: the first request asks for page 1.
     */
    public int page = 1;
    public String groupNo;
    public final List<JSONObject> members = new ArrayList<>();
    /** The list's adapter over members; its load-more module calls the screen's load-more callback. */
    public final e<JSONObject, Object> adapter = new e<>(members);

    @Override
    public ViewBinding getViewBinding() {
        LinearLayout root = new LinearLayout(this);
        return () -> root;
    }

    @Override
    public void initView() {
        groupNo = getIntent().getStringExtra("groupId");
        showLines((ViewGroup) wkVBinding.getRoot(), adapter, member -> member.getString("name"), null);
        loadMembers();
    }

    /** Fetches the page in page, adds its members to the list, a line each, and tells the load-more module how it ended. */
    public void loadMembers() {
        // Each call builds its own model and Call.
        new WKBaseModel().request(WKBaseModel.createService(GroupMemberService.class).getMembers(groupNo, page, PAGE_SIZE),
                new ActionListener() {
                    @Override
                    public void onSuccess(Object result) {
                        // A null answer is treated as an empty list, which makes it a short page.
                        // With PAGE_SIZE 20, a page of 20 members counts as full, and a page of 7
                        // or 0 as the last.
                        List<JSONObject> loaded = result == null ? List.of() : (List<JSONObject>) result;
                        adapter.f(loaded);
                        // A full page may have more behind it; a short one is the last.
                        if (loaded.size() == PAGE_SIZE) {
                            adapter.p().e();
                        } else {
                            adapter.p().g(false);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // On failure nothing is added, and this method leaves page as it is.
                        showToast(msg);
                        adapter.p().f();
                    }
                });
    }
}
