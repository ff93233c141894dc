/*
 * Static helpers over raw lists whose items must all be PermissionEntry, since each one is cast;
 * entries match by name.
 */
package permissionutil;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import permission.PermissionEntry;

/**
 * List checks for permission requests; permissions are the same when their names are.
 */
public final class PermissionHelper {
    private PermissionHelper() {
    }

    public static boolean contains(List list, PermissionEntry permission) {
        for (Object item : list) {
            // Two entries with the same name but a different type or group still count as a match.
            if (((PermissionEntry) item).name.equals(permission.name)) {
                return true;
            }
        }
        return false;
    }

    public static ArrayList asList(PermissionEntry[] permissions) {
        // Copied into an ArrayList because Arrays.asList is fixed-size; the result can grow and
        // shrink.
        return new ArrayList<>(Arrays.asList(permissions));
    }

    /** An empty group matches nothing. */
    public static boolean isSameGroup(String group, String other) {
        // Two null or two empty groups give false; two equal non-empty names give true.
        return !TextUtils.isEmpty(group) && group.equals(other);
    }

    /**
     * An empty list counts as all granted; the loop stops at the first entry that is not granted.
     */
    public static boolean areGranted(Context context, List permissions) {
        for (Object item : permissions) {
            if (!((PermissionEntry) item).isGrantedPermission(context)) {
                return false;
            }
        }
        return true;
    }
}
