// Stand-in for PictureSelector's preview screen fragment.
package com.luck.picture.lib;

import android.app.Fragment;

/**
 * Empty in this stub; PictureSelector's preview fragment shows and pages through the media.
 */
public class PictureSelectorPreviewFragment extends Fragment {
}
