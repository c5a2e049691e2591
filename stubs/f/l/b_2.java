// Stand-in for PRDownloader's OnDownloadListener: completion or error.
package f.l;

public interface b_2 {
    void a();

    void a(a error);
}
