package com.renlevel.particle;

import com.renlevel.config.ConfigManager;
import com.renlevel.config.RenleVelConfig;

/**
 * 单 tick 粒子速率限制器。
 *
 * 调用 {@link #tryAcquire()} 为一个 tick 内的每一个粒子请求许可证，若配额已耗尽返回 false，
 * 调用方应跳过该粒子。
 */
public final class ParticleLimiter {
    private static int spawnedThisTick = 0;
    private static int lastTickCount = 0;

    private ParticleLimiter() {
    }

    /**
     * 在 tick 起点调用：记录上一 tick 实际请求的粒子数，并清零本 tick 计数。
     */
    public static void onTickStart() {
        lastTickCount = spawnedThisTick;
        spawnedThisTick = 0;
    }

    public static int getLastTickCount() {
        return lastTickCount;
    }

    /**
     * 尝试从当前 tick 配额中领取一个粒子渲染机会。
     *
     * @return true 表示可以渲染；false 表示本 tick 配额已耗尽，跳过该粒子
     */
    public static boolean tryAcquire() {
        RenleVelConfig cfg = ConfigManager.get();
        // Counted before the limit check, so rejected and unlimited requests still show up in
        // lastTickCount.
        spawnedThisTick++;
        // A zero or negative limit turns throttling off.
        if (cfg.particleLimit <= 0) {
            return true;
        }
        // particleLimit 是在 20 TPS 下的每秒上限，转换为每 tick 预算
        int perTickBudget = Math.max(1, cfg.particleLimit / 20);
        // A limit of 100 gives 5 per tick. Limits 1 to 39 all give 1, because max lifts the
        // integer quotient.
        return spawnedThisTick <= perTickBudget;
    }
}
