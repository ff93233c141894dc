/*
 * Builds the form in code as one vertical column, top to bottom in the order the views are added;
 * only the lucky switch and the send button get texts here.
 */
package app.envelope.binding;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chat.redenvelop.R;

import androidx.viewbinding.ViewBinding;

/**
 * The send-envelope form: amount, count, greeting, the lucky switch, the error line and the send
 * button.
 */
public final class SendEnvelopeBinding implements ViewBinding {
    public final LinearLayout root;
    public final EditText moneyEt;
    public final EditText numEt;
    public final EditText remarkEt;
    public final CheckBox luckyCb;
    public final TextView errorTv;
    public final Button sendBtn;

    public SendEnvelopeBinding(Context context) {
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        moneyEt = new EditText(context);
        // Digits and one decimal point are allowed; without the signed flag, a minus sign cannot
        // be typed.
        moneyEt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        numEt = new EditText(context);
        // The count takes whole numbers only.
        numEt.setInputType(InputType.TYPE_CLASS_NUMBER);
        remarkEt = new EditText(context);
        luckyCb = new CheckBox(context);
        luckyCb.setText(R.string.luk_red_envelope);
        errorTv = new TextView(context);
        // GONE takes no space, so the send button sits directly under the switch until an error is
        // shown.
        errorTv.setVisibility(View.GONE);
        sendBtn = new Button(context);
        sendBtn.setText(R.string.red_envelope_send);
        root.addView(moneyEt);
        root.addView(numEt);
        root.addView(remarkEt);
        root.addView(luckyCb);
        root.addView(errorTv);
        root.addView(sendBtn);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
