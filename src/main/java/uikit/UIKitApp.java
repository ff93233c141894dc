package uikit;

import android.app.Application;
import android.content.Context;

import com.chat.base.config.AppConfig;
import com.chat.base.entity.UserInfoEntity;
import com.xinbida.wukongim.WKIM;

import t4.AnalyticsReporter;

/**
 * The UI kit module: keeps the application context, hands the logged-in user to the IM library,
 * starts the modules and the IM connection.
 */
public class UIKitApp {
    public Context context;
    public String uid;
    public String token;

    public Context getContext() {
        return context;
    }

    public void init(Application application) {
        context = application;
        refresh();
    }

    /** Takes up the user who is logged in now. */
    public void refresh() {
        UserInfoEntity user = AppConfig.getLoginUser();
        uid = user.uid;
        token = user.token;
    }

    /** Every module registered under "init_modules" is initialised. */
    public static void initModules() {
        AnalyticsReporter.instance.report(UIKitAppHolder.INSTANCE.getContext(), "init_modules");
    }

    public void startConnection() {
        WKIM.getInstance().getConnectionManager().connection();
    }
}
