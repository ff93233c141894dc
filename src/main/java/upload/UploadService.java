/*
 * A Retrofit route that asks the API server for an upload location, sending path, type and uuid as
 * query parameters.
 */
package upload;

import com.chat.base.net.entity.UploadUrlEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Asks the API server where a file of a type may be uploaded to.
 */
public interface UploadService {
    @GET("file/upload")
    Call<UploadUrlEntity> getUploadUrl(@Query("path") String path, @Query("type") String type, @Query("uuid") String uuid);
}
