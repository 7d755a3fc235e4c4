package app.lifecycle;

import com.smaato.sdk.sys.Lifecycle;

/**
 * Every callback body is empty, so an observer delegating here ignores that lifecycle transition;
 * both observer and lifecycle go unused.
 */
public final class LifecycleObserverDefaults {
    public static void onCreate(Lifecycle.Observer observer, Lifecycle lifecycle) { }
    
    public static void onDestroy(Lifecycle.Observer observer, Lifecycle lifecycle) { }
    
    public static void onPause(Lifecycle.Observer observer, Lifecycle lifecycle) { }
    
    public static void onResume(Lifecycle.Observer observer, Lifecycle lifecycle) { }
    
    public static void onStart(Lifecycle.Observer observer, Lifecycle lifecycle) { }
    
    public static void onStop(Lifecycle.Observer observer, Lifecycle lifecycle) { }
}
