// Stand-in for androidx.core's CancellationSignal.OnCancelListener.
package androidx.core.os;

public interface c_2 {
    void onCancel();
}
