// Stand-in for GPUVideo's PlayerScaleType.
package f.j.a.c;

public enum d_2 {
    RESIZE_FIT_WIDTH, RESIZE_NONE
}
