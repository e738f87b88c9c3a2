// Stand-in for the uni-app (weex) runtime (not served anywhere): the registry of modules by name.
package com.taobao.weex;

import io.dcloud.feature.uniapp.common.UniException;
import io.dcloud.feature.uniapp.common.UniModule;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Only maps each name to its class in a static map; reusing a name replaces the earlier class.
 */
public class WXSDKEngine {
    private static final Map<String, Class<? extends UniModule>> MODULES = new LinkedHashMap<>();

    public static boolean registerModule(String name, Class<? extends UniModule> moduleClass) throws UniException {
        if (name == null || moduleClass == null) {
            throw new UniException("module name and class are required");
        }
        MODULES.put(name, moduleClass);
        return true;
    }

    public static Map<String, Class<? extends UniModule>> getModules() {
        return MODULES;
    }
}
