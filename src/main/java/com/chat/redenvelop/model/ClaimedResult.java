/*
 * Pairs the envelope as a claim left it with the amount that claim got.
 */
package com.chat.redenvelop.model;

/**
 * The answer to a claim: the envelope as the claim left it and the share got, in hundredths.
 */
public class ClaimedResult {
    public RedEnvelopContent.Packet packet;
    public long amount;
}
