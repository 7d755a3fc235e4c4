package app.lifecycle;

import com.smaato.sdk.sys.Lifecycle;

/**
 * Every callback body is empty, so an observer delegating here ignores that lifecycle transition;
 * both _this and lifecycle go unused.
 */
public final class LifecycleObserverDefaults {
    public static void $default$onCreate(Lifecycle.Observer _this, Lifecycle lifecycle) { }
    
    public static void $default$onDestroy(Lifecycle.Observer _this, Lifecycle lifecycle) { }
    
    public static void $default$onPause(Lifecycle.Observer _this, Lifecycle lifecycle) { }
    
    public static void $default$onResume(Lifecycle.Observer _this, Lifecycle lifecycle) { }
    
    public static void $default$onStart(Lifecycle.Observer _this, Lifecycle lifecycle) { }
    
    public static void $default$onStop(Lifecycle.Observer _this, Lifecycle lifecycle) { }
}
