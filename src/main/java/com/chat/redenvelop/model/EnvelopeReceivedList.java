/*
 * Result model for the received-envelope listing, with one nested EnvelopeList per row of the
 * page.
 */
package com.chat.redenvelop.model;

import java.util.List;

/**
 * A page of the red envelopes the user received: how many in all, the total in hundredths and
 * the page's rows.
 */
public class EnvelopeReceivedList {
    public int totalCount;
    public long totalAmount;
    public List<EnvelopeList> list;

    /**
     * One received envelope; its fields keep the server's snake_case keys, and created_at stays
     * the raw string as it came.
     */
    public static class EnvelopeList {
        public String packet_no;
        public String sender_name;
        /** The amount received, in hundredths. */
        public long amount;
        public String created_at;
    }
}
