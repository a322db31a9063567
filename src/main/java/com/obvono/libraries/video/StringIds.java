package com.obvono.libraries.video;

/**
 * These fields are not final, so they are not compile-time constants: other classes read the
 * current value at run time instead of inlining it, and they cannot serve as switch case labels.
 */
public abstract class StringIds {
    public static int errorNetwork = 2131952009;
    public static int errorSession = 2131952010;
    public static int errorVideo = 2131952011;
    public static int errorTimeout = 2131952012;
    public static int errorUnknown = 2131952013;
    public static int labelConnecting = 2131952016;
    public static int labelConnected = 2131952017;
    public static int labelDisconnected = 2131952018;
    public static int labelRetry = 2131952019;
    public static int titleSession = 2131952022;
    public static int titleVideo = 2131952023;
    public static int messageWelcome = 2131952028;
    public static int messageLogout = 2131952029;
    public static int messageSaved = 2131952031;
    public static int buttonOk = 2131952032;
    public static int buttonCancel = 2131952033;
    public static int buttonRetry = 2131952035;
    public static int buttonClose = 2131952036;
    public static int hintEmail = 2131952037;
    public static int hintPassword = 2131952038;
    public static int labelMute = 2131952040;
    public static int labelCamera = 2131952041;
    public static int labelEnd = 2131952044;
    public static int labelSettings = 2131952046;
}
