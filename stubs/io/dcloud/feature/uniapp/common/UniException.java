// Stand-in for the uni-app runtime (not served anywhere): thrown when a module cannot be registered.
package io.dcloud.feature.uniapp.common;

public class UniException extends Exception {
    public UniException(String message) {
        super(message);
    }
}
