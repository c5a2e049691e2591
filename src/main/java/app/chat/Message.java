package app.chat;

/**
 * One chat message; the field names are the keys written under chat/{sender}-{receiver}/{chat_id},
 * so the database mapper fills them.
 */
public class Message {
    public String receiver_id;
    public String sender_id;
    public String chat_id;
    public String text;
    // "text", "image", "gif" or "audio"
    public String type;
    // link of the image, GIF or audio file; "none" while an audio upload runs
    public String pic_url;
    public String status;
    public String time;
    public String sender_name;
    public String timestamp;

    /**
     * The mapper needs this public no-argument constructor to create each message before filling
     * its fields.
     */
    public Message() {
    }
}
