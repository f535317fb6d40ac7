/*
 * Fans a configuration change out to the links of the four wrapped handler chains, and exposes
 * those same chains by delegating each chain getter to the wrapped HandlerChains. A link is
 * notified only if it implements ConfigListener and its getConfigKeys contains the change's key,
 * and each chain is walked in link order.
 */
package com.soltefen.mobile.event.process.handlers;

import com.soltefen.mobile.service.configuration.ConfigListener;
import com.soltefen.mobile.service.configuration.ConfigNode;

import java.util.Collection;

public class ConfigForwarder implements ConfigListener, HandlerChains {

    public final HandlerChains chains;

    public ConfigForwarder(HandlerChains chains) {
        this.chains = chains;
    }


    @Override
    public void onConfigChanged(ConfigNode config) {
        // Chains are walked default, crash, view, then custom. A link reachable from more than one
        // chain is notified once for each chain it sits in.
        forwardToChain(chains.getDefaultChain(),config);
        forwardToChain(chains.getCrashChain(),config);
        forwardToChain(chains.getViewChain(),config);
        forwardToChain(chains.getCustomEventChain(),config);
    }

    @Override
    public Collection<Integer> getConfigKeys() {
        return ConfigNode.GENERAL_CONFIG_KEYS;
    }

    @Override
    public ProcessorLink getViewChain() {
        return chains.getViewChain();
    }

    @Override
    public ProcessorLink getCustomEventChain() {
        return chains.getCustomEventChain();
    }

    @Override
    public ProcessorLink getDefaultChain() {
        return chains.getDefaultChain();
    }

    @Override
    public ProcessorLink getCrashChain() {
        return chains.getCrashChain();
    }

    public final void forwardToChain(ProcessorLink head, ConfigNode config) {
        ProcessorLink p = head;
        // A null head ends the walk at once, as does the end of a chain.
        while (p != null) {
            if (p instanceof ConfigListener) {
                ConfigListener listener = (ConfigListener) p;
                if (listener.getConfigKeys().contains(config.getConfigKey())) {
                    listener.onConfigChanged(config);
                }
            }
            p = p.getNext();
        }
    }
}
