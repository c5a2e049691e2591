package app.feed2;

// One row of a user list; description holds the follower count and coverUrl the video count.
public class UserItem {
    /**
     * The follower and video counts are strings, and are "0" when the search answer leaves them
     * out.
     */
    public String userId, firstName, lastName, profilePicUrl, description, coverUrl;
}
