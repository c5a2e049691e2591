// Stand-in for PRDownloader's OnProgressListener.
package f.l;

public interface d_2 {
    void a(h_2 progress);
}
