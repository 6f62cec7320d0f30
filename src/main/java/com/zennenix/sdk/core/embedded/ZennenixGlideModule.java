package com.zennenix.sdk.core.embedded;

import com.bumptech.glide.module.AppGlideModule;

/**
 * Empty subclass; all of its behaviour comes from AppGlideModule.
 */
public final class ZennenixGlideModule extends AppGlideModule {
}
