/*
 * Server-side state of one envelope: its totals, what remains of them, its status and the claims
 * so far, all Serializable together with its Claims entries.
 */
package com.chat.redenvelop.model;

import java.io.Serializable;
import java.util.List;

/** The server's current state of an envelope: what remains, its status and every claim so far. */
public class EnvelopeDetail implements Serializable {
    public String packetNo;
    public String senderUid;
    public String greeting;
    public long amount;
    public int count;
    public long remainAmount;
    public int remainCount;
    public String status;
    public List<Claims> claims;
}
