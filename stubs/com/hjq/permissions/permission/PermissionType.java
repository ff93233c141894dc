// Stand-in for XXPermissions' PermissionType: special permissions go through a settings screen.
package com.hjq.permissions.permission;

public enum PermissionType {
    DANGEROUS, SPECIAL
}
