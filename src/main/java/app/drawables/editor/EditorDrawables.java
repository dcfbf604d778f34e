/*
 * Holds int constants for drawables used by an editor: search, edit and file actions,
 * file-explorer and drawer icons, launcher, shortcut and tab images. The later part declares many
 * names that CoreDrawables also declares, each with the same number, so the two classes agree
 * wherever they overlap. Most fields are constant expressions that javac inlines into readers at
 * compile time. fastscroll_thumb_default and fastscroll_thumb_pressed are blank finals set in the
 * static block, so readers load them at run time after class initialization.
 */
package app.drawables.editor;

/**
 * A same-named field in CoreDrawables is a separate field, so each caller chooses a class through
 * its import or qualified name; for every shared name shown, the two values are equal. With no
 * declared constructor, Java supplies an implicit public one, and instances hold no state.
 */
public final class EditorDrawables {
    /**
     * The three search entries take the consecutive values 2131231210 to 2131231212, directly
     * after the 2131231209 that CoreDrawables assigns to ic_search.
     */
    public static final int ic_search_find = 2131231210;
    public static final int ic_search_goto_line = 2131231211;
    public static final int ic_search_replace = 2131231212;
    /**
     * The two drawer selectors, 2131230982 and 2131230983, sit just below the fastscroll pair,
     * which the static block sets to 2131230984 and 2131230985.
     */
    public static final int drawer_item_icon_selector = 2131230982;
    public static final int drawer_item_text_selector = 2131230983;
    /**
     * The edit, explorer and file entries form one unbroken run, from 2131231110 for ic_edit_copy
     * to 2131231128 for ic_file_save: edit actions fill 2131231110 to 2131231119, the fexplorer
     * icons 2131231120 to 2131231123, and the file actions 2131231124 to 2131231128.
     */
    public static final int ic_edit_copy = 2131231110;
    public static final int ic_edit_cut = 2131231111;
    public static final int ic_edit_delete_line = 2131231112;
    public static final int ic_edit_duplicate_line = 2131231113;
    public static final int ic_edit_paste = 2131231114;
    public static final int ic_edit_redo = 2131231115;
    public static final int ic_edit_select_all = 2131231116;
    public static final int ic_edit_select_line = 2131231117;
    public static final int ic_edit_selection_line = 2131231118;
    public static final int ic_edit_undo = 2131231119;
    public static final int ic_fexplorer_document = 2131231120;
    public static final int ic_fexplorer_fab_document = 2131231121;
    public static final int ic_fexplorer_fab_folder = 2131231122;
    public static final int ic_fexplorer_folder = 2131231123;
    public static final int ic_file_close = 2131231124;
    public static final int ic_file_new = 2131231125;
    public static final int ic_file_open = 2131231126;
    public static final int ic_file_properties = 2131231127;
    public static final int ic_file_save = 2131231128;
    /**
     * From ic_launcher_background to ic_tab_close the numbers are not consecutive: 2131231142 and
     * 2131231143, then 2131231149 and 2131231150, then 2131231164, 2131231217, 2131231218 and
     * 2131231223, so no offset arithmetic links them.
     */
    public static final int ic_launcher_background = 2131231142;
    public static final int ic_launcher_foreground = 2131231143;
    public static final int ic_menu_edit = 2131231149;
    public static final int ic_menu_file = 2131231150;
    public static final int ic_notification_default = 2131231164;
    public static final int ic_shortcut_file_explorer = 2131231217;
    public static final int ic_shortcut_settings = 2131231218;
    public static final int ic_tab_close = 2131231223;

    /**
     * Blank finals: each must be assigned exactly once in the static block below or compilation
     * fails, and because they are not constant expressions they cannot be used as switch case
     * labels or be inlined into callers.
     */
    public static final int fastscroll_thumb_default;
    public static final int fastscroll_thumb_pressed;

