/*
 * Holds named int constants for drawables, grouped loosely by feature: social and share icons,
 * password toggles, a large abc_ block, design and mtrl entries, and notification backgrounds.
 * Nothing inside the class computes with these numbers; other code reads the fields by name. Most
 * fields have constant-expression initializers, so javac copies their values into every class that
 * reads them. ic_pipe and ic_search are blank finals filled in by the static block at the end, so
 * readers fetch them at run time. There is no mutable state and no call order beyond class
 * initialization.
 */
package app.drawables.core;

/**
 * The class is final but declares no constructor, so Java supplies an implicit public no-argument
 * constructor; an instance carries no state, and all use goes through the static fields.
 */
public final class CoreDrawables {
    /**
     * Each field initialized this way is a compile-time constant, so a caller gets the number
     * baked in when it is compiled; changing a value here reaches callers only after they are
     * rebuilt too.
     */
    public static final int banner_unlock_widget = 2131230875;
    /**
     * The ic2_ values run 2131231047, 2131231048, 2131231049 and then 2131231051, skipping
     * 2131231050, so one entry cannot be derived from its neighbour by adding one.
     */
    public static final int ic2_facebook = 2131231047;
    public static final int ic2_instagram = 2131231048;
    public static final int ic2_twitter = 2131231049;
    public static final int ic2_whatsapp = 2131231051;
    /**
     * Blank final: the static block must assign it exactly once or compilation fails, and since it
     * is not a constant expression it cannot serve as a switch case label, while reading it
     * triggers class initialization instead of inlining a number.
     */
    public static final int ic_pipe;
    public static final int ic_search;
    public static final int demo_config_level_1 = 2131230968;
    public static final int demo_config_level_3 = 2131230970;

    /**
     * share_icon_more holds the highest value of the share group, 2131231362, while the five
     * share_bg_ fields below take the run 2131231357 to 2131231361, so declaration order here does
     * not follow numeric order.
     */
    public static final int share_icon_more = 2131231362;
    public static final int share_bg_fb = 2131231357;
    public static final int share_bg_more = 2131231358;
    public static final int share_bg_twitter = 2131231359;
    public static final int share_bg_whatsapp = 2131231360;
    public static final int share_bg_white = 2131231361;

    /**
     * These two password entries and navigation_empty_icon are also declared in EditorDrawables
     * with identical numbers, so either class yields the same value for these names.
     */
    public static final int avd_hide_password  = 2131230823;
    public static final int avd_show_password = 2131230824;
    public static final int navigation_empty_icon = 2131231286;



