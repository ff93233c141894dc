/*
 * Routes login responses to the presenter's view: user results choose between success and failure,
 * list results go to onListLoaded, and status results become verify results.
 */
package d6;

import com.chat.base.config.AppConfig;
import com.chat.base.entity.UserInfoEntity;

import java.util.List;

/**
 * Hands the login requests' answers to the presenter's view. Kind 3 is the code check: the user
 * it answers is saved as the login user before the view hears of the login. Kind 1 is the
 * send-code request.
 */
public final class ApiCallback implements account.ApiCallback {
    public final ChannelPresenter presenter;
    public final int kind;

    public ApiCallback(ChannelPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void onUserInfo(int code, String msg, UserInfoEntity userInfo) {
        VerifyCodeView view = presenter.view;
        // Success needs both code 200 and a non-null user. Saving first stores the login user
        // before onLoginSuccess runs. Any other code, or 200 with no user, hides loading and
        // reports the code and msg.
        if (code == 200 && userInfo != null) {
            AppConfig.saveUserInfo(userInfo);
            view.onLoginSuccess(userInfo);
        } else {
            view.hideLoading();
            view.onVerifyResult(code, msg);
        }
    }

    @Override
    public void onList(String msg, List list, int code) {
        presenter.view.onListLoaded(list);
    }

    @Override
    public void onStatus(int code, int status, String msg) {
        presenter.view.onVerifyResult(code, msg);
    }
}
