/*
 * Immutable description of one permission, with the checks a request flow asks of it. Support
 * depends only on the device's SDK level reaching minSdk, and the granted check asks the context
 * about the name.
 */
package permission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.hjq.permissions.permission.PermissionType;

/**
 * One Android permission to ask for: its name, the group asked for together, whether it is special
 * (granted on a settings screen) or a background permission, and the first SDK that has it.
 */
public class PermissionEntry {
    public final String name;
    public final String group;
    public final PermissionType type;
    public final boolean background;
    public final int minSdk;

    public PermissionEntry(String name, String group, PermissionType type, boolean background, int minSdk) {
        this.name = name;
        this.group = group;
        this.type = type;
        this.background = background;
        this.minSdk = minSdk;
    }

    public boolean isSupportRequestPermission(Context context) {
        return Build.VERSION.SDK_INT >= minSdk;
    }

    public boolean isGrantedPermission(Context context) {
        // Granted means the context's check returns PERMISSION_GRANTED for this exact name; every
        // other answer counts as not granted.
        return context.checkSelfPermission(name) == PackageManager.PERMISSION_GRANTED;
    }

    public PermissionType getPermissionType() {
        return type;
    }

    public String getPermissionGroup() {
        return group;
    }

    public boolean isBackgroundPermission(Context context) {
        // Returns the flag fixed at construction, whatever the context.
        return background;
    }
}