    /**
     * The ten drawer icons in this group and the next run consecutively from 2131231098 for
     * ic_drawer_app_rate to 2131231107 for ic_drawer_validator.
     */
    public static final int ic_drawer_app_rate = 2131231098;
    public static final int ic_drawer_buy_ultimate = 2131231099;
    public static final int ic_drawer_insert_color = 2131231100;
    public static final int ic_drawer_read_only = 2131231101;

    public static final int ic_drawer_right = 2131231102;
    public static final int ic_drawer_settings = 2131231103;
    public static final int ic_drawer_syntax_highlight = 2131231104;
    public static final int ic_drawer_templates = 2131231105;
    public static final int ic_drawer_textures = 2131231106;
    public static final int ic_drawer_validator = 2131231107;



    /**
     * From here down, every field repeats a CoreDrawables name with the same number; changing a
     * value in only one class would make the two disagree for that name, and callers compiled
     * against the old value keep it until rebuilt.
     */
    public static final int ic2_facebook = 2131231047;
    public static final int ic2_instagram = 2131231048;
    public static final int ic2_twitter = 2131231049;
    public static final int ic2_whatsapp = 2131231051;


    /**
     * These values, 2131230823, 2131230824 and 2131231286, match the CoreDrawables fields of the
     * same names.
     */
    public static final int avd_hide_password  = 2131230823;
    public static final int avd_show_password = 2131230824;
    public static final int navigation_empty_icon = 2131231286;

    /**
     * As in CoreDrawables, share_icon_more has 2131231362, above the share_bg_ run of 2131231357
     * to 2131231361 that follows it.
     */
    public static final int share_icon_more = 2131231362;
    public static final int share_bg_fb = 2131231357;
    public static final int share_bg_more = 2131231358;
    public static final int share_bg_twitter = 2131231359;
    public static final int share_bg_whatsapp = 2131231360;
    public static final int share_bg_white = 2131231361;


    /**
     * This abc_ block ascends from 2131230727 to 2131230812 with the same gaps as in
     * CoreDrawables, such as 2131230730 to 2131230732.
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
     * btn_base, 2131230917, stands apart from the abc_ run that ends at 2131230812.
     */
    public static final int btn_base = 2131230917;


    /**
     * Declared apart from the other design_ entries, yet its number 2131230976 continues their
     * run, which starts at 2131230971 lower in the class.
     */
    public static final int design_snackbar_background = 2131230976;

    /**
     * The three chip icons take the consecutive values 2131231155 to 2131231157, the same as in
     * CoreDrawables.
     */
    public static final int ic_mtrl_chip_checked_black = 2131231155;

    public static final int ic_mtrl_chip_checked_circle = 2131231156;

    public static final int ic_mtrl_chip_close_circle = 2131231157;

    public static final int mtrl_tabs_default_indicator = 2131231279;
    /**
     * The twelve notification entries from here to notify_panel_notification_icon_bg fill
     * 2131231290 to 2131231301 in declaration order.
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
    /**
     * The tooltip frames, 2131231369 and 2131231370, are declared after the notification run here
     * but before the design_ entries in CoreDrawables, without effect on their values.
     */
    public static final int tooltip_frame_dark = 2131231369;
    public static final int tooltip_frame_light = 2131231370;


    /**
     * The design_ entries from here through design_password_eye take 2131230971 to 2131230975, one
     * per field in order.
     */
    public static final int design_bottom_navigation_item_background = 2131230971;
    public static final int design_fab_background = 2131230972;
    public static final int design_ic_visibility = 2131230973;
    public static final int design_ic_visibility_off = 2131230974;

    /**
     * 2131230975 is also the value of design_password_eye in CoreDrawables.
     */
    public static final int design_password_eye = 2131230975;

    static {
        // Runs once when the class is first initialized, so both blank finals hold their values
        // before any reader sees them; omitting either assignment is a compile error.
        fastscroll_thumb_default = 2131230984;
        fastscroll_thumb_pressed = 2131230985;
    }
}
