package app.group.ui;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.net.entity.CommonResponse;
import com.chat.uikit.group.service.entity.GroupMember;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The API calls about a group: member sync, settings and member actions.
 */
public interface GroupService {
    /** Up to limit members whose version is above the given one, oldest version first. */
    @GET("groups/{group_no}/membersync")
    Call<List<GroupMember>> syncMembers(@Path("group_no") String groupNo, @Query("limit") int limit, @Query("version") long version);

    @PUT("groups/{group_no}/setting")
    Call<CommonResponse> updateSetting(@Path("group_no") String groupNo, @Body JSONObject body);

    /** The body holds "action", "key" and "member_uid". */
    @PUT("groups/{group_no}/member")
    Call<CommonResponse> updateMember(@Path("group_no") String groupNo, @Body JSONObject body);
}
