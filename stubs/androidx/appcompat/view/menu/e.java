// Stand-in for a shrunk permission-result callback (e): told which permissions were granted and denied.
package androidx.appcompat.view.menu;

import java.util.List;

public interface e {
    void onGranted(List granted, boolean allGranted);

    void onDenied(List denied);
}
