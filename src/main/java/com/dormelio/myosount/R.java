package com.dormelio.myosount;

public final class R {
    public static final class attr {
        public static final int arcProgressStyle=2130772007;
        public static final int arc_angle=2130771993;
        public static final int arc_bottom_text=2130772003;
        public static final int arc_bottom_text_size=2130772004;
        public static final int arc_finished_color=2130771997;
        public static final int arc_max=2130771995;
        public static final int arc_progress=2130771992;
        public static final int arc_stroke_width=2130771994;
        public static final int arc_suffix_text=2130772000;
        public static final int arc_suffix_text_padding=2130772002;
        public static final int arc_suffix_text_size=2130772001;
        public static final int arc_text_color=2130771999;
        public static final int arc_text_size=2130771998;
        public static final int arc_unfinished_color=2130771996;
        public static final int circleProgressStyle=2130772005;
        public static final int circle_finished_color=2130771971;
        public static final int circle_max=2130771969;
        public static final int circle_prefix_text=2130771974;
        public static final int circle_progress=2130771968;
        public static final int circle_suffix_text=2130771975;
        public static final int circle_text_color=2130771973;
        public static final int circle_text_size=2130771972;
        public static final int circle_unfinished_color=2130771970;
        public static final int donutProgressStyle=2130772006;
        public static final int donut_background_color=2130771987;
        public static final int donut_circle_starting_degree=2130771991;
        public static final int donut_finished_color=2130771979;
        public static final int donut_finished_stroke_width=2130771980;
        public static final int donut_inner_bottom_text=2130771988;
        public static final int donut_inner_bottom_text_color=2130771990;
        public static final int donut_inner_bottom_text_size=2130771989;
        public static final int donut_max=2130771977;
        public static final int donut_prefix_text=2130771984;
        public static final int donut_progress=2130771976;
        public static final int donut_suffix_text=2130771985;
        public static final int donut_text=2130771986;
        public static final int donut_text_color=2130771983;
        public static final int donut_text_size=2130771982;
        public static final int donut_unfinished_color=2130771978;
        public static final int donut_unfinished_stroke_width=2130771981;
    }
    public static final class drawable {
        public static final int agree=2130837504;
        public static final int agree1=2130837505;
        public static final int agree_btn_xml=2130837506;
        public static final int back=2130837507;
        public static final int down_btn=2130837508;
        public static final int down_btn1=2130837509;
        public static final int down_btn_xml=2130837510;
        public static final int facebooklike=2130837511;
        public static final int facebooklike1=2130837512;
        public static final int facebooklike_xml=2130837513;
        public static final int ic_action_search=2130837514;
        public static final int ic_launcher=2130837515;
        public static final int line=2130837516;
        public static final int navigatorbar=2130837517;
        public static final int nsn=2130837518;
        public static final int refresh=2130837519;
        public static final int sp=2130837520;
        public static final int stoke=2130837521;
        public static final int unagree=2130837522;
        public static final int unagree1=2130837523;
        public static final int unagree_btn_xml=2130837524;
    }
    public static final class id {
        public static final int LinearLayout1=2131230720;
        public static final int R11=2131230738;
        public static final int R12=2131230739;
        public static final int R13=2131230740;
        public static final int R14=2131230741;
        public static final int R21=2131230743;
        public static final int R22=2131230744;
        public static final int R23=2131230745;
        public static final int R24=2131230746;
        public static final int R31=2131230748;
        public static final int R32=2131230749;
        public static final int R33=2131230750;
        public static final int R34=2131230751;
        public static final int RelativeLayout1=2131230721;
        public static final int abc=2131230759;
        public static final int agree=2131230766;
        public static final int agree_=2131230771;
        public static final int agree_title=2131230765;
        public static final int answe_txt=2131230727;
        public static final int arc_progress=2131230755;
        public static final int aye=2131230733;
        public static final int baddisagree=2131230770;
        public static final int badtitle=2131230769;
        public static final int click_vote=2131230752;
        public static final int detail_title=2131230732;
        public static final int down=2131230757;
        public static final int download_detail_txt=2131230754;
        public static final int download_title=2131230753;
        public static final int fb_btn=2131230725;
        public static final int image=2131230756;
        public static final int image1=2131230764;
        public static final int image2=2131230735;
        public static final int imageView1=2131230723;
        public static final int info_title=2131230736;
        public static final int listView1=2131230726;
        public static final int lv=2131230760;
        public static final int menu_settings=2131230773;
        public static final int q1=2131230737;
        public static final int q2=2131230742;
        public static final int q3=2131230747;
        public static final int rb1=2131230728;
        public static final int rb2=2131230729;
        public static final int rb3=2131230730;
        public static final int rb4=2131230731;
        public static final int regresh=2131230763;
        public static final int scrollView1=2131230734;
        public static final int textView1=2131230722;
        public static final int textView2=2131230724;
        public static final int txt_health=2131230758;
        public static final int txt_row=2131230761;
        public static final int unagree=2131230768;
        public static final int unagree_=2131230772;
        public static final int unagreetitle=2131230767;
        public static final int vote_text=2131230762;
    }
    public static final class layout {
        public static final int activity_main=2130903040;
        public static final int answer_row=2130903041;
        public static final int detail=2130903042;
        public static final int disagree=2130903043;
        public static final int download=2130903044;
        public static final int health_row=2130903045;
        public static final int image=2130903046;
        public static final int reader_row=2130903047;
        public static final int row=2130903048;
        public static final int splash=2130903049;
        public static final int vote=2130903050;
    }
    public static final class menu {
        public static final int activity_main=2131165184;
    }
    public static final class raw {
        public static final int health=2130968576;
    }
    public static final class string {
        public static final int app_name=2131034112;
        public static final int facebookid=2131034116;
        public static final int hello_world=2131034113;
        public static final int menu_settings=2131034114;
        public static final int title_activity_main=2131034115;
    }
    public static final class style {
        public static final int AppTheme=2131099648;
    }
    public static final class styleable {
        public static final int[] ArcProgress={
        2130771992, 2130771993, 2130771994, 2130771995,
        2130771996, 2130771997, 2130771998, 2130771999,
        2130772000, 2130772001, 2130772002, 2130772003,
        2130772004
        };
        public static final int ArcProgress_arc_angle=1;
        public static final int ArcProgress_arc_bottom_text=11;
        public static final int ArcProgress_arc_bottom_text_size=12;
        public static final int ArcProgress_arc_finished_color=5;
        public static final int ArcProgress_arc_max=3;
        public static final int ArcProgress_arc_progress=0;
        public static final int ArcProgress_arc_stroke_width=2;
        public static final int ArcProgress_arc_suffix_text=8;
        public static final int ArcProgress_arc_suffix_text_padding=10;
        public static final int ArcProgress_arc_suffix_text_size=9;
        public static final int ArcProgress_arc_text_color=7;
        public static final int ArcProgress_arc_text_size=6;
        public static final int ArcProgress_arc_unfinished_color=4;
        public static final int[] CircleProgress={
        2130771968, 2130771969, 2130771970, 2130771971,
        2130771972, 2130771973, 2130771974, 2130771975
        };
        public static final int CircleProgress_circle_finished_color=3;
        public static final int CircleProgress_circle_max=1;
        public static final int CircleProgress_circle_prefix_text=6;
        public static final int CircleProgress_circle_progress=0;
        public static final int CircleProgress_circle_suffix_text=7;
        public static final int CircleProgress_circle_text_color=5;
        public static final int CircleProgress_circle_text_size=4;
        public static final int CircleProgress_circle_unfinished_color=2;
        public static final int[] DonutProgress={
        2130771976, 2130771977, 2130771978, 2130771979,
        2130771980, 2130771981, 2130771982, 2130771983,
        2130771984, 2130771985, 2130771986, 2130771987,
        2130771988, 2130771989, 2130771990, 2130771991
        };
        public static final int DonutProgress_donut_background_color=11;
        public static final int DonutProgress_donut_circle_starting_degree=15;
        public static final int DonutProgress_donut_finished_color=3;
        public static final int DonutProgress_donut_finished_stroke_width=4;
        public static final int DonutProgress_donut_inner_bottom_text=12;
        public static final int DonutProgress_donut_inner_bottom_text_color=14;
        public static final int DonutProgress_donut_inner_bottom_text_size=13;
        public static final int DonutProgress_donut_max=1;
        public static final int DonutProgress_donut_prefix_text=8;
        public static final int DonutProgress_donut_progress=0;
        public static final int DonutProgress_donut_suffix_text=9;
        public static final int DonutProgress_donut_text=10;
        public static final int DonutProgress_donut_text_color=7;
        public static final int DonutProgress_donut_text_size=6;
        public static final int DonutProgress_donut_unfinished_color=2;
        public static final int DonutProgress_donut_unfinished_stroke_width=5;
        public static final int[] Themes={
        2130772005, 2130772006, 2130772007
        };
        public static final int Themes_arcProgressStyle=2;
        public static final int Themes_circleProgressStyle=0;
        public static final int Themes_donutProgressStyle=1;
    }
}
