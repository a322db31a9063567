/*
 * Supplies the int ids that VideoLayoutBinding.bind looks up, one for each binding field of the
 * same name. An id that is absent from the inflated tree makes bind throw.
 */
package com.obvono.libraries.video;

/**
 * Fields are static but not final, so bind reads their current values on each call.
 */
public abstract class ViewIds {
    public static int btnPlay = 2131361929;
    public static int btnMute = 2131361930;
    public static int btnEnd = 2131361931;
    public static int btnCamera = 2131361936;
    public static int btnSwap = 2131361937;
    public static int layoutControls = 2131361979;
    public static int layoutTop = 2131361980;
    public static int frameLocal = 2131361981;
    public static int frameRemote = 2131361982;
    public static int btnSettings = 2131362118;
    public static int layoutBottom = 2131362220;
    public static int progressBar = 2131362292;
    public static int textTimer = 2131362428;
    public static int textStatus = 2131362429;
    public static int textName = 2131362441;
    public static int textDuration = 2131362442;
    public static int textError = 2131362443;
    public static int textHint = 2131362444;
    public static int textLabel = 2131362445;
    public static int textCount = 2131362446;
    public static int textInfo = 2131362447;
}
