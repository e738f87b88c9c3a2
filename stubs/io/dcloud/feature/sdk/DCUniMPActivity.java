// Stand-in for the uni-app runtime (not served anywhere): the screen a mini program runs in. It shows the
// splash the host handed over and hands activity results back to the modules.
package io.dcloud.feature.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

public class DCUniMPActivity extends Activity {
    private FrameLayout root;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root = new FrameLayout(this);
        setContentView(root);
        DCUniMPSDK.RunningUniMP mp = DCUniMPSDK.getInstance().running;
        if (mp == null) {
            finish();
            return;
        }
        mp.attach(this, root);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        DCUniMPSDK.RunningUniMP mp = DCUniMPSDK.getInstance().running;
        if (mp != null) {
            mp.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DCUniMPSDK.RunningUniMP mp = DCUniMPSDK.getInstance().running;
        if (mp != null && mp.activity == this) {
            mp.activity = null;
        }
    }
}
