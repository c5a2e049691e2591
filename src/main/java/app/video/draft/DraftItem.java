/*
 * Holds one draft video's file path, display title and timestamp.
 */
package app.video.draft;

public class DraftItem {
    public String filePath;
    public String title;
    public long timestamp;
}
