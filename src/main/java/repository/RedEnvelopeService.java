package repository;

import com.alibaba.fastjson.JSONObject;
import com.chat.redenvelop.model.ClaimedResult;
import com.chat.redenvelop.model.EnvelopeDetail;
import com.chat.redenvelop.model.SendEnvelopeResult;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/** The API server's red-envelope calls. */
public interface RedEnvelopeService {
    @GET("redpackets/{no}")
    Call<EnvelopeDetail> detail(@Path("no") String packetNo);

    @POST("redpackets/{no}/open")
    Call<ClaimedResult> open(@Path("no") String packetNo, @Body JSONObject body);

    /** Sends a red envelope; the body holds type, amount, count, remark and password. */
    @POST("redpackets/send")
    Call<SendEnvelopeResult> send(@Body JSONObject body);
}
