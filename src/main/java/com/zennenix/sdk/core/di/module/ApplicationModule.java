package com.zennenix.sdk.core.di.module;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import com.zennenix.sdk.core.support.TypedPreferences;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Provides what the SDK takes from the host application: its context, resources, the SDK's
 * encrypted preferences file and the Gson used for requests, replies and stored values.
 * Zennenix.rebuildDependencyManager builds the same preferences and Gson without a component.
 */
public final class ApplicationModule {
    private final Application application;

    public ApplicationModule(Application application) {
        this.application = application;
    }

    public final Context provideContext() {
        return application.getApplicationContext();
    }

    public final Application provideApplication() {
        return application;
    }

    public final TypedPreferences provideSharedPreferences() {
        return new TypedPreferences(application, "zennenix_shared_preferences", "NGRjZGMwOTYtMDQ4ZS00YjBmLWJiNGMtOWVkZGQ3ZDU0YzVjCg==", true);
    }

    public final Gson provideGson() {
        return new GsonBuilder().setLenient().disableHtmlEscaping().serializeNulls().create();
    }

    public final Resources provideResources() {
        return application.getResources();
    }
}
