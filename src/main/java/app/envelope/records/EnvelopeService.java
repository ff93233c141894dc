package app.envelope.records;

import com.chat.redenvelop.model.EnvelopeReceivedList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The API calls of the red envelope records.
 */
public interface EnvelopeService {
    /** The envelopes that the user uid received, a page at a time. */
    @GET("redpacket/received")
    Call<EnvelopeReceivedList> receivedRecords(@Query("uid") String uid, @Query("page") int page, @Query("limit") int limit);
}
