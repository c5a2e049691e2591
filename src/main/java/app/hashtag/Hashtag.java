/*
 * Holds one hashtag's text; HashtagAdapter prefixes it with # when showing it.
 */
package app.hashtag;

public class Hashtag {
    public String tag;

    public Hashtag() {

    }
}
