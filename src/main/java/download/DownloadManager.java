/*
 * Base download manager that holds its listener list and also the state of a batched permission
 * request. request adds a headless fragment that asks the system for one batch and runs next when
 * the answer comes. complete then frees the orientation lock and sorts every permission into
 * granted and denied for the result listener and the finish callback.
 */
package download;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Runs file downloads and tells its listeners how they go.
 */
public class DownloadManager {
    /**
     * Copy-on-write, so listeners can be added or removed while another thread iterates the list.
     */
    public final CopyOnWriteArrayList<DownloadListener> listeners = new CopyOnWriteArrayList<>();

    /*
     * A permission request in batches (ChatHelper.requestPermissions): the activity, the whole
     * list, the result listener, the requester, the finish callback and the page it came from.
     */
    public Object activity;
    public java.util.List permissions;
    public Object listener;
    public Object requester;
    public Object callback;
    public Object holder;

    public DownloadManager() {
    }

    public DownloadManager(android.app.Activity activity, java.util.List permissions, androidx.appcompat.view.menu.e listener,
                           Object requester, material.ResultCallback callback, Object holder) {
        this.activity = activity;
        this.permissions = permissions;
        this.listener = listener;
        this.requester = requester;
        this.callback = callback;
        this.holder = holder;
    }

    /**
     * Ends the permission request: the locked orientation is freed, the listener hears which of
     * the permissions are granted and which denied, and the callback that the request finished.
     */
    public void complete() {
        android.app.Activity host = (android.app.Activity) activity;
        // The orientation is released before any callback runs, even when the listener and
        // callback are null.
        orientation.OrientationLocker.unlock(host);
        java.util.ArrayList granted = new java.util.ArrayList();
        java.util.ArrayList denied = new java.util.ArrayList();
        // Each entry is checked against the activity at this moment, not read from the system's
        // answer; every entry must be a PermissionEntry.
        for (Object item : permissions) {
            (((permission.PermissionEntry) item).isGrantedPermission(host) ? granted : denied).add(item);
        }
        androidx.appcompat.view.menu.e resultListener = (androidx.appcompat.view.menu.e) listener;
        if (resultListener != null) {
            // onGranted runs only when something was granted, with a flag that is true when
            // nothing was denied; onDenied runs only when something was denied. With three
            // permissions and two granted, the calls are onGranted(two, false), then
            // onDenied(one).
            if (!granted.isEmpty()) {
                resultListener.onGranted(granted, denied.isEmpty());
            }
            if (!denied.isEmpty()) {
                resultListener.onDenied(denied);
            }
        }
        // The finish callback runs whatever the outcome.
        if (callback != null) {
            ((material.ResultCallback) callback).onFinish(host);
        }
    }

    /**
     * Asks the system for one batch through a fragment added to the activity; when the answer
     * comes, next runs.
     */
    public static void request(android.app.Activity activity, java.util.List batch, androidx.appcompat.view.menu.e listener,
                               material.ResultCallback callback, Runnable next) {
        String[] names = new String[batch.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = ((permission.PermissionEntry) batch.get(i)).name;
        }
        PermissionFragment fragment = new PermissionFragment();
        fragment.names = names;
        fragment.next = next;
        // commitAllowingStateLoss avoids an exception when the activity has already saved its
        // state; the fragment has no view.
        activity.getFragmentManager().beginTransaction().add(fragment, "permission_request").commitAllowingStateLoss();
    }

    /** Asks for its permissions once it is attached, and removes itself when answered. */
    public static final class PermissionFragment extends android.app.Fragment {
        public String[] names;
        public Runnable next;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestPermissions(names, 1025);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            // The fragment removes itself before next runs; the result arrays are not read here,
            // because complete checks each permission again.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            next.run();
        }
    }
}
