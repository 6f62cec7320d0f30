package com.zennenix.sdk.core.support;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.zennenix.sdk.core.clients.ZennenixApiClient;
import com.zennenix.sdk.core.models.SdkConfiguration;
import com.google.gson.Gson;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Provides the configuration given to configure and the client of the campaign backend. The
 * backend's base URL is a setting of the host application, like the SDK's secret key: the
 * manifest meta-data com.zennenix.sdk.baseUrl; without it DEFAULT_BASE_URL is used.
 */
public final class ConfigurationModule {
    public static final String BASE_URL_KEY = "com.zennenix.sdk.baseUrl";
    public static final String DEFAULT_BASE_URL = "https://campaign-api.example/";

    private final SdkConfiguration configuration;

    public ConfigurationModule(SdkConfiguration configuration) {
        this.configuration = configuration;
    }

    public final OkHttpClient provideOkHttpClient() {
        return new OkHttpClient.Builder().build();
    }

    public final Retrofit provideRetrofit(Context context, Gson gson, OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl(context))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    public final ZennenixApiClient provideZennenixApiClient(Retrofit retrofit) {
        return retrofit.create(ZennenixApiClient.class);
    }

    /**
     * Paths are relative, so the URL is given a trailing slash when it has none.
     */
    private static String baseUrl(Context context) {
        String url = null;
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (metaData != null) {
                url = metaData.getString(BASE_URL_KEY);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // The running application always finds itself
        }
        if (url == null || url.isEmpty()) {
            url = DEFAULT_BASE_URL;
        }
        return url.endsWith("/") ? url : url + "/";
    }
}
