/*
 * A claim kept in an envelope message's claim list: who claimed it, when and how much.
 */
package com.chat.redenvelop.model;

/** A claim as the message content keeps it. */
public class ClaimRecord {
    public long claimTime;
    public String userId;
    public long amount;

    /**
     * Prints as userId:amount, so a claim of 250 hundredths by u1 prints u1:250.
     */
    @Override
    public String toString() {
        return userId + ":" + amount;
    }
}
