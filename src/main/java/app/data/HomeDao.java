/*
 * Maps VideoItem objects to and from rows of the Home_Get_Set table in a Room database. An insert
 * adapter binds all 37 columns of an item into a prepared INSERT, a delete adapter binds only its
 * id, and getAll reads every row back into a new list. Both adapters are built once in the
 * constructor and share one database handle with getAll. Three things must stay in step: the
 * column order in the INSERT text, the bind indices, and the cursor column names. Several column
 * names differ from their fields, such as fb_id for userId and thum for thumbnail.
 */
package app.data;

import android.database.Cursor;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import c.v.t;

import app.feed.VideoItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no cached rows: each getAll call queries the database afresh, and the two adapters carry
 * only statement text and binding logic.
 */
public final class HomeDao implements BaseDao {
  /**
   * The database that every query and adapter runs against; it is set once in the constructor and
   * never replaced.
   */
  public final RoomDatabase __db;

  /**
   * Insert adapter whose query text and bind logic are the overrides defined in the constructor.
   */
  public final t<VideoItem> __insertionAdapterOfHomeGetSet;

  /**
   * Delete adapter that matches rows by id alone.
   */
  public final EntityDeletionOrUpdateAdapter<VideoItem> __deletionAdapterOfHomeGetSet;


  /**
   * Builds both adapters eagerly; they hold only SQL text and how to bind an item, so one instance
   * of each serves every call.
   */
  public HomeDao(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous subclass supplies the INSERT text and how one item fills its placeholders; the
    // database handle is passed through to it.
    this.__insertionAdapterOfHomeGetSet = new t<VideoItem>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL, so an item whose id was never set inserts NULL
        // there, while an id of 7 stays 7. OR ABORT makes a constraint conflict fail this
        // statement and back out its changes, rather than replacing the existing row.
        return "INSERT OR ABORT INTO `Home_Get_Set` (`id`,`fb_id`,`username`,`first_name`,`last_name`,`profile_pic`,`verified`,`share`,`is_follow`,`title`,`video_id`,`video_description`,`video_url`,`gif`,`thum`,`created_date`,`sound_id`,`sound_name`,`sound_pic`,`sound_url_acc`,`sound_url_mp3`,`liked`,`like_count`,`video_comment_count`,`views`,`allow_duet`,`allow_comments`,`video_verified`,`final_approve_status`,`type`,`isAd`,`headline`,`store`,`starRating`,`advertiser`,`callToAction`,`body`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 37 in the same order as the column list above; a shifted index
      // would silently store a value under the wrong column.
      @Override
      public void bind(SupportSQLiteStatement stmt, VideoItem value) {
        // id is a primitive and is always bound; a value of 0 becomes NULL through nullif in the
        // query.
        stmt.bindLong(1, value.id);
        // Each nullable String is bound as SQL NULL when absent, so it reads back as null in
        // getAll rather than as text.
        if (value.userId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.userId);
        }
        if (value.username == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.username);
        }
        if (value.firstName == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.firstName);
        }
        if (value.lastName == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.lastName);
        }
        if (value.profilePic == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.profilePic);
        }
        // Flags such as verified, isFollow and liked are stored as text, whatever values they
        // hold.
        if (value.verified == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.verified);
        }
        // shareCount goes to the column named share; counts like this one are stored as text, not
        // numbers.
        if (value.shareCount == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.shareCount);
        }
        if (value.isFollow == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.isFollow);
        }
        if (value.title == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.title);
        }
        if (value.videoId == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.videoId);
        }
        if (value.description == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.description);
        }
        if (value.videoUrl == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.videoUrl);
        }
        if (value.gif == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.gif);
        }
        // thumbnail goes to the column named thum.
        if (value.thumbnail == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.thumbnail);
        }
        if (value.createdAt == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.createdAt);
        }
        if (value.soundId == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.soundId);
        }
        if (value.soundName == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.soundName);
        }
        if (value.soundPic == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.soundPic);
        }
        if (value.soundUrlAcc == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.soundUrlAcc);
        }
        if (value.soundUrlMp3 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.soundUrlMp3);
        }
        if (value.liked == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.liked);
        }
        if (value.likeCount == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.likeCount);
        }
        if (value.commentCount == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.commentCount);
        }
        // viewCount goes to the column named views and, like the other counts, is bound as a
        // string.
        if (value.viewCount == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.viewCount);
        }
        if (value.allowDuet == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.allowDuet);
        }
        if (value.allowComments == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.allowComments);
        }
        if (value.videoVerified == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.videoVerified);
        }
        if (value.finalApproveStatus == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.finalApproveStatus);
        }
        // type is a primitive, so it has no null case and always binds as an integer.
        stmt.bindLong(30, value.type);
        final int _tmp;
        // SQLite has no boolean type, so isAd is stored as 1 for true and 0 for false; getAll
        // turns any nonzero value back into true.
        _tmp = value.isAd ? 1 : 0;
        stmt.bindLong(31, _tmp);
        if (value.headline == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.headline);
        }
        if (value.store == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.store);
        }
        // starRating is the only value bound as a floating-point number; the null check comes
        // first because unboxing a null wrapper would throw.
        if (value.starRating == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindDouble(34, value.starRating.doubleValue());
        }
        if (value.advertiser == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.advertiser);
        }
        if (value.callToAction == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.callToAction);
        }
        if (value.body == null) {
          // body fills the last placeholder, 37, matching the final column in the list.
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.body);
        }
      }
    };
    // Builds the delete statement; only the id is bound, so the item's other fields do not affect
    // which row is removed.
    this.__deletionAdapterOfHomeGetSet = new EntityDeletionOrUpdateAdapter<VideoItem>(__db) {
      @Override
      public String createQuery() {
        // If no row has the given id, the statement deletes nothing.
        return "DELETE FROM `Home_Get_Set` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoItem value) {
        stmt.bindLong(1, value.id);
      }
    };
  }


  /**
   * Loads the whole table with no filter or ordering and builds a fresh VideoItem for each row. It
   * blocks the calling thread for the full read. The list is new on every call; an empty table
   * gives an empty list, never null.
   */
  public List<VideoItem> getAll() {
    final String _sql = "SELECT * FROM Home_Get_Set";
    // The query has no placeholders, hence 0 arguments; the pooled statement must be released,
    // which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Asks Room to throw if a suspending transaction is in progress, before any cursor is opened.
    __db.assertNotSuspendingTransaction();
    // null passes no cancellation signal, so the read runs to completion once started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before the loop, rather than per row. A
      // missing column throws here; for example, if the table lacked body, the whole call would
      // fail before any item is built.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // fb_id is read into userId, the reverse of the mapping the insert binding uses.
      final int _cursorIndexOfFbId = CursorUtil.getColumnIndexOrThrow(_cursor, "fb_id");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
      final int _cursorIndexOfProfilePic = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_pic");
      final int _cursorIndexOfVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "verified");
      final int _cursorIndexOfShare = CursorUtil.getColumnIndexOrThrow(_cursor, "share");
      final int _cursorIndexOfIsFollow = CursorUtil.getColumnIndexOrThrow(_cursor, "is_follow");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id");
      final int _cursorIndexOfVideoDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "video_description");
      final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_url");
      final int _cursorIndexOfGif = CursorUtil.getColumnIndexOrThrow(_cursor, "gif");
      // thum and views, like fb_id and share, are column names that differ from the fields they
      // fill.
      final int _cursorIndexOfThum = CursorUtil.getColumnIndexOrThrow(_cursor, "thum");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSoundId = CursorUtil.getColumnIndexOrThrow(_cursor, "sound_id");
      final int _cursorIndexOfSoundName = CursorUtil.getColumnIndexOrThrow(_cursor, "sound_name");
      final int _cursorIndexOfSoundPic = CursorUtil.getColumnIndexOrThrow(_cursor, "sound_pic");
      final int _cursorIndexOfSoundUrlAcc = CursorUtil.getColumnIndexOrThrow(_cursor, "sound_url_acc");
      final int _cursorIndexOfSoundUrlMp3 = CursorUtil.getColumnIndexOrThrow(_cursor, "sound_url_mp3");
      final int _cursorIndexOfLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "liked");
      final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "like_count");
      final int _cursorIndexOfVideoCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "video_comment_count");
      final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(_cursor, "views");
      final int _cursorIndexOfAllowDuet = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_duet");
      final int _cursorIndexOfAllowComments = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_comments");
      final int _cursorIndexOfVideoVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "video_verified");
      final int _cursorIndexOfFinalApproveStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "final_approve_status");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfIsAd = CursorUtil.getColumnIndexOrThrow(_cursor, "isAd");
      final int _cursorIndexOfHeadline = CursorUtil.getColumnIndexOrThrow(_cursor, "headline");
      final int _cursorIndexOfStore = CursorUtil.getColumnIndexOrThrow(_cursor, "store");
      final int _cursorIndexOfStarRating = CursorUtil.getColumnIndexOrThrow(_cursor, "starRating");
      final int _cursorIndexOfAdvertiser = CursorUtil.getColumnIndexOrThrow(_cursor, "advertiser");
      final int _cursorIndexOfCallToAction = CursorUtil.getColumnIndexOrThrow(_cursor, "callToAction");
      // body is the last of the 37 columns looked up; any extra column that SELECT * returns but
      // is not listed here is ignored.
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      // Sized with the row count up front, so the list does not need to grow while rows are added.
      final List<VideoItem> _result = new ArrayList<VideoItem>(_cursor.getCount());
      // The cursor starts before the first row, so each pass reads one row; with no rows the loop
      // never runs.
      while(_cursor.moveToNext()) {
        final VideoItem _item;
        _item = new VideoItem();
        // id is read without a null check; a NULL stored through nullif comes back as 0.
        _item.id = _cursor.getInt(_cursorIndexOfId);
        // Each text column is null-checked first, so SQL NULL stays null on the item, matching how
        // the insert bound null fields.
        if (_cursor.isNull(_cursorIndexOfFbId)) {
          _item.userId = null;
        } else {
          _item.userId = _cursor.getString(_cursorIndexOfFbId);
        }
        if (_cursor.isNull(_cursorIndexOfUsername)) {
          _item.username = null;
        } else {
          _item.username = _cursor.getString(_cursorIndexOfUsername);
        }
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _item.firstName = null;
        } else {
          _item.firstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _item.lastName = null;
        } else {
          _item.lastName = _cursor.getString(_cursorIndexOfLastName);
        }
        if (_cursor.isNull(_cursorIndexOfProfilePic)) {
          _item.profilePic = null;
        } else {
          _item.profilePic = _cursor.getString(_cursorIndexOfProfilePic);
        }
        if (_cursor.isNull(_cursorIndexOfVerified)) {
          _item.verified = null;
        } else {
          _item.verified = _cursor.getString(_cursorIndexOfVerified);
        }
        // share fills shareCount, matching the column used for it on insert.
        if (_cursor.isNull(_cursorIndexOfShare)) {
          _item.shareCount = null;
        } else {
          _item.shareCount = _cursor.getString(_cursorIndexOfShare);
        }
        if (_cursor.isNull(_cursorIndexOfIsFollow)) {
          _item.isFollow = null;
        } else {
          _item.isFollow = _cursor.getString(_cursorIndexOfIsFollow);
        }
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.title = null;
        } else {
          _item.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfVideoId)) {
          _item.videoId = null;
        } else {
          _item.videoId = _cursor.getString(_cursorIndexOfVideoId);
        }
        if (_cursor.isNull(_cursorIndexOfVideoDescription)) {
          _item.description = null;
        } else {
          _item.description = _cursor.getString(_cursorIndexOfVideoDescription);
        }
        if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
          _item.videoUrl = null;
        } else {
          _item.videoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
        }
        if (_cursor.isNull(_cursorIndexOfGif)) {
          _item.gif = null;
        } else {
          _item.gif = _cursor.getString(_cursorIndexOfGif);
        }
        // thum fills thumbnail.
        if (_cursor.isNull(_cursorIndexOfThum)) {
          _item.thumbnail = null;
        } else {
          _item.thumbnail = _cursor.getString(_cursorIndexOfThum);
        }
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _item.createdAt = null;
        } else {
          _item.createdAt = _cursor.getString(_cursorIndexOfCreatedDate);
        }
        if (_cursor.isNull(_cursorIndexOfSoundId)) {
          _item.soundId = null;
        } else {
          _item.soundId = _cursor.getString(_cursorIndexOfSoundId);
        }
        if (_cursor.isNull(_cursorIndexOfSoundName)) {
          _item.soundName = null;
        } else {
          _item.soundName = _cursor.getString(_cursorIndexOfSoundName);
        }
        if (_cursor.isNull(_cursorIndexOfSoundPic)) {
          _item.soundPic = null;
        } else {
          _item.soundPic = _cursor.getString(_cursorIndexOfSoundPic);
        }
        if (_cursor.isNull(_cursorIndexOfSoundUrlAcc)) {
          _item.soundUrlAcc = null;
        } else {
          _item.soundUrlAcc = _cursor.getString(_cursorIndexOfSoundUrlAcc);
        }
        if (_cursor.isNull(_cursorIndexOfSoundUrlMp3)) {
          _item.soundUrlMp3 = null;
        } else {
          _item.soundUrlMp3 = _cursor.getString(_cursorIndexOfSoundUrlMp3);
        }
        if (_cursor.isNull(_cursorIndexOfLiked)) {
          _item.liked = null;
        } else {
          _item.liked = _cursor.getString(_cursorIndexOfLiked);
        }
        if (_cursor.isNull(_cursorIndexOfLikeCount)) {
          _item.likeCount = null;
        } else {
          _item.likeCount = _cursor.getString(_cursorIndexOfLikeCount);
        }
        if (_cursor.isNull(_cursorIndexOfVideoCommentCount)) {
          _item.commentCount = null;
        } else {
          _item.commentCount = _cursor.getString(_cursorIndexOfVideoCommentCount);
        }
        // views fills viewCount and stays a string; it is not parsed to a number.
        if (_cursor.isNull(_cursorIndexOfViews)) {
          _item.viewCount = null;
        } else {
          _item.viewCount = _cursor.getString(_cursorIndexOfViews);
        }
        if (_cursor.isNull(_cursorIndexOfAllowDuet)) {
          _item.allowDuet = null;
        } else {
          _item.allowDuet = _cursor.getString(_cursorIndexOfAllowDuet);
        }
        if (_cursor.isNull(_cursorIndexOfAllowComments)) {
          _item.allowComments = null;
        } else {
          _item.allowComments = _cursor.getString(_cursorIndexOfAllowComments);
        }
        if (_cursor.isNull(_cursorIndexOfVideoVerified)) {
          _item.videoVerified = null;
        } else {
          _item.videoVerified = _cursor.getString(_cursorIndexOfVideoVerified);
        }
        if (_cursor.isNull(_cursorIndexOfFinalApproveStatus)) {
          _item.finalApproveStatus = null;
        } else {
          _item.finalApproveStatus = _cursor.getString(_cursorIndexOfFinalApproveStatus);
        }
        // type and isAd have no null check because their fields are primitives; a NULL in either
        // reads as 0.
        _item.type = _cursor.getInt(_cursorIndexOfType);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsAd);
        // Any nonzero value counts as an ad, so 1 and 2 both give true and only 0 gives false.
        _item.isAd = _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfHeadline)) {
          _item.headline = null;
        } else {
          _item.headline = _cursor.getString(_cursorIndexOfHeadline);
        }
        if (_cursor.isNull(_cursorIndexOfStore)) {
          _item.store = null;
        } else {
          _item.store = _cursor.getString(_cursorIndexOfStore);
        }
        // The null check matters here because getDouble returns 0.0 for NULL, which would turn a
        // missing rating into a real rating of zero.
        if (_cursor.isNull(_cursorIndexOfStarRating)) {
          _item.starRating = null;
        } else {
          _item.starRating = _cursor.getDouble(_cursorIndexOfStarRating);
        }
        if (_cursor.isNull(_cursorIndexOfAdvertiser)) {
          _item.advertiser = null;
        } else {
          _item.advertiser = _cursor.getString(_cursorIndexOfAdvertiser);
        }
        if (_cursor.isNull(_cursorIndexOfCallToAction)) {
          _item.callToAction = null;
        } else {
          _item.callToAction = _cursor.getString(_cursorIndexOfCallToAction);
        }
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _item.body = null;
        } else {
          _item.body = _cursor.getString(_cursorIndexOfBody);
        }
        // Items are appended in cursor order, so the list mirrors the order in which the query
        // returned rows.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on both normal return and exceptions, so the cursor is closed and the pooled
      // statement released even when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }
}
