// Stand-in for the ad SDK's lifecycle (com.smaato.sdk.sys): keeps its observers.
package com.smaato.sdk.sys;

import java.util.ArrayList;
import java.util.List;

public final class Lifecycle {
    public interface Observer {
    }

    public final List<Observer> observers = new ArrayList<>();

    public void addObserver(Observer observer) {
        observers.add(observer);
    }
}
