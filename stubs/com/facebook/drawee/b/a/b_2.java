package com.facebook.drawee.b.a;

import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;

// Fresco
public final class b_2 {
    // initialize
    public static void a(Context context) {
        Fresco.initialize(context);
    }
}
