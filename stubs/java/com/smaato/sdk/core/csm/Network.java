// Stand-in for the ad SDK's CSM network description (com.smaato.sdk.core.csm).
package com.smaato.sdk.core.csm;

public final class Network {
    private final String name;
    private final String className;
    private final boolean customCsmNetwork;

    public Network(String name, String className, boolean customCsmNetwork) {
        this.name = name;
        this.className = className;
        this.customCsmNetwork = customCsmNetwork;
    }

    public String getName() {
        return name;
    }

    public String getClassName() {
        return className;
    }

    public boolean isCustomCsmNetwork() {
        return customCsmNetwork;
    }
}
