package com.zennenix.sdk.core.embedded;

import com.zennenix.sdk.core.support.BaseGlideModule;

/**
 * Empty subclass; all of its behaviour comes from BaseGlideModule.
 */
public final class ZennenixGlideModule extends BaseGlideModule {
}
