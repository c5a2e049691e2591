package c.b.k;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

// AlertDialog under its short name; the code only uses its Builder.
public class l_2 {

    public static class a extends AlertDialog.Builder {
        public a(Context context, int themeResId) {
            super(context, themeResId);
        }

        // setItems
        public a a(CharSequence[] items, DialogInterface.OnClickListener listener) {
            setItems(items, listener);
            return this;
        }

        // show
        public AlertDialog a() {
            return show();
        }
    }
}
