/*
 * A bare FrameLayout host: getViewBinding creates the layout with a generated id, and initView
 * adds the fragment into it by that id.
 */
package com.chat.redenvelop;

import android.view.View;
import android.widget.FrameLayout;

import com.chat.base.base.WKBaseActivity;
import com.chat.redenvelop.fragment.EnvelopeRecordsFragment;

import androidx.viewbinding.ViewBinding;

/** The red envelopes the user received: hosts EnvelopeRecordsFragment. */
public class EnvelopeRecordsActivity extends WKBaseActivity {
    public final EnvelopeRecordsFragment fragment = new EnvelopeRecordsFragment();

    @Override
    public ViewBinding getViewBinding() {
        FrameLayout root = new FrameLayout(this);
        // initView finds the container by this id, so the id must be set before the fragment is
        // added.
        root.setId(View.generateViewId());
        return () -> root;
    }

    @Override
    public void initView() {
        // commitNow adds the fragment at once instead of queueing it.
        getFragmentManager().beginTransaction().add(wkVBinding.getRoot().getId(), fragment).commitNow();
    }
}
