package f.f.a.q;

import com.bumptech.glide.module.AppGlideModule;

// AppGlideModule
public abstract class a extends AppGlideModule {
}
