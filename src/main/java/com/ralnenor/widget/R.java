package com.ralnenor.widget;

public final class R {
    public static final class anim {
        public static final int bottom_dialog_enter = 2130771981;
        public static final int bottom_dialog_exit = 2130771982;
        public static final int normal_dialog_enter = 2130771987;
        public static final int normal_dialog_exit = 2130771988;
    }

    public static final class attr {
        public static final int leftImg = 2130903344;
        public static final int leftText = 2130903345;
        public static final int leftTextColor = 2130903346;
        public static final int leftTextSize = 2130903347;
        public static final int rightImg = 2130903448;
        public static final int rightText = 2130903449;
        public static final int rightTextColor = 2130903450;
        public static final int rightTextSize = 2130903451;
        public static final int centerText = 2130903131;
        public static final int centerTextColor = 2130903132;
        public static final int centerTextSize = 2130903133;
        public static final int subtitleText = 2130903567;
        public static final int subtitleTextColor = 2130903569;
        public static final int subtitleTextSize = 2130903570;
        public static final int mn_barSpinCycleTime = 2130903370;
        public static final int mn_fillRadius = 2130903373;
        public static final int mn_barWidth = 2130903371;
        public static final int mn_barColor = 2130903369;
        public static final int mn_rimWidth = 2130903377;
        public static final int mn_linearProgress = 2130903374;
        public static final int mn_circleRadius = 2130903372;
        public static final int mn_progressIndeterminate = 2130903375;
        public static final int mn_rimColor = 2130903376;
        public static final int mn_spinSpeed = 2130903378;
        public static final int pb_colorPressed = 2130903406;
        public static final int pb_colorError = 2130903404;
        public static final int pb_colorProgress = 2130903407;
        public static final int pb_textProgress = 2130903411;
        public static final int pb_textError = 2130903410;
        public static final int pb_colorComplete = 2130903403;
        public static final int pb_colorNormal = 2130903405;
        public static final int pb_textComplete = 2130903409;
        public static final int pb_cornerRadius = 2130903408;
    }

    public static final class color {
        public static final int card_background = 2131034172;
        public static final int black = 2131034149;
        public static final int black_light = 2131034151;
        public static final int white_light = 2131034319;
        public static final int gray = 2131034209;
        public static final int button_holo_blue_bright = 2131034164;
        public static final int button_holo_orange_light = 2131034166;
        public static final int button_holo_green_light = 2131034165;
        public static final int button_holo_red_light = 2131034167;
        public static final int button_green_complete = 2131034163;
        public static final int button_red_error = 2131034171;
        public static final int button_blue_pressed = 2131034162;
        public static final int button_purple_progress = 2131034170;
        public static final int button_blue_normal = 2131034161;
        public static final int white = 2131034317;
        public static final int card_shadow = 2131034173;
        public static final int colorAccent = 2131034178;
        public static final int colorPrimary = 2131034185;
        public static final int colorPrimaryDark = 2131034186;
        public static final int mn_colorDialogWindowBg = 2131034251;
        public static final int mn_colorDialogTrans = 2131034250;
        public static final int lite_blue = 2131034237;
        public static final int selector_grey = 2131034306;
    }

    public static final class dimen {
        public static final int lay_8 = 2131099797;
        public static final int lay_12 = 2131099795;
        public static final int layer_padding = 2131099798;
        public static final int font_10 = 2131099784;
        public static final int lay_2 = 2131099796;
        public static final int corner_radius = 2131099734;
    }

    public static final class drawable {
        public static final int mn_status_dialog_bg = 2131165481;
        public static final int selector_widget_md_top = 2131165525;
        public static final int selector_widget_md_single = 2131165524;
        public static final int selector_widget_dialog_rightbtn = 2131165520;
        public static final int selector_widget_md_middle = 2131165523;
        public static final int selector_widget_actiondialog_bottom = 2131165509;
        public static final int selector_widget_button_complete = 2131165513;
        public static final int selector_widget_actiondialog_single = 2131165511;
        public static final int selector_widget_button_normal = 2131165515;
        public static final int selector_widget_button_progress = 2131165517;
        public static final int dialog_bg = 2131165308;
        public static final int mn_progress_dialog_bg = 2131165480;
        public static final int selector_widget_md_dialog = 2131165522;
        public static final int material_card = 2131165479;
        public static final int selector_widget_actiondialog_middle = 2131165510;
        public static final int shape_white_corner8 = 2131165560;
        public static final int selector_widget_dialog_midbtn = 2131165519;
        public static final int selector_widget_button_error = 2131165514;
        public static final int selector_widget_md_bottom = 2131165521;
        public static final int shape_white_corner4 = 2131165559;
        public static final int selector_widget_button_pressed = 2131165516;
        public static final int selector_widget_dialog_leftbtn = 2131165518;
        public static final int bg_toast = 2131165283;
        public static final int selector_widget_actiondialog_top = 2131165512;
    }

