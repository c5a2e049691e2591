/*
 * Holds a shape and a flat float buffer sized to the product of its dimensions.
 */
package com.facebook.appevents.a0;

/**
 * Represents a float tensor class with helper functions
 */
public final class a {

    public int[] c;
    public int a;
    public float[] b;
    public static final a_2 d = new a_2();

    public static final class a_2 {
        public a_2() {
        }

        // Product of all dimensions of the shape
        public final int a(int[] shapes) {
            // For example, {2, 3, 4} gives 24. An empty array throws, a zero dimension gives 0,
            // and int overflow wraps silently.
            if (shapes.length == 0) {
                throw new UnsupportedOperationException("Empty array can't be reduced.");
            } else {
                int accumulator = shapes[0];
                for (int index = 1; index <= shapes.length - 1; index++) {
                    accumulator *= shapes[index];
                }

                return accumulator;
            }
        }
    }

    public a(int[] shape) {
        super();
        // Keeps the caller's array itself, not a copy; a negative product makes the allocation
        // throw.
        this.c = shape;
        this.a = d.a(this.c);
        this.b = new float[this.a];
    }

}
