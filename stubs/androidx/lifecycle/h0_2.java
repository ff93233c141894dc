// Stand-in for androidx.lifecycle's MediatorLiveData.
package androidx.lifecycle;

public class h0_2 extends d0_2 {
}
