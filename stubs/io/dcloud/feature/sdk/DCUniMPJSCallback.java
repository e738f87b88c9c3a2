// Stand-in for the uni-app runtime (not served anywhere): a callback that keeps every value it is given,
// as the mini program would receive them.
package io.dcloud.feature.sdk;

import io.dcloud.feature.uniapp.bridge.UniJSCallback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DCUniMPJSCallback implements UniJSCallback {
    public final List<Object> values = new CopyOnWriteArrayList<>();
    public volatile boolean keptAlive;

    @Override
    public void invoke(Object data) {
        values.add(data);
        keptAlive = false;
    }

    @Override
    public void invokeAndKeepAlive(Object data) {
        values.add(data);
        keptAlive = true;
    }
}
