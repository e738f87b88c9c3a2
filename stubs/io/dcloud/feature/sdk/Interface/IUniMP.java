// Stand-in for the uni-app runtime (not served anywhere): a running mini program.
package io.dcloud.feature.sdk.Interface;

public interface IUniMP {
    String getAppid();

    boolean isRuning();

    boolean sendUniMPEvent(String event, Object data);

    boolean closeUniMP();
}
