package app.inbox;

public class InboxMessage {
    /**
     * Filled from the document id, not from stored data.
     */
    public String userId;
    public String userName;
    public String text;
    public String userPic;
    public String lastSeen;
    /**
     * Stored as text, not a number.
     */
    public String unreadCount;

    public InboxMessage() {
    }
}
