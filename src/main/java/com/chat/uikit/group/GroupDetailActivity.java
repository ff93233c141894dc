package com.chat.uikit.group;

import android.content.Intent;
import android.widget.LinearLayout;

import com.chat.base.base.WKBaseActivity;
import com.chat.base.common.ChannelModel;
import com.xinbida.wukongim.WKIM;
import com.xinbida.wukongim.entity.WKChannel;

import java.util.List;

import app.channel.ChannelPresenter;
import app.group.ui.ChannelInfoView;
import app.group.ui.GroupInfoCallback;
import b2.ViewBinding;

/**
 * The group's detail screen (extra "groupNo"): asks the server for the group's info and shows
 * it; a chosen group avatar goes to the crop screen through cropLauncher.
 */
public class GroupDetailActivity extends WKBaseActivity implements ChannelInfoView {
    public static final int REQUEST_CROP = 1;
    public final CropLauncher cropLauncher = new CropLauncher();
    public ChannelPresenter presenter;
    public String groupNo;
    public List members;

    @Override
    public ViewBinding getViewBinding() {
        LinearLayout root = new LinearLayout(this);
        return () -> root;
    }

    @Override
    public void initPresenter() {
        presenter = new ChannelPresenter(this);
    }

    @Override
    public void initView() {
        groupNo = getIntent().getStringExtra("groupNo");
        ChannelModel.instance.fetchChannel(groupNo, (byte) 2, new GroupInfoCallback(presenter));
    }

    /** Shows the group's name as the channel store keeps it. */
    @Override
    public void refreshChannelInfo() {
        WKChannel channel = WKIM.getInstance().getChannelManager().getChannel(groupNo, (byte) 2);
        if (channel != null) {
            titleTv.setText(channel.channelName);
        }
    }

    @Override
    public void onChannelUpdated(int type, String channelId, String extra) {
        refreshChannelInfo();
    }

    @Override
    public void showMembers(List list) {
        members = list;
    }

    /** Starts the crop screen for a result. */
    public final class CropLauncher {
        public void launch(Intent intent) {
            startActivityForResult(intent, REQUEST_CROP);
        }
    }
}
