package com.lannoria.platform.config;

/**
 * The game's settings, set by the game before it first calls a channel adapter.
 */
public class AppConfig {
    
    /** The platform's server, for example http://127.0.0.1:8080, without a trailing slash. */
    public static String webServer;
    public static boolean landscape;
    public static String channel;
    public static String gameId;
    public static String imei;
    public static String gameVersion;
    public static String deviceName;
}
