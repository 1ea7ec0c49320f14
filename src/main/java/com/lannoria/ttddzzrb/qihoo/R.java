package com.lannoria.ttddzzrb.qihoo;

public final class R {
    public static final class attr {
        public static final int majorWeight=0x7f010000;
        public static final int minorWeight=0x7f010001;
    }
    public static final class color {
        public static final int black=0x7f070001;
        public static final int darkblue=0x7f070004;
        public static final int darkgrey=0x7f070003;
        public static final int green=0x7f070006;
        public static final int lightdark=0x7f070005;
        public static final int lightgrey=0x7f070002;
        public static final int white=0x7f070000;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f080000;
        public static final int activity_vertical_margin=0x7f080001;
    }
    public static final class drawable {
        public static final int bg_buy_main=0x7f020007;
        public static final int bg_buy_title=0x7f020008;
        public static final int bg_dlg_push=0x7f02000b;
        public static final int bg_game_dialog=0x7f02000c;
        public static final int btn_black=0x7f020014;
        public static final int btn_black_game_normal=0x7f020015;
        public static final int btn_black_game_pressed=0x7f020016;
        public static final int btn_buy_finish=0x7f020017;
        public static final int btn_buy_finish_normal=0x7f020018;
        public static final int btn_buy_finish_pressed=0x7f020019;
        public static final int btn_buy_okay=0x7f02001a;
        public static final int btn_buy_okay_normal=0x7f02001b;
        public static final int btn_buy_okay_pressed=0x7f02001c;
        public static final int btn_finish=0x7f020021;
        public static final int btn_finish_game_normal=0x7f020022;
        public static final int btn_finish_game_pressed=0x7f020023;
        public static final int btn_goto_shop=0x7f02002f;
        public static final int btn_goto_shop_normal=0x7f020030;
        public static final int btn_goto_shop_pressed=0x7f020031;
        public static final int btn_green=0x7f020032;
        public static final int btn_green_game_normal=0x7f020033;
        public static final int btn_green_game_pressed=0x7f020034;
        public static final int divider=0x7f020047;
        public static final int edit_focused=0x7f020049;
        public static final int edit_normal=0x7f02004a;
        public static final int et_sdk=0x7f02004b;
        public static final int iv_bg=0x7f02005e;
        public static final int progress_color_horizontal=0x7f020067;
        public static final int slidding_menu_item_bg=0x7f020071;
        public static final int slidding_menu_item_bg_normal=0x7f020072;
        public static final int slidding_menu_item_bg_pressed=0x7f020073;
        public static final int slidding_menu_tab_bg=0x7f020074;
        public static final int sms_btn_negative=0x7f020075;
        public static final int sms_btn_negative_selected=0x7f020076;
        public static final int sms_btn_negative_selector=0x7f020077;
        public static final int sms_btn_positive=0x7f020078;
        public static final int sms_btn_positive_selected=0x7f020079;
        public static final int sms_btn_positive_selector=0x7f02007a;
    }
    public static final class id {
        public static final int action_settings=0x7f090047;
        public static final int btn_finish=0x7f090007;
        /** 充值更多金额
         */
        public static final int btn_goto_more_pay=0x7f090013;
        /** 商店
         */
        public static final int btn_goto_shop=0x7f090014;
        public static final int btn_positive=0x7f090017;
        public static final int button1=0x7f090023;
        public static final int button2=0x7f090022;
        public static final int buttonPanel=0x7f090020;
        public static final int buy_title=0x7f090006;
        public static final int contentPanel=0x7f09001d;
        public static final int dialog_bottom_1st=0x7f090008;
        /** 分割线
         */
        public static final int divider_above=0x7f090009;
        public static final int iv_divider=0x7f090015;
        /** 图片
         */
        public static final int iv_icon=0x7f09000a;
        public static final int iv_title=0x7f09001a;
        public static final int leftSpacer=0x7f090021;
        public static final int message=0x7f09001e;
        public static final int message_hint=0x7f09001f;
        public static final int parentPanel=0x7f090018;
        /** 产品描述
         */
        public static final int product_description=0x7f09000c;
        /** 产品金额
         */
        public static final int product_fee=0x7f09000d;
        public static final int product_info=0x7f09000e;
        /** 产品名称
         */
        public static final int product_name=0x7f09000b;
        public static final int rightSpacer=0x7f090024;
        public static final int scrollView=0x7f09001c;
        public static final int topPanel=0x7f090019;
        /** 购买金额
         */
        public static final int tv_coin=0x7f090011;
        public static final int tv_description=0x7f090010;
        /** 费用
         */
        public static final int tv_fee=0x7f090012;
        /** 购买产品名称
         */
        public static final int tv_name=0x7f09000f;
        public static final int tv_progress=0x7f09002f;
        public static final int tv_tips=0x7f090016;
        public static final int tv_title=0x7f09001b;
        public static final int ys_btn_negative=0x7f090041;
        public static final int ys_btn_positive=0x7f090043;
        public static final int ys_layout_root=0x7f09003c;
        public static final int ys_liear_bottom=0x7f090040;
        public static final int ys_tv_bottom=0x7f090044;
        public static final int ys_tv_subtop=0x7f09003f;
        public static final int ys_tv_title=0x7f09003d;
        public static final int ys_tv_top=0x7f09003e;
        public static final int ys_v_tmp=0x7f090042;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int dialog_buy=0x7f030001;
        public static final int dialog_game=0x7f030002;
        public static final int progress_bar=0x7f030008;
        public static final int sms_sms_dialog=0x7f03000f;
    }
    public static final class menu {
        public static final int main=0x7f0b0000;
    }
    public static final class string {
        public static final int access_token=0x7f050077;
        /** 帐号相关
         */
        public static final int account=0x7f050022;
        public static final int account_edit=0x7f050024;
        public static final int account_edit_hint=0x7f050026;
        public static final int account_edit_success=0x7f050027;
        public static final int account_edit_tips=0x7f050025;
        public static final int account_invalid=0x7f05002a;
        public static final int account_limit=0x7f050028;
        public static final int account_null=0x7f050029;
        public static final int account_tip=0x7f050023;
        public static final int action_settings=0x7f050010;
        public static final int amount=0x7f05007c;
        /** 防沉迷结果
         */
        public static final int anti_addiction_query=0x7f050098;
        public static final int anti_addiction_query_exception=0x7f05009c;
        public static final int anti_addiction_query_result_0=0x7f050099;
        public static final int anti_addiction_query_result_1=0x7f05009a;
        public static final int anti_addiction_query_result_2=0x7f05009b;
        /** REST 接口报错
         */
        public static final int api_error=0x7f050004;
        public static final int app_channel=0x7f05007b;
        public static final int app_ext_1=0x7f050083;
        public static final int app_ext_2=0x7f050084;
        public static final int app_key=0x7f050079;
        public static final int app_name=0x7f05000f;
        public static final int app_order_id=0x7f050085;
        public static final int app_user_id=0x7f050080;
        public static final int app_user_name=0x7f05007f;
        public static final int avatar=0x7f05001a;
        public static final int avatar_selection_title=0x7f05001b;
        public static final int avatars_selection=0x7f05001c;
        /** 从支付界面返回
         */
        public static final int back_from_pay=0x7f050093;
        /** 社区
         */
        public static final int bbs_btn=0x7f0500a1;
        public static final int bbs_label=0x7f0500a2;
        public static final int bbs_post=0x7f0500ac;
        /** 绑定
         */
        public static final int bind=0x7f050021;
        /** 手机号
         */
        public static final int bind_phone_num=0x7f050073;
        public static final int bind_success_title=0x7f050038;
        public static final int buy_title=0x7f050049;
        /** 取消
         */
        public static final int cancel=0x7f05000b;
        public static final int channel=0x7f05005e;
        /** 清除帐号登录
         */
        public static final int clear=0x7f050020;
        public static final int click_go=0x7f05005b;
        /** 公司名称
         */
        public static final int compay_name=0x7f0500bc;
        public static final int compay_name_hint=0x7f0500bd;
        public static final int complete=0x7f050050;
        public static final int completed=0x7f050051;
        /** 网络错误
         */
        public static final int connection_error=0x7f050044;
        /** 支付代码
         */
        public static final int consume_code=0x7f0500b4;
        public static final int consume_code_hint=0x7f0500b5;
        /** cp信息
         */
        public static final int cp_id=0x7f0500b0;
        public static final int cp_id_hint=0x7f0500b1;
        public static final int cp_service_id=0x7f0500b2;
        public static final int cp_service_id_hint=0x7f0500b3;
        public static final int cp_sign=0x7f0500ba;
        public static final int cp_sign_hint=0x7f0500bb;
        public static final int customer_service=0x7f050075;
        public static final int customer_service_center=0x7f050074;
        /** 数据JSON 错误
         */
        public static final int data_format_error=0x7f0500ad;
        public static final int demo_app_name=0x7f050054;
        public static final int demo_pay_app_ext1=0x7f05008a;
        public static final int demo_pay_app_ext2=0x7f05008b;
        public static final int demo_pay_app_name=0x7f050087;
        public static final int demo_pay_app_user_name=0x7f050088;
        public static final int demo_pay_product_name=0x7f050089;
        public static final int env_self_check=0x7f05009d;
        public static final int exchange_rate=0x7f05007d;
        /** 退出登录
         */
        public static final int exit=0x7f05001e;
        /** 费率
         */
        public static final int fee_type=0x7f0500ae;
        public static final int fee_type_hint=0x7f0500af;
        /** 客户标识
         */
        public static final int fid=0x7f0500b6;
        public static final int fid_hint=0x7f0500b7;
        public static final int fixed_pay=0x7f05006a;
        public static final int fixed_pay_bg_transparent=0x7f050069;
        public static final int fixed_pay_bg_visible=0x7f050068;
        public static final int fixed_pay_portrait=0x7f05006e;
        /** 试玩
         */
        public static final int flow_test=0x7f050072;
        /** 正式帐号
         */
        public static final int formal_account=0x7f050062;
        /** 游戏币
         */
        public static final int game_coin=0x7f05004b;
        public static final int game_exit_cancel=0x7f0500a9;
        public static final int game_exit_msg=0x7f0500a7;
        public static final int game_exit_ok=0x7f0500a8;
        public static final int game_exit_title=0x7f0500a6;
        public static final int game_settings=0x7f0500aa;
        public static final int game_show_settings=0x7f0500ab;
        public static final int get_code_fail=0x7f050090;
        /** 信息
         */
        public static final int get_info=0x7f0500a0;
        public static final int get_out_sdk_info=0x7f05009f;
        public static final int get_token_fail=0x7f050091;
        public static final int get_token_message=0x7f05008d;
        public static final int get_token_title=0x7f05008c;
        public static final int get_user_fail=0x7f050092;
        public static final int get_user_message=0x7f05008f;
        public static final int get_user_title=0x7f05008e;
        /** 继续游戏
         */
        public static final int go=0x7f05004d;
        /** 支付更多金额
         */
        public static final int goto_more_pay=0x7f050053;
        /** 商店
         */
        public static final int goto_shop=0x7f05004a;
        public static final int hello_world=0x7f050011;
        /** IO 异常
         */
        public static final int io_exception=0x7f0500a3;
        /** 数据JSON 错误
         */
        public static final int json_error=0x7f050003;
        public static final int landscape_game_entrance=0x7f050058;
        public static final int landscape_show_all=0x7f05005a;
        /** 加载中
         */
        public static final int loading=0x7f05000d;
        /** 处理中
         */
        public static final int loading_pay=0x7f050016;
        /** 登录
         */
        public static final int login=0x7f050012;
        /** 帐号登录
         */
        public static final int login_account_hint=0x7f050013;
        public static final int login_auth=0x7f05000e;
        public static final int login_bg_transparent=0x7f050064;
        public static final int login_bg_visible=0x7f050063;
        public static final int login_cancel=0x7f050005;
        /** 登录返回信息
         */
        public static final int login_info_error=0x7f05003f;
        public static final int login_password_hint=0x7f050014;
        public static final int login_success=0x7f050015;
        public static final int mobile_bind=0x7f050037;
        public static final int mobile_bind_send_tips=0x7f05003b;
        public static final int mobile_bind_success=0x7f05003d;
        public static final int mobile_bind_tips=0x7f05003a;
        public static final int mobile_bind_tips_2nd=0x7f05003c;
        public static final int mobile_edit_hint=0x7f050039;
        public static final int network_error=0x7f050001;
        public static final int nologin=0x7f050060;
        public static final int not_fixed_pay=0x7f05006d;
        public static final int not_fixed_pay_bg_transparent=0x7f05006c;
        public static final int not_fixed_pay_bg_visible=0x7f05006b;
        public static final int notify_uri=0x7f050082;
        public static final int notry=0x7f050061;
        public static final int null_error=0x7f050002;
        public static final int ok=0x7f05000a;
        public static final int okay=0x7f05001d;
        /** 支付包名
         */
        public static final int package_id=0x7f0500b8;
        public static final int package_id_hint=0x7f0500b9;
        public static final int password=0x7f05002b;
        public static final int password_edit=0x7f05002c;
        public static final int password_edit_hint=0x7f05002d;
        public static final int password_edit_success=0x7f050035;
        public static final int password_forget=0x7f05002e;
        public static final int password_forget_tips=0x7f05002f;
        public static final int password_reset=0x7f050030;
        public static final int password_reset_loading=0x7f050033;
        public static final int password_reset_success=0x7f050034;
        public static final int password_reset_tip=0x7f050032;
        public static final int password_reset_unavailable=0x7f050031;
        public static final int password_tip=0x7f050036;
        public static final int pause=0x7f05004e;
        public static final int paused=0x7f05004f;
        public static final int pay=0x7f050086;
        public static final int pay_cancel=0x7f050007;
        public static final int pay_failure=0x7f050008;
        public static final int pay_info_error=0x7f050040;
        public static final int pay_order_error=0x7f050041;
        public static final int pay_process=0x7f050009;
        /** 短信支付失败
         */
        public static final int pay_sms_error=0x7f05004c;
        public static final int pay_success=0x7f050006;
        public static final int portrait_game_entrance=0x7f050057;
        public static final int portrait_show_all=0x7f050059;
        public static final int private_key=0x7f05007a;
        public static final int product_description=0x7f050047;
        public static final int product_fee=0x7f050048;
        public static final int product_id=0x7f050081;
        /** 道具
         */
        public static final int product_name=0x7f050046;
        public static final int purchase_connection_tip=0x7f050042;
        public static final int purchase_failed_tip=0x7f05003e;
        public static final int qihoo_user_id=0x7f050078;
        public static final int quit=0x7f050071;
        public static final int quit_game=0x7f050070;
        public static final int real_name_reg=0x7f050095;
        public static final int real_name_reg_bg_transparent_tip=0x7f050096;
        public static final int real_name_reg_bg_visible_tip=0x7f050097;
        public static final int real_name_reg_tip=0x7f050094;
        public static final int register=0x7f050018;
        public static final int register_success=0x7f050019;
        /** OAUTH 2.0 模式
         */
        public static final int response_type=0x7f050076;
        public static final int sdk_ver=0x7f05005d;
        public static final int self_check=0x7f05009e;
        public static final int show_all=0x7f05005c;
        public static final int ssl_exception=0x7f0500a5;
        public static final int submit=0x7f05001f;
        /** 切换帐号
         */
        public static final int switch_account=0x7f050067;
        public static final int switch_account_bg_transparent=0x7f050066;
        public static final int switch_account_bg_visible=0x7f050065;
        public static final int test_app_name=0x7f05007e;
        /** 网络错误
         */
        public static final int time_out_exception=0x7f0500a4;
        public static final int tips=0x7f05000c;
        public static final int todo=0x7f050052;
        public static final int uninitiated=0x7f05005f;
        public static final int unkown_error=0x7f050000;
        public static final int update_without_sdcard_tip=0x7f050043;
        public static final int user_page=0x7f050056;
        public static final int web_server_null=0x7f050017;
        public static final int welcome_page=0x7f050055;
        public static final int xml_error=0x7f050045;
        public static final int pay_callback_toast=0x7f05006f;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f060003;
        public static final int AppTheme=0x7f060004;
        public static final int BaseContentText=0x7f06000b;
        public static final int BaseText=0x7f06000a;
        public static final int BaseTitleText=0x7f060000;
        public static final int BasicEditText=0x7f060005;
        public static final int BlackText=0x7f06000c;
        public static final int Button=0x7f060009;
        public static final int LargeBlackText=0x7f06000e;
        public static final int PassEditText=0x7f060007;
        public static final int PopupWindowControl=0x7f060011;
        public static final int SMSDialogStyle=0x7f060012;
        public static final int ShadowText=0x7f060001;
        public static final int ShadowTitleText=0x7f060002;
        public static final int SmallBlackText=0x7f06000d;
        public static final int TitleText=0x7f060010;
        public static final int WhiteText=0x7f06000f;
        public static final int WidthEditText=0x7f060006;
        public static final int WrapLayout=0x7f060008;
        public static final int progressBarHorizontal_color=0x7f060016;
        public static final int style_sildding_menu_category_text=0x7f060014;
        public static final int style_sildding_menu_text=0x7f060013;
        public static final int style_sildding_menu_title_text=0x7f060015;
    }
    public static final class styleable {
        /** Attributes that can be assigned to a WeightedLinearLayout.
    <p>Includes the following attributes:</p>
    <table>
    <colgroup align="left" />
    <colgroup align="left" />
    <tr><th>Attribute</th><th>Description</th></tr>
    <tr><td><code>{@link #WeightedLinearLayout_majorWeight com.lannoria.ttddzzrb.qihoo:majorWeight}</code></td><td></td></tr>
    <tr><td><code>{@link #WeightedLinearLayout_minorWeight com.lannoria.ttddzzrb.qihoo:minorWeight}</code></td><td></td></tr>
    </table>
    @see #WeightedLinearLayout_majorWeight
    @see #WeightedLinearLayout_minorWeight
         */
        public static final int[] WeightedLinearLayout = {
            0x7f010000, 0x7f010001
        };
        /**
          <p>This symbol is the offset where the {@link com.lannoria.ttddzzrb.qihoo.R.attr#majorWeight}
          attribute's value can be found in the {@link #WeightedLinearLayout} array.

          @attr name com.lannoria.ttddzzrb.qihoo:majorWeight
        */
        public static final int WeightedLinearLayout_majorWeight = 0;
        /**
          <p>This symbol is the offset where the {@link com.lannoria.ttddzzrb.qihoo.R.attr#minorWeight}
          attribute's value can be found in the {@link #WeightedLinearLayout} array.

          @attr name com.lannoria.ttddzzrb.qihoo:minorWeight
        */
        public static final int WeightedLinearLayout_minorWeight = 1;
    }
}
