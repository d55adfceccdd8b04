package com.galrivo.hitsuji;

public final class R {
    public static final class array {
        public static final int list_end_count_names=0x7f050000;
        public static final int list_end_count_values=0x7f050001;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int black=0x7f060000;
        public static final int white=0x7f060001;
        public static final int pink=0x7f060002;
        public static final int deepskyblue=0x7f060003;
        public static final int red=0x7f060004;
    }
    public static final class drawable {
        public static final int b_hitsuji01=0x7f020000;
        public static final int b_hitsuji02=0x7f020001;
        public static final int b_hitsuji03=0x7f020002;
        public static final int b_hitsuji04=0x7f020003;
        public static final int b_hitsuji05=0x7f020004;
        public static final int b_hitsuji06=0x7f020005;
        public static final int btm_go2slp_wh=0x7f020006;
        public static final int btm_h2u_wh=0x7f020007;
        public static final int btm_opt_wh=0x7f020008;
        public static final int end01=0x7f020009;
        public static final int hitsuji01=0x7f02000a;
        public static final int hitsuji02=0x7f02000b;
        public static final int hitsuji03=0x7f02000c;
        public static final int hitsuji04=0x7f02000d;
        public static final int hitsuji05=0x7f02000e;
        public static final int hitsuji06=0x7f02000f;
        public static final int icon=0x7f020010;
        public static final int sogen_day=0x7f020011;
        public static final int sogen_night=0x7f020012;
        public static final int title01=0x7f020013;
        public static final int title02=0x7f020014;
    }
    public static final class id {
        public static final int l_layout01=0x7f080000;
        public static final int button_new_game=0x7f080001;
        public static final int l_layout02=0x7f080002;
        public static final int button_setting=0x7f080003;
        public static final int button_help=0x7f080004;
        public static final int l_layout03=0x7f080005;
        public static final int helptxt=0x7f080006;
        public static final int button_back=0x7f080007;
        public static final int hitsuji03txt01=0x7f080008;
        public static final int button_end_game=0x7f080009;
    }
    public static final class layout {
        public static final int hitsuji01=0x7f030000;
        public static final int hitsuji01help=0x7f030001;
        public static final int hitsuji03=0x7f030002;
    }
    public static final class string {
        public static final int app_name=0x7f070000;
        public static final int txtAppName=0x7f070001;
        public static final int hitsuji01_txtHelp=0x7f070002;
        public static final int hitsuji01_btnGo=0x7f070003;
        public static final int hitsuji01_setting=0x7f070004;
        public static final int hitsuji01_setting_title=0x7f070005;
        public static final int hitsuji01_setting_01title=0x7f070006;
        public static final int hitsuji01_setting_01summary=0x7f070007;
        public static final int hitsuji01_setting_02title=0x7f070008;
        public static final int hitsuji01_setting_02summary=0x7f070009;
        public static final int hitsuji01_setting_02dialogTitle=0x7f07000a;
        public static final int hitsuji01_help=0x7f07000b;
        public static final int hitsuji01help_btnback=0x7f07000c;
        public static final int hitsuji02_txtPut=0x7f07000d;
        public static final int hitsuji02_btnStart=0x7f07000e;
        public static final int hitsuji02_txtCount=0x7f07000f;
        public static final int hitsuji03_txtEnd=0x7f070010;
        public static final int hitsuji03_btnEnd=0x7f070011;
        public static final int ringtone_preference_title=0x7f070012;
        public static final int ringtone_preference_summary=0x7f070013;
        public static final int inline_preferences=0x7f070014;
        public static final int checkbox_preference_title=0x7f070015;
        public static final int checkbox_preference_summary=0x7f070016;
        public static final int dialog_based_preferences=0x7f070017;
        public static final int edittext_preference_title=0x7f070018;
        public static final int edittext_preference_summary=0x7f070019;
        public static final int edittext_preference_dialog_title=0x7f07001a;
        public static final int list_preference_title=0x7f07001b;
        public static final int list_preference_summary=0x7f07001c;
        public static final int list_preference_dialog_title=0x7f07001d;
        public static final int launch_preferences=0x7f07001e;
        public static final int screen_preference_title=0x7f07001f;
        public static final int screen_preference_summary=0x7f070020;
        public static final int intent_preference_title=0x7f070021;
        public static final int intent_preference_summary=0x7f070022;
        public static final int preference_attributes=0x7f070023;
        public static final int parent_preference_title=0x7f070024;
        public static final int parent_preference_summary=0x7f070025;
        public static final int child_preference_title=0x7f070026;
        public static final int child_preference_summary=0x7f070027;
    }
    public static final class xml {
        public static final int preferences=0x7f040000;
    }
}
