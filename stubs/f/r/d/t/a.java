package f.r.d.t;

import android.os.Bundle;

import f.r.d.t.e.f_2;

// Stand-in for DynamicLink.Builder: the link's parameters, with the app's API key.
public class a {
    public final f_2 a;
    public final Bundle b = new Bundle();
    public final Bundle c = new Bundle();

    a(f_2 links) {
        a = links;
        if (links.app.apiKey != null) b.putString("apiKey", links.app.apiKey);
        b.putBundle("parameters", c);
    }
}
