// Stand-in for the uni-app runtime (not served anywhere). It plays the host's part: it opens a "mini
// program" (recording the data it was opened with and every event the app sends it), gives each registered
// module its instance, lets a caller invoke a module's @UniJSMethod by name as the mini program would, and
// raises the app's event callback.
package io.dcloud.feature.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.weex.WXSDKEngine;

import io.dcloud.feature.sdk.Interface.IDCUniMPAppSplashView;
import io.dcloud.feature.sdk.Interface.IUniMP;
import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.common.UniModule;
import io.dcloud.feature.uniapp.common.UniSDKInstance;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class DCUniMPSDK {
    public interface IDCUniMPPreInitCallback {
        void onInitFinished(boolean isSuccess);
    }

    public interface IOnUniMPEventCallBack {
        void onUniMPEventReceive(String appid, String event, Object data, DCUniMPJSCallback callback);
    }

    /** An event the app sent to the mini program. */
    public static class SentEvent {
        public final String event;
        public final Object data;

        SentEvent(String event, Object data) {
            this.event = event;
            this.data = data;
        }
    }

    private static final DCUniMPSDK INSTANCE = new DCUniMPSDK();

    private Context appContext;
    private DCSDKInitConfig config;
    private IOnUniMPEventCallBack eventCallBack;
    volatile RunningUniMP running;

    public static DCUniMPSDK getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, DCSDKInitConfig config, IDCUniMPPreInitCallback callback) {
        this.appContext = context.getApplicationContext();
        this.config = config;
        if (callback != null) {
            callback.onInitFinished(true);
        }
    }

    public boolean isInitialize() {
        return config != null;
    }

    public void setOnUniMPEventCallBack(IOnUniMPEventCallBack callBack) {
        this.eventCallBack = callBack;
    }

    /** Opens the mini program in its own screen; a running one is closed first. */
    public IUniMP openUniMP(Context context, String appid, UniMPOpenConfiguration configuration) throws Exception {
        if (!isInitialize()) {
            throw new Exception("uni-app SDK is not initialized");
        }
        if (running != null) {
            running.closeUniMP();
        }
        RunningUniMP mp = new RunningUniMP(appid, context, configuration);
        running = mp;
        Intent intent = new Intent(context, DCUniMPActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return mp;
    }

    /** The mini program that runs now, or null. */
    public RunningUniMP getRunningUniMP() {
        return running;
    }

    /** Raises the app's event callback as the mini program does; the returned callback keeps the answers. */
    public DCUniMPJSCallback fireEvent(String event, Object data) {
        DCUniMPJSCallback callback = new DCUniMPJSCallback();
        if (eventCallBack != null) {
            eventCallBack.onUniMPEventReceive(running == null ? null : running.appid, event, data, callback);
        }
        return callback;
    }

    public class RunningUniMP implements IUniMP {
        final String appid;
        final Context openContext;
        public final UniMPOpenConfiguration configuration;
        private final List<SentEvent> events = new ArrayList<>();
        final Map<String, UniModule> modules = new LinkedHashMap<>();
        volatile boolean runing = true;
        Activity activity;
        public View splashView;

        RunningUniMP(String appid, Context openContext, UniMPOpenConfiguration configuration) {
            this.appid = appid;
            this.openContext = openContext;
            this.configuration = configuration;
        }

        void attach(Activity activity, ViewGroup root) {
            this.activity = activity;
            if (configuration.splashClass != null) {
                try {
                    IDCUniMPAppSplashView splash = configuration.splashClass.newInstance();
                    splashView = splash.getSplashView(activity, appid, "1.0.0", configuration.extraData.toString());
                    if (splashView != null) {
                        root.addView(splashView);
                    }
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }

        @Override
        public String getAppid() {
            return appid;
        }

        public JSONObject getExtraData() {
            return configuration.extraData;
        }

        @Override
        public boolean isRuning() {
            return runing;
        }

        @Override
        public synchronized boolean sendUniMPEvent(String event, Object data) {
            if (!runing) {
                return false;
            }
            events.add(new SentEvent(event, data));
            return true;
        }

        public synchronized List<SentEvent> getEvents() {
            return new ArrayList<>(events);
        }

        @Override
        public boolean closeUniMP() {
            if (!runing) {
                return false;
            }
            runing = false;
            if (activity != null) {
                activity.finish();
            }
            if (running == this) {
                running = null;
            }
            return true;
        }

        /** The module registered under this name, created with its instance on first use. */
        public synchronized UniModule module(String name) throws ReflectiveOperationException {
            UniModule module = modules.get(name);
            if (module == null) {
                Class<? extends UniModule> type = WXSDKEngine.getModules().get(name);
                if (type == null) {
                    throw new IllegalArgumentException("no module registered as " + name);
                }
                module = type.getDeclaredConstructor().newInstance();
                Context context = activity != null ? activity : openContext;
                module.mUniSDKInstance = new UniSDKInstance(context, appContext);
                modules.put(name, module);
            }
            return module;
        }

        /** Calls a module's @UniJSMethod by name, as the mini program does, and returns what it returns. */
        public Object callModule(String moduleName, String methodName, Object... args) throws Exception {
            UniModule module = module(moduleName);
            for (Method method : module.getClass().getMethods()) {
                if (method.getName().equals(methodName) && method.isAnnotationPresent(UniJSMethod.class)
                        && method.getParameterTypes().length == args.length) {
                    try {
                        return method.invoke(module, args);
                    } catch (InvocationTargetException e) {
                        throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
                    }
                }
            }
            throw new NoSuchMethodException(moduleName + "." + methodName);
        }

        /** Hands the result of an activity a module started back to the modules. */
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            for (UniModule module : new ArrayList<>(modules.values())) {
                module.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
