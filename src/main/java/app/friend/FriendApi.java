package app.friend;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.net.entity.CommonResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The API calls about friends.
 */
public interface FriendApi {
    /** Sends a friend request; the body holds "to_uid", "remark" and "vercode". */
    @POST("friend/apply")
    Call<CommonResponse> applyFriend(@Body JSONObject body);
}
