/*
 * An immutable pair of a title and its emoticon text; both values are set once in the constructor
 * and are only read through the getters.
 */
package emoji;

/**
 * An emoticon with the title that the search matches.
 */
public class EmojiResult {
    private final String title;
    private final String emoticon;

    public EmojiResult(String title, String emoticon) {
        this.title = title;
        this.emoticon = emoticon;
    }

    public String getTitle() {
        return title;
    }

    public String getEmoticon() {
        return emoticon;
    }
}
