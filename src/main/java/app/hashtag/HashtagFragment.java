package app.hashtag;

import app.core.base.tag.TagFragment;

// The feed's #tag page (argument "tag").
public class HashtagFragment extends TagFragment {
}
