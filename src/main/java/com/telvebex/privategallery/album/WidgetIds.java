/*
 * Holds integer identifiers as public static final fields. Most are compile-time constants given
 * inline. Seven (expand_collapse, key, keyText, prefs_title, recyclerView, value, valueText) are
 * blank finals set in the static initializer, so other classes read them from the field at run
 * time instead of copying them in when compiled.
 */
package com.telvebex.privategallery.album;

public abstract class WidgetIds {
    /**
     * The listed values rise with the names but leave gaps, for example actions 2131361873 and
     * then add 2131361884, so no identifier can be worked out by adding one to its neighbour.
     */
    public static final int action_bar = 2131361856;
    public static final int action_bar_activity_content = 2131361857;
    public static final int action_bar_container = 2131361858;
    public static final int action_bar_root = 2131361859;
    public static final int action_bar_spinner = 2131361860;
    public static final int action_bar_subtitle = 2131361861;
    public static final int action_bar_title = 2131361862;
    public static final int action_container = 2131361863;
    public static final int action_context_bar = 2131361864;
    public static final int action_divider = 2131361865;
    public static final int action_image = 2131361866;
    public static final int action_menu_divider = 2131361867;
    public static final int action_menu_presenter = 2131361868;
    public static final int action_mode_bar = 2131361869;
    public static final int action_mode_bar_stub = 2131361870;
    public static final int action_mode_close_button = 2131361871;
    public static final int action_text = 2131361872;
    public static final int actions = 2131361873;
    public static final int activity_chooser_view_content = 2131361874;
    public static final int add = 2131361884;
    public static final int alertTitle = 2131361893;
    public static final int async = 2131361919;
    public static final int blocking = 2131361938;
    public static final int bottom = 2131361942;
    public static final int buttonPanel = 2131361988;
    public static final int checkbox = 2131362011;
    public static final int chronometer = 2131362013;
    public static final int content = 2131362041;
    public static final int contentPanel = 2131362042;
    public static final int custom = 2131362056;
    public static final int customPanel = 2131362057;
    public static final int custom_dialog_layout_design_user_input = 2131362059;
    public static final int decor_content_parent = 2131362075;
    public static final int default_activity_button = 2131362076;
    public static final int edit_query = 2131362114;
    public static final int end = 2131362122;
    public static final int expand_activities_button = 2131362194;

    static {
        // Assigning these fields above their declarations is legal because each assignment uses
        // the simple name. Each of the seven blank finals must be assigned exactly once in this
        // block, or compilation fails.
        expand_collapse = 2131362195;
        key = 2131362365;
        keyText = 2131362366;
        prefs_title = 2131362652;
        recyclerView = 2131362680;
        value = 2131363015;
        valueText = 2131363016;
    }

    /**
     * expand_collapse falls between expand_activities_button and expanded_menu in both name and
     * value, as each blank final does relative to its neighbours.
     */
    public static final int expand_collapse;
    public static final int expanded_menu = 2131362196;
    public static final int forever = 2131362224;
    public static final int group_divider = 2131362245;
    public static final int home = 2131362253;
    public static final int icon = 2131362262;
    public static final int icon_group = 2131362263;
    public static final int image = 2131362269;
    public static final int info = 2131362304;
    public static final int italic = 2131362308;
    public static final int item_touch_helper_previous_elevation = 2131362309;
    /**
     * key and keyText take consecutive values, 2131362365 and 2131362366, from the static
     * initializer.
     */
    public static final int key;
    public static final int keyText;
    public static final int left = 2131362375;
    public static final int line1 = 2131362382;
    public static final int line3 = 2131362383;
    public static final int listMode = 2131362387;
    public static final int list_item = 2131362388;
    public static final int message = 2131362510;
    public static final int multiply = 2131362549;
    public static final int none = 2131362572;
    public static final int normal = 2131362573;
    public static final int notification_background = 2131362576;
    public static final int notification_main_column = 2131362577;
    public static final int notification_main_column_container = 2131362578;
    public static final int parentPanel = 2131362616;
    /**
     * prefs_title has no initializer here, so it is not a constant expression and cannot be used
     * as a switch case label or an annotation value.
     */
    public static final int prefs_title;
    public static final int progress_circular = 2131362659;
    public static final int progress_horizontal = 2131362660;
    public static final int radio = 2131362664;
    /**
     * recyclerView has the same limit: it cannot appear where the language requires a constant
     * expression.
     */
    public static final int recyclerView;
    public static final int right = 2131362702;
    public static final int right_icon = 2131362704;
    public static final int right_side = 2131362705;
    public static final int screen = 2131362743;
    public static final int scrollIndicatorDown = 2131362745;
    public static final int scrollIndicatorUp = 2131362746;
    public static final int scrollView = 2131362748;
    public static final int search_badge = 2131362753;
    public static final int search_bar = 2131362754;
    public static final int search_button = 2131362755;
    public static final int search_close_btn = 2131362756;
    public static final int search_edit_frame = 2131362757;
    public static final int search_go_btn = 2131362758;
    public static final int search_mag_icon = 2131362759;
    public static final int search_plate = 2131362760;
    public static final int search_src_text = 2131362761;
    public static final int search_voice_btn = 2131362762;
    public static final int select_dialog_listview = 2131362774;
    public static final int shortcut = 2131362786;
    public static final int spacer = 2131362807;
    public static final int split_action_bar = 2131362815;
    public static final int src_atop = 2131362820;
    public static final int src_in = 2131362821;
    public static final int src_over = 2131362822;
    public static final int start = 2131362824;
    public static final int submenuarrow = 2131362834;
    public static final int submit_area = 2131362835;
    public static final int tabMode = 2131362843;
    public static final int tag_transition_group = 2131362855;
    public static final int tag_unhandled_key_event_manager = 2131362856;
    public static final int tag_unhandled_key_listeners = 2131362857;
    public static final int text = 2131362861;
    public static final int text2 = 2131362862;
    public static final int textSpacerNoButtons = 2131362865;
    public static final int textSpacerNoTitle = 2131362866;
    public static final int time = 2131362893;
    public static final int title = 2131362894;
    public static final int titleDividerNoCustom = 2131362895;
    public static final int title_template = 2131362896;
    public static final int top = 2131362900;
    public static final int topPanel = 2131362902;
    public static final int uniform = 2131363010;
    public static final int up = 2131363013;
    /**
     * value and valueText receive 2131363015 and 2131363016 in the static initializer. Changing
     * them there changes what other classes read without recompiling those classes, unlike the
     * inline fields around them.
     */
    public static final int value;
    public static final int valueText;
    public static final int wrap_content = 2131363061;
}
