// Stand-in for the Net library (com.drake.net, not served here): turns a response into the asked type.
package com.drake.net.convert;

import com.drake.net.exception.ConvertException;

import java.lang.reflect.Type;

import okhttp3.Response;

public interface NetConverter {
    <R> R onConvert(Type succeed, Response response) throws Throwable;

    /** Gives the body as text, or the response itself; anything else needs a converter of the app's. */
    NetConverter DEFAULT = new NetConverter() {
        @Override
        @SuppressWarnings("unchecked")
        public <R> R onConvert(Type succeed, Response response) throws Throwable {
            if (succeed == String.class) {
                return (R) response.body().string();
            }
            if (succeed == Response.class) {
                return (R) response;
            }
            throw new ConvertException(response, "No converter for " + succeed, null);
        }
    };
}
