// Stand-in for androidx.fragment's transition end callback: a runnable that runs the given action.
package androidx.fragment.app;

public class j_2 implements Runnable {
    public final Runnable action;

    public j_2(Runnable action) {
        this.action = action;
    }

    @Override
    public void run() {
        action.run();
    }
}
