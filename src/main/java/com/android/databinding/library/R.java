package com.android.databinding.library;

public final class R {
    private R() {}

    public static final class layout {
        public static final int notification_action = 2131493152;
        public static final int notification_action_tombstone = 2131493153;
        public static final int notification_template_custom_big = 2131493160;
        public static final int notification_template_icon_group = 2131493161;
        public static final int notification_template_part_chronometer = 2131493165;
        public static final int notification_template_part_time = 2131493166;

        private layout() {}
    }

    public static final class styleable {
        public static final int[] FontFamily = {
            2130968826, 2130968827, 2130968828, 2130968829,
            2130968830, 2130968831
        };
        public static final int FontFamily_fontProviderAuthority = 0x00000000;
        public static final int FontFamily_fontProviderCerts = 0x00000001;
        public static final int FontFamily_fontProviderFetchStrategy = 0x00000002;
        public static final int FontFamily_fontProviderFetchTimeout = 0x00000003;
        public static final int FontFamily_fontProviderPackage = 0x00000004;
        public static final int FontFamily_fontProviderQuery = 0x00000005;

        public static final int[] FontFamilyFont = {
            0x01010532, 0x01010533, 0x0101053f, 0x0101056f,
            0x01010570, 2130968824, 2130968832, 2130968833,
            2130968834, 2130969356
        };
        public static final int FontFamilyFont_android_font = 0x00000000;
        public static final int FontFamilyFont_android_fontStyle = 0x00000002;
        public static final int FontFamilyFont_android_fontVariationSettings = 0x00000004;
        public static final int FontFamilyFont_android_fontWeight = 0x00000001;
        public static final int FontFamilyFont_android_ttcIndex = 0x00000003;
        public static final int FontFamilyFont_font = 0x00000005;
        public static final int FontFamilyFont_fontStyle = 0x00000006;
        public static final int FontFamilyFont_fontVariationSettings = 0x00000007;
        public static final int FontFamilyFont_fontWeight = 0x00000008;
        public static final int FontFamilyFont_ttcIndex = 0x00000009;

        private styleable() {}
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131099858;
        public static final int notification_icon_bg_color = 2131099859;
        public static final int ripple_material_light = 2131099940;
        public static final int secondary_text_default_material_light = 2131099945;

        private color() {}
    }

    public static final class id {
        public static final int action_container = 2131296308;
        public static final int action_divider = 2131296310;
        public static final int action_image = 2131296311;
        public static final int action_text = 2131296317;
        public static final int actions = 2131296319;
        public static final int async = 2131296348;
        public static final int blocking = 2131296375;
        public static final int chronometer = 2131296421;
        public static final int dataBinding;
        public static final int forever = 2131296555;
        public static final int icon = 2131296577;
        public static final int icon_group = 2131296578;
        public static final int info = 2131296596;
        public static final int italic = 2131296612;
        public static final int line1 = 2131296722;
        public static final int line3 = 2131296723;
        public static final int normal = 2131296825;
        public static final int notification_background = 2131296826;
        public static final int notification_main_column = 2131296827;
        public static final int notification_main_column_container = 2131296828;
        public static final int right_icon = 2131297132;
        public static final int right_side = 2131297133;
        public static final int text = 2131297331;
        public static final int text2 = 2131297332;
        public static final int time = 2131297348;
        public static final int title = 2131297349;

        static {
            dataBinding = 2131296451;
        }

        private id() {}
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165270;
        public static final int compat_button_inset_vertical_material = 2131165271;
        public static final int compat_button_padding_horizontal_material = 2131165272;
        public static final int compat_button_padding_vertical_material = 2131165273;
        public static final int compat_control_corner_material = 2131165274;
        public static final int notification_action_icon_size = 2131165434;
        public static final int notification_action_text_size = 2131165435;
        public static final int notification_big_circle_margin = 2131165436;
        public static final int notification_content_margin_start = 2131165437;
        public static final int notification_large_icon_height = 2131165438;
        public static final int notification_large_icon_width = 2131165439;
        public static final int notification_main_column_padding_top = 2131165440;
        public static final int notification_media_narrow_margin = 2131165441;
        public static final int notification_right_icon_size = 2131165442;
        public static final int notification_right_side_padding_top = 2131165443;
        public static final int notification_small_icon_background_padding = 2131165444;
        public static final int notification_small_icon_size_as_large = 2131165445;
        public static final int notification_subtext_size = 2131165446;
        public static final int notification_top_pad = 2131165447;
        public static final int notification_top_pad_large_text = 2131165448;

        private dimen() {}
    }

    public static final class drawable {
        public static final int notification_action_background = 2131231041;
        public static final int notification_bg = 2131231042;
        public static final int notification_bg_low = 2131231043;
        public static final int notification_bg_low_normal = 2131231044;
        public static final int notification_bg_low_pressed = 2131231045;
        public static final int notification_bg_normal = 2131231046;
        public static final int notification_bg_normal_pressed = 2131231047;
        public static final int notification_icon_background = 2131231048;
        public static final int notification_template_icon_bg = 2131231049;
        public static final int notification_template_icon_low_bg = 2131231050;
        public static final int notification_tile_bg = 2131231051;
        public static final int notify_panel_notification_icon_bg = 2131231052;

        private drawable() {}
    }

    public static final class attr {
        public static final int font = 2130968824;
        public static final int fontProviderAuthority = 2130968826;
        public static final int fontProviderCerts = 2130968827;
        public static final int fontProviderFetchStrategy = 2130968828;
        public static final int fontProviderFetchTimeout = 2130968829;
        public static final int fontProviderPackage = 2130968830;
        public static final int fontProviderQuery = 2130968831;
        public static final int fontStyle = 2130968832;
        public static final int fontWeight = 2130968834;

        private attr() {}
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131886425;
        public static final int TextAppearance_Compat_Notification_Info = 2131886426;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131886428;
        public static final int TextAppearance_Compat_Notification_Time = 2131886431;
        public static final int TextAppearance_Compat_Notification_Title = 2131886433;
        public static final int Widget_Compat_NotificationActionContainer = 2131886604;
        public static final int Widget_Compat_NotificationActionText = 2131886605;

        private style() {}
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow = 2131821441;

        private string() {}
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131034112;

        private bool() {}
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131361818;

        private integer() {}
    }
}
