// Stand-in for GSYVideoPlayer (not served here): a plain player view. It inflates the layout its subclass
// names, keeps the url it was set up with and its play state, and reports completion to its callback;
// no video is decoded.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import java.util.ArrayList;
import java.util.List;

public class StandardGSYVideoPlayer extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;

    private static final List<StandardGSYVideoPlayer> PLAYERS = new ArrayList<>();

    public String mUrl;
    public int mCurrentState = CURRENT_STATE_NORMAL;
    protected VideoAllCallBack mVideoAllCallBack;
    protected boolean mIsTouchWiget;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getLayoutId() != 0) {
            View.inflate(context, getLayoutId(), this);
        }
    }

    /**
     * This returns 0, so a player that does not override it inflates nothing and has no back or
     * fullscreen button. GSYVideoPlayer's standard layout holds both.
     */
    public int getLayoutId() {
        return 0;
    }

    private View byName(String name) {
        return findViewById(getResources().getIdentifier(name, "id", getContext().getPackageName()));
    }

    public View getBackButton() {
        return byName("back");
    }

    public View getFullscreenButton() {
        return byName("fullscreen");
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mCurrentState = CURRENT_STATE_NORMAL;
        return true;
    }

    public void startPlayLogic() {
        if (mUrl != null) {
            mCurrentState = CURRENT_STATE_PLAYING;
            if (!PLAYERS.contains(this)) {
                PLAYERS.add(this);
            }
        }
    }

    /** What the decoder calls once the video has played to its end. */
    public void onAutoCompletion() {
        mCurrentState = CURRENT_STATE_AUTO_COMPLETE;
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onAutoComplete(mUrl);
        }
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            mCurrentState = CURRENT_STATE_PAUSE;
        }
    }

    public void onVideoResume() {
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            mCurrentState = CURRENT_STATE_PLAYING;
        }
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public static void releaseAll() {
        for (StandardGSYVideoPlayer player : PLAYERS) {
            player.mCurrentState = CURRENT_STATE_NORMAL;
        }
        PLAYERS.clear();
    }
}
