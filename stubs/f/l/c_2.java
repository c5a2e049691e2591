// Stand-in for PRDownloader's OnPauseListener.
package f.l;

public interface c_2 {
    void onPause();
}
