/*
 * Fields are final and set once in the constructor, so a row never changes after the list receives
 * it.
 */
package app.envelope.records;

/**
 * A row of the envelope records list, ready to show.
 */
public class EnvelopeRecord {
    public final String title;
    public final String amount;
    public final String time;

    public EnvelopeRecord(String title, String amount, String time) {
        this.title = title;
        this.amount = amount;
        this.time = time;
    }
}
