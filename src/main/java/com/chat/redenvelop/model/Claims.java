/*
 * One claim as the server lists it; Serializable like the EnvelopeDetail whose claims list holds
 * it, so a detail serializes with its claims.
 */
package com.chat.redenvelop.model;

import java.io.Serializable;

/** A claim as the envelope detail from the server lists it. */
public class Claims implements Serializable {
    public long claimTime;
    public String userId;
    public long amount;
}
