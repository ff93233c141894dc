/*
 * Timer task that sends one message per run; the index and the timer live in one-element arrays
 * that the creator shares.
 */
package sending;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Sends one pending message per timer tick, counting in counter[0]; cancels the timer in
 * timers[0] once every message has gone.
 */
public final class BatchSendTask extends TimerTask {
    private final SenderHolder sender;
    private final int[] counter;
    private final List<PendingMessage> messages;
    private final Timer[] timers;

    public BatchSendTask(SenderHolder sender, int[] counter, List<PendingMessage> messages, Timer[] timers) {
        this.sender = sender;
        this.counter = counter;
        this.messages = messages;
        this.timers = timers;
    }

    @Override
    public void run() {
        // With three messages, runs send 0, 1 and 2 and the fourth run cancels; an empty list
        // cancels at once, so timers[0] must be set by the first run.
        if (counter[0] >= messages.size()) {
            timers[0].cancel();
            return;
        }
        sender.send(messages.get(counter[0]));
        counter[0]++;
    }
}
