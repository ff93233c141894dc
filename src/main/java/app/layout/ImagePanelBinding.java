/*
 * Bundles an image panel's outer RelativeLayout and its image view, both passed in already built,
 * and exposes the layout as the binding's root.
 */
package app.layout;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class ImagePanelBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout panelParent;

    @NonNull
    //图片
    public final AppCompatImageView imageView;


    public ImagePanelBinding(@NonNull RelativeLayout panelParent,
                             @NonNull AppCompatImageView imageView) {

        this.panelParent = panelParent;
        this.imageView = imageView;

    }

    @NonNull
    @Override
    public View getRoot() {
        // The outer layout, not the image, is what callers attach to a parent.
        return panelParent;
    }


}
