// Stand-in for GSYVideoPlayer (not served here): what a player reports.
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
    void onAutoComplete(String url, Object... objects);
}
