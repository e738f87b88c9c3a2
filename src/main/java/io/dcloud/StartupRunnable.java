/*
 * Runs an AppActivity's startup in a fixed order: it sets up device paths and image loaders,
 * reports a stats event, handles the launch intent, starts the splash, and then passes control to
 * AppActivity.init.
 */
package io.dcloud;

import android.os.Bundle;

import io.dcloud.common.adapter.util.DeviceInfo;
import io.dcloud.common.adapter.util.Logger;
import io.dcloud.common.util.ImageLoaderUtil;
import io.dcloud.feature.internal.splash.SplashStarter;

class StartupRunnable implements Runnable {
    final AppActivity activity;
    final Bundle bundle;
    StartupRunnable(AppActivity activity, Bundle bundle) {
        this.activity = activity;
        this.bundle = bundle;
    }
    @Override
    public void run() {
        DeviceInfo.initPath(activity.that);
        ImageLoaderUtil.initImageLoader(activity.that);
        ImageLoaderUtil.initImageLoaderL(activity.that);
        StatsReporter.report(activity, null, "ba_pull", null);
        AppActivity.handleIntent(activity, activity.getIntent());
        // Built from appId as it stands after handleIntent; for example, appId "A1" gives
        // "Main_Path_A1".
        activity.mainPath = "Main_Path_" + activity.appId;
        SplashStarter.start("Main_App");
        Logger.d(activity.mainPath, "onCreate appid=" + activity.appId);
        // Init runs last, with an InitCallback that wraps this runnable.
        AppActivity.init(activity, new InitCallback(this));
    }
}
