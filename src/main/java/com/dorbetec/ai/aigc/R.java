package com.dorbetec.ai.aigc;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int app_update_bg_button = 2131230805;
        public static int app_update_bg_white_radius_6 = 2131230806;
        public static int app_update_dialog_default = 2131230808;
        public static int bg_corner_gray = 2131230811;
        public static int cad = 2131230822;
        public static int clear = 2131230879;
        public static int custom_cursor = 2131230899;
        public static int custom_divider = 2131230900;
        public static int dwf = 2131230972;
        public static int dwg = 2131230973;
        public static int ic_launcher = 2131231103;
        public static int ic_launcher_background = 2131231104;
        public static int icon_down = 2131231260;
        public static int icon_empty_data = 2131231261;
        public static int icon_logo = 2131231262;
        public static int icon_password_invisible = 2131231263;
        public static int icon_password_visible = 2131231264;
        public static int icon_refresh = 2131231265;
        public static int icon_splash_bg = 2131231266;
        public static int icon_transmission = 2131231267;
        public static int password_toggle_icon = 2131231447;
        public static int pdf = 2131231448;
        public static int progress = 2131231449;
        public static int ps_image_placeholder = 2131231494;
        public static int semi_transparent_background = 2131231555;
        public static int splash_bg = 2131231571;
        public static int supertext_background = 2131231572;

        private drawable() {
        }
    }

    public static final class id {
        public static int account = 2131361844;
        public static int account_login_image_code = 2131361845;
        public static int account_login_send_image_code = 2131361846;
        public static int activity_play = 2131361871;
        public static int agree = 2131361885;
        public static int back = 2131361906;
        public static int back_tiny = 2131361907;
        public static int bind_phone_send_code = 2131361922;
        public static int bottom_progressbar = 2131361931;
        public static int btn_encrypt_wgt_install = 2131361950;
        public static int btn_update = 2131361958;
        public static int button1 = 2131361960;
        public static int button2 = 2131361961;
        public static int button3 = 2131361962;
        public static int button4 = 2131361963;
        public static int button5 = 2131361964;
        public static int button6 = 2131361965;
        public static int button7 = 2131361966;
        public static int button8 = 2131361967;
        public static int cancel_button = 2131361990;
        public static int change = 2131362018;
        public static int change_rotate = 2131362019;
        public static int change_transform = 2131362020;
        public static int circularProgress = 2131362034;
        public static int code = 2131362041;
        public static int common_toolbar = 2131362043;
        public static int current = 2131362067;
        public static int download = 2131362133;
        public static int editText = 2131362149;
        public static int empty = 2131362153;
        public static int fullscreen = 2131362245;
        public static int ib_close = 2131362271;
        public static int icon = 2131362272;
        public static int image_code = 2131362284;
        public static int iv_bg = 2131362313;
        public static int layout_bottom = 2131362324;
        public static int layout_top = 2131362329;
        public static int line = 2131362337;
        public static int ll_account_login_code = 2131362347;
        public static int ll_code = 2131362350;
        public static int ll_down_load = 2131362352;
        public static int loading = 2131362359;
        public static int loading_text = 2131362363;
        public static int lock_screen = 2131362364;
        public static int login = 2131362365;
        public static int login_account = 2131362366;
        public static int login_phone = 2131362367;
        public static int mode = 2131362421;
        public static int moreScale = 2131362429;
        public static int np_bar = 2131362536;
        public static int ok_button = 2131362538;
        public static int password = 2131362561;
        public static int phone = 2131362567;
        public static int preview = 2131362575;
        public static int preview_layout = 2131362577;
        public static int privacy = 2131362578;
        public static int prod = 2131362579;
        public static int progress = 2131362580;
        public static int recyclerView = 2131362612;
        public static int refresh = 2131362615;
        public static int refreshLayout = 2131362616;
        public static int send_code = 2131362678;
        public static int send_image_code = 2131362679;
        public static int service = 2131362706;
        public static int small_close = 2131362728;
        public static int start = 2131362748;
        public static int surface_container = 2131362771;
        public static int switchSize = 2131362775;
        public static int thumb = 2131362831;
        public static int title = 2131362834;
        public static int total = 2131362851;
        public static int transmission = 2131362861;
        public static int tvDesc = 2131362865;
        public static int tvOperate = 2131362866;
        public static int tvTitle = 2131362868;
        public static int tv_1 = 2131362869;
        public static int tv_1_1 = 2131362870;
        public static int tv_2 = 2131362871;
        public static int tv_2_2 = 2131362872;
        public static int tv_3 = 2131362873;
        public static int tv_3_3 = 2131362874;
        public static int tv_4 = 2131362875;
        public static int tv_4_4 = 2131362876;
        public static int tv_description = 2131362887;
        public static int tv_file_name = 2131362890;
        public static int tv_size = 2131362900;
        public static int tv_title = 2131362901;
        public static int video_player = 2131362922;
        public static int web_view = 2131362940;
        public static int webview = 2131362941;

        private id() {
        }
    }

    public static final class style {
        public static int AppTheme = 2131951627;
        public static int AppTheme_NoActionBar = 2131951628;
        public static int ProjectDialogTheme = 2131952008;
        public static int SplashTheme = 2131952059;
        public static int Theme_Translucent = 2131952298;
        public static int Theme_Transparent = 2131952299;
        public static int editStyle = 2131952757;
        public static int toolbar_style = 2131952764;
        public static int toolbar_theme_gray = 2131952765;

        private style() {
        }
    }

    public static final class anim {
        public static int dcloud_unimp_close_exit = 2130772006;
        public static int dcloud_unimp_host_close_exit = 2130772008;
        public static int dcloud_unimp_host_open_enter = 2130772009;
        public static int dcloud_unimp_open_enter = 2130772010;

        private anim() {
        }
    }

    public static final class color {
        public static int bgColor = 2131099681;
        public static int bg_white = 2131099682;
        public static int colorAccent = 2131099720;
        public static int colorBl = 2131099721;
        public static int colorPrimary = 2131099722;
        public static int colorPrimaryDark = 2131099723;
        public static int color_333333 = 2131099724;
        public static int color_666666 = 2131099725;
        public static int color_999 = 2131099726;
        public static int color_9EA7B2 = 2131099727;
        public static int color_ffffff = 2131099728;
        public static int main_bg = 2131100135;
        public static int main_color = 2131100136;
        public static int text_gray = 2131100397;
        public static int white = 2131100428;

        private color() {
        }
    }

    public static final class string {
        public static int agc_02CAC09AC82718922B7A47188A3EF7CB928CA8D0EBE456FE3A763223DC25E33E = 2131886107;
        public static int agc_039385256A8E064A3FBA0E5DC382B8F03961789D7A12A9D0BB248FFEDD6D1470 = 2131886108;
        public static int agc_0692DAD5D21427E7CCE627E8DC1ED71FDB307EBDC4DFB3A554BC60FCCE38E034 = 2131886109;
        public static int agc_0DC3A56C1AC03D404A409264B0AED075A38F9EB082F5057704EA33D4B5B9B9C9 = 2131886110;
        public static int agc_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F = 2131886111;
        public static int agc_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8 = 2131886112;
        public static int agc_1F79ACBA9BD8A7666759524C3052C88689CBB5873811854517CBBE65DC268EAA = 2131886113;
        public static int agc_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 2131886114;
        public static int agc_346F273384FE025F17324187A93E7E3BFB08DD081290E00F942EE066625A31DD = 2131886115;
        public static int agc_35623988AD86DCDA34F1257D6E93F34177702C6302115D897E60D38E0816CD35 = 2131886116;
        public static int agc_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 2131886117;
        public static int agc_3D7A0A63AA0374539D58FF4B3034CF00D2353E3A780A0F85C35566E329358934 = 2131886118;
        public static int agc_3FC6CD8093B4922272D7E36E11F6576A13C3767B8DFE7E7C806E0B096B233E18 = 2131886119;
        public static int agc_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 2131886120;
        public static int agc_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3 = 2131886121;
        public static int agc_4A1001369614B0D938752C6AB4967DE352A3ADD13CAE741A7DF78EE728F74136 = 2131886122;
        public static int agc_4D79CE1E9E81D44FFC3CBFEC80D073F18409AAC96E2DAFB11951005E99B02EDB = 2131886123;
        public static int agc_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38 = 2131886124;
        public static int agc_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5 = 2131886125;
        public static int agc_55A14C88686718883C90D427958F540EC05210E430ED915D772D8F34C350D08B = 2131886126;
        public static int agc_56BB9FCDF7DAFDC12F18BE8BF765769B14E090D615353A1FF24238CC17EF2F2F = 2131886127;
        public static int agc_5B1EF301F6E8D26793B9699E972C1FE3B4563543360C2A380F9C42CED9967B7B = 2131886128;
        public static int agc_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 2131886129;
        public static int agc_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544 = 2131886130;
        public static int agc_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4 = 2131886131;
        public static int agc_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 2131886132;
        public static int agc_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6 = 2131886133;
        public static int agc_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98 = 2131886134;
        public static int agc_7946AE46AB6C7F8CBDCAF61B99109C7C5309E95125FEA7458FBF603EC34F79F0 = 2131886135;
        public static int agc_7AE336DAB422A03E8E8A5A88C60ACA96939FAAC47AFC07F2870F0CAD9FB9C952 = 2131886136;
        public static int agc_82EF8D63B2BE36159522C21C4D086D73D713FEEEE73A9F1FAF569DFCE12A4EAD = 2131886137;
        public static int agc_836CE23119A6E21FA622B66B25341D1D32735FAA2839B33D60C4D59B7AD62151 = 2131886138;
        public static int agc_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB = 2131886139;
        public static int agc_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F = 2131886140;
        public static int agc_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68 = 2131886141;
        public static int agc_8EC943399EB9730C69A7B8E4E46D24911E8F900AC2F52A3DF251327694CD8EFA = 2131886142;
        public static int agc_921057513A7C8EA60A9AB168E9BE65F5A2A40F47A2725FF4CDDC8793353BD4D3 = 2131886143;
        public static int agc_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B = 2131886144;
        public static int agc_9DC49C8F80976A4BBF66BAEB9E45411D48B9FF330496D999644E7835EBBC949C = 2131886145;
        public static int agc_A957AA80726AF0C438189B1E3703E5FF6FE072D7AEA1E90C98FC5AD863C11F19 = 2131886146;
        public static int agc_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0 = 2131886147;
        public static int agc_B27AF20A9C5C1AF5C9321B038A090D4201968080E00BC532C796B6B908962865 = 2131886148;
        public static int agc_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B = 2131886149;
        public static int agc_B67855847386884DB0CC7F366F0BDBE5590016B80BB3F5DD82FCAB6DA71B308E = 2131886150;
        public static int agc_B9EAB77AB7FDFB9A9577EEAC5B15C13D00CD198883FD8D2BCF6CD048B1DB8EAC = 2131886151;
        public static int agc_BBDF9F0726A01601D4E4BF9E72773A433618FB3F7514B54A33FF474E7DAB506D = 2131886152;
        public static int agc_BC901C8B36CDC03EBB04723478E129DF780D638FD72D54B370EA8D3B66E0F004 = 2131886153;
        public static int agc_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666 = 2131886154;
        public static int agc_C4330BAE8FC09BD4A959CF04DAEE8EFE115C9EDA57BA69F3289EE86FD4D9202E = 2131886155;
        public static int agc_C5B898FED8EB426373F5B7236223347292A472BFE8B3AF180298BA6A87272CB5 = 2131886156;
        public static int agc_C614C7C98C4CAB19398311B2C2FE838A2E7F3C715B230710A5E58E3E578F45BB = 2131886157;
        public static int agc_C84FA3884427F8CBBA6C61F1A49F27195E388EEB48D06EBE4BF55B847BA24A19 = 2131886158;
        public static int agc_D96112F0F656550C8068DE16CF313478D253DDAF4E18EEE01F6D94CA6DD5013F = 2131886159;
        public static int agc_E0F2A5F770721323CD9E494601CD2DD641D0544D4AD53BF2F693C48164005168 = 2131886160;
        public static int agc_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633 = 2131886161;
        public static int agc_EE001E9D3CDF6CA23C0A5C2EBFBC2CBC03C17F2BF79DC1B5241B449FE461874D = 2131886162;
        public static int agc_F56D9E20C47154729D3F411FD73FA2BDDF0330EB0A9873ACC352CC371FC5A767 = 2131886163;
        public static int agc_F8EBEB2E04C248348C1BA7F1864FC2965663846860E09D6B39E6EA5DE4E88862 = 2131886164;
        public static int agc_FD0DD1D94F57432D9B43A79F2E139F3DEFAF32FD2DEAB955F17285863E78F8A5 = 2131886165;
        public static int agc_plugin_02CAC09AC82718922B7A47188A3EF7CB928CA8D0EBE456FE3A763223DC25E33E = 2131886166;
        public static int agc_plugin_039385256A8E064A3FBA0E5DC382B8F03961789D7A12A9D0BB248FFEDD6D1470 = 2131886167;
        public static int agc_plugin_0692DAD5D21427E7CCE627E8DC1ED71FDB307EBDC4DFB3A554BC60FCCE38E034 = 2131886168;
        public static int agc_plugin_0DC3A56C1AC03D404A409264B0AED075A38F9EB082F5057704EA33D4B5B9B9C9 = 2131886169;
        public static int agc_plugin_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F = 2131886170;
        public static int agc_plugin_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8 = 2131886171;
        public static int agc_plugin_20C39C427C0DC45EDDE623F1961B39EF8692D82E13D5C53E83B87FE9C2545BE3 = 2131886172;
        public static int agc_plugin_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 2131886173;
        public static int agc_plugin_346F273384FE025F17324187A93E7E3BFB08DD081290E00F942EE066625A31DD = 2131886174;
        public static int agc_plugin_35623988AD86DCDA34F1257D6E93F34177702C6302115D897E60D38E0816CD35 = 2131886175;
        public static int agc_plugin_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 2131886176;
        public static int agc_plugin_3D7A0A63AA0374539D58FF4B3034CF00D2353E3A780A0F85C35566E329358934 = 2131886177;
        public static int agc_plugin_3FC6CD8093B4922272D7E36E11F6576A13C3767B8DFE7E7C806E0B096B233E18 = 2131886178;
        public static int agc_plugin_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 2131886179;
        public static int agc_plugin_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3 = 2131886180;
        public static int agc_plugin_4A1001369614B0D938752C6AB4967DE352A3ADD13CAE741A7DF78EE728F74136 = 2131886181;
        public static int agc_plugin_4D79CE1E9E81D44FFC3CBFEC80D073F18409AAC96E2DAFB11951005E99B02EDB = 2131886182;
        public static int agc_plugin_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38 = 2131886183;
        public static int agc_plugin_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5 = 2131886184;
        public static int agc_plugin_55A14C88686718883C90D427958F540EC05210E430ED915D772D8F34C350D08B = 2131886185;
        public static int agc_plugin_56BB9FCDF7DAFDC12F18BE8BF765769B14E090D615353A1FF24238CC17EF2F2F = 2131886186;
        public static int agc_plugin_5B1EF301F6E8D26793B9699E972C1FE3B4563543360C2A380F9C42CED9967B7B = 2131886187;
        public static int agc_plugin_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 2131886188;
        public static int agc_plugin_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544 = 2131886189;
        public static int agc_plugin_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4 = 2131886190;
        public static int agc_plugin_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 2131886191;
        public static int agc_plugin_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6 = 2131886192;
        public static int agc_plugin_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98 = 2131886193;
        public static int agc_plugin_7946AE46AB6C7F8CBDCAF61B99109C7C5309E95125FEA7458FBF603EC34F79F0 = 2131886194;
        public static int agc_plugin_7AE336DAB422A03E8E8A5A88C60ACA96939FAAC47AFC07F2870F0CAD9FB9C952 = 2131886195;
        public static int agc_plugin_82EF8D63B2BE36159522C21C4D086D73D713FEEEE73A9F1FAF569DFCE12A4EAD = 2131886196;
        public static int agc_plugin_836CE23119A6E21FA622B66B25341D1D32735FAA2839B33D60C4D59B7AD62151 = 2131886197;
        public static int agc_plugin_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB = 2131886198;
        public static int agc_plugin_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F = 2131886199;
        public static int agc_plugin_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68 = 2131886200;
        public static int agc_plugin_8EC943399EB9730C69A7B8E4E46D24911E8F900AC2F52A3DF251327694CD8EFA = 2131886201;
        public static int agc_plugin_921057513A7C8EA60A9AB168E9BE65F5A2A40F47A2725FF4CDDC8793353BD4D3 = 2131886202;
        public static int agc_plugin_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B = 2131886203;
        public static int agc_plugin_9DC49C8F80976A4BBF66BAEB9E45411D48B9FF330496D999644E7835EBBC949C = 2131886204;
        public static int agc_plugin_A957AA80726AF0C438189B1E3703E5FF6FE072D7AEA1E90C98FC5AD863C11F19 = 2131886205;
        public static int agc_plugin_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0 = 2131886206;
        public static int agc_plugin_B27AF20A9C5C1AF5C9321B038A090D4201968080E00BC532C796B6B908962865 = 2131886207;
        public static int agc_plugin_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B = 2131886208;
        public static int agc_plugin_B67855847386884DB0CC7F366F0BDBE5590016B80BB3F5DD82FCAB6DA71B308E = 2131886209;
        public static int agc_plugin_BBDF9F0726A01601D4E4BF9E72773A433618FB3F7514B54A33FF474E7DAB506D = 2131886210;
        public static int agc_plugin_BC901C8B36CDC03EBB04723478E129DF780D638FD72D54B370EA8D3B66E0F004 = 2131886211;
        public static int agc_plugin_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666 = 2131886212;
        public static int agc_plugin_C4330BAE8FC09BD4A959CF04DAEE8EFE115C9EDA57BA69F3289EE86FD4D9202E = 2131886213;
        public static int agc_plugin_C5B898FED8EB426373F5B7236223347292A472BFE8B3AF180298BA6A87272CB5 = 2131886214;
        public static int agc_plugin_C614C7C98C4CAB19398311B2C2FE838A2E7F3C715B230710A5E58E3E578F45BB = 2131886215;
        public static int agc_plugin_C84FA3884427F8CBBA6C61F1A49F27195E388EEB48D06EBE4BF55B847BA24A19 = 2131886216;
        public static int agc_plugin_DA2F073E06F78938166F247273729DFE465BF7E46105C13CE7CC651047BF0CA4 = 2131886217;
        public static int agc_plugin_E0F2A5F770721323CD9E494601CD2DD641D0544D4AD53BF2F693C48164005168 = 2131886218;
        public static int agc_plugin_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633 = 2131886219;
        public static int agc_plugin_EE001E9D3CDF6CA23C0A5C2EBFBC2CBC03C17F2BF79DC1B5241B449FE461874D = 2131886220;
        public static int agc_plugin_F8EBEB2E04C248348C1BA7F1864FC2965663846860E09D6B39E6EA5DE4E88862 = 2131886221;
        public static int agc_plugin_FD0DD1D94F57432D9B43A79F2E139F3DEFAF32FD2DEAB955F17285863E78F8A5 = 2131886222;
        public static int app_name = 2131886224;
        public static int app_update_dialog_new = 2131886229;
        public static int login_secret = 2131886697;

        private string() {
        }
    }

    public static final class layout {
        public static int activity_bind_phone = 2131558428;
        public static int activity_choose_file = 2131558429;
        public static int activity_file_cache = 2131558431;
        public static int activity_file_cache_item = 2131558432;
        public static int activity_login = 2131558433;
        public static int activity_model_search_content = 2131558434;
        public static int activity_model_search_head = 2131558435;
        public static int activity_play = 2131558436;
        public static int activity_preview = 2131558437;
        public static int activity_private = 2131558438;
        public static int activity_x5_webview = 2131558439;
        public static int app_update_dialog_update = 2131558440;
        public static int common_empty_view = 2131558448;
        public static int common_refresh_view = 2131558449;
        public static int common_toolbar = 2131558450;
        public static int dialoglayout = 2131558500;
        public static int loading = 2131558529;
        public static int main = 2131558533;
        public static int popup_ad = 2131558626;
        public static int sample_video = 2131558649;

        private layout() {
        }
    }

    public static final class dimen {
        public static int height_top_bar = 2131165417;

        private dimen() {
        }
    }

    public static final class mipmap {
        public static int icon = 2131689481;

        private mipmap() {
        }
    }

    public static final class menu {
        public static int menu_offineline = 2131623937;

        private menu() {
        }
    }
}
