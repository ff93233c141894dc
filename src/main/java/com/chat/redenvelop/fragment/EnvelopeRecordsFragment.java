/*
 * Pages through the user's received envelopes. onCreateView wires load-more to loadRecords and
 * asks for page 1, and each answer comes back through ChainedCallback kind 16 to onRecordsLoaded,
 * which adds the rows and moves page forward. page advances only there, so a second request sent
 * before an answer arrives asks for the same page.
 */
package com.chat.redenvelop.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.e;
import com.chat.base.base.WKBaseActivity;
import com.chat.base.base.WKBaseModel;
import com.chat.base.config.AppConfig;

import java.util.ArrayList;
import java.util.List;

import app.envelope.binding.EnvelopeRecordsBinding;
import app.envelope.records.EnvelopeRecord;
import app.envelope.records.EnvelopeService;
import app.group.ui.ChainedCallback;

/**
 * The red envelopes the user received, a page at a time: the count and total on top, a line
 * for each row below. ChainedCallback kind 16 takes each page's answer.
 */
public class EnvelopeRecordsFragment extends Fragment {
    public static final int PAGE_SIZE = 20;

    public int totalCount;
    public int page = 1;
    public EnvelopeRecordsBinding viewBinding;
    public final e<EnvelopeRecord, Object> recordAdapter = new e<>(new ArrayList<>());
    /** The same adapter under the name the list's load-more handling uses. */
    public final e<EnvelopeRecord, Object> listAdapter = recordAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewBinding = new EnvelopeRecordsBinding(inflater.getContext());
        listAdapter.p().setOnLoadMoreListener(this::loadRecords);
        // Each row shows the title, amount and time, separated by two spaces.
        WKBaseActivity.showLines(viewBinding.root, listAdapter, record -> record.title + "  " + record.amount + "  " + record.time, null);
        loadRecords();
        return viewBinding.getRoot();
    }

    /** Requests the user's next page. */
    public void loadRecords() {
        // Asks for page number page, PAGE_SIZE rows long, for the current uid.
        new WKBaseModel().request(WKBaseModel.createService(EnvelopeService.class).receivedRecords(AppConfig.getUid(), page, PAGE_SIZE),
                new ChainedCallback(this, 16));
    }

    /** Adds a converted page to the list; a short page is the last one. */
    public void onRecordsLoaded(List<EnvelopeRecord> rows) {
        listAdapter.f(rows);
        page++;
        // A page with fewer than PAGE_SIZE rows, an empty one included, is taken as the last.
        // Pages of 20, 20 and 7 move page from 1 to 4, and only the third takes this branch.
        if (rows.size() < PAGE_SIZE) {
            listAdapter.p().g(false);
        } else {
            listAdapter.p().e();
        }
    }
}
