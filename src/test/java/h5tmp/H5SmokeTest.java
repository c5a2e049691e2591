package h5tmp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;


import com.google.firebase.auth.*;
import com.google.firebase.FirebaseException;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class H5SmokeTest {
    @Test public void all() throws Exception {
        Application app = org.robolectric.RuntimeEnvironment.getApplication();
        System.out.println("APP " + app.getClass());
        try { System.out.println("FB ctx " + f.n.o_2.c()); } catch (Exception e) { System.out.println("FB not init " + e); }
        f.r.d.d_2.a(app);
        // database
        f.r.d.r.f_2 root = f.r.d.r.i_2.c().b();
        List<String> seen = new ArrayList<>();
        f.r.d.r.m_2 q = root.d("Inbox").d("u1").c("date");
        f.r.d.r.p l = new f.r.d.r.p() {
            public void a(f.r.d.r.b_2 s) { StringBuilder sb = new StringBuilder(); for (f.r.d.r.b_2 c : s.b()) { app.inbox.InboxMessage m = f.r.d.r.t.x0.o.a.a(c.a.a.getValue(), app.inbox.InboxMessage.class); sb.append(c.c()).append(":").append(c.a.a.getValue()).append(";"); } seen.add(sb.toString()); }
            public void a(f.r.d.r.c_2 e) {}
        };
        q.b(l);
        Map<String, Object> up = new HashMap<>();
        Map<String, Object> a = new HashMap<>(); a.put("date", "2"); a.put("name", "x"); a.put("timestamp", -5L);
        Map<String, Object> b = new HashMap<>(); b.put("date", "1");
        up.put("Inbox/u1/a", a); up.put("Inbox/u1/b", b);
        List<String> done = new ArrayList<>();
        root.a(up, (e, r) -> done.add("cb")).a(t -> done.add("task"));
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("SEEN " + seen + " " + done);
        String p1 = root.d("chat").d().b(), p2 = root.d("chat").d().b();
        System.out.println("PUSH " + p1 + " " + p2 + " " + (p1.compareTo(p2) < 0));
        q.c(l);
        root.d("Inbox/u1/b").removeValue();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("SEEN after remove " + seen.size());
        // auth
        FirebaseAuth auth = FirebaseAuth.getInstance();
        String[] id = new String[1];
        List<String> fails = new ArrayList<>();
        PhoneAuthProvider.verifyPhoneNumber(PhoneAuthOptions.newBuilder(auth).setPhoneNumber("+91 9876543210").setTimeout(60L, java.util.concurrent.TimeUnit.SECONDS).setCallbacks(new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
            public void onVerificationCompleted(PhoneAuthCredential c) {}
            public void onVerificationFailed(FirebaseException e) { fails.add(e.getClass().getName()); }
            public void onCodeSent(String s, PhoneAuthProvider.ForceResendingToken t) { id[0] = s; }
        }).build());
        PhoneAuthProvider.verifyPhoneNumber(PhoneAuthOptions.newBuilder(auth).setPhoneNumber("+91 ").setCallbacks(new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
            public void onVerificationCompleted(PhoneAuthCredential c) {}
            public void onVerificationFailed(FirebaseException e) { fails.add(String.valueOf(e instanceof FirebaseAuthInvalidCredentialsException)); }
        }).build());
        shadowOf(Looper.getMainLooper()).idle();
        String code = null;
        for (ShadowLog.LogItem it : ShadowLog.getLogsForTag("PhoneAuthProvider")) code = it.msg.replaceAll(".*: (\\d{6}) .*", "$1");
        System.out.println("CODE " + code + " id " + id[0] + " fails " + fails);
        List<String> res = new ArrayList<>();
        auth.signInWithCredential(PhoneAuthProvider.getCredential(id[0], "000000".equals(code) ? "111111" : "000000")).a(t -> res.add("bad ok=" + t.e() + " " + (t.a() instanceof f.r.d.o.k_2)));
        auth.signInWithCredential(PhoneAuthProvider.getCredential(id[0], code)).a(t -> res.add("good ok=" + t.e() + " uid=" + ((f.r.d.o.k0.n0) t.b()).a.b.a + " phone=" + ((f.r.d.o.k0.n0) t.b()).a.b.o));
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("AUTH " + res);
        org.robolectric.android.controller.ActivityController<android.app.Activity> ac = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup();
        com.facebook.login.s.account.put("first_name", "Ana");
        com.facebook.login.s.b().a(ac.get(), Arrays.asList("public_profile"));
        com.facebook.login.s.b().a(new com.facebook.internal.e_2(), new f.n.h_2() {
            public void onSuccess(Object r) { f.n.a tok = ((com.facebook.login.w) r).a();
                auth.a(new f.r.d.o.g_2(tok.m)).a(ac.get(), t -> { System.out.println("FBAUTH " + t.e());
                    f.n.s.s_2 g = f.n.s.s_2.a(tok, new f.n.s.d_2() { public void a(org.json.JSONObject me) { System.out.println("ME " + me + " " + f.n.z.p.b().a_4); } });
                    Bundle bb = new Bundle(); bb.putString("fields", "last_name,first_name,email"); g.a(bb); g.c(); }); }
            public void a() {}
            public void a(f.n.k_2 e) {}
        });
        for (int i = 0; i < 4; i++) shadowOf(Looper.getMainLooper()).idle();
        // storage
        f.r.d.f0.i_2 ref = f.r.d.f0.b_2.c().b().a("Images").a("x.jpg");
        ref.putBytes("hello".getBytes()).a_5(r -> System.out.println("UPLOADED " + r));
        shadowOf(Looper.getMainLooper()).idle();
        ref.getDownloadUrl().a(t -> System.out.println("URL " + t.b() + " " + new java.io.File(((Uri) t.b()).getPath()).length()));
        shadowOf(Looper.getMainLooper()).idle();
        // dynamic links
        f.r.d.t.a lb = f.r.d.t.b_2.b().a();
        lb.b.putParcelable("dynamicLink", Uri.parse("https://links.example?link=https%3A%2F%2Fshare.example%2F6SuK%3Fuser_id%3D42&apn=x"));
        System.out.println("APIKEY " + lb.b.getString("apiKey"));
        lb.a.a(lb.b).a(t -> { Uri s = ((f.r.d.t.e.p) t.b()).a; System.out.println("SHORT " + s);
            f.r.d.t.e.f_2 impl = (f.r.d.t.e.f_2) f.r.d.t.b_2.b();
            impl.a.a(1, new f.r.d.t.e.m_2(impl.b, s.toString())).a(t2 -> System.out.println("DEEP " + ((f.r.d.t.c_2) t2.b()).a.b)); });
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
        // location
        LocationManager lm = (LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled("gps", true);
        f.r.b.e.j.a client = new f.r.b.e.j.a(app);
        client.a(new com.google.android.gms.location.LocationRequest(), new f.r.b.e.j.b_2() { public void a(com.google.android.gms.location.LocationResult r) { System.out.println("LOC " + r.a_4); } }, null);
        Location loc = new Location("gps"); loc.setLatitude(1.5); loc.setLongitude(2.5); loc.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(loc);
        shadowOf(Looper.getMainLooper()).idle();
        client.c().a(t -> System.out.println("LAST " + t.b()));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
