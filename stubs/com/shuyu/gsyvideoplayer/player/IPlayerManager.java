// Stand-in for GSYVideoPlayer (not served here): a decoder a player can use.
package com.shuyu.gsyvideoplayer.player;

public interface IPlayerManager {
}
