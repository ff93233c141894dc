// Stand-in for the picture selector's preview opener: starts the preview screen at a position.
package androidx.core.util;

import android.content.Context;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class c_2 {
    public static void i(Context context, int position, List<LocalMedia> media, Object options) {
        ArrayList<String> paths = new ArrayList<>();
        for (LocalMedia item : media) {
            paths.add(item.path);
        }
        Intent intent = new Intent("com.luck.picture.lib.PREVIEW");
        intent.putExtra("position", position);
        intent.putStringArrayListExtra("paths", paths);
        context.startActivity(intent);
    }
}
