// Stand-in for PRDownloader's DownloadRequestBuilder: where to fetch and where to write.
package f.l.o;

public class d_2 {
    public final String url, dirPath, fileName;

    public d_2(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }
}
