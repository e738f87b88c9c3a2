// Stand-in for the uni-app runtime (not served anywhere): the callback a module answers the mini program through.
package io.dcloud.feature.uniapp.bridge;

public interface UniJSCallback {
    void invoke(Object data);

    void invokeAndKeepAlive(Object data);
}
