/*
 * Builds the group-manage screen in code: four setting switches, two group actions and a
 * transfer-owner entry, all appended to one column. Switch taps go to
 * ChatDataModel.updateGroupSetting with a result callback over the LocalePresenter. Action taps go
 * to GroupModel with a chained callback over the same presenter. onSwitchFailed flips a refused
 * switch back and shows the message.
 */
package com.chat.uikit.group;

import android.content.Intent;
import android.widget.Button;
import android.widget.LinearLayout;

import com.chat.base.base.WKBaseActivity;
import com.chat.base.base.WKBaseModel;
import com.chat.base.net.entity.CommonResponse;
import com.chat.base.ui.components.SwitchView;
import com.chat.uikit.R;

import java.lang.ref.WeakReference;
import java.util.function.Function;

import app.callback.ResultCallback;
import app.group.ui.ChainedCallback;
import app.group.ui.ChannelSwitchCallback;
import app.group.ui.ChatDataModel;
import app.group.ui.GroupService;
import app.group.ui.LocalePresenter;
import app.group.ui.SwitchResultCallback;
import androidx.viewbinding.ViewBinding;
import group.GroupManageView;
import group.GroupModel;
import retrofit2.Call;
import upload.DispatchCallback;

/**
 * The group-manage screen (extra "groupNo"): the group's switches, the group actions and the
 * owner's transfer.
 */
public class GroupManageActivity extends WKBaseActivity implements GroupManageView {
    /**
     * initPresenter hands it only a weak reference, so the presenter does not keep a closed screen
     * in memory.
     */
    public final LocalePresenter presenter = new LocalePresenter();
    public String groupNo;
    public SwitchView inviteSwitch;
    public SwitchView forbiddenSwitch;
    public SwitchView forbiddenAddFriendSwitch;
    public SwitchView flagSwitch;
    public Button exitBtn;
    public Button disbandBtn;
    /**
     * Set in getViewBinding; every row helper appends to it, so getViewBinding must run before
     * initView.
     */
    private LinearLayout root;

    @Override
    public ViewBinding getViewBinding() {
        root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        return () -> root;
    }

    @Override
    public void initPresenter() {
        presenter.contextRef = new WeakReference<>(this);
    }

    @Override
    public void initView() {
        groupNo = getIntent().getStringExtra("groupNo");
        // Rows appear in call order; the kind number picks the callback, and only kind 3 takes the
        // channel path.
        inviteSwitch = addSwitch(R.string.group_manage_invite, "invite", 0);
        forbiddenSwitch = addSwitch(R.string.group_manage_forbidden, "forbidden", 1);
        forbiddenAddFriendSwitch = addSwitch(R.string.group_manage_forbidden_add_friend, "forbidden_add_friend", 2);
        flagSwitch = addSwitch(R.string.group_manage_flag, "flag", 3);
        // The lambdas read groupNo when tapped, after initView has set it.
        exitBtn = addAction(R.string.group_exit, service -> service.exit(groupNo));
        disbandBtn = addAction(R.string.group_disband, service -> service.disband(groupNo));
        addEntry(root, getString(R.string.group_transfer_owner), v -> startActivity(new Intent(this, TransferOwnerActivity.class)
                .putExtra("groupId", groupNo)));
    }

    /** A group action: when the server agrees, the screen closes and the tab screen opens. */
    private Button addAction(int label, Function<GroupService, Call<CommonResponse>> request) {
        Button button = new Button(this);
        button.setText(label);
        // A fresh service and Call are built on every tap, since a Retrofit Call can be executed
        // only once.
        button.setOnClickListener(v -> GroupModel.instance.request(request.apply(WKBaseModel.createService(GroupService.class)),
                new ChainedCallback(new DispatchCallback(presenter, 1), 2)));
        root.addView(button);
        return button;
    }

    /**
     * A tap saves the switch's setting on the server; kind 3 is the channel flag, whose refusal
     * writes the value from before the tap locally (ChannelSwitchCallback). Clicks only, so
     * reverting a refused switch sends nothing.
     */
    private SwitchView addSwitch(int label, String key, int kind) {
        SwitchView switchView = new SwitchView(this);
        switchView.setText(label);
        switchView.setOnClickListener(v -> {
            // The state after the tap is sent as 1 or 0. For example, turning the flag on sends 1
            // and gives ChannelSwitchCallback false, the state before the tap.
            boolean checked = switchView.isChecked();
            ResultCallback callback = kind == 3 ? new ChannelSwitchCallback(presenter, switchView, groupNo, !checked)
                    : new SwitchResultCallback(presenter, switchView, kind);
            new ChatDataModel().updateGroupSetting(groupNo, key, checked ? 1 : 0, callback);
        });
        root.addView(switchView);
        return switchView;
    }

    /** A switch change the server refused: the switch goes back and the message is shown. */
    public void onSwitchFailed(SwitchView switchView, String msg) {
        // Flips whatever the switch shows now: a tap to on that the server refuses leaves the
        // switch off again.
        switchView.setChecked(!switchView.isChecked());
        showToast(msg);
    }
}
