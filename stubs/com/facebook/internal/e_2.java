package com.facebook.internal;

import android.content.Intent;

// Stand-in for Facebook's CallbackManagerImpl: the stand-in login answers without an activity result.
public class e_2 implements f.n.f_2 {
    // onActivityResult
    public boolean a(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
