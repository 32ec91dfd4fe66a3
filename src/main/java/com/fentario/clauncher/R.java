package com.fentario.clauncher;

public final class R {
    private R(){}

    public static final class drawable {
        public static final int custom_progressbar=0x7f050013;
        public static final int logo=0x7f050016;

        private drawable()
        {
        }
    }
    public static final class string {
        public static final int notification_time_remaining=0x7f0a0015;
        public static final int notification_download_failed=0x7f0a0014;
        public static final int notification_download_complete=0x7f0a0013;

        public static final int state_idle=0x7f0a0020;
        public static final int state_fetching_url=0x7f0a001f;
        public static final int state_connecting=0x7f0a0017;
        public static final int state_downloading=0x7f0a0018;
        public static final int state_completed=0x7f0a0016;
        public static final int state_paused_network_setup_failure=0x7f0a0022;
        public static final int state_paused_by_request=0x7f0a0021;
        public static final int state_paused_wifi_unavailable=0x7f0a0027;
        public static final int state_paused_wifi_disabled=0x7f0a0026;
        public static final int state_paused_network_unavailable=0x7f0a0023;
        public static final int state_paused_sdcard_unavailable=0x7f0a0025;
        public static final int state_paused_roaming=0x7f0a0024;
        public static final int state_failed_unlicensed=0x7f0a001e;
        public static final int state_failed_fetching_url=0x7f0a001b;
        public static final int state_failed_sdcard_full=0x7f0a001d;
        public static final int state_failed_cancelled=0x7f0a001a;
        public static final int state_failed=0x7f0a0019;
        public static final int state_unknown=0x7f0a0028;

        public static final int notification_additional_data=0x7f0a0012;

        public static final int text_button_wifi_settings=0x7f0a002e;
        public static final int text_button_app_settings=0x7f0a002a;
        public static final int text_button_yes=0x7f0a002f;
        public static final int text_button_no=0x7f0a002c;

        public static final int text_close=0x7f0a0030;
        public static final int text_denied_permission=0x7f0a0031;
        public static final int text_button_cancel=0x7f0a002b;

        public static final int state_failed_media_not_found=0x7f0a001c;
        public static final int text_paused_cellular=0x7f0a0032;
        public static final int text_button_resume_cellular=0x7f0a002d;

        private string()
        {
        }
    }
    public static final class style {
        public static final int ButtonBackground=0x7f0b0000;
        public static final int NotificationTextShadow=0x7f0b0002;
        public static final int NotificationTitle=0x7f0b0003;
        public static final int NotificationText=0x7f0b0001;

        private style()
        {
        }
    }
}
