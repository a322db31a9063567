package com.obvono.libraries.healthconnect;

/**
 * The ids are not one unbroken run, so no id can be found by adding an offset. The gaps fall after
 * 03, 06, 08 and 10. Only 11 to 21 are consecutive.
 */
@SuppressWarnings("unused")
public abstract class HealthConnectIds {
    public static int healthId01 = 2131361926;
    public static int healthId02 = 2131361927;
    public static int healthId03 = 2131361928;
    public static int healthId04 = 2131361933;
    public static int healthId05 = 2131361934;
    public static int healthId06 = 2131361935;
    public static int healthId07 = 2131361983;
    public static int healthId08 = 2131361984;
    public static int healthId09 = 2131362097;
    public static int healthId10 = 2131362098;
    public static int healthId11 = 2131362430;
    public static int healthId12 = 2131362431;
    public static int healthId13 = 2131362432;
    public static int healthId14 = 2131362433;
    public static int healthId15 = 2131362434;
    public static int healthId16 = 2131362435;
    public static int healthId17 = 2131362436;
    public static int healthId18 = 2131362437;
    public static int healthId19 = 2131362438;
    public static int healthId20 = 2131362439;
    public static int healthId21 = 2131362440;
}
