package com.chat.redenvelop.model;

/**
 * The server's answer to a sent red envelope.
 */
public class SendEnvelopeResult {
    public String packet_no;
}
