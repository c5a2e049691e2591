// Stand-in for AudioWife's default play action.
package l.a.a;

import android.view.View;

public class b_2 implements View.OnClickListener {
    public final a player;

    public b_2(a player) {
        this.player = player;
    }

    @Override
    public void onClick(View v) {
        player.b();
    }
}
