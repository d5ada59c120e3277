package com.z;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * Makes Glide's compiler generate GlideApp, GlideRequests and GlideRequest in this package.
 */
@GlideModule
public final class MyAppGlideModule extends AppGlideModule {
}
