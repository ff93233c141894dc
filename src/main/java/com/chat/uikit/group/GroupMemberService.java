/*
 * Retrofit interface for a group's member list, one page at a time; both methods send the same GET
 * and differ only in how the body is read.
 */
package com.chat.uikit.group;

import com.alibaba.fastjson.JSONObject;
import com.chat.uikit.group.service.entity.GroupMember;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The group member list, a page at a time.
 */
public interface GroupMemberService {
    /**
     * For example, group g1, page 2 and limit 20 ask for groups/g1/members?page=2&limit=20.
     */
    @GET("groups/{groupNo}/members")
    Call<List<JSONObject>> getMembers(@Path("groupNo") String groupNo, @Query("page") int page,
                                      @Query("limit") int limit);

    /** The same page, read as group members. */
    @GET("groups/{groupNo}/members")
    Call<List<GroupMember>> getMemberPage(@Path("groupNo") String groupNo, @Query("page") int page,
                                          @Query("limit") int limit);
}
