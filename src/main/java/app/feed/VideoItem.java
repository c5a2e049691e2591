package app.feed;

import java.io.Serializable;

/**
 * One feed video as the server sends it; also a row of the Home_Get_Set cache table (HomeDao) and
 * the JSON the cache hands to MyWorker. Each value has one field, whatever screen shows it.
 */
public class VideoItem implements Serializable {
    /**
     * Counts and flags stay as the server's strings; HttpUtils.formatCount takes such a count
     * string and shortens it for display.
     */
    public int id;
    public String userId, username, firstName, lastName, profilePic, verified;
    public String shareCount, isFollow, title, videoId, description, videoUrl, gif, thumbnail, createdAt;
    public String soundId, soundName, soundPic, soundUrlAcc, soundUrlMp3;
    public String liked, likeCount, commentCount, viewCount, allowDuet, allowComments, videoVerified, finalApproveStatus;
    public int type;
    // Native-ad rows
    public boolean isAd;
    /**
     * These ad fields go with isAd rows.
     */
    public String headline, store;
    public Double starRating;
    public String advertiser, callToAction, body;

    // Not cached: the sound's audio path and whether the video was already loaded.
    public String audioPath;
    public boolean isLoaded;
}
