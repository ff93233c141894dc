// Stand-in for SmartRefreshLayout's refresh states.
package com.scwang.smart.refresh.layout.constant;

/**
 * Only three states in this stub; SmartRefreshLayout's enum also has pull, release and loading
 * states.
 */
public enum RefreshState {
    None, Refreshing, RefreshFinish
}
