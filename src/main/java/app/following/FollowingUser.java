/*
 * Data for one listed user; showAction starts true, so the action label shows unless it is
 * cleared.
 */
package app.following;

public class FollowingUser {
    public String key;
    public String userId;
    public String firstName;
    public String lastName;
    public String imageUrl;
    public String followStatus;
    public boolean showAction = true;
}
