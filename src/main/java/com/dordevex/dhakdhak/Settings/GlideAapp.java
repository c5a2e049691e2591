package com.dordevex.dhakdhak.Settings;

import f.f.a.q.a;

/**
 * Empty subclass of a; adds no behaviour of its own.
 */
public final class GlideAapp extends a {
}
