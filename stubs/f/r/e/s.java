package f.r.e;

// JsonNull (final in Gson): k_2 writes the real JsonNull for it.
public final class s {
    public static final s a = new s();
}