    public static final class id {
        public static final int imageStatus = 2131230915;
        public static final int loading_text = 2131231047;
        public static final int action_dialog_botbtn = 2131230745;
        public static final int action_dialog_linearlayout = 2131230746;
        public static final int action_dialog_title = 2131230747;
        public static final int message = 2131231059;
        public static final int md_dialog_rightbtn = 2131231054;
        public static final int contentView = 2131230812;
        public static final int tvShow = 2131231232;
        public static final int md_dialog_content = 2131231052;
        public static final int md_dialog_leftbtn = 2131231053;
        public static final int edit_dialog_exittext = 2131230842;
        public static final int material_background = 2131231051;
        public static final int edit_dialog_title = 2131230846;
        public static final int md_dialog_title = 2131231055;
        public static final int edit_dialog_line = 2131230844;
        public static final int dialog_view_bg = 2131230834;
        public static final int custom_toast_text = 2131230818;
        public static final int progress_wheel = 2131231110;
        public static final int edit_dialog_rightbtn = 2131230845;
        public static final int dialog_normal_rightbtn = 2131230831;
        public static final int dialog_normal_content = 2131230827;
        public static final int dialog_view = 2131230833;
        public static final int dialog_normal_midbtn = 2131230830;
        public static final int md_mid_dialog_linear = 2131231056;
        public static final int buttonLayout = 2131230780;
        public static final int dialog_normal_line = 2131230829;
        public static final int tv_show = 2131231329;
        public static final int edit_dialog_leftbtn = 2131230843;
        public static final int lv_circularring = 2131231049;
        public static final int message_content_view = 2131231060;
        public static final int dialog_window_background = 2131230835;
        public static final int dialog_normal_title = 2131230832;
        public static final int title = 2131231214;
        public static final int dialog_normal_leftbtn = 2131230828;
        public static final int id_stickynavlayout_viewpager = 2131230911;
        public static final int empty_view = 2131230848;
        public static final int id_stickynavlayout_indicator = 2131230908;
        public static final int id_stickynavlayout_descriptionview = 2131230907;
        public static final int id_stickynavlayout_topview = 2131230910;
        public static final int id_stickynavlayout_innerscrollview = 2131230909;
    }

    public static final class layout {
        public static final int mn_status_dialog_layout = 2131361954;
        public static final int dialog_md = 2131361901;
        public static final int loading_dialog_view = 2131361950;
        public static final int widget_md_dialog = 2131362000;
        public static final int mn_progress_dialog_layout = 2131361953;
        public static final int widget_edit_dialog = 2131361999;
        public static final int layout_toast_custom = 2131361948;
        public static final int widget_dialog_normal = 2131361998;
        public static final int widget_bottom_dialog = 2131361997;
        public static final int widget_md_mid_dialog = 2131362001;
        public static final int layout_materialdialog = 2131361947;
    }

    public static final class string {
        public static final int app_name = 2131624040;
    }

    public static final class style {
        public static final int bottomDialogStyle = 2131689876;
        public static final int loading_dialog = 2131689879;
        public static final int normalDialogAnim = 2131689880;
        public static final int MNCustomProgressDialog = 2131689653;
        public static final int NormalDialogStyle = 2131689657;
        public static final int MyDialogStyle = 2131689656;
        public static final int bottomDialogAnim = 2131689875;
    }

    public static final class styleable {
        public static final int TitleBar_leftText = 4;
        public static final int TitleBar_centerTextSize = 2;
        public static final int MNProgressWheel_mn_linearProgress = 5;
        public static final int MNProgressWheel_mn_barWidth = 2;
        public static final int FlatButton_pb_colorNormal = 0;
        public static final int ProcessButton_pb_colorError = 1;
        public static final int MNProgressWheel_mn_spinSpeed = 9;
        public static final int FlatButton_pb_colorPressed = 1;
        public static final int ProcessButton_pb_textProgress = 5;
        public static final int MNProgressWheel_mn_rimWidth = 8;
        public static final int ProcessButton_pb_textError = 4;
        public static final int TitleBar_leftImg = 3;
        public static final int TitleBar_rightTextColor = 9;
        public static final int[] FlatButton = {2130903405, 2130903406, 2130903408};
        public static final int MNProgressWheel_mn_rimColor = 7;
        public static final int MNProgressWheel_mn_circleRadius = 3;
        public static final int TitleBar_rightTextSize = 10;
        public static final int TitleBar_leftTextColor = 5;
        public static final int TitleBar_subtitleTextColor = 12;
        public static final int MNProgressWheel_mn_fillRadius = 4;
        public static final int TitleBar_centerText = 0;
        public static final int TitleBar_subtitleTextSize = 13;
        public static final int TitleBar_leftTextSize = 6;
        public static final int TitleBar_rightImg = 7;
        public static final int MNProgressWheel_mn_barSpinCycleTime = 1;
        public static final int FlatButton_pb_cornerRadius = 2;
        public static final int TitleBar_centerTextColor = 1;
        public static final int[] ProcessButton = {2130903403, 2130903404, 2130903407, 2130903409, 2130903410, 2130903411};
        public static final int TitleBar_rightText = 8;
        public static final int[] TitleBar = {2130903131, 2130903132, 2130903133, 2130903344, 2130903345, 2130903346, 2130903347, 2130903448, 2130903449, 2130903450, 2130903451, 2130903567, 2130903569, 2130903570};
        public static final int MNProgressWheel_mn_progressIndeterminate = 6;
        public static final int ProcessButton_pb_colorProgress = 2;
        public static final int MNProgressWheel_mn_barColor = 0;
        public static final int TitleBar_subtitleText = 11;
        public static final int[] MNProgressWheel = {2130903369, 2130903370, 2130903371, 2130903372, 2130903373, 2130903374, 2130903375, 2130903376, 2130903377, 2130903378};
        public static final int ProcessButton_pb_colorComplete = 0;
        public static final int ProcessButton_pb_textComplete = 3;
    }
}
