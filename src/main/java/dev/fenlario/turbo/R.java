package dev.fenlario.turbo;

public final class R {
  private R() {
  }

  public static final class color {
    public static int transparent = 2131100647;

    private color() {
    }
  }

  public static final class id {
    public static int app_bar = 2131361880;
    public static int toolbar = 2131362455;
    public static int turbo_error_container = 2131362472;
    public static int turbo_error_message = 2131362473;
    public static int turbo_error_refresh = 2131362474;
    public static int turbo_progress_container = 2131362475;
    public static int turbo_screenshot = 2131362476;
    public static int turbo_view = 2131362477;
    public static int turbo_webView_container = 2131362478;

    private id() {
    }
  }

  public static final class layout {
    public static int turbo_error = 2131558559;
    public static int turbo_fragment_web = 2131558560;
    public static int turbo_fragment_web_bottom_sheet = 2131558561;
    public static int turbo_progress = 2131558562;
    public static int turbo_progress_bottom_sheet = 2131558563;
    public static int turbo_view = 2131558564;
    public static int turbo_view_bottom_sheet = 2131558565;

    private layout() {
    }
  }

  public static final class string {
    public static int turbo_error_message = 2131952000;
    public static int turbo_file_chooser_select = 2131952001;
    public static int turbo_file_chooser_select_multiple = 2131952002;

    private string() {
    }
  }

  public static final class xml {
    public static int file_provider_paths = 2132148225;

    private xml() {
    }
  }
}
