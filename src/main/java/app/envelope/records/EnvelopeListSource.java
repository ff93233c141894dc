/*
 * Maps each envelope to one row of title, amount text and creation time, keeping the input order;
 * an empty page gives an empty list.
 */
package app.envelope.records;

import com.chat.redenvelop.model.EnvelopeReceivedList;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

/**
 * Converts a page of envelopes into list rows; kind 0 is the received list, whose rows are titled
 * by the sender.
 */
public final class EnvelopeListSource implements Callable<List<EnvelopeRecord>> {
    public final List<EnvelopeReceivedList.EnvelopeList> envelopes;
    public final int kind;

    public EnvelopeListSource(List<EnvelopeReceivedList.EnvelopeList> envelopes, int kind) {
        this.envelopes = envelopes;
        this.kind = kind;
    }

    @Override
    public List<EnvelopeRecord> call() {
        List<EnvelopeRecord> rows = new ArrayList<>(envelopes.size());
        for (EnvelopeReceivedList.EnvelopeList envelope : envelopes) {
            // Any kind other than 0 titles its rows by packet_no.
            String title = kind == 0 ? envelope.sender_name : envelope.packet_no;
            // Amounts are in hundredths: 1234 becomes "12.34" and 5 becomes "0.05". Locale.US
            // keeps the decimal separator a dot on every device.
            rows.add(new EnvelopeRecord(title, String.format(Locale.US, "%.2f", envelope.amount / 100.0), envelope.created_at));
        }
        return rows;
    }
}
