/*
 * Retrofit routes, resolved against AppConfig.baseUrl by WKBaseModel.createService, each answering
 * one JSON object.
 */
package com.chat.base.common;

import com.chat.base.entity.AppVersion;
import com.chat.base.entity.WKAPPConfig;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * The API's common routes.
 */
public interface CommonService {
    @GET("common/appconfig")
    Call<WKAPPConfig> appConfig();

    @GET("common/appversion/android")
    Call<AppVersion> appVersion();
}
