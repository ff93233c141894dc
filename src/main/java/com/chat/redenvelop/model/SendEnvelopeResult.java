/*
 * The send answer: the new envelope's number and the Packet its message carries.
 */
package com.chat.redenvelop.model;

/**
 * The server's answer to a sent red envelope.
 */
public class SendEnvelopeResult {
    public String packet_no;
    /** The new envelope as its message carries it. */
    public RedEnvelopContent.Packet packet;
}
