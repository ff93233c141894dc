package user;

import com.chat.uikit.enity.UserInfo;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The API's user routes.
 */
public interface UserService {
    @GET("users/{uid}")
    Call<UserInfo> getUserInfo(@Path("uid") String uid, @Query("group_no") String groupNo);
}
