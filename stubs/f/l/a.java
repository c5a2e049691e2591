// Stand-in for PRDownloader's Error: why a download failed.
package f.l;

public class a {
    public final Exception cause;

    public a(Exception cause) {
        this.cause = cause;
    }
}
