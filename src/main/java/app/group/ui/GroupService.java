/*
 * Retrofit builds the implementation. Every group call is addressed by group_no in the path and
 * returns a Call that the caller must execute or enqueue. Member sync is paged by version: pass
 * the highest version already held to fetch the next batch, and an empty list means nothing newer
 * exists.
 */
package app.group.ui;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.net.entity.CommonResponse;
import com.chat.uikit.group.service.entity.GroupMember;
import com.chat.uikit.group.service.entity.GroupQr;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The API calls about a group: member sync, QR code, leaving or dissolving it, settings and
 * member actions.
 */
public interface GroupService {
    /** Up to limit members whose version is above the given one, oldest version first. */
    @GET("groups/{group_no}/membersync")
    Call<List<GroupMember>> syncMembers(@Path("group_no") String groupNo, @Query("limit") int limit, @Query("version") long version);

    /** The group's invite QR code. */
    @GET("groups/{group_no}/qrcode")
    Call<GroupQr> getQrCode(@Path("group_no") String groupNo);

    /** The user leaves the group. */
    @POST("groups/{group_no}/exit")
    Call<CommonResponse> exit(@Path("group_no") String groupNo);

    /** The owner dissolves the group. */
    @POST("groups/{group_no}/disband")
    Call<CommonResponse> disband(@Path("group_no") String groupNo);

    /**
     * The body carries the settings to change for the group named in the path; the server answers
     * with a plain CommonResponse.
     */
    @PUT("groups/{group_no}/setting")
    Call<CommonResponse> updateSetting(@Path("group_no") String groupNo, @Body JSONObject body);

    /** The body holds "action", "key" and "member_uid". */
    @PUT("groups/{group_no}/member")
    Call<CommonResponse> updateMember(@Path("group_no") String groupNo, @Body JSONObject body);
}
