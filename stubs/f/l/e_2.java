// Stand-in for PRDownloader's OnStartOrResumeListener.
package f.l;

public interface e_2 {
    void a();
}
