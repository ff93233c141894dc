package upload;

/**
 * One upload's state as ProgressCallbackTask reports it: bytes sent of the total, or a message.
 */
public final class UploadState {
    public String id;
    public String message;
    public long sent;
    public long total;
}
