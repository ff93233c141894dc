/*
 * Receives the config and user-info results of a sync and counts down the shared latch once for
 * each, on success or failure. A 200 config replaces the held config and posts "update_config". A
 * 200 user info with a body is merged into the saved user info and announced through the reporter.
 * When that body carries limits, five limit events are posted and the IM group-notice flag is set
 * from them.
 */
package app.chat.ui2;

import android.util.Log;

import com.chat.base.common.AppConfigCallback;
import com.chat.base.config.AppConfig;
import com.chat.base.entity.UserInfoEntity;
import com.chat.base.entity.WKAPPConfig;
import com.chat.uikit.enity.UserInfo;
import com.xinbida.wukongim.WKIM;

import java.util.concurrent.CountDownLatch;

import bus.EventDispatcher;
import components.ConfigHolder;
import events.AnalyticsReporter;
import user.UserInfoCallback;

public final class UserInfoSyncCallback implements AppConfigCallback, UserInfoCallback {

    public final CountDownLatch latch;

    public UserInfoSyncCallback(CountDownLatch latch) {
        this.latch = latch;
    }

    @Override
    public void onConfigResult(int status, String msg, WKAPPConfig config) {
        // The latch is counted down before the result is applied, so a thread waiting on it can
        // resume before the new config is stored.
        latch.countDown();
        // Only a 200 result replaces the stored config and announces it.
        if (status == 200) {
            ConfigHolder.instance.appConfig = config;
            AnalyticsReporter.instance.post(null, "update_config");
        }
        Log.d("SyncData", "syncData: 定时任务获取app配置是否成功：" + (status == 200));
    }

    @Override
    public void onUserInfoResult(int status, String msg, UserInfo userInfo) {
        latch.countDown();
        if (status == 200) {
            if (userInfo != null) {
                // Only limit, account_count and password_new_set are overwritten; every other
                // saved field keeps its stored value.
                UserInfoEntity saved = AppConfig.getUserInfo();
                saved.limit = userInfo.limit;
                saved.account_count = userInfo.account_count;
                saved.password_new_set = userInfo.password_new_set;
                AppConfig.saveUserInfo(saved);
                EventDispatcher reporter = AnalyticsReporter.instance;
                // This event is posted whenever the body is present, even when limit is null.
                reporter.post(saved, "update_user_account_count");
                if (saved.limit != null) {
                    reporter.post(saved.limit, "update_user_limit");
                    reporter.post(saved.limit, "update_user_limit_for_chat");
                    reporter.post(saved.limit, "update_user_limit_for_detail");
                    reporter.post(saved.limit, "update_user_limit_for_conversation");
                    reporter.post(saved.limit, "update_user_limit_for_contacts");
                    // userInfo.limit is the same object as saved.limit, so the null check above
                    // covers it. groupActivityRemind must be non-null.
                    WKIM.getInstance().isShowGroupNotice = userInfo.limit.groupActivityRemind.intValue() == 1;
                    Log.d("SyncData", "发送用户权限更新事件：" + saved.limit.groupActivityRemind);
                }
            }
        } else {
            Log.d("SyncData", "syncData: 定时任务获取获取用户信息失败");
        }
    }
}
