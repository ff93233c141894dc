package app.envelope.binding;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import b2.ViewBinding;

/**
 * The send-envelope form: amount, count, greeting and the error line.
 */
public final class SendEnvelopeBinding implements ViewBinding {
    public final LinearLayout root;
    public final EditText moneyEt;
    public final EditText numEt;
    public final EditText remarkEt;
    public final TextView errorTv;

    public SendEnvelopeBinding(Context context) {
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        moneyEt = new EditText(context);
        moneyEt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        numEt = new EditText(context);
        numEt.setInputType(InputType.TYPE_CLASS_NUMBER);
        remarkEt = new EditText(context);
        errorTv = new TextView(context);
        errorTv.setVisibility(View.GONE);
        root.addView(moneyEt);
        root.addView(numEt);
        root.addView(remarkEt);
        root.addView(errorTv);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