    /**
     * The abc_ block ascends from 2131230727 to 2131230812 with occasional steps of two, for
     * example 2131230730 to 2131230732 and 2131230736 to 2131230738, so the fields are not a dense
     * range that could be indexed by offset from the first one.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;

    public static final int abc_action_bar_item_background_material = 2131230728;

    public static final int abc_btn_borderless_material = 2131230729;

    public static final int abc_btn_check_material = 2131230730;

    public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;

    public static final int abc_btn_colored_material = 2131230734;

    public static final int abc_btn_default_mtrl_shape = 2131230735;

    public static final int abc_btn_radio_material = 2131230736;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;

    public static final int abc_cab_background_internal_bg = 2131230742;

    public static final int abc_cab_background_top_material = 2131230743;

    public static final int abc_cab_background_top_mtrl_alpha = 2131230744;

    public static final int abc_control_background_material = 2131230745;

    public static final int abc_dialog_material_background = 2131230746;

    public static final int abc_edit_text_material = 2131230747;

    public static final int abc_ic_ab_back_material = 2131230748;

    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;

    public static final int abc_ic_clear_material = 2131230750;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;

    public static final int abc_ic_go_search_api_material = 2131230752;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;

    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;

    public static final int abc_ic_menu_overflow_material = 2131230755;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;

    public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;

    public static final int abc_ic_search_api_material = 2131230759;

    public static final int abc_ic_star_black_16dp = 2131230760;

    public static final int abc_ic_star_black_36dp = 2131230761;

    public static final int abc_ic_star_black_48dp = 2131230762;

    public static final int abc_ic_star_half_black_16dp = 2131230763;

    public static final int abc_ic_star_half_black_36dp = 2131230764;

    public static final int abc_ic_star_half_black_48dp = 2131230765;

    public static final int abc_ic_voice_search_api_material = 2131230766;

    public static final int abc_item_background_holo_dark = 2131230767;

    public static final int abc_item_background_holo_light = 2131230768;

    public static final int abc_list_divider_material = 2131230769;

    public static final int abc_list_divider_mtrl_alpha = 2131230770;

    public static final int abc_list_focused_holo = 2131230771;

    public static final int abc_list_longpressed_holo = 2131230772;

    public static final int abc_list_pressed_holo_dark = 2131230773;

    public static final int abc_list_pressed_holo_light = 2131230774;

    public static final int abc_list_selector_background_transition_holo_dark = 2131230775;

    public static final int abc_list_selector_background_transition_holo_light = 2131230776;

    public static final int abc_list_selector_disabled_holo_dark = 2131230777;

    public static final int abc_list_selector_disabled_holo_light = 2131230778;

    public static final int abc_list_selector_holo_dark = 2131230779;

    public static final int abc_list_selector_holo_light = 2131230780;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230781;

    public static final int abc_popup_background_mtrl_mult = 2131230782;

    public static final int abc_ratingbar_indicator_material = 2131230783;

    public static final int abc_ratingbar_material = 2131230784;

    public static final int abc_ratingbar_small_material = 2131230785;

    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230786;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230787;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230788;

    public static final int abc_scrubber_primary_mtrl_alpha = 2131230789;

    public static final int abc_scrubber_track_mtrl_alpha = 2131230790;

    public static final int abc_seekbar_thumb_material = 2131230791;

    public static final int abc_seekbar_tick_mark_material = 2131230792;

    public static final int abc_seekbar_track_material = 2131230793;

    public static final int abc_spinner_mtrl_am_alpha = 2131230794;

    public static final int abc_spinner_textfield_background_material = 2131230795;

    public static final int abc_switch_thumb_material = 2131230796;

    public static final int abc_switch_track_mtrl_alpha = 2131230797;

    public static final int abc_tab_indicator_material = 2131230798;

    public static final int abc_tab_indicator_mtrl_alpha = 2131230799;

    public static final int abc_text_cursor_material = 2131230800;

    public static final int abc_text_select_handle_left_mtrl_dark = 2131230801;

    public static final int abc_text_select_handle_left_mtrl_light = 2131230802;

    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230803;

    public static final int abc_text_select_handle_middle_mtrl_light = 2131230804;

    public static final int abc_text_select_handle_right_mtrl_dark = 2131230805;

    public static final int abc_text_select_handle_right_mtrl_light = 2131230806;

    public static final int abc_textfield_activated_mtrl_alpha = 2131230807;

    public static final int abc_textfield_default_mtrl_alpha = 2131230808;

    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230809;

    public static final int abc_textfield_search_default_mtrl_alpha = 2131230810;

    public static final int abc_textfield_search_material = 2131230811;

    public static final int abc_vector_test = 2131230812;

    /**
     * btn_base and the two tooltip frames fall outside the abc_ range, at 2131230917 and at
     * 2131231369 and 2131231370.
     */
    public static final int btn_base = 2131230917;
    public static final int tooltip_frame_dark = 2131231369;
    public static final int tooltip_frame_light = 2131231370;


    /**
     * The six design_ entries are consecutive, 2131230971 through 2131230976, and each has a
     * same-valued twin in EditorDrawables.
     */
    public static final int design_bottom_navigation_item_background = 2131230971;
    public static final int design_fab_background = 2131230972;
    public static final int design_ic_visibility = 2131230973;
    public static final int design_ic_visibility_off = 2131230974;
    public static final int design_password_eye = 2131230975;
    public static final int design_snackbar_background = 2131230976;

    /**
     * The three chip icons take the consecutive values 2131231155 to 2131231157.
     */
    public static final int ic_mtrl_chip_checked_black = 2131231155;

    public static final int ic_mtrl_chip_checked_circle = 2131231156;

    public static final int ic_mtrl_chip_close_circle = 2131231157;

    public static final int mtrl_tabs_default_indicator = 2131231279;
    /**
     * The twelve notification entries from here to notify_panel_notification_icon_bg fill the
     * unbroken run 2131231290 to 2131231301, one value each in declaration order.
     */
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
        // Runs once when the class is first initialized, so the two blank finals above hold their
        // values before any reader can see them; removing either assignment is a compile error
        // because each blank final must be definitely assigned.
        ic_pipe = 2131231193;
        ic_search = 2131231209;
    }
}
