/*
 * Holds public integer constants, one per named dimension-style key, with no methods or mutable
 * state; callers only read these fields.
 */
package app.resources;

/**
 * Final and without instance members, so it serves purely as a namespace for the constants below.
 */
public final class DimenIds {
    /**
     * Initialized with literals, these are compile-time constants that javac copies into each
     * referencing class, so changing a value requires recompiling every user.
     */
    public static final int compat_button_inset_horizontal_material = 2131165286;
    public static final int compat_button_inset_vertical_material = 2131165287;
    public static final int compat_button_padding_horizontal_material = 2131165288;
    public static final int compat_button_padding_vertical_material = 2131165289;
    public static final int compat_control_corner_material = 2131165290;
    public static final int compat_notification_large_icon_max_height = 2131165291;
    public static final int compat_notification_large_icon_max_width = 2131165292;
    /**
     * Blank finals: each is assigned exactly once in the static block below, so it is not a
     * constant expression and cannot appear as a switch case label.
     */
    public static final int fastscroll_default_thickness;
    public static final int fastscroll_margin;
    public static final int fastscroll_minimum_range;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165378;
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131165379;
    public static final int item_touch_helper_swipe_escape_velocity = 2131165380;
    public static final int notification_action_icon_size = 2131165430;
    public static final int notification_action_text_size = 2131165431;
    public static final int notification_big_circle_margin = 2131165432;
    public static final int notification_content_margin_start = 2131165433;
    public static final int notification_large_icon_height = 2131165434;
    public static final int notification_large_icon_width = 2131165435;
    public static final int notification_main_column_padding_top = 2131165436;
    public static final int notification_media_narrow_margin = 2131165437;
    public static final int notification_right_icon_size = 2131165438;
    public static final int notification_right_side_padding_top = 2131165439;
    public static final int notification_small_icon_background_padding = 2131165440;
    public static final int notification_small_icon_size_as_large = 2131165441;
    public static final int notification_subtext_size = 2131165442;
    public static final int notification_top_pad = 2131165443;
    public static final int notification_top_pad_large_text = 2131165444;

    static {
        // Runs during class initialization, before any outside read of these three fields, which
        // continue the consecutive numbering from 2131165356.
        fastscroll_default_thickness = 2131165356;
        fastscroll_margin = 2131165357;
        fastscroll_minimum_range = 2131165358;
    }
}
