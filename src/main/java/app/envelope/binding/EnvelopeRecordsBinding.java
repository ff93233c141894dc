/*
 * Builds the view tree in code instead of inflating it; the resource ids let findViewById lookups
 * on the root find the two texts.
 */
package app.envelope.binding;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chat.redenvelop.R;

import androidx.viewbinding.ViewBinding;

/**
 * The envelope records page: the received count and the total above the list.
 */
public final class EnvelopeRecordsBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView receivedNumTv;
    public final TextView totalAmountTv;

    public EnvelopeRecordsBinding(Context context) {
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        receivedNumTv = new TextView(context);
        receivedNumTv.setId(R.id.receivedNumTv);
        totalAmountTv = new TextView(context);
        totalAmountTv.setId(R.id.totalAmountTv);
        // The total is added first, so it appears above the count despite the field order.
        root.addView(totalAmountTv);
        root.addView(receivedNumTv);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
