/*
 * Shows one group's details. initView fires three independent requests, for the channel info, the
 * first member page and the QR code, and all their answers funnel into one GroupInfoCallback over
 * the ChannelPresenter; that callback reaches this screen through ChannelInfoView. getViewBinding
 * builds the view as a column: the member list, the QR text, then four fixed entries. Member
 * entries open the single-mute screen, the avatar entry opens the media picker, and the crop
 * screen is started under REQUEST_CROP.
 */
package com.chat.uikit.group;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.base.WKBaseActivity;
import com.chat.base.base.WKBaseModel;
import com.chat.base.glide.ChooseMimeType;
import com.chat.base.common.ChannelModel;
import com.chat.uikit.R;
import com.google.android.material.navigation.ForwardingCallback;
import com.xinbida.wukongim.WKIM;
import com.xinbida.wukongim.entity.WKChannel;

import java.util.List;

import app.channel.ChannelPresenter;
import app.group.ui.ChainedCallback;
import app.group.ui.ChannelInfoView;
import app.group.ui.GroupInfoCallback;
import app.group.ui.GroupService;
import androidx.viewbinding.ViewBinding;
import listener.ActionListener;
import media.MediaPicker;

/**
 * The group's detail screen (extra "groupNo"): asks the server for the group's info, members and
 * QR code and shows them; a chosen group avatar goes to the crop screen through cropLauncher. A
 * tapped member can be muted; entries lead to the manage screen, all members and removing members.
 */
public class GroupDetailActivity extends WKBaseActivity implements ChannelInfoView {
    public static final int REQUEST_CROP = 1;
    /**
     * An inner class, so launch starts the crop screen from this activity and its result comes
     * back here.
     */
    public final CropLauncher cropLauncher = new CropLauncher();
    public ChannelPresenter presenter;
    public String groupNo;
    /**
     * Holds the last list given to showMembers.
     */
    public List members;
    public LinearLayout membersLayout;
    public TextView qrCodeTv;

    @Override
    public ViewBinding getViewBinding() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        membersLayout = new LinearLayout(this);
        membersLayout.setOrientation(LinearLayout.VERTICAL);
        root.addView(membersLayout);
        qrCodeTv = new TextView(this);
        root.addView(qrCodeTv);
        addEntry(root, getString(R.string.group_avatar), v -> MediaPicker.chooser.d(this, 1, true, ChooseMimeType.img, false, 0L,
                new ForwardingCallback(this, 16)));
        // The entry lambdas read the groupNo field when tapped, so they see the value initView
        // sets, even though it is still null when they are built. The manage screen gets a
        // "groupNo" extra, while the member screens get "groupId", the key MemberPageActivity
        // reads.
        addEntry(root, getString(R.string.group_manage), v -> startActivity(new Intent(this, GroupManageActivity.class)
                .putExtra("groupNo", groupNo)));
        addEntry(root, getString(R.string.all_members), v -> startActivity(new Intent(this, WKAllMembersActivity.class)
                .putExtra("groupId", groupNo)));
        addEntry(root, getString(R.string.group_delete_members), v -> startActivity(new Intent(this, DeleteGroupMemberActivity.class)
                .putExtra("groupId", groupNo)));
        return () -> root;
    }

    @Override
    public void initPresenter() {
        // Must run before initView, whose GroupInfoCallback is built over this presenter.
        presenter = new ChannelPresenter(this);
    }

    @Override
    public void initView() {
        groupNo = getIntent().getStringExtra("groupNo");
        GroupInfoCallback callback = new GroupInfoCallback(presenter);
        ChannelModel.instance.fetchChannel(groupNo, (byte) 2, callback);
        // Only the first page is asked for, with the same page size the member screens use.
        ChannelModel.instance.request(WKBaseModel.createService(GroupMemberService.class).getMembers(groupNo, 1, MemberPageActivity.PAGE_SIZE),
                new ActionListener() {
                    @Override
                    public void onSuccess(Object result) {
                        // Success is reported with an empty message and code 200; a failure passes
                        // a null list with the server's code.
                        callback.onMembersResult("", (List) result, 200);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        callback.onMembersResult(msg, null, code);
                    }
                });
        ChannelModel.instance.request(WKBaseModel.createService(GroupService.class).getQrCode(groupNo), new ChainedCallback(callback, 4));
    }

    /** Shows the group's name as the channel store keeps it. */
    @Override
    public void refreshChannelInfo() {
        WKChannel channel = WKIM.getInstance().getChannelManager().getChannel(groupNo, (byte) 2);
        if (channel != null) {
            // A group not yet in the channel store leaves the title as it was.
            titleTv.setText(channel.channelName);
        }
    }

    /** The group QR request's answer: the days it lasts, the code and when it expires. */
    @Override
    public void onQrCodeLoaded(int day, String qrcode, String expire) {
        // The title is refreshed with every QR answer as well.
        refreshChannelInfo();
        qrCodeTv.setText(qrcode + "\n" + getString(R.string.group_qr_valid, day, expire));
    }

    /** Shows the first page of members by name; a tapped one opens the mute screen for them. */
    @Override
    public void showMembers(List list) {
        members = list;
        // Entries are appended without clearing, so each call adds lines. Every item must be a
        // fastjson JSONObject, which is what getMembers returns.
        for (Object member : list) {
            JSONObject json = (JSONObject) member;
            addEntry(membersLayout, json.getString("name"), v -> startActivity(new Intent(this, SingleMuteActivity.class)
                    .putExtra("groupNo", groupNo).putExtra("uid", json.getString("uid"))));
        }
    }

    /** Starts the crop screen for a result. */
    public final class CropLauncher {
        public void launch(Intent intent) {
            startActivityForResult(intent, REQUEST_CROP);
        }
    }
}
