/*
 * getViewBinding builds empty views, and initView then fills them from the detail extra: one
 * remaining line and one row per claim. Amounts are divided by 100 for display.
 */
package com.chat.redenvelop;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chat.base.base.WKBaseActivity;
import com.chat.redenvelop.model.Claims;
import com.chat.redenvelop.model.EnvelopeDetail;

import androidx.viewbinding.ViewBinding;

/**
 * An envelope's detail (extra "detail"): what remains and one line per claim; the records entry
 * lists the envelopes the user received.
 */
public class RedEnvelopeDetailActivity extends WKBaseActivity {
    public EnvelopeDetail detail;
    public TextView remainTv;
    public LinearLayout claimsLayout;

    @Override
    public ViewBinding getViewBinding() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        remainTv = new TextView(this);
        root.addView(remainTv);
        claimsLayout = new LinearLayout(this);
        claimsLayout.setOrientation(LinearLayout.VERTICAL);
        root.addView(claimsLayout);
        addEntry(root, getString(R.string.red_envelope_records), v -> startActivity(new Intent(this, EnvelopeRecordsActivity.class)));
        return () -> root;
    }

    @Override
    public void setTitle(TextView titleTV) {
        titleTV.setText(R.string.red_envelope_wish);
    }

    @Override
    public void initView() {
        detail = (EnvelopeDetail) getIntent().getSerializableExtra("detail");
        // Without the extra the views stay empty, and only the records entry works.
        if (detail == null) {
            return;
        }
        // The amount is divided by 100.0, so 1250 passes 12.5 to the red_envelope_remain format
        // together with the count.
        remainTv.setText(getString(R.string.red_envelope_remain, detail.remainCount, detail.remainAmount / 100.0));
        // A null claim list adds no rows.
        if (detail.claims != null) {
            for (Claims claim : detail.claims) {
                TextView line = new TextView(this);
                // Two decimals in the default locale: an amount of 1250 shows 12.50, and 5 shows
                // 0.05.
                line.setText(claim.userId + "  " + String.format("%.2f", claim.amount / 100.0));
                claimsLayout.addView(line);
            }
        }
    }
}
