package com.obvono.libraries.healthconnect;

/**
 * The ids are not one unbroken run, so no id can be found by adding an offset. The gaps fall after
 * tertiaryButton, actionButton, contentLayout and backButton; subtitleText to helpText are
 * consecutive.
 */
@SuppressWarnings("unused")
public abstract class HealthConnectIds {
    public static int primaryButton = 2131361926;
    public static int secondaryButton = 2131361927;
    public static int tertiaryButton = 2131361928;
    public static int quaternaryButton = 2131361933;
    public static int titleText = 2131361934;
    public static int actionButton = 2131361935;
    public static int headerLayout = 2131361983;
    public static int contentLayout = 2131361984;
    public static int closeButton = 2131362097;
    public static int backButton = 2131362098;
    public static int subtitleText = 2131362430;
    public static int valueText = 2131362431;
    public static int labelText = 2131362432;
    public static int hintText = 2131362433;
    public static int detailText = 2131362434;
    public static int statusText = 2131362435;
    public static int footerText = 2131362436;
    public static int summaryText = 2131362437;
    public static int noteText = 2131362438;
    public static int captionText = 2131362439;
    public static int helpText = 2131362440;
}
