/*
 * Retrofit routes for sync; each method returns a Call that runs only when executed or enqueued,
 * with @Query values put on the URL and @Body objects serialized as the request body.
 */
package sync;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chat.base.net.entity.CommonResponse;
import com.xinbida.wukongim.entity.WKSyncChannelMsg;
import com.xinbida.wukongim.entity.WKSyncChat;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The API's sync routes.
 */
public interface SyncApi {
    /**
     * All four values travel as query parameters; this request has no body.
     */
    @POST("sync/upload")
    Call<CommonResponse> upload(@Query("token") String token, @Query("channel") String channel,
                                @Query("type") int type, @Query("model") String model);

    @POST("message/sync")
    Call<CommonResponse> syncMessages(@Body JSONArray messages);

    @POST("channel/sync")
    Call<CommonResponse> syncChannel(@Body JSONObject channel);

    @POST("message/extra/sync")
    Call<CommonResponse> syncExtra(@Body JSONObject channel);

    /**
     * Unlike the others, this route and the next return typed sync entities, not a CommonResponse.
     */
    @POST("conversation/sync")
    Call<WKSyncChat> syncConversations(@Query("uid") String uid);

    @POST("message/channel/sync")
    Call<WKSyncChannelMsg> syncChannelMessages(@Query("channel_id") String channelID, @Query("channel_type") int channelType,
                                               @Query("last_message_id") String lastMessageID);

    @POST("message/readed")
    Call<CommonResponse> readMessages(@Body JSONObject receipt);
}
