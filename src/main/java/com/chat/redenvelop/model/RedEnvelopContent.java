/*
 * Carries a red envelope inside an IM message: the content holds one Packet, whose claims and
 * remaining count and amount describe the envelope as this client last saw it, and whose Metadata
 * holds the greeting. The constructor fixes the message type so envelope rows are matched to this
 * content. getDisplayContent gives fixed text in place of any envelope detail.
 */
package com.chat.redenvelop.model;

import com.xinbida.wukongim.msgmodel.WKMessageContent;

import java.util.ArrayList;

/**
 * A red-envelope message: the packet as it was sent, with the claims and remaining amount this
 * client has seen. Amounts are in hundredths.
 */
public class RedEnvelopContent extends WKMessageContent {
    public Packet packet;

    /** Envelope messages are of type 19, the rows that RedEnvelopeProvider draws. */
    public RedEnvelopContent() {
        type = 19;
    }

    public static class Packet {
        public String packet_no;
        public String sender_uid;
        public long amount;
        public int count;
        public long remain_amount;
        public int remain_count;
        /** ONGOING until every share is claimed (FINISHED) or the rest is returned (REFUNDED). */
        public String status;
        /** 1 a one-to-one chat, 2 a group. */
        public int channel_type;
        /**
         * Starts empty rather than null, so claims can be appended and printed without a null
         * check.
         */
        public ArrayList<ClaimRecord> claims = new ArrayList<>();
        public Metadata metadata;

        /**
         * Prints the number, status, remaining count/amount and claims, e.g. Packet{p1, ONGOING,
         * remain 2/500, claims [u1:250]}, using ClaimRecord's own format for each claim.
         */
        @Override
        public String toString() {
            return "Packet{" + packet_no + ", " + status + ", remain " + remain_count + "/" + remain_amount
                    + ", claims " + claims + "}";
        }
    }

    public static class Metadata {
        public String greeting;
    }

    @Override
    public String getDisplayContent() {
        // The same text for every envelope: neither the amount nor the greeting is shown here.
        return "[Red envelope]";
    }
}
