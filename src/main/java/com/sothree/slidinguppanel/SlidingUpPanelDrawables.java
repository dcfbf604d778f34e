/*
 * Holds drawable resource identifiers for the sliding panel as static int constants. The twelve
 * notification_* fields carry the same numbers as the like-named fields in DrawableRes, so either
 * class resolves to the same drawables.
 */
package com.sothree.slidinguppanel;

public final class SlidingUpPanelDrawables {

  public static final int above_shadow;

  public static final int below_shadow;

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
    // These are assigned here rather than in their declarations, so above_shadow and below_shadow
    // are not compile-time constants and are read at run time.
    above_shadow = 2131230813;
    below_shadow = 2131230910;
  }
}
