package app.friend;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.net.entity.CommonResponse;

import java.util.List;

import app.friendsync.SyncFriend;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The API calls about friends.
 */
public interface FriendApi {
    /** Sends a friend request; the body holds "to_uid", "remark" and "vercode". */
    @POST("friend/apply")
    Call<CommonResponse> applyFriend(@Body JSONObject body);

    /** The friends changed since the version, up to limit. */
    @GET("friend/sync")
    Call<List<SyncFriend>> syncFriends(@Query("version") long version, @Query("limit") int limit, @Query("api_version") int apiVersion);

    /** The body maps one setting key to its value. */
    @PUT("friends/{uid}/setting")
    Call<CommonResponse> updateSetting(@Path("uid") String uid, @Body JSONObject body);
}
