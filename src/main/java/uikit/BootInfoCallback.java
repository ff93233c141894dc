/*
 * A single-method callback that receives one BootInfo value.
 */
package uikit;

import com.chat.base.racing.models.BootInfo;

/**
 * Receives the boot info that a server ID resolved to.
 */
public interface BootInfoCallback {
    void onBootInfo(BootInfo info);
}
