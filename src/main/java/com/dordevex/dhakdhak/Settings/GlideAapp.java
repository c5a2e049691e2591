package com.dordevex.dhakdhak.Settings;

import com.bumptech.glide.module.AppGlideModule;

/**
 * Empty subclass of AppGlideModule; adds no behaviour of its own.
 */
public final class GlideAapp extends AppGlideModule {
}
