package f.n;

// Stand-in for Facebook's Profile: the signed-in Facebook user.
public class z {
    public static final Companion p = new Companion();
    public final String a_4;

    public z(String id) {
        a_4 = id;
    }

    public static class Companion {
        z current;

        // getCurrentProfile
        public z b() {
            return current;
        }

        public void setCurrentProfile(z profile) {
            current = profile;
        }
    }
}
