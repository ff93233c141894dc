/*
 * Contact picker over the followed channels of type 1, minus the one named by unVisibleUIDs. The
 * search box and the row taps both go to one FixedFloatHelper. In single-choose mode a tap first
 * unticks every other ticked row. With chooseBack set, the sure button returns the ticked
 * contacts' IDs and names as two lists and closes the screen.
 */
package com.chat.uikit.contacts;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.e;
import com.chat.base.base.WKBaseActivity;
import com.chat.uikit.R;
import com.chat.uikit.chat.ChatActivity;
import com.xinbida.wukongim.WKIM;
import com.xinbida.wukongim.entity.WKChannel;

import java.util.ArrayList;
import java.util.List;

import app.chat.fixedfloat.FixedFloatHelper;
import androidx.viewbinding.ViewBinding;

/**
 * Picks contacts. Extras: chooseBack (hand the choice back as the result), singleChoose, and
 * unVisibleUIDs (the uid of the open one-to-one chat).
 */
public class ChooseContactsActivity extends WKBaseActivity {
    /** Every contact; the adapter shows those that match the search box. */
    public final List<FriendUIEntity> allList = new ArrayList<>();
    /**
     * Starts over an empty list; initView passes allList to it once the contacts are read.
     */
    public final e<FriendUIEntity, Object> adapter = new e<>(new ArrayList<>());
    public EditText searchEt;
    public Button sureBtn;

    @Override
    public ViewBinding getViewBinding() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        searchEt = new EditText(this);
        root.addView(searchEt);
        sureBtn = new Button(this);
        sureBtn.setText(R.string.sure);
        root.addView(sureBtn);
        return () -> root;
    }

    /** Lists the friends, all but the open chat's. */
    @Override
    public void initView() {
        // Null when the extra is absent; equals(null) is false, so then no contact is left out.
        String hidden = getIntent().getStringExtra("unVisibleUIDs");
        for (WKChannel channel : WKIM.getInstance().getChannelManager().getFollowed((byte) 1)) {
            if (!channel.channelID.equals(hidden)) {
                allList.add(new FriendUIEntity(channel));
            }
        }
        adapter.A(allList);
        showLines((ViewGroup) wkVBinding.getRoot(), adapter, entity -> (entity.check ? "✓ " : "") + ChatActivity.nameOf(entity.channel), null);
    }

    @Override
    public void initListener() {
        sureBtn.setOnClickListener(v -> {
            // Without chooseBack the button does nothing.
            if (getIntent().getBooleanExtra("chooseBack", false)) {
                // uids and names are filled together, so the same index in both belongs to one
                // contact.
                ArrayList<String> uids = new ArrayList<>();
                ArrayList<String> names = new ArrayList<>();
                for (FriendUIEntity entity : adapter.b) {
                    if (entity.check) {
                        uids.add(entity.channel.channelID);
                        names.add(entity.channel.channelName);
                    }
                }
                setResult(RESULT_OK, new Intent().putStringArrayListExtra("uids", uids).putStringArrayListExtra("names", names));
                finish();
            }
        });
        // One helper instance serves both the row taps and the search box.
        FixedFloatHelper search = new FixedFloatHelper(this, 0);
        // A tapped row ticks its contact, or unticks it; with singleChoose, ticking one unticks the one ticked before.
        boolean singleChoose = getIntent().getBooleanExtra("singleChoose", false);
        adapter.setOnItemClickListener((list, view, position) -> {
            // singleChoose sits in the loop condition, so without it the loop never runs. For
            // example, with row 1 ticked and row 2 tapped, row 1 is unticked and redrawn. The
            // tapped row itself is skipped, so tapping a row that is already ticked does not
            // untick it here.
            for (int i = 0; singleChoose && i < adapter.b.size(); i++) {
                if (i != position && adapter.b.get(i).check) {
                    adapter.b.get(i).check = false;
                    adapter.notifyItemChanged(i, adapter.b.get(i));
                }
            }
            search.onItemClick(adapter.b.get(position).channel.channelID);
        });
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Gets the whole text after each edit, and an empty string once the box is
                // cleared.
                search.onTextChanged(s.toString());
            }
        });
    }

    /** The sure button shows how many contacts are ticked. */
    public void updateSureButton() {
        int count = 0;
        for (FriendUIEntity entity : adapter.b) {
            if (entity.check) {
                count++;
            }
        }
        // For example, three ticked contacts give the sure label followed by "(3)", and none gives
        // the plain label.
        sureBtn.setText(count == 0 ? getString(R.string.sure) : getString(R.string.sure) + "(" + count + ")");
    }
}
