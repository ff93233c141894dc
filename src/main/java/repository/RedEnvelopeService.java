/*
 * Retrofit interface: each method describes one HTTP call whose relative path resolves against the
 * service's base URL, with {no} filled from the packet number. Request bodies are fastjson
 * JSONObjects.
 */
package repository;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.net.entity.CommonResponse;
import com.chat.redenvelop.model.ClaimedResult;
import com.chat.redenvelop.model.EnvelopeDetail;
import com.chat.redenvelop.model.SendEnvelopeResult;
import com.chat.redenvelop.model.UserInfo;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/** The API server's red-envelope and wallet calls. */
public interface RedEnvelopeService {
    /**
     * Plain GET; the packet number is the only input.
     */
    @GET("redpackets/{no}")
    Call<EnvelopeDetail> detail(@Path("no") String packetNo);

    /**
     * Claims a share; the body carries the claimant's uid.
     */
    @POST("redpackets/{no}/open")
    Call<ClaimedResult> open(@Path("no") String packetNo, @Body JSONObject body);

    /**
     * Sends a red envelope; the body holds the sender's uid, the channel, type, amount, count,
     * remark and password.
     */
    @POST("redpackets/send")
    Call<SendEnvelopeResult> send(@Body JSONObject body);

    /** The wallet of uid: its balance and whether a payment password is set. */
    @GET("wallet/user")
    Call<UserInfo> user(@Query("uid") String uid);

    /** Sets the payment password; the body holds uid and password. */
    @POST("wallet/password")
    Call<CommonResponse> setPassword(@Body JSONObject body);
}
