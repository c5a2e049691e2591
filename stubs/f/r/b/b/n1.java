package f.r.b.b;

import java.util.List;

import f.r.b.b.l2.l0;
import f.r.b.b.n2.l_2;

// The default bodies of m1.c_2's methods, which the listeners call explicitly; like the real ones they do nothing.
public final class n1 {
    public static void a(m1.c_2 l) {
    }

    public static void a(m1.c_2 l, int value) {
    }

    public static void a(m1.c_2 l, boolean value) {
    }

    public static void a(m1.c_2 l, boolean playWhenReady, int value) {
    }

    public static void a(m1.c_2 l, b1 mediaItem, int reason) {
    }

    public static void a(m1.c_2 l, p0 error) {
    }

    public static void a(m1.c_2 l, List<f.r.b.b.k2.a> metadata) {
    }

    public static void a(m1.c_2 l, k1 playbackParameters) {
    }

    public static void a(m1.c_2 l, m1 player, m1.d_2 events) {
    }

    public static void a(m1.c_2 l, z1 timeline, int reason) {
    }

    public static void a(m1.c_2 l, z1 timeline, Object manifest, int reason) {
    }

    public static void a(m1.c_2 l, l0 trackGroups, l_2 trackSelections) {
    }

    public static void b(m1.c_2 l) {
    }

    public static void b(m1.c_2 l, int value) {
    }

    public static void b(m1.c_2 l, boolean value) {
    }

    public static void b(m1.c_2 l, boolean playWhenReady, int value) {
    }

    public static void c(m1.c_2 l, int value) {
    }

    public static void c(m1.c_2 l, boolean value) {
    }

    public static void d(m1.c_2 l, int value) {
    }

    public static void d(m1.c_2 l, boolean value) {
    }

    public static void e(m1.c_2 l, boolean value) {
    }
}
