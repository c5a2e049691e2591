// Stand-in for AudioWife's default pause action.
package l.a.a;

import android.view.View;

public class d_2 implements View.OnClickListener {
    public final a player;

    public d_2(a player) {
        this.player = player;
    }

    @Override
    public void onClick(View v) {
        player.a();
    }
}
