/*
 * Run by a FeedViewHolder through the shared handler, after the delay bind posts it with. It moves
 * the content panel and profile layout down and the side menu right over 2000 ms. fillAfter keeps
 * each panel drawn at its end point until another animation replaces it.
 */
package app.feed;

import android.os.Handler;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

// Slides the overlay panels of a feed item off screen.
public class SlideOutRunnable implements Runnable {
    public RelativeLayout contentLayout,profileLayout;
    public LinearLayout sideMenuLayout;
    /**
     * Only the three layouts are kept. When the runnable runs is up to whoever posts it.
     */
    public SlideOutRunnable(Handler handler, RelativeLayout contentLayout, RelativeLayout profileLayout, LinearLayout sideMenuLayout, int delayMillis) {
        this.contentLayout = contentLayout;
        this.profileLayout = profileLayout;
        this.sideMenuLayout = sideMenuLayout;
    }
    @Override
    public void run() {
        // Sizes are read at run time, not at construction, so a panel that has not been measured
        // yet reports 0 and does not visibly move.
        TranslateAnimation slideOutAnimation = new TranslateAnimation(0, 0, 0, contentLayout.getHeight());
        slideOutAnimation.setDuration(2000);
        slideOutAnimation.setFillAfter(true);
        contentLayout.startAnimation(slideOutAnimation);
        // The side menu moves by the content panel's width, not its own, so it travels as far as
        // the content is wide.
        TranslateAnimation sidemenuanimation = new TranslateAnimation(0, contentLayout.getWidth(), 0, 0);
        sidemenuanimation.setDuration(2000);
        sidemenuanimation.setFillAfter(true);
        sideMenuLayout.startAnimation(sidemenuanimation);
        // The profile layout moves down by the content panel's height, so both layouts travel the
        // same distance together.
        TranslateAnimation slideOutAnimation1 = new TranslateAnimation(0, 0, 0, contentLayout.getHeight());
        slideOutAnimation1.setDuration(2000);
        slideOutAnimation1.setFillAfter(true);
        profileLayout.startAnimation(slideOutAnimation1);
    }
}
