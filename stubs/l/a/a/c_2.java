// Stand-in for AudioWife's play button: runs every play action.
package l.a.a;

import android.view.View;

public class c_2 implements View.OnClickListener {
    public final a player;

    public c_2(a player) {
        this.player = player;
    }

    @Override
    public void onClick(View v) {
        for (View.OnClickListener listener : player.k) listener.onClick(v);
    }
}
