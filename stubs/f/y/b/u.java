package f.y.b;

import com.squareup.picasso.Picasso;

// Picasso
public final class u {
    private final Picasso picasso;

    private u(Picasso picasso) {
        this.picasso = picasso;
    }

    // get
    public static u a() {
        return new u(Picasso.get());
    }

    // load(String)
    public y a(String path) {
        return new y(picasso.load(path));
    }
}
