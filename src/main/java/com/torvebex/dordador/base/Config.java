/*
 * Keeps a single app-wide AIMPService reference in a static field.
 */
package com.torvebex.dordador.base;

import com.torvebex.dordador.player.AIMPService;

public class Config {
    public static AIMPService service ;//全局服务
}
