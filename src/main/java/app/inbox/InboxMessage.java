/*
 * Plain data holder for one inbox row, filled from a stored document.
 */
package app.inbox;

public class InboxMessage {
    public String userId;
    public String name;
    public String msg;
    public String pic;
    public String date;
    public String unreadCount;

    public InboxMessage() {
    }
}
