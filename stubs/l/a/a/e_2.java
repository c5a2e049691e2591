// Stand-in for AudioWife's pause button: runs every pause action.
package l.a.a;

import android.view.View;

public class e_2 implements View.OnClickListener {
    public final a player;

    public e_2(a player) {
        this.player = player;
    }

    @Override
    public void onClick(View v) {
        for (View.OnClickListener listener : player.l_3) listener.onClick(v);
    }
}
