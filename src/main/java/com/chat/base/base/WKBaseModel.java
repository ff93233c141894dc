/*
 * Builds Retrofit services that read and write bodies as JSON with fastjson and runs their calls
 * asynchronously. Every outcome is posted to the main thread's Handler as an ActionListener
 * success or failure. A failure's code comes from the error body's status, else from the HTTP
 * status, or is -1 when the call got no response.
 */
package com.chat.base.base;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chat.base.config.AppConfig;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import listener.ActionListener;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Base of the app's request models: builds API services and hands their answers to listeners.
 */
public class WKBaseModel {
    private static final MediaType JSON_TYPE = MediaType.get("application/json; charset=utf-8");
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Builds the service on the API base URL of the saved boot info; bodies are JSON.
     */
    public static <T> T createService(Class<T> service) {
        // A new Retrofit is built on each call and reads AppConfig.baseUrl at that moment, so the
        // URL must already be set. Retrofit rejects an empty or unparsable base URL.
        return new Retrofit.Builder()
                .baseUrl(AppConfig.baseUrl)
                .addConverterFactory(new JsonConverterFactory())
                .build()
                .create(service);
    }

    /**
     * Runs the call off the main thread; the answer or the failure reaches the listener on the
     * main thread. A failure carries the server's status and msg when it sent them.
     */
    public <T> void request(Call<T> call, ActionListener listener) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                if (response.isSuccessful()) {
                    T body = response.body();
                    MAIN.post(() -> listener.onSuccess(body));
                    return;
                }
                int code = response.code();
                String msg = response.message();
                // try-with-resources closes the error body whether or not it parses.
                try (ResponseBody error = response.errorBody()) {
                    JSONObject json = error == null ? null : JSON.parseObject(error.string());
                    if (json != null) {
                        // A missing or 0 status keeps the HTTP code; e.g. HTTP 400 with
                        // {"status":1001,"msg":"x"} reports 1001 and "x".
                        code = json.getIntValue("status") == 0 ? code : json.getIntValue("status");
                        msg = json.getString("msg") == null ? msg : json.getString("msg");
                    }
                } catch (Exception ignored) {
                    // A body that is not JSON leaves the HTTP status and message.
                }
                // Final copies, because the posted lambda can capture only effectively final
                // locals.
                int failureCode = code;
                String failureMsg = msg;
                MAIN.post(() -> listener.onFailure(failureCode, failureMsg));
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // Network and conversion failures have no HTTP status, so they report -1 with the
                // throwable's message, which may be null.
                MAIN.post(() -> listener.onFailure(-1, t.getMessage()));
            }
        });
    }

    /**
     * Writes request bodies as JSON and reads answers into the service method's declared type.
     */
    private static final class JsonConverterFactory extends Converter.Factory {
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            return body -> {
                String text = body.string();
                // An empty body converts to null, so a success listener can receive null.
                return text.isEmpty() ? null : JSON.parseObject(text, type);
            };
        }

        @Override
        public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                              Annotation[] methodAnnotations, Retrofit retrofit) {
            // Every request body is serialized to JSON text and sent with the UTF-8 JSON media
            // type.
            return value -> RequestBody.create(JSON_TYPE, JSON.toJSONString(value));
        }
    }
}
