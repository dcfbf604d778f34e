/*
 * Maps drawable names to int resource identifiers, held as static constants, so code can name an
 * image instead of a raw number. The notification_* values are consecutive, one apart.
 */
package app.ui.drawables;

public final class DrawableRes {

  public static final int abc_vector_test;

  public static final int notification_action_background = 2131231290;

  public static final int notification_bg = 2131231291;

  public static final int notification_bg_low = 2131231292;

  public static final int notification_bg_low_normal = 2131231293;

  public static final int notification_bg_low_pressed = 2131231294;

  public static final int notification_bg_normal = 2131231295;

  public static final int notification_bg_normal_pressed = 2131231296;

  public static final int notification_icon_background = 2131231297;

  public static final int notification_template_icon_bg = 2131231298;

  public static final int notification_template_icon_low_bg = 2131231299;

  public static final int notification_tile_bg = 2131231300;

  public static final int notify_panel_notification_icon_bg = 2131231301;

  static {
    // This value is set in the static block rather than inline, so the field is not a compile-time
    // constant and other classes read it at run time.
    abc_vector_test = 2131230812;
  }
}
