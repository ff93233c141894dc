/*
 * Builds a layout that holds only avatarIv, opens the media picker on a tap, and later draws
 * avatarPath into the view. avatarPath must be filled in before onAvatarUploaded runs.
 */
package com.chat.login.ui;

import android.graphics.BitmapFactory;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chat.base.base.WKBaseActivity;
import com.chat.base.glide.ChooseMimeType;
import com.google.android.material.navigation.ForwardingCallback;

import androidx.viewbinding.ViewBinding;
import media.MediaPicker;

/**
 * Completes a new user's profile: the avatar chosen here is uploaded and then shown.
 */
public class PerfectUserInfoActivity extends WKBaseActivity {
    public String avatarPath;
    public ImageView avatarIv;

    @Override
    public ViewBinding getViewBinding() {
        LinearLayout root = new LinearLayout(this);
        avatarIv = new ImageView(this);
        root.addView(avatarIv);
        // Hands this activity and ChooseMimeType.img to the chooser; the result comes back through
        // a ForwardingCallback of kind 21.
        avatarIv.setOnClickListener(v -> MediaPicker.chooser.d(this, 1, true, ChooseMimeType.img, false, 0L,
                new ForwardingCallback(this, 21)));
        return () -> root;
    }

    /** The server has the avatar in avatarPath; it is shown. */
    public void onAvatarUploaded() {
        // decodeFile returns null for a missing or unreadable file, and setImageBitmap(null) then
        // clears the view.
        avatarIv.setImageBitmap(BitmapFactory.decodeFile(avatarPath));
    }
}
