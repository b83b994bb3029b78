package com.example.ainchaclassified025411;

public final class R {

    private R() {}

    public static final class color {
        public static int black = 0x7f050021;
        public static int ic_launcher_background = 0x7f050060;
        public static int purple_200 = 0x7f0502f9;
        public static int purple_500 = 0x7f0502fa;
        public static int purple_700 = 0x7f0502fb;
        public static int teal_200 = 0x7f050308;
        public static int teal_700 = 0x7f050309;
        public static int white = 0x7f05030c;

        private color() {}
    }

    public static final class dimen {
        public static int activity_horizontal_margin = 0x7f060051;
        public static int activity_vertical_margin = 0x7f060052;

        private dimen() {}
    }

    public static final class drawable {
        public static int ic_dashboard_black_24dp = 0x7f070090;
        public static int ic_home_black_24dp = 0x7f070091;
        public static int ic_launcher_background = 0x7f070093;
        public static int ic_launcher_foreground = 0x7f070094;
        public static int ic_notifications_black_24dp = 0x7f07009c;

        private drawable() {}
    }

    public static final class id {
        public static int bottomNav = 0x7f080061;
        public static int btnRetry = 0x7f080066;
        public static int nav_current = 0x7f080133;
        public static int nav_home = 0x7f080134;
        public static int nav_my = 0x7f080135;
        public static int nav_social = 0x7f080136;
        public static int offlineText = 0x7f08014a;
        public static int progress = 0x7f08016d;
        public static int titleRight = 0x7f0801d9;
        public static int topAppBar = 0x7f0801dd;
        public static int webView = 0x7f0801fa;

        private id() {}
    }

    public static final class layout {
        public static int activity_main = 0x7f0b001c;
        public static int view_offline = 0x7f0b006c;

        private layout() {}
    }

    public static final class menu {
        public static int menu_bottom = 0x7f0d0000;

        private menu() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 0x7f0e0000;
        public static int ic_launcher_foreground = 0x7f0e0001;
        public static int ic_launcher_round = 0x7f0e0002;

        private mipmap() {}
    }

    public static final class string {
        public static int app_name = 0x7f10001c;
        public static int restart_app = 0x7f1000a0;

        private string() {}
    }

    public static final class style {
        public static int Theme_Ainchaclassified025411 = 0x7f11020b;
        public static int Theme_Paincha = 0x7f110275;
        public static int Theme_Paincha_Dialog = 0x7f110276;

        private style() {}
    }

    public static final class xml {
        public static int backup_rules = 0x7f130000;
        public static int data_extraction_rules = 0x7f130001;
        public static int network_security_config = 0x7f130002;

        private xml() {}
    }
}
