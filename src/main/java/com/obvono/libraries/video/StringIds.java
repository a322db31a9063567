/*
 * Groups int constants as public static fields on an abstract class, so they are read by name
 * without an instance. VideoLayoutBinding reads none of them; only ViewIds and LayoutIds feed its
 * lookups.
 */
package com.obvono.libraries.video;

/**
 * Fields are not final, so any assignment changes what every later reader sees, and they cannot
 * serve as switch case labels.
 */
public abstract class StringIds {
    public static int countdownOneMinute = 2131952009;
    public static int countdownOneSecond = 2131952010;
    public static int countdownSeconds = 2131952011;
    public static int countdownMinutes = 2131952012;
    public static int countdownLater = 2131952013;
    public static int countdownNow = 2131952016;
    public static int started = 2131952017;
    public static int startsIn = 2131952018;
    public static int settingsNegative = 2131952019;
    public static int sessionErrorMessage = 2131952022;
    public static int sessionErrorTitle = 2131952023;
    public static int callbackRequested = 2131952028;
    public static int requestCallback = 2131952029;
    public static int exitStay = 2131952031;
    public static int torchUnavailableMessage = 2131952032;
    public static int torchUnavailableTitle = 2131952033;
    public static int technicalIssueTitle = 2131952035;
    public static int exitMessage = 2131952036;
    public static int exitTitle = 2131952037;
    public static int settingsRationale = 2131952038;
    public static int settingsPositive = 2131952040;
    public static int technicalIssueMessage = 2131952041;
    public static int settingsTitle = 2131952044;
    public static int exitLeave = 2131952046;
}
