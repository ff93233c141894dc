/*
 * Contract the verification code presenter drives: it reads the context, code field and send
 * button, and reports results, loaded lists, loading state and login success back.
 */
package d6;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;

import com.chat.base.entity.UserInfoEntity;

import java.util.List;

/**
 * The verification-code screen as its presenter sees it.
 */
public interface VerifyCodeView {
    Context getContext();

    void onListLoaded(List list);

    EditText getCodeInput();

    Button getSendButton();

    void onVerifyResult(int code, String msg);

    void onStatusResult(int code, int status, String msg);

    void onStatus(int status);

    void onTextResult(String first, String second);

    void onLoginSuccess(UserInfoEntity userInfoEntity);

    void hideLoading();
}
