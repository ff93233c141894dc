/*
 * Declares the Retrofit routes for reading, searching and updating users, and for sending a
 * phone-binding code. WKBaseModel.createService builds the implementation.
 */
package user;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.net.entity.CommonResponse;
import com.chat.login.entity.VerfiCodeResult;
import com.chat.uikit.enity.UserInfo;
import com.chat.uikit.search.SearchUserEntity;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The API's user routes.
 */
public interface UserService {
    /**
     * uid fills the path. group_no is a query parameter, and Retrofit leaves it out of the URL
     * when groupNo is null.
     */
    @GET("users/{uid}")
    Call<UserInfo> getUserInfo(@Path("uid") String uid, @Query("group_no") String groupNo);

    /** Finds the user whose number or phone is the keyword. */
    @GET("user/search")
    Call<SearchUserEntity> searchUser(@Query("keyword") String keyword);

    /** Saves the fields of the body to the user's profile. */
    @PUT("users/{uid}")
    Call<CommonResponse> updateUserInfo(@Path("uid") String uid, @Body JSONObject body);

    /** Asks the server to send a code to the "phone" of the body, to bind it to the account. */
    @POST("user/phone/send_code")
    Call<VerfiCodeResult> sendBindPhoneCode(@Body JSONObject body);
}
