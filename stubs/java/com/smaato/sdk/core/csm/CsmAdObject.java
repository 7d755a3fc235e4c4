// Stand-in for the ad SDK's CSM ad object (com.smaato.sdk.core.csm): the network it came from.
package com.smaato.sdk.core.csm;

public final class CsmAdObject {
    private final Network network;

    public CsmAdObject(Network network) {
        this.network = network;
    }

    public Network getNetwork() {
        return network;
    }
}
