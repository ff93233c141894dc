package d6;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.entity.UserInfoEntity;
import com.chat.base.net.entity.CommonResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The API calls of the verification-code login.
 */
public interface VerifyCodeService {
    /** Asks the server to send a login code to the user's phone; the body holds "uid". */
    @POST("user/login/send_code")
    Call<CommonResponse> sendLoginCode(@Body JSONObject body);

    /** Checks "code" for "uid" and answers the logged-in user. */
    @POST("user/login/verify_code")
    Call<UserInfoEntity> verifyLoginCode(@Body JSONObject body);
}
