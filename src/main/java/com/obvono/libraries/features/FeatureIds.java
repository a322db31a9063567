package com.obvono.libraries.features;

/**
 * These fields are non-final statics, so code can reassign them. Their values run consecutively
 * from featureId01 to featureId19.
 */
@SuppressWarnings("unused")
public abstract class FeatureIds {
    public static int featureId01 = 2131034118;
    public static int featureId02 = 2131034119;
    public static int featureId03 = 2131034120;
    public static int featureId04 = 2131034121;
    public static int featureId05 = 2131034122;
    public static int featureId06 = 2131034123;
    public static int featureId07 = 2131034124;
    public static int featureId08 = 2131034125;
    public static int featureId09 = 2131034126;
    public static int featureId10 = 2131034127;
    public static int featureId11 = 2131034128;
    public static int featureId12 = 2131034129;
    public static int featureId13 = 2131034130;
    public static int featureId14 = 2131034131;
    public static int featureId15 = 2131034132;
    public static int featureId16 = 2131034133;
    public static int featureId17 = 2131034134;
    public static int featureId18 = 2131034135;
    public static int featureId19 = 2131034136;
}
