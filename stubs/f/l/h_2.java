// Stand-in for PRDownloader's Progress: bytes written so far and in all.
package f.l;

public class h_2 {
    public long a_4;
    public long b;

    public h_2(long current, long total) {
        a_4 = current;
        b = total;
    }
}
