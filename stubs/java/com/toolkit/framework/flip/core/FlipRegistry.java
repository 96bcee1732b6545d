// Stand-in for the toolkit's Flip ads (ad service; not rebuilt): the settings of each slot, named
// after the slot until changed.
package com.toolkit.framework.flip.core;

import com.toolkit.framework.flip.FlipConfig;
import com.toolkit.framework.flip.FlipView;

import java.util.EnumMap;
import java.util.Map;

public class FlipRegistry {
    private static final FlipRegistry instance = new FlipRegistry();
    private final Map<FlipType, FlipConfig> configs = new EnumMap<FlipType, FlipConfig>(FlipType.class);

    public static FlipRegistry getInstance() {
        return instance;
    }

    public FlipConfig getConfig(FlipType type) {
        if (!configs.containsKey(type)) configs.put(type, new FlipConfig(type.name()));
        return configs.get(type);
    }

    public void setConfig(FlipType type, FlipConfig config) {
        configs.put(type, config);
    }

    /**
     * A view only reaches here once loaded, which never happens with this stand-in.
     */
    public static void show(FlipType type, FlipView view) {
    }
}
