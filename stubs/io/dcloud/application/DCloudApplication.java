// Stand-in for the uni-app runtime (not served anywhere): the Application base class the app extends.
package io.dcloud.application;

import android.app.Application;

public class DCloudApplication extends Application {
}
