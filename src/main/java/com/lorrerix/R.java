package com.lorrerix;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static final int fullscreenBackgroundColor = 0x7f0402ff;

    public static final int fullscreenTextColor = 0x7f040300;
  }

  public static final class color {
    private color() {}

    public static final int button_accent_accent = 0x7f060033;

    public static final int button_accent_background = 0x7f060034;

    public static final int button_accent_border = 0x7f060035;

    public static final int button_accent_text = 0x7f060036;

    public static final int button_accent_transparent_accent = 0x7f060037;

    public static final int button_accent_transparent_background = 0x7f060038;

    public static final int button_accent_transparent_border = 0x7f060039;

    public static final int ic_launcher_background = 0x7f060123;

    public static final int material_showcase_background = 0x7f0602ce;

    public static final int material_showcase_dismiss_background = 0x7f0602cf;

    public static final int secondary = 0x7f06049f;

    public static final int secondary_dark = 0x7f0604a3;

    public static final int secondary_light = 0x7f0604a4;
  }

  public static final class dimen {
    private dimen() {}

    public static final int margin_16 = 0x7f07022a;

    public static final int splash_logo = 0x7f070360;

    public static final int station_operated_logo_height = 0x7f070369;
  }

  public static final class drawable {
    private drawable() {}

    public static final int app_icon = 0x7f080076;

    public static final int ic_launcher_background = 0x7f080281;

    public static final int ic_launcher_foreground = 0x7f080282;

    public static final int ic_stat_ic_notification = 0x7f0802ba;

    public static final int img_fob_card = 0x7f0802d1;

    public static final int img_operated_by = 0x7f0802d9;

    public static final int img_other_card = 0x7f0802fc;

    public static final int img_rfid_card = 0x7f080301;

    public static final int logo = 0x7f080311;

    public static final int logo_powered_by = 0x7f080312;

    public static final int logo_splash = 0x7f080313;

    public static final int splashscreen = 0x7f080370;
  }

  public static final class font {
    private font() {}

    public static final int inter = 0x7f090000;

    public static final int inter_black = 0x7f090001;

    public static final int inter_bold = 0x7f090002;

    public static final int inter_extra_bold = 0x7f090003;

    public static final int inter_extra_light = 0x7f090004;

    public static final int inter_light = 0x7f090005;

    public static final int inter_medium = 0x7f090006;

    public static final int inter_regular = 0x7f090007;

    public static final int inter_semi_bold = 0x7f090008;

    public static final int inter_thin = 0x7f090009;
  }

  public static final class id {
    private id() {}

    public static final int imageView = 0x7f0a0300;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_splash = 0x7f0d004a;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int ic_launcher = 0x7f100000;

    public static final int ic_launcher_foreground = 0x7f100001;

    public static final int ic_launcher_round = 0x7f100002;
  }

  public static final class string {
    private string() {}

    public static final int app_name = 0x7f1300aa;

    public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f130102;

    public static final int default_web_client_id = 0x7f130437;

    public static final int firebase_database_url = 0x7f1304a4;

    public static final int freshchat_file_provider_authority = 0x7f13052e;

    public static final int gcm_defaultSenderId = 0x7f130566;

    public static final int google_api_key = 0x7f130569;

    public static final int google_app_id = 0x7f13056a;

    public static final int google_crash_reporting_api_key = 0x7f13056b;

    public static final int google_maps_key = 0x7f13056c;

    public static final int google_sign_key = 0x7f13056e;

    public static final int google_storage_bucket = 0x7f13056f;

    public static final int powered_by = 0x7f13069c;

    public static final int powered_by_company = 0x7f13069d;

    public static final int project_id = 0x7f1306ab;
  }

  public static final class style {
    private style() {}

    public static final int AlertDialogStyle = 0x7f140002;

    public static final int AppTheme = 0x7f140008;

    public static final int AppTheme_NoActionBar = 0x7f140011;

    public static final int AppTheme_NoActionBar_NoStatusBar = 0x7f140012;

    public static final int FullscreenAlertDialogStyle = 0x7f140137;

    public static final int SplashTheme = 0x7f1401be;
  }

  public static final class styleable {
    private styleable() {}

    public static final int[] FullscreenAttrs = { 0x7f0402ff, 0x7f040300 };

    public static final int FullscreenAttrs_fullscreenBackgroundColor = 0;

    public static final int FullscreenAttrs_fullscreenTextColor = 1;
  }

  public static final class xml {
    private xml() {}

    public static final int backup_rules = 0x7f160000;

    public static final int data_extraction_rules = 0x7f160001;
  }
}
