package com.chat.uikit.chat;

import android.app.Activity;

/**
 * Previews a new image; a file picked from here is returned as its result.
 */
public class PreviewNewImgActivity extends Activity {
}
