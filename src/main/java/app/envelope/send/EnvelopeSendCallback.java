/*
 * onPassword takes the form fragment from the chained callback's target and passes its envelope
 * type and channel, with the stored amount and count plus the typed remark and password, to
 * RedEnvelopeRepository.send. Success and failure both dismiss the form's loading dialog first.
 * Success then marks the activity RESULT_OK and finishes it, while failure shows the server's
 * message.
 */
package app.envelope.send;

import android.app.Activity;

import com.chat.redenvelop.fragment.SendEnvelopeFragment;

import app.chat.ui.ResultNotifier;
import app.group.ui.ChainedCallback;
import listener.ActionListener;
import repository.RedEnvelopeRepository;

/**
 * Sends the checked envelope once the payment password is typed: amount in hundredths and count
 * as the form's checks left them. A sent envelope goes into the form's channel and closes the
 * form's screen.
 */
public final class EnvelopeSendCallback {
    public final ChainedCallback callback;
    public final int amount;
    public final int count;

    public EnvelopeSendCallback(ChainedCallback callback, int amount, int count) {
        this.callback = callback;
        this.amount = amount;
        this.count = count;
    }

    public void onPassword(String remark, String password) {
        // The target must be a SendEnvelopeFragment; any other object makes this cast throw.
        SendEnvelopeFragment fragment = (SendEnvelopeFragment) callback.target;
        RedEnvelopeRepository.send(fragment.envelopeType, amount, count, remark, password, fragment.channel, new ActionListener() {
            @Override
            public void onSuccess(Object result) {
                fragment.loadingDialog.dismiss();
                Activity activity = fragment.getActivity();
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }

            @Override
            public void onFailure(int code, String msg) {
                fragment.loadingDialog.dismiss();
                ResultNotifier.INSTANCE.show(msg);
            }
        });
    }
}
