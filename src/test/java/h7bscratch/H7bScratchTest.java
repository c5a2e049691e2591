package h7bscratch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.*;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dordevex.dhakdhak.R;
import com.dordevex.dhakdhak.WatchVideos.WatchVideos_F;
import com.dordevex.dhakdhak.Accounts.Login_A;
import com.dordevex.dhakdhak.otp.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;

import backend.Backend;
import c.z.ApiHelperTest;
import c.z.w;

@RunWith(RobolectricTestRunner.class)
public class H7bScratchTest {
    Backend backend;

    @Before public void setUp() throws Exception { backend = ApiHelperTest.startBackend(); }
    @After public void stop() { System.clearProperty(w.BACKEND_PROPERTY); backend.stop(); }

    static void run(int n) throws Exception { for (int i = 0; i < n; i++) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle(); } }

    @Ignore @Test public void watchById() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("pref_name", 0).edit().putBoolean("is_login", true).putString("u_id", "u2").commit();
        ActivityController<WatchVideos_F> c = Robolectric.buildActivity(WatchVideos_F.class, new Intent().putExtra("video_id", "v1")).setup();
        WatchVideos_F a = c.get();
        run(100);
        System.out.println("videos=" + (a.videos == null ? null : a.videos.size()) + " player=" + a.player);
        RecyclerView rv = a.findViewById(R.id.recylerview);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0,0,480,800);
        run(50);
        System.out.println("children=" + rv.getChildCount() + " player=" + a.player);
        View row = a.layoutManager.findViewByPosition(0);
        row.findViewById(R.id.comment_layout).performClick();
        run(100);
        Fragment f = a.getSupportFragmentManager().findFragmentById(R.id.WatchVideo_F);
        System.out.println("comments frag=" + f + " view=" + (f == null ? null : f.getView()));
        a.onBackPressed(); run(10);
        row.findViewById(R.id.shared_layout).performClick();
        run(100);
        System.out.println("fragments=" + a.getSupportFragmentManager().getFragments());
        a.messageEdit.setText("hi");
        a.sendButton.performClick();
        run(200);
        System.out.println("comments=" + backend.comments + " notifs=" + backend.notifications + " count=" + a.videos.get(0).commentCount);
        row.findViewById(R.id.username).performClick(); run(100);
        System.out.println("fragments2=" + a.getSupportFragmentManager().getFragments());
    }

    @Test public void login() throws Exception {
        android.content.pm.PackageInfo pi = shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo("com.dordevex.dhakdhak");
        pi.signatures = new android.content.pm.Signature[]{new android.content.pm.Signature("0102")};
        ActivityController<Login_A> c = Robolectric.buildActivity(Login_A.class).setup();
        Login_A a = c.get();
        System.out.println("title=" + ((TextView) a.findViewById(R.id.login_title_txt)).getText());
        a.findViewById(R.id.mobile_btn).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        System.out.println("next=" + next);
        a.findViewById(R.id.facebook_btn).performClick(); run(200);
        run(200); System.out.println("fb next=" + shadowOf(a).getNextStartedActivity() + " finishing=" + a.isFinishing() + " users=" + backend.users.keySet());
    }
}
