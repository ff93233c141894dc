/*
 * A plain mutable record: the constructor sets all four fields in the order token, channel, type,
 * model, and nothing checks them.
 */
package endpoint;

/**
 * One sync record to send to the server: the device token, the channel, the record type and its
 * data.
 */
public final class SyncRequest {
    public String token;
    public String channel;
    public int type;
    public String model;

    public SyncRequest(String token, String channel, int type, String model) {
        this.token = token;
        this.channel = channel;
        this.type = type;
        this.model = model;
    }
}
