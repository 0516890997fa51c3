// Stand-in for GSYVideoPlayer's PlayerFactory (com.shuyu.gsyvideoplayer.player), not the real library: keeps the
// player-manager class the app chooses; the app plays through its own ijk managers.
package com.shuyu.gsyvideoplayer.player;

public class PlayerFactory {
    private static Class<?> playManager;

    public static void setPlayManager(Class<?> managerClass) {
        playManager = managerClass;
    }
}
