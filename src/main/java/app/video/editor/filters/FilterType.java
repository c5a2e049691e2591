package app.video.editor.filters;

import android.content.Context;

import f.j.a.b.i.a;

/**
 * Filters the preview offers; position 0 is "no filter".
 */
public enum FilterType {
    DEFAULT, SEPIA, GRAY_SCALE, INVERT;

    // The GL filter library here is a stand-in that draws none, so each entry gets its plain filter.
    public static a createFilter(FilterType type, Context context) {
        // Every type gets the same kind of new instance; type and context are not read.
        return new a();
    }
}
