/*
 * Declares the mod entry point, whose constructor takes the mod event bus and registers nothing
 * itself.
 */
package com.example.tfcforgeassistant;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

@Mod("tfcforgingcalculator")
public class TFCForgeAssistant {

    public TFCForgeAssistant(IEventBus modBus) {
        // 客户端初始化由事件总线自动处理
    }
}
