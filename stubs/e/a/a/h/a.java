// Stand-in for CustomActivityOnCrash's CaocConfig: the crash screen settings, carried in the error activity's intent.
package e.a.a.h;

import android.app.Activity;

import java.io.Serializable;

public class a implements Serializable {
    public int a;
    public boolean b = true;
    public boolean c, l, m, n;
    public int o;
    public Integer p;
    public Class<? extends Activity> q, r;
    public Object s;
}
