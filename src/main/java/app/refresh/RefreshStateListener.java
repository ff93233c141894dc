package app.refresh;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

/***
 * 下拉刷新监听器
 */
public interface RefreshStateListener {

    /**
     * 监听刷新状态改变触发
     *
     * @param refreshLayout SmartRefreshLayout
     * @param oldState      旧状态
     * @param newState      新状态
     */
    void onRefreshStateChanged(@NonNull SmartRefreshLayout refreshLayout,
                               @NonNull RefreshState oldState,
                               @NonNull RefreshState newState);


}
