package com.telderia.app;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static int abc_fade_in = 2130771968;

    public static int abc_fade_out = 2130771969;

    public static int abc_grow_fade_in_from_bottom = 2130771970;

    public static int abc_popup_enter = 2130771971;

    public static int abc_popup_exit = 2130771972;

    public static int abc_shrink_fade_out_from_bottom = 2130771973;

    public static int abc_slide_in_bottom = 2130771974;

    public static int abc_slide_in_top = 2130771975;

    public static int abc_slide_out_bottom = 2130771976;

    public static int abc_slide_out_top = 2130771977;

    public static int abc_tooltip_enter = 2130771978;

    public static int abc_tooltip_exit = 2130771979;

    public static int btn_checkbox_to_checked_box_inner_merged_animation = 2130771980;

    public static int btn_checkbox_to_checked_box_outer_merged_animation = 2130771981;

    public static int btn_checkbox_to_checked_icon_null_animation = 2130771982;

    public static int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771983;

    public static int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771984;

    public static int btn_checkbox_to_unchecked_icon_null_animation = 2130771985;

    public static int btn_radio_to_off_mtrl_dot_group_animation = 2130771986;

    public static int btn_radio_to_off_mtrl_ring_outer_animation = 2130771987;

    public static int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771988;

    public static int btn_radio_to_on_mtrl_dot_group_animation = 2130771989;

    public static int btn_radio_to_on_mtrl_ring_outer_animation = 2130771990;

    public static int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130771991;

    public static int design_bottom_sheet_slide_in = 2130771992;

    public static int design_bottom_sheet_slide_out = 2130771993;

    public static int design_snackbar_in = 2130771994;

    public static int design_snackbar_out = 2130771995;

    public static int down = 2130771996;

    public static int downfast = 2130771997;

    public static int downhome = 2130771998;

    public static int fade = 2130771999;

    public static int fade_in = 2130772000;

    public static int fragment_fast_out_extra_slow_in = 2130772001;

    public static int in_left_slide = 2130772002;

    public static int item_animation_fall_down = 2130772003;

    public static int layout_animation = 2130772004;

    public static int mtrl_bottom_sheet_slide_in = 2130772017;

    public static int mtrl_bottom_sheet_slide_out = 2130772018;

    public static int mtrl_card_lowers_interpolator = 2130772019;

    public static int open_in = 2130772020;

    public static int open_out = 2130772021;

    public static int scale = 2130772022;

    public static int slide_in_bottom = 2130772023;

    public static int slide_in_left = 2130772024;

    public static int slide_in_right = 2130772025;

    public static int slide_out_bottom = 2130772026;

    public static int slide_out_right = 2130772027;

    public static int slidedown = 2130772028;

    public static int slidedownfromtop = 2130772029;

    public static int slideup = 2130772030;

    public static int slideupfast = 2130772031;

    public static int upfast = 2130772032;
  }

  public static final class animator {
    private animator() {}

    public static int design_appbar_state_list_animator = 2130837504;

    public static int design_fab_hide_motion_spec = 2130837505;

    public static int design_fab_show_motion_spec = 2130837506;

    public static int fragment_close_enter = 2130837507;

    public static int fragment_close_exit = 2130837508;

    public static int fragment_fade_enter = 2130837509;

    public static int fragment_fade_exit = 2130837510;

    public static int fragment_open_enter = 2130837511;

    public static int fragment_open_exit = 2130837512;

    public static int mtrl_btn_state_list_anim = 2130837525;

    public static int mtrl_btn_unelevated_state_list_anim = 2130837526;

    public static int mtrl_card_state_list_anim = 2130837527;

    public static int mtrl_chip_state_list_anim = 2130837528;

    public static int mtrl_extended_fab_change_size_motion_spec = 2130837531;

    public static int mtrl_extended_fab_hide_motion_spec = 2130837532;

    public static int mtrl_extended_fab_show_motion_spec = 2130837533;

    public static int mtrl_extended_fab_state_list_animator = 2130837534;

    public static int mtrl_fab_hide_motion_spec = 2130837535;

    public static int mtrl_fab_show_motion_spec = 2130837536;

    public static int mtrl_fab_transformation_sheet_collapse_spec = 2130837537;

    public static int mtrl_fab_transformation_sheet_expand_spec = 2130837538;
  }

  public static final class color {
    private color() {}

    public static int Gray_Smooth = 2131099648;

    public static int Red_Smooth = 2131099649;

    public static int black = 2131099686;

    public static int black_1_transarent = 2131099687;

    public static int black_2_transarent = 2131099688;

    public static int black_overlay = 2131099689;

    public static int black_transparent = 2131099690;

    public static int black_window = 2131099691;

    public static int black_window_center = 2131099692;

    public static int black_window_light = 2131099693;

    public static int blue_400 = 2131099694;

    public static int blue_grey_300 = 2131099695;

    public static int blue_grey_400 = 2131099696;

    public static int bottom_navigation_text_color = 2131099697;

    public static int bottomifyActiveColorDark = 2131099698;

    public static int bottomifyActiveColorLight = 2131099699;

    public static int bottomifyBackgroundColorDark = 2131099700;

    public static int bottomifyBackgroundColorLight = 2131099701;

    public static int bottomifyPassiveColorDark = 2131099702;

    public static int bottomifyPassiveColorLight = 2131099703;

    public static int bottomifyPressedColorDark = 2131099704;

    public static int bottomifyPressedColorLight = 2131099705;

    public static int button_material_dark = 2131099712;

    public static int button_material_light = 2131099713;

    public static int cardview_dark_background = 2131099716;

    public static int cardview_light_background = 2131099717;

    public static int cardview_shadow_end_color = 2131099718;

    public static int cardview_shadow_start_color = 2131099719;

    public static int colorAccent = 2131099720;

    public static int colorButtonFocusedTV = 2131099721;

    public static int colorButtonPressedTV = 2131099722;

    public static int colorButtonSelectedTV = 2131099723;

    public static int colorPrimary = 2131099724;

    public static int colorPrimaryDark = 2131099725;

    public static int colorPrimaryDarkTV = 2131099726;

    public static int colorPrimaryTV = 2131099727;

    public static int colorTextHint = 2131099728;

    public static int colorTextPrimary = 2131099729;

    public static int colorTextSecondary = 2131099730;

    public static int color_333333 = 2131099731;

    public static int color_background = 2131099732;

    public static int color_progress = 2131099733;

    public static int color_text = 2131099734;

    public static int colorg1 = 2131099735;

    public static int colorg2 = 2131099736;

    public static int colorg3 = 2131099737;

    public static int colorg4 = 2131099738;

    public static int colorg5 = 2131099739;

    public static int colorg6 = 2131099740;

    public static int colorg7 = 2131099741;

    public static int cp_0 = 2131099753;

    public static int cp_1 = 2131099754;

    public static int cp_4 = 2131099755;

    public static int dark = 2131099756;

    public static int default_text = 2131099757;

    public static int disable_button = 2131099800;

    public static int element_background_color = 2131099801;

    public static int gnt_ad_green = 2131099814;

    public static int gnt_black = 2131099815;

    public static int gnt_blue = 2131099816;

    public static int gnt_gray = 2131099817;

    public static int gnt_green = 2131099818;

    public static int gnt_outline = 2131099819;

    public static int gnt_red = 2131099820;

    public static int gnt_test_background_color = 2131099821;

    public static int gnt_test_background_color_2 = 2131099822;

    public static int gnt_white = 2131099823;

    public static int green = 2131099824;

    public static int green_500 = 2131099825;

    public static int grey_20 = 2131099826;

    public static int grey_40 = 2131099827;

    public static int grey_400 = 2131099828;

    public static int grey_5 = 2131099829;

    public static int grey_60 = 2131099830;

    public static int grey_90 = 2131099831;

    public static int grey_transparent = 2131099832;

    public static int grey_transparent2 = 2131099833;

    public static int ic_launcher_background = 2131099836;

    public static int indigo_400 = 2131099837;

    public static int items_text_color_selector = 2131099838;

    public static int light_green_400 = 2131099839;

    public static int light_theme_color = 2131099840;

    public static int movie_filter_banner_overlay_center = 2131100410;

    public static int myred = 2131100466;

    public static int nav_bg = 2131100467;

    public static int nav_head_bg = 2131100468;

    public static int no_background = 2131100469;

    public static int nocolor = 2131100470;

    public static int orange = 2131100474;

    public static int orange2 = 2131100475;

    public static int orange_400 = 2131100476;

    public static int overlay_dark_10 = 2131100477;

    public static int overlay_dark_20 = 2131100478;

    public static int overlay_dark_30 = 2131100479;

    public static int overlay_dark_40 = 2131100480;

    public static int overlay_dark_90 = 2131100481;

    public static int paypalColor = 2131100482;

    public static int paypalColorDark = 2131100483;

    public static int red = 2131100492;

    public static int red_400 = 2131100493;

    public static int red_600 = 2131100494;

    public static int red_top = 2131100495;

    public static int text_field_border_color_dark = 2131100510;

    public static int text_field_border_color_light = 2131100511;

    public static int transparent = 2131100514;

    public static int vulcan_blue = 2131100515;

    public static int white = 2131100516;
  }

  public static final class dimen {
    private dimen() {}

    public static int _100sdp = 2131165184;

    public static int _101sdp = 2131165186;

    public static int _102sdp = 2131165187;

    public static int _103sdp = 2131165188;

    public static int _104sdp = 2131165189;

    public static int _105sdp = 2131165190;

    public static int _106sdp = 2131165191;

    public static int _107sdp = 2131165192;

    public static int _108sdp = 2131165193;

    public static int _109sdp = 2131165194;

    public static int _10sdp = 2131165195;

    public static int _110sdp = 2131165197;

    public static int _111sdp = 2131165198;

    public static int _112sdp = 2131165199;

    public static int _113sdp = 2131165200;

    public static int _114sdp = 2131165201;

    public static int _115sdp = 2131165202;

    public static int _116sdp = 2131165203;

    public static int _117sdp = 2131165204;

    public static int _118sdp = 2131165205;

    public static int _119sdp = 2131165206;

    public static int _11sdp = 2131165207;

    public static int _120sdp = 2131165209;

    public static int _121sdp = 2131165210;

    public static int _122sdp = 2131165211;

    public static int _123sdp = 2131165212;

    public static int _124sdp = 2131165213;

    public static int _125sdp = 2131165214;

    public static int _126sdp = 2131165215;

    public static int _127sdp = 2131165216;

    public static int _128sdp = 2131165217;

    public static int _129sdp = 2131165218;

    public static int _12sdp = 2131165219;

    public static int _130sdp = 2131165221;

    public static int _131sdp = 2131165222;

    public static int _132sdp = 2131165223;

    public static int _133sdp = 2131165224;

    public static int _134sdp = 2131165225;

    public static int _135sdp = 2131165226;

    public static int _136sdp = 2131165227;

    public static int _137sdp = 2131165228;

    public static int _138sdp = 2131165229;

    public static int _139sdp = 2131165230;

    public static int _13sdp = 2131165231;

    public static int _140sdp = 2131165233;

    public static int _141sdp = 2131165234;

    public static int _142sdp = 2131165235;

    public static int _143sdp = 2131165236;

    public static int _144sdp = 2131165237;

    public static int _145sdp = 2131165238;

    public static int _146sdp = 2131165239;

    public static int _147sdp = 2131165240;

    public static int _148sdp = 2131165241;

    public static int _149sdp = 2131165242;

    public static int _14sdp = 2131165243;

    public static int _150sdp = 2131165245;

    public static int _151sdp = 2131165246;

    public static int _152sdp = 2131165247;

    public static int _153sdp = 2131165248;

    public static int _154sdp = 2131165249;

    public static int _155sdp = 2131165250;

    public static int _156sdp = 2131165251;

    public static int _157sdp = 2131165252;

    public static int _158sdp = 2131165253;

    public static int _159sdp = 2131165254;

    public static int _15sdp = 2131165255;

    public static int _160sdp = 2131165257;

    public static int _161sdp = 2131165258;

    public static int _162sdp = 2131165259;

    public static int _163sdp = 2131165260;

    public static int _164sdp = 2131165261;

    public static int _165sdp = 2131165262;

    public static int _166sdp = 2131165263;

    public static int _167sdp = 2131165264;

    public static int _168sdp = 2131165265;

    public static int _169sdp = 2131165266;

    public static int _16sdp = 2131165267;

    public static int _170sdp = 2131165269;

    public static int _171sdp = 2131165270;

    public static int _172sdp = 2131165271;

    public static int _173sdp = 2131165272;

    public static int _174sdp = 2131165273;

    public static int _175sdp = 2131165274;

    public static int _176sdp = 2131165275;

    public static int _177sdp = 2131165276;

    public static int _178sdp = 2131165277;

    public static int _179sdp = 2131165278;

    public static int _17sdp = 2131165279;

    public static int _180sdp = 2131165281;

    public static int _181sdp = 2131165282;

    public static int _182sdp = 2131165283;

    public static int _183sdp = 2131165284;

    public static int _184sdp = 2131165285;

    public static int _185sdp = 2131165286;

    public static int _186sdp = 2131165287;

    public static int _187sdp = 2131165288;

    public static int _188sdp = 2131165289;

    public static int _189sdp = 2131165290;

    public static int _18sdp = 2131165291;

    public static int _190sdp = 2131165293;

    public static int _191sdp = 2131165294;

    public static int _192sdp = 2131165295;

    public static int _193sdp = 2131165296;

    public static int _194sdp = 2131165297;

    public static int _195sdp = 2131165298;

    public static int _196sdp = 2131165299;

    public static int _197sdp = 2131165300;

    public static int _198sdp = 2131165301;

    public static int _199sdp = 2131165302;

    public static int _19sdp = 2131165303;

    public static int _1sdp = 2131165305;

    public static int _200sdp = 2131165307;

    public static int _201sdp = 2131165308;

    public static int _202sdp = 2131165309;

    public static int _203sdp = 2131165310;

    public static int _204sdp = 2131165311;

    public static int _205sdp = 2131165312;

    public static int _206sdp = 2131165313;

    public static int _207sdp = 2131165314;

    public static int _208sdp = 2131165315;

    public static int _209sdp = 2131165316;

    public static int _20sdp = 2131165317;

    public static int _210sdp = 2131165319;

    public static int _211sdp = 2131165320;

    public static int _212sdp = 2131165321;

    public static int _213sdp = 2131165322;

    public static int _214sdp = 2131165323;

    public static int _215sdp = 2131165324;

    public static int _216sdp = 2131165325;

    public static int _217sdp = 2131165326;

    public static int _218sdp = 2131165327;

    public static int _219sdp = 2131165328;

    public static int _21sdp = 2131165329;

    public static int _220sdp = 2131165331;

    public static int _221sdp = 2131165332;

    public static int _222sdp = 2131165333;

    public static int _223sdp = 2131165334;

    public static int _224sdp = 2131165335;

    public static int _225sdp = 2131165336;

    public static int _226sdp = 2131165337;

    public static int _227sdp = 2131165338;

    public static int _228sdp = 2131165339;

    public static int _229sdp = 2131165340;

    public static int _22sdp = 2131165341;

    public static int _230sdp = 2131165343;

    public static int _231sdp = 2131165344;

    public static int _232sdp = 2131165345;

    public static int _233sdp = 2131165346;

    public static int _234sdp = 2131165347;

    public static int _235sdp = 2131165348;

    public static int _236sdp = 2131165349;

    public static int _237sdp = 2131165350;

    public static int _238sdp = 2131165351;

    public static int _239sdp = 2131165352;

    public static int _23sdp = 2131165353;

    public static int _240sdp = 2131165355;

    public static int _241sdp = 2131165356;

    public static int _242sdp = 2131165357;

    public static int _243sdp = 2131165358;

    public static int _244sdp = 2131165359;

    public static int _245sdp = 2131165360;

    public static int _246sdp = 2131165361;

    public static int _247sdp = 2131165362;

    public static int _248sdp = 2131165363;

    public static int _249sdp = 2131165364;

    public static int _24sdp = 2131165365;

    public static int _250sdp = 2131165367;

    public static int _251sdp = 2131165368;

    public static int _252sdp = 2131165369;

    public static int _253sdp = 2131165370;

    public static int _254sdp = 2131165371;

    public static int _255sdp = 2131165372;

    public static int _256sdp = 2131165373;

    public static int _257sdp = 2131165374;

    public static int _258sdp = 2131165375;

    public static int _259sdp = 2131165376;

    public static int _25sdp = 2131165377;

    public static int _260sdp = 2131165379;

    public static int _261sdp = 2131165380;

    public static int _262sdp = 2131165381;

    public static int _263sdp = 2131165382;

    public static int _264sdp = 2131165383;

    public static int _265sdp = 2131165384;

    public static int _266sdp = 2131165385;

    public static int _267sdp = 2131165386;

    public static int _268sdp = 2131165387;

    public static int _269sdp = 2131165388;

    public static int _26sdp = 2131165389;

    public static int _270sdp = 2131165391;

    public static int _271sdp = 2131165392;

    public static int _272sdp = 2131165393;

    public static int _273sdp = 2131165394;

    public static int _274sdp = 2131165395;

    public static int _275sdp = 2131165396;

    public static int _276sdp = 2131165397;

    public static int _277sdp = 2131165398;

    public static int _278sdp = 2131165399;

    public static int _279sdp = 2131165400;

    public static int _27sdp = 2131165401;

    public static int _280sdp = 2131165403;

    public static int _281sdp = 2131165404;

    public static int _282sdp = 2131165405;

    public static int _283sdp = 2131165406;

    public static int _284sdp = 2131165407;

    public static int _285sdp = 2131165408;

    public static int _286sdp = 2131165409;

    public static int _287sdp = 2131165410;

    public static int _288sdp = 2131165411;

    public static int _289sdp = 2131165412;

    public static int _28sdp = 2131165413;

    public static int _290sdp = 2131165415;

    public static int _291sdp = 2131165416;

    public static int _292sdp = 2131165417;

    public static int _293sdp = 2131165418;

    public static int _294sdp = 2131165419;

    public static int _295sdp = 2131165420;

    public static int _296sdp = 2131165421;

    public static int _297sdp = 2131165422;

    public static int _298sdp = 2131165423;

    public static int _299sdp = 2131165424;

    public static int _29sdp = 2131165425;

    public static int _2sdp = 2131165427;

    public static int _300sdp = 2131165429;

    public static int _301sdp = 2131165430;

    public static int _302sdp = 2131165431;

    public static int _303sdp = 2131165432;

    public static int _304sdp = 2131165433;

    public static int _305sdp = 2131165434;

    public static int _306sdp = 2131165435;

    public static int _307sdp = 2131165436;

    public static int _308sdp = 2131165437;

    public static int _309sdp = 2131165438;

    public static int _30sdp = 2131165439;

    public static int _310sdp = 2131165441;

    public static int _311sdp = 2131165442;

    public static int _312sdp = 2131165443;

    public static int _313sdp = 2131165444;

    public static int _314sdp = 2131165445;

    public static int _315sdp = 2131165446;

    public static int _316sdp = 2131165447;

    public static int _317sdp = 2131165448;

    public static int _318sdp = 2131165449;

    public static int _319sdp = 2131165450;

    public static int _31sdp = 2131165451;

    public static int _320sdp = 2131165453;

    public static int _321sdp = 2131165454;

    public static int _322sdp = 2131165455;

    public static int _323sdp = 2131165456;

    public static int _324sdp = 2131165457;

    public static int _325sdp = 2131165458;

    public static int _326sdp = 2131165459;

    public static int _327sdp = 2131165460;

    public static int _328sdp = 2131165461;

    public static int _329sdp = 2131165462;

    public static int _32sdp = 2131165463;

    public static int _330sdp = 2131165465;

    public static int _331sdp = 2131165466;

    public static int _332sdp = 2131165467;

    public static int _333sdp = 2131165468;

    public static int _334sdp = 2131165469;

    public static int _335sdp = 2131165470;

    public static int _336sdp = 2131165471;

    public static int _337sdp = 2131165472;

    public static int _338sdp = 2131165473;

    public static int _339sdp = 2131165474;

    public static int _33sdp = 2131165475;

    public static int _340sdp = 2131165477;

    public static int _341sdp = 2131165478;

    public static int _342sdp = 2131165479;

    public static int _343sdp = 2131165480;

    public static int _344sdp = 2131165481;

    public static int _345sdp = 2131165482;

    public static int _346sdp = 2131165483;

    public static int _347sdp = 2131165484;

    public static int _348sdp = 2131165485;

    public static int _349sdp = 2131165486;

    public static int _34sdp = 2131165487;

    public static int _350sdp = 2131165489;

    public static int _351sdp = 2131165490;

    public static int _352sdp = 2131165491;

    public static int _353sdp = 2131165492;

    public static int _354sdp = 2131165493;

    public static int _355sdp = 2131165494;

    public static int _356sdp = 2131165495;

    public static int _357sdp = 2131165496;

    public static int _358sdp = 2131165497;

    public static int _359sdp = 2131165498;

    public static int _35sdp = 2131165499;

    public static int _360sdp = 2131165501;

    public static int _361sdp = 2131165502;

    public static int _362sdp = 2131165503;

    public static int _363sdp = 2131165504;

    public static int _364sdp = 2131165505;

    public static int _365sdp = 2131165506;

    public static int _366sdp = 2131165507;

    public static int _367sdp = 2131165508;

    public static int _368sdp = 2131165509;

    public static int _369sdp = 2131165510;

    public static int _36sdp = 2131165511;

    public static int _370sdp = 2131165513;

    public static int _371sdp = 2131165514;

    public static int _372sdp = 2131165515;

    public static int _373sdp = 2131165516;

    public static int _374sdp = 2131165517;

    public static int _375sdp = 2131165518;

    public static int _376sdp = 2131165519;

    public static int _377sdp = 2131165520;

    public static int _378sdp = 2131165521;

    public static int _379sdp = 2131165522;

    public static int _37sdp = 2131165523;

    public static int _380sdp = 2131165525;

    public static int _381sdp = 2131165526;

    public static int _382sdp = 2131165527;

    public static int _383sdp = 2131165528;

    public static int _384sdp = 2131165529;

    public static int _385sdp = 2131165530;

    public static int _386sdp = 2131165531;

    public static int _387sdp = 2131165532;

    public static int _388sdp = 2131165533;

    public static int _389sdp = 2131165534;

    public static int _38sdp = 2131165535;

    public static int _390sdp = 2131165537;

    public static int _391sdp = 2131165538;

    public static int _392sdp = 2131165539;

    public static int _393sdp = 2131165540;

    public static int _394sdp = 2131165541;

    public static int _395sdp = 2131165542;

    public static int _396sdp = 2131165543;

    public static int _397sdp = 2131165544;

    public static int _398sdp = 2131165545;

    public static int _399sdp = 2131165546;

    public static int _39sdp = 2131165547;

    public static int _3sdp = 2131165549;

    public static int _400sdp = 2131165551;

    public static int _401sdp = 2131165552;

    public static int _402sdp = 2131165553;

    public static int _403sdp = 2131165554;

    public static int _404sdp = 2131165555;

    public static int _405sdp = 2131165556;

    public static int _406sdp = 2131165557;

    public static int _407sdp = 2131165558;

    public static int _408sdp = 2131165559;

    public static int _409sdp = 2131165560;

    public static int _40sdp = 2131165561;

    public static int _410sdp = 2131165563;

    public static int _411sdp = 2131165564;

    public static int _412sdp = 2131165565;

    public static int _413sdp = 2131165566;

    public static int _414sdp = 2131165567;

    public static int _415sdp = 2131165568;

    public static int _416sdp = 2131165569;

    public static int _417sdp = 2131165570;

    public static int _418sdp = 2131165571;

    public static int _419sdp = 2131165572;

    public static int _41sdp = 2131165573;

    public static int _420sdp = 2131165575;

    public static int _421sdp = 2131165576;

    public static int _422sdp = 2131165577;

    public static int _423sdp = 2131165578;

    public static int _424sdp = 2131165579;

    public static int _425sdp = 2131165580;

    public static int _426sdp = 2131165581;

    public static int _427sdp = 2131165582;

    public static int _428sdp = 2131165583;

    public static int _429sdp = 2131165584;

    public static int _42sdp = 2131165585;

    public static int _430sdp = 2131165587;

    public static int _431sdp = 2131165588;

    public static int _432sdp = 2131165589;

    public static int _433sdp = 2131165590;

    public static int _434sdp = 2131165591;

    public static int _435sdp = 2131165592;

    public static int _436sdp = 2131165593;

    public static int _437sdp = 2131165594;

    public static int _438sdp = 2131165595;

    public static int _439sdp = 2131165596;

    public static int _43sdp = 2131165597;

    public static int _440sdp = 2131165599;

    public static int _441sdp = 2131165600;

    public static int _442sdp = 2131165601;

    public static int _443sdp = 2131165602;

    public static int _444sdp = 2131165603;

    public static int _445sdp = 2131165604;

    public static int _446sdp = 2131165605;

    public static int _447sdp = 2131165606;

    public static int _448sdp = 2131165607;

    public static int _449sdp = 2131165608;

    public static int _44sdp = 2131165609;

    public static int _450sdp = 2131165611;

    public static int _451sdp = 2131165612;

    public static int _452sdp = 2131165613;

    public static int _453sdp = 2131165614;

    public static int _454sdp = 2131165615;

    public static int _455sdp = 2131165616;

    public static int _456sdp = 2131165617;

    public static int _457sdp = 2131165618;

    public static int _458sdp = 2131165619;

    public static int _459sdp = 2131165620;

    public static int _45sdp = 2131165621;

    public static int _460sdp = 2131165623;

    public static int _461sdp = 2131165624;

    public static int _462sdp = 2131165625;

    public static int _463sdp = 2131165626;

    public static int _464sdp = 2131165627;

    public static int _465sdp = 2131165628;

    public static int _466sdp = 2131165629;

    public static int _467sdp = 2131165630;

    public static int _468sdp = 2131165631;

    public static int _469sdp = 2131165632;

    public static int _46sdp = 2131165633;

    public static int _470sdp = 2131165635;

    public static int _471sdp = 2131165636;

    public static int _472sdp = 2131165637;

    public static int _473sdp = 2131165638;

    public static int _474sdp = 2131165639;

    public static int _475sdp = 2131165640;

    public static int _476sdp = 2131165641;

    public static int _477sdp = 2131165642;

    public static int _478sdp = 2131165643;

    public static int _479sdp = 2131165644;

    public static int _47sdp = 2131165645;

    public static int _480sdp = 2131165647;

    public static int _481sdp = 2131165648;

    public static int _482sdp = 2131165649;

    public static int _483sdp = 2131165650;

    public static int _484sdp = 2131165651;

    public static int _485sdp = 2131165652;

    public static int _486sdp = 2131165653;

    public static int _487sdp = 2131165654;

    public static int _488sdp = 2131165655;

    public static int _489sdp = 2131165656;

    public static int _48sdp = 2131165657;

    public static int _490sdp = 2131165659;

    public static int _491sdp = 2131165660;

    public static int _492sdp = 2131165661;

    public static int _493sdp = 2131165662;

    public static int _494sdp = 2131165663;

    public static int _495sdp = 2131165664;

    public static int _496sdp = 2131165665;

    public static int _497sdp = 2131165666;

    public static int _498sdp = 2131165667;

    public static int _499sdp = 2131165668;

    public static int _49sdp = 2131165669;

    public static int _4sdp = 2131165671;

    public static int _500sdp = 2131165673;

    public static int _501sdp = 2131165674;

    public static int _502sdp = 2131165675;

    public static int _503sdp = 2131165676;

    public static int _504sdp = 2131165677;

    public static int _505sdp = 2131165678;

    public static int _506sdp = 2131165679;

    public static int _507sdp = 2131165680;

    public static int _508sdp = 2131165681;

    public static int _509sdp = 2131165682;

    public static int _50sdp = 2131165683;

    public static int _510sdp = 2131165685;

    public static int _511sdp = 2131165686;

    public static int _512sdp = 2131165687;

    public static int _513sdp = 2131165688;

    public static int _514sdp = 2131165689;

    public static int _515sdp = 2131165690;

    public static int _516sdp = 2131165691;

    public static int _517sdp = 2131165692;

    public static int _518sdp = 2131165693;

    public static int _519sdp = 2131165694;

    public static int _51sdp = 2131165695;

    public static int _520sdp = 2131165697;

    public static int _521sdp = 2131165698;

    public static int _522sdp = 2131165699;

    public static int _523sdp = 2131165700;

    public static int _524sdp = 2131165701;

    public static int _525sdp = 2131165702;

    public static int _526sdp = 2131165703;

    public static int _527sdp = 2131165704;

    public static int _528sdp = 2131165705;

    public static int _529sdp = 2131165706;

    public static int _52sdp = 2131165707;

    public static int _530sdp = 2131165709;

    public static int _531sdp = 2131165710;

    public static int _532sdp = 2131165711;

    public static int _533sdp = 2131165712;

    public static int _534sdp = 2131165713;

    public static int _535sdp = 2131165714;

    public static int _536sdp = 2131165715;

    public static int _537sdp = 2131165716;

    public static int _538sdp = 2131165717;

    public static int _539sdp = 2131165718;

    public static int _53sdp = 2131165719;

    public static int _540sdp = 2131165721;

    public static int _541sdp = 2131165722;

    public static int _542sdp = 2131165723;

    public static int _543sdp = 2131165724;

    public static int _544sdp = 2131165725;

    public static int _545sdp = 2131165726;

    public static int _546sdp = 2131165727;

    public static int _547sdp = 2131165728;

    public static int _548sdp = 2131165729;

    public static int _549sdp = 2131165730;

    public static int _54sdp = 2131165731;

    public static int _550sdp = 2131165733;

    public static int _551sdp = 2131165734;

    public static int _552sdp = 2131165735;

    public static int _553sdp = 2131165736;

    public static int _554sdp = 2131165737;

    public static int _555sdp = 2131165738;

    public static int _556sdp = 2131165739;

    public static int _557sdp = 2131165740;

    public static int _558sdp = 2131165741;

    public static int _559sdp = 2131165742;

    public static int _55sdp = 2131165743;

    public static int _560sdp = 2131165745;

    public static int _561sdp = 2131165746;

    public static int _562sdp = 2131165747;

    public static int _563sdp = 2131165748;

    public static int _564sdp = 2131165749;

    public static int _565sdp = 2131165750;

    public static int _566sdp = 2131165751;

    public static int _567sdp = 2131165752;

    public static int _568sdp = 2131165753;

    public static int _569sdp = 2131165754;

    public static int _56sdp = 2131165755;

    public static int _570sdp = 2131165757;

    public static int _571sdp = 2131165758;

    public static int _572sdp = 2131165759;

    public static int _573sdp = 2131165760;

    public static int _574sdp = 2131165761;

    public static int _575sdp = 2131165762;

    public static int _576sdp = 2131165763;

    public static int _577sdp = 2131165764;

    public static int _578sdp = 2131165765;

    public static int _579sdp = 2131165766;

    public static int _57sdp = 2131165767;

    public static int _580sdp = 2131165769;

    public static int _581sdp = 2131165770;

    public static int _582sdp = 2131165771;

    public static int _583sdp = 2131165772;

    public static int _584sdp = 2131165773;

    public static int _585sdp = 2131165774;

    public static int _586sdp = 2131165775;

    public static int _587sdp = 2131165776;

    public static int _588sdp = 2131165777;

    public static int _589sdp = 2131165778;

    public static int _58sdp = 2131165779;

    public static int _590sdp = 2131165781;

    public static int _591sdp = 2131165782;

    public static int _592sdp = 2131165783;

    public static int _593sdp = 2131165784;

    public static int _594sdp = 2131165785;

    public static int _595sdp = 2131165786;

    public static int _596sdp = 2131165787;

    public static int _597sdp = 2131165788;

    public static int _598sdp = 2131165789;

    public static int _599sdp = 2131165790;

    public static int _59sdp = 2131165791;

    public static int _5sdp = 2131165793;

    public static int _600sdp = 2131165795;

    public static int _60sdp = 2131165796;

    public static int _61sdp = 2131165798;

    public static int _62sdp = 2131165800;

    public static int _63sdp = 2131165802;

    public static int _64sdp = 2131165804;

    public static int _65sdp = 2131165806;

    public static int _66sdp = 2131165808;

    public static int _67sdp = 2131165810;

    public static int _68sdp = 2131165812;

    public static int _69sdp = 2131165814;

    public static int _6sdp = 2131165816;

    public static int _70sdp = 2131165818;

    public static int _71sdp = 2131165820;

    public static int _72sdp = 2131165822;

    public static int _73sdp = 2131165824;

    public static int _74sdp = 2131165826;

    public static int _75sdp = 2131165828;

    public static int _76sdp = 2131165830;

    public static int _77sdp = 2131165832;

    public static int _78sdp = 2131165834;

    public static int _79sdp = 2131165836;

    public static int _7sdp = 2131165838;

    public static int _80sdp = 2131165840;

    public static int _81sdp = 2131165842;

    public static int _82sdp = 2131165844;

    public static int _83sdp = 2131165846;

    public static int _84sdp = 2131165848;

    public static int _85sdp = 2131165850;

    public static int _86sdp = 2131165852;

    public static int _87sdp = 2131165854;

    public static int _88sdp = 2131165856;

    public static int _89sdp = 2131165858;

    public static int _8sdp = 2131165860;

    public static int _90sdp = 2131165862;

    public static int _91sdp = 2131165864;

    public static int _92sdp = 2131165866;

    public static int _93sdp = 2131165868;

    public static int _94sdp = 2131165870;

    public static int _95sdp = 2131165872;

    public static int _96sdp = 2131165874;

    public static int _97sdp = 2131165876;

    public static int _98sdp = 2131165878;

    public static int _99sdp = 2131165880;

    public static int _9sdp = 2131165882;

    public static int action_bar_size = 2131166025;

    public static int browser_actions_context_menu_max_width = 2131166027;

    public static int browser_actions_context_menu_min_padding = 2131166028;

    public static int bubble_thumb_height = 2131166029;

    public static int bubble_thumb_width = 2131166030;

    public static int cardview_compat_inset_shadow = 2131166031;

    public static int cardview_default_elevation = 2131166032;

    public static int cardview_default_radius = 2131166033;

    public static int compat_button_inset_horizontal_material = 2131166035;

    public static int compat_button_inset_vertical_material = 2131166036;

    public static int compat_button_padding_horizontal_material = 2131166037;

    public static int compat_button_padding_vertical_material = 2131166038;

    public static int compat_control_corner_material = 2131166039;

    public static int compat_notification_large_icon_max_height = 2131166040;

    public static int compat_notification_large_icon_max_width = 2131166041;

    public static int default_dimension = 2131166043;

    public static int default_text_size = 2131166044;

    public static int disabled_alpha_material_dark = 2131166093;

    public static int disabled_alpha_material_light = 2131166094;

    public static int dp_0 = 2131166095;

    public static int dp_1 = 2131166096;

    public static int dp_10 = 2131166098;

    public static int dp_100 = 2131166099;

    public static int dp_104 = 2131166100;

    public static int dp_12 = 2131166101;

    public static int dp_120 = 2131166102;

    public static int dp_130 = 2131166103;

    public static int dp_14 = 2131166104;

    public static int dp_15 = 2131166105;

    public static int dp_150 = 2131166106;

    public static int dp_16 = 2131166107;

    public static int dp_18 = 2131166108;

    public static int dp_1_5 = 2131166097;

    public static int dp_2 = 2131166109;

    public static int dp_20 = 2131166110;

    public static int dp_210 = 2131166111;

    public static int dp_220 = 2131166112;

    public static int dp_225 = 2131166113;

    public static int dp_230 = 2131166114;

    public static int dp_25 = 2131166115;

    public static int dp_250 = 2131166116;

    public static int dp_3 = 2131166117;

    public static int dp_30 = 2131166118;

    public static int dp_300 = 2131166119;

    public static int dp_35 = 2131166120;

    public static int dp_350 = 2131166121;

    public static int dp_380 = 2131166122;

    public static int dp_40 = 2131166123;

    public static int dp_45 = 2131166124;

    public static int dp_48 = 2131166125;

    public static int dp_5 = 2131166126;

    public static int dp_50 = 2131166127;

    public static int dp_55 = 2131166128;

    public static int dp_6 = 2131166129;

    public static int dp_60 = 2131166130;

    public static int dp_7 = 2131166131;

    public static int dp_8 = 2131166132;

    public static int dp_80 = 2131166133;

    public static int dp_9 = 2131166134;

    public static int dp_95 = 2131166135;

    public static int exo_media_button_height = 2131166146;

    public static int exo_media_button_width = 2131166147;

    public static int fastscroll_default_thickness = 2131166171;

    public static int fastscroll_margin = 2131166172;

    public static int fastscroll_minimum_range = 2131166173;

    public static int highlight_alpha_material_colored = 2131166174;

    public static int highlight_alpha_material_dark = 2131166175;

    public static int highlight_alpha_material_light = 2131166176;

    public static int hint_alpha_material_dark = 2131166177;

    public static int hint_alpha_material_light = 2131166178;

    public static int hint_pressed_alpha_material_dark = 2131166179;

    public static int hint_pressed_alpha_material_light = 2131166180;

    public static int item_touch_helper_max_drag_scroll_per_frame = 2131166181;

    public static int item_touch_helper_swipe_escape_max_velocity = 2131166182;

    public static int item_touch_helper_swipe_escape_velocity = 2131166183;

    public static int lb_details_v2_card_height = 2131166184;

    public static int material_emphasis_disabled = 2131166583;

    public static int material_emphasis_high_type = 2131166585;

    public static int material_emphasis_medium = 2131166586;

    public static int material_text_view_test_line_height_override = 2131166597;

    public static int padding_large = 2131166816;

    public static int padding_medium = 2131166817;

    public static int padding_small = 2131166818;

    public static int padding_xlarge = 2131166819;

    public static int padding_xsmall = 2131166820;

    public static int padding_xxlarge = 2131166821;

    public static int padding_xxsmall = 2131166822;

    public static int padding_xxxlarge = 2131166823;

    public static int padding_xxxxlarge = 2131166824;

    public static int padding_xxxxxlarge = 2131166825;

    public static int spacing_large = 2131166826;

    public static int spacing_medium = 2131166827;

    public static int spacing_middle = 2131166828;

    public static int spacing_mlarge = 2131166829;

    public static int spacing_small = 2131166830;

    public static int spacing_smlarge = 2131166831;

    public static int spacing_xlarge = 2131166832;

    public static int spacing_xxlarge = 2131166833;

    public static int subtitle_corner_radius = 2131166834;

    public static int subtitle_outline_width = 2131166835;

    public static int subtitle_shadow_offset = 2131166836;

    public static int subtitle_shadow_radius = 2131166837;

    public static int textsize_large = 2131166838;

    public static int textsize_medium = 2131166839;

    public static int textsize_small = 2131166840;

    public static int textsize_xlarge = 2131166841;

    public static int textsize_xsmall = 2131166842;

    public static int textsize_xxsmall = 2131166843;

    public static int textsize_xxxsmall = 2131166844;

    public static int textsize_xxxxsmall = 2131166845;

    public static int thumb_height = 2131166846;

    public static int thumb_width = 2131166847;
  }

  public static final class drawable {
    private drawable() {}

    public static int adm = 2131230853;

    public static int applogo = 2131230854;

    public static int avd_hide_password = 2131230855;

    public static int avd_show_password = 2131230856;

    public static int baseline_card_giftcard = 2131230860;

    public static int baseline_mic_24 = 2131230861;

    public static int baseline_ondemand_video = 2131230862;

    public static int bg_btn_login = 2131230863;

    public static int bg_btn_radius = 2131230864;

    public static int bg_btn_register = 2131230865;

    public static int bg_buttons_top_login = 2131230866;

    public static int bg_circle3 = 2131230867;

    public static int bg_comment_spoil = 2131230868;

    public static int bg_cover = 2131230869;

    public static int bg_cover2 = 2131230870;

    public static int bg_dialog = 2131230871;

    public static int bg_genre = 2131230872;

    public static int bg_genre_lite = 2131230873;

    public static int bg_gradient_soft = 2131230874;

    public static int bg_no_item_city = 2131230875;

    public static int bg_radius = 2131230876;

    public static int bg_type = 2131230877;

    public static int blue_bg = 2131230878;

    public static int blue_bg_sub = 2131230879;

    public static int border_back_primary_color = 2131230880;

    public static int border_top = 2131230881;

    public static int bottom_radius = 2131230882;

    public static int btn_checkbox_checked_mtrl = 2131230883;

    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230884;

    public static int btn_checkbox_unchecked_mtrl = 2131230885;

    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230886;

    public static int btn_gradient = 2131230887;

    public static int btn_radio_off_mtrl = 2131230888;

    public static int btn_radio_off_to_on_mtrl_animation = 2131230889;

    public static int btn_radio_on_mtrl = 2131230890;

    public static int btn_radio_on_to_off_mtrl_animation = 2131230891;

    public static int btn_rounded_corner = 2131230892;

    public static int btn_rounded_dark = 2131230893;

    public static int btn_rounded_green = 2131230894;

    public static int btn_rounded_grey_outline = 2131230895;

    public static int btn_rounded_grey_outline_flex = 2131230896;

    public static int btn_rounded_primary = 2131230897;

    public static int btn_rounded_primary_outline_flex = 2131230898;

    public static int circle_primary = 2131230899;

    public static int circle_transparent_back = 2131230900;

    public static int clapperboard2 = 2131230901;

    public static int comment_et_border = 2131230902;

    public static int continues = 2131230922;

    public static int dark_background_accent_stroke_large_rounded_corners_drawable = 2131230923;

    public static int design_bottom_navigation_item_background = 2131230924;

    public static int design_fab_background = 2131230925;

    public static int design_ic_visibility = 2131230926;

    public static int design_ic_visibility_off = 2131230927;

    public static int design_password_eye = 2131230928;

    public static int design_snackbar_background = 2131230929;

    public static int details_rating = 2131230930;

    public static int dialog_background = 2131230931;

    public static int dialog_radius = 2131230932;

    public static int dialog_radius_dark = 2131230933;

    public static int dialog_radiusa = 2131230934;

    public static int dialog_radiusa_2 = 2131230935;

    public static int dialog_radiusa_bg = 2131230936;

    public static int dialog_radiusa_rating = 2131230937;

    public static int dialog_radiusa_strok = 2131230938;

    public static int dialog_radiusa_strok2 = 2131230939;

    public static int dialog_radiusa_strok3 = 2131230940;

    public static int dialog_radiusa_strok34 = 2131230941;

    public static int download_icon = 2131230942;

    public static int edit_text_round_bd_dark = 2131230943;

    public static int edit_text_round_bg = 2131230944;

    public static int edit_text_round_bg_overlay_light = 2131230945;

    public static int epidose_detail_overlay = 2131230946;

    public static int exo_controls_fastforward = 2131230947;

    public static int exo_controls_fullscreen_enter = 2131230948;

    public static int exo_controls_fullscreen_exit = 2131230949;

    public static int exo_controls_next = 2131230950;

    public static int exo_controls_pause = 2131230951;

    public static int exo_controls_play = 2131230952;

    public static int exo_controls_previous = 2131230953;

    public static int exo_controls_repeat_all = 2131230954;

    public static int exo_controls_repeat_off = 2131230955;

    public static int exo_controls_repeat_one = 2131230956;

    public static int exo_controls_rewind = 2131230957;

    public static int exo_controls_shuffle_off = 2131230958;

    public static int exo_controls_shuffle_on = 2131230959;

    public static int exo_controls_vr = 2131230960;

    public static int exo_edit_mode_logo = 2131230961;

    public static int exo_icon_circular_play = 2131230979;

    public static int exo_icon_fastforward = 2131230980;

    public static int exo_icon_fullscreen_enter = 2131230981;

    public static int exo_icon_fullscreen_exit = 2131230982;

    public static int exo_icon_next = 2131230983;

    public static int exo_icon_pause = 2131230984;

    public static int exo_icon_play = 2131230985;

    public static int exo_icon_previous = 2131230986;

    public static int exo_icon_repeat_all = 2131230987;

    public static int exo_icon_repeat_off = 2131230988;

    public static int exo_icon_repeat_one = 2131230989;

    public static int exo_icon_rewind = 2131230990;

    public static int exo_icon_shuffle_off = 2131230991;

    public static int exo_icon_shuffle_on = 2131230992;

    public static int exo_icon_stop = 2131230993;

    public static int exo_icon_vr = 2131230994;

    public static int exo_notification_fastforward = 2131230998;

    public static int exo_notification_next = 2131230999;

    public static int exo_notification_pause = 2131231000;

    public static int exo_notification_play = 2131231001;

    public static int exo_notification_previous = 2131231002;

    public static int exo_notification_rewind = 2131231003;

    public static int exo_notification_small_icon = 2131231004;

    public static int exo_notification_stop = 2131231005;

    public static int fade_left = 2131231029;

    public static int file = 2131231030;

    public static int filter1 = 2131231031;

    public static int fragment_content_detail_overlay = 2131231032;

    public static int googleg_disabled_color_18 = 2131231033;

    public static int googleg_standard_color_18 = 2131231034;

    public static int gradient_1 = 2131231035;

    public static int gradient_2 = 2131231036;

    public static int gradient_3 = 2131231037;

    public static int gradient_4 = 2131231038;

    public static int gradient_5 = 2131231039;

    public static int gradient_6 = 2131231040;

    public static int gradient_black_transparent = 2131231041;

    public static int gradient_white_transparent = 2131231042;

    public static int home_poster_bg = 2131231043;

    public static int ic_accepted = 2131231044;

    public static int ic_account_circle_black = 2131231045;

    public static int ic_add_box = 2131231046;

    public static int ic_airplane = 2131231048;

    public static int ic_alarm = 2131231049;

    public static int ic_announcement = 2131231050;

    public static int ic_apps = 2131231051;

    public static int ic_arrow_back_white = 2131231053;

    public static int ic_arrow_drop_down_white_24dp = 2131231054;

    public static int ic_aspect_ratio_black_24dp = 2131231055;

    public static int ic_attach = 2131231056;

    public static int ic_attach_money = 2131231057;

    public static int ic_audiotrack = 2131231058;

    public static int ic_baseline_arrow_forward = 2131231059;

    public static int ic_baseline_cancel_24 = 2131231060;

    public static int ic_baseline_chevron_left_24 = 2131231061;

    public static int ic_baseline_copy_all_24 = 2131231062;

    public static int ic_baseline_delete = 2131231063;

    public static int ic_baseline_emoji_people_24 = 2131231064;

    public static int ic_baseline_fast_rewind_24 = 2131231065;

    public static int ic_baseline_fullscreen_exit_24 = 2131231066;

    public static int ic_baseline_high_quality_24 = 2131231067;

    public static int ic_baseline_keyboard_arrow_down_24 = 2131231068;

    public static int ic_baseline_keyboard_arrow_up = 2131231069;

    public static int ic_baseline_lock_open_24 = 2131231070;

    public static int ic_baseline_new_releases_24 = 2131231071;

    public static int ic_baseline_notifications_none_24 = 2131231072;

    public static int ic_baseline_payment_24 = 2131231073;

    public static int ic_baseline_remove_red_eye = 2131231074;

    public static int ic_baseline_replay_24 = 2131231075;

    public static int ic_baseline_send_24 = 2131231076;

    public static int ic_baseline_star_24 = 2131231077;

    public static int ic_baseline_support_agent_24 = 2131231078;

    public static int ic_baseline_system_update_24 = 2131231079;

    public static int ic_baseline_update_24 = 2131231080;

    public static int ic_baseline_verified_24 = 2131231081;

    public static int ic_baseline_verified_green = 2131231082;

    public static int ic_baseline_wb_sunny_24 = 2131231083;

    public static int ic_brightness_3_black_24dp = 2131231084;

    public static int ic_build = 2131231085;

    public static int ic_business = 2131231086;

    public static int ic_call = 2131231087;

    public static int ic_cancel = 2131231094;

    public static int ic_card_giftcard = 2131231095;

    public static int ic_chat = 2131231096;

    public static int ic_check = 2131231097;

    public static int ic_check_box = 2131231098;

    public static int ic_check_circle_blue = 2131231099;

    public static int ic_check_white = 2131231100;

    public static int ic_close = 2131231103;

    public static int ic_cloud_download_black_24dp = 2131231104;

    public static int ic_comment = 2131231105;

    public static int ic_copyright = 2131231106;

    public static int ic_delete = 2131231107;

    public static int ic_done = 2131231108;

    public static int ic_download = 2131231109;

    public static int ic_edit = 2131231110;

    public static int ic_email = 2131231111;

    public static int ic_empty = 2131231112;

    public static int ic_event = 2131231113;

    public static int ic_exit_to_app = 2131231114;

    public static int ic_exit_to_app_black_24dp = 2131231115;

    public static int ic_favorite = 2131231116;

    public static int ic_favorite_border_white = 2131231117;

    public static int ic_favorite_white = 2131231118;

    public static int ic_fb_email_left_arrow = 2131231119;

    public static int ic_fiber_manual_record_red = 2131231120;

    public static int ic_file_download = 2131231121;

    public static int ic_file_upload = 2131231122;

    public static int ic_flag = 2131231123;

    public static int ic_forward = 2131231124;

    public static int ic_forward_10_white = 2131231125;

    public static int ic_full = 2131231126;

    public static int ic_group = 2131231128;

    public static int ic_help = 2131231129;

    public static int ic_highlight_off = 2131231130;

    public static int ic_history = 2131231131;

    public static int ic_home = 2131231132;

    public static int ic_image = 2131231133;

    public static int ic_info = 2131231134;

    public static int ic_info_blue = 2131231135;

    public static int ic_language = 2131231137;

    public static int ic_launcher = 2131231138;

    public static int ic_launcher_background = 2131231139;

    public static int ic_launcher_foreground = 2131231140;

    public static int ic_local_cafe = 2131231141;

    public static int ic_local_dining = 2131231142;

    public static int ic_local_offer = 2131231143;

    public static int ic_loyalty = 2131231144;

    public static int ic_main_tab_account = 2131231148;

    public static int ic_main_tab_home = 2131231149;

    public static int ic_map = 2131231150;

    public static int ic_menu_grey = 2131231151;

    public static int ic_mood = 2131231152;

    public static int ic_mood_bad = 2131231153;

    public static int ic_mtrl_checked_circle = 2131231154;

    public static int ic_mtrl_chip_checked_black = 2131231155;

    public static int ic_mtrl_chip_checked_circle = 2131231156;

    public static int ic_mtrl_chip_close_circle = 2131231157;

    public static int ic_notification = 2131231158;

    public static int ic_notifications = 2131231159;

    public static int ic_open_in_browser = 2131231160;

    public static int ic_open_in_new_white = 2131231161;

    public static int ic_pause_circle_filled = 2131231162;

    public static int ic_pause_white = 2131231163;

    public static int ic_payment = 2131231164;

    public static int ic_person = 2131231165;

    public static int ic_phone_android = 2131231166;

    public static int ic_phone_book = 2131231167;

    public static int ic_photo_camera = 2131231168;

    public static int ic_place = 2131231169;

    public static int ic_play_arrow_white = 2131231171;

    public static int ic_play_new = 2131231172;

    public static int ic_poll = 2131231173;

    public static int ic_pushpole = 2131231174;

    public static int ic_replay_10_white = 2131231176;

    public static int ic_reply = 2131231177;

    public static int ic_save = 2131231178;

    public static int ic_school = 2131231179;

    public static int ic_search = 2131231180;

    public static int ic_set_lock_screen = 2131231182;

    public static int ic_settings = 2131231183;

    public static int ic_settings_white = 2131231184;

    public static int ic_share = 2131231185;

    public static int ic_share_white = 2131231186;

    public static int ic_shopping_basket = 2131231187;

    public static int ic_shopping_cart = 2131231188;

    public static int ic_sms = 2131231190;

    public static int ic_star = 2131231193;

    public static int ic_store = 2131231194;

    public static int ic_subtitle = 2131231195;

    public static int ic_sync = 2131231196;

    public static int ic_thumb_down = 2131231197;

    public static int ic_thumb_up = 2131231198;

    public static int ic_view_list = 2131231199;

    public static int ic_visibility = 2131231200;

    public static int ic_visibility_off = 2131231201;

    public static int ic_volume_up_white = 2131231202;

    public static int ic_warning = 2131231203;

    public static int ic_warning_white_24dp = 2131231204;

    public static int ic_work = 2131231205;

    public static int imdb_new = 2131231206;

    public static int indicator = 2131231207;

    public static int insta = 2131231208;

    public static int instagram = 2131231209;

    public static int landing = 2131231210;

    public static int line_new = 2131231211;

    public static int login_button_support_bg = 2131231212;

    public static int login_buttons_bg = 2131231213;

    public static int login_field_button_red = 2131231214;

    public static int minus_box_outline = 2131231237;

    public static int mxplayer = 2131231275;

    public static int navigation_empty_icon = 2131231276;

    public static int newspaper = 2131231277;

    public static int notification_action_background = 2131231278;

    public static int notification_bg = 2131231279;

    public static int notification_icon_background = 2131231285;

    public static int notification_template_icon_bg = 2131231287;

    public static int notification_template_icon_low_bg = 2131231288;

    public static int notification_tile_bg = 2131231289;

    public static int notify_panel_notification_icon_bg = 2131231290;

    public static int outline_live_tv_24 = 2131231291;

    public static int outline_local_movies_24 = 2131231292;

    public static int outline_lock_24 = 2131231293;

    public static int outline_movie_24 = 2131231294;

    public static int playempty = 2131231295;

    public static int player_bg = 2131231296;

    public static int plus_box_outline = 2131231297;

    public static int poster_placeholder = 2131231298;

    public static int primary_color_medium_left_side_rounded_background = 2131231299;

    public static int primary_dark_color_large_rounded_corners_background = 2131231300;

    public static int pushpole_border = 2131231301;

    public static int pushpole_btn_selector = 2131231302;

    public static int round = 2131231303;

    public static int round_grey_transparent = 2131231304;

    public static int rounded = 2131231305;

    public static int rounded_black_transparent = 2131231306;

    public static int rounded_bottom_shit_dark = 2131231307;

    public static int rounded_bottom_shit_light = 2131231308;

    public static int rounded_toolbar_background = 2131231309;

    public static int sakura = 2131231310;

    public static int searchic = 2131231311;

    public static int season_spinner_bg = 2131231312;

    public static int shareic = 2131231314;

    public static int star = 2131231315;

    public static int tel = 2131231316;

    public static int test_custom_background = 2131231317;

    public static int thumb_down = 2131231319;

    public static int thumb_down_outline = 2131231320;

    public static int thumb_up = 2131231321;

    public static int thumb_up_outline = 2131231322;

    public static int thumbs_up_down_outline = 2131231323;

    public static int tooltip_frame_dark = 2131231324;

    public static int tooltip_frame_light = 2131231325;

    public static int trailer_icon = 2131231326;

    public static int transparent_round_back = 2131231327;

    public static int updateround = 2131231328;

    public static int vlcplayer = 2131231329;
  }

  public static final class font {
    private font() {}

    public static int sans = 2131296257;
  }

  public static final class id {
    private id() {}

    public static int Live_logo = 2131361797;

    public static int Play_Movie = 2131361800;

    public static int acc_nav = 2131361814;

    public static int action_bt = 2131361857;

    public static int action_container = 2131361858;

    public static int action_image = 2131361861;

    public static int action_text = 2131361867;

    public static int active_active_plan = 2131361869;

    public static int active_layout_title = 2131361870;

    public static int active_plan_card_view = 2131361871;

    public static int active_user_name = 2131361872;

    public static int active_view = 2131361873;

    public static int actor_movies = 2131361875;

    public static int actor_name = 2131361876;

    public static int actor_progress = 2131361877;

    public static int adView = 2131361878;

    public static int ad_view = 2131361879;

    public static int addRequestTv = 2131361881;

    public static int add_fav = 2131361882;

    public static int add_fav_progress = 2131361883;

    public static int adivery_banner_ad = 2131361886;

    public static int adivery_banner_ad1 = 2131361887;

    public static int adm = 2131361912;

    public static int admin_reply = 2131361913;

    public static int advertisment_adivery = 2131361914;

    public static int advertisment_adivery1 = 2131361915;

    public static int advertisment_tapsell = 2131361916;

    public static int advertisment_tapsell1 = 2131361917;

    public static int alaghe = 2131361918;

    public static int allcomments = 2131361922;

    public static int appBar = 2131361926;

    public static int app_version = 2131361927;

    public static int appbar = 2131361928;

    public static int aspect_ratio_iv = 2131361931;

    public static int back = 2131361937;

    public static int back1 = 2131361938;

    public static int back2 = 2131361939;

    public static int back_to_number = 2131361941;

    public static int backcolors = 2131361942;

    public static int backgenre = 2131361943;

    public static int background_view = 2131361944;

    public static int backtomain = 2131361945;

    public static int beckam = 2131361953;

    public static int bg_active = 2131361956;

    public static int bg_color_spinner = 2131361957;

    public static int blog_title = 2131361959;

    public static int bottom_layout = 2131361961;

    public static int bottomify_nav = 2131361962;

    public static int bozorg = 2131361964;

    public static int brightness = 2131361965;

    public static int brightnessLayout = 2131361966;

    public static int btnBack = 2131361967;

    public static int btnRequest = 2131361968;

    public static int btnRewardAd = 2131361969;

    public static int btn_comment = 2131361970;

    public static int btn_comment1 = 2131361971;

    public static int btn_more = 2131361972;

    public static int buttns = 2131361973;

    public static int cancel_bt = 2131361976;

    public static int cancel_button = 2131361977;

    public static int cardView15 = 2131361978;

    public static int card_view = 2131361979;

    public static int card_view_home = 2131361980;

    public static int cast_crew_layout = 2131361981;

    public static int cast_iv = 2131361982;

    public static int cast_rv = 2131361983;

    public static int change_logs = 2131361991;

    public static int check = 2131361992;

    public static int check2 = 2131361993;

    public static int check3 = 2131361994;

    public static int clapperboard = 2131362000;

    public static int click = 2131362002;

    public static int clickd = 2131362003;

    public static int clicked = 2131362004;

    public static int close = 2131362008;

    public static int closeButton = 2131362009;

    public static int close_app = 2131362010;

    public static int close_button = 2131362011;

    public static int close_iv = 2131362012;

    public static int close_ll = 2131362013;

    public static int code_team = 2131362014;

    public static int comment_reply_limit = 2131362017;

    public static int comments = 2131362018;

    public static int companion_ad_slot = 2131362019;

    public static int completedic = 2131362020;

    public static int confirmPasswordEt = 2131362022;

    public static int contact_us = 2131362024;

    public static int continue_watching_clear_btn = 2131362029;

    public static int controller_xcreen = 2131362030;

    public static int conwhch = 2131362031;

    public static int coordinator_lyt = 2131362033;

    public static int country_layout = 2131362036;

    public static int country_rv = 2131362037;

    public static int country_spinner = 2131362038;

    public static int countrytv = 2131362039;

    public static int crew_name_tv = 2131362041;

    public static int date = 2131362046;

    public static int day_night = 2131362048;

    public static int deactive_bt = 2131362049;

    public static int delete = 2131362054;

    public static int deletemychach = 2131362055;

    public static int deletemychach2 = 2131362056;

    public static int des_back_iv = 2131362058;

    public static int desc = 2131362059;

    public static int description_layout = 2131362060;

    public static int dfjhg = 2131362066;

    public static int dfjhg2 = 2131362067;

    public static int dfjhg23 = 2131362068;

    public static int diadesc = 2131362069;

    public static int dialog_button = 2131362070;

    public static int dialog_close = 2131362071;

    public static int dialog_count = 2131362072;

    public static int dialog_desc = 2131362073;

    public static int dialog_desc2 = 2131362074;

    public static int dialog_recycler_view = 2131362076;

    public static int dialog_title = 2131362077;

    public static int diatitle = 2131362078;

    public static int dir_selector = 2131362080;

    public static int dls = 2131362086;

    public static int donate_us = 2131362087;

    public static int downloadBt_container = 2131362088;

    public static int download_all = 2131362089;

    public static int download_bt = 2131362090;

    public static int downloadlayout = 2131362091;

    public static int e_inv = 2131362100;

    public static int edit_text_home_activity_search_movies = 2131362106;

    public static int edittext_confirm_recipients_count = 2131362108;

    public static int email = 2131362110;

    public static int emailEditText = 2131362111;

    public static int emailField = 2131362112;

    public static int emailuser = 2131362113;

    public static int enter_invite_code = 2131362120;

    public static int episode_download = 2131362121;

    public static int errorLl = 2131362122;

    public static int et_comment = 2131362123;

    public static int et_comment1 = 2131362124;

    public static int exoPlayerLayout = 2131362126;

    public static int exo_ad_overlay = 2131362127;

    public static int exo_artwork = 2131362128;

    public static int exo_buffering = 2131362132;

    public static int exo_content_frame = 2131362135;

    public static int exo_controller_placeholder = 2131362137;

    public static int exo_duration = 2131362139;

    public static int exo_error_message = 2131362140;

    public static int exo_ffwd = 2131362143;

    public static int exo_overlay = 2131362153;

    public static int exo_pause = 2131362154;

    public static int exo_play = 2131362155;

    public static int exo_position = 2131362158;

    public static int exo_progress = 2131362160;

    public static int exo_rew = 2131362163;

    public static int exo_shutter = 2131362168;

    public static int exo_subtitles = 2131362171;

    public static int exo_track_selection_view = 2131362174;

    public static int external_player_iv = 2131362178;

    public static int external_player_move = 2131362179;

    public static int fav = 2131362181;

    public static int ffff = 2131362182;

    public static int ffffff = 2131362183;

    public static int file_label = 2131362184;

    public static int film_details = 2131362189;

    public static int film_details2 = 2131362190;

    public static int filmname = 2131362191;

    public static int filters = 2131362192;

    public static int fkjf = 2131362202;

    public static int floating_action_button_activity_movie_comment = 2131362205;

    public static int forgetpass = 2131362207;

    public static int forward_layout = 2131362208;

    public static int fragment_content_detail_overlay = 2131362210;

    public static int from_tv = 2131362211;

    public static int g_inv = 2131362213;

    public static int genreText = 2131362214;

    public static int genre_layout = 2131362215;

    public static int genre_name_tv = 2131362216;

    public static int genre_name_tv2 = 2131362217;

    public static int genre_spinner = 2131362218;

    public static int get_invite_code = 2131362219;

    public static int go = 2131362227;

    public static int goinapp = 2131362228;

    public static int gologin1 = 2131362229;

    public static int gotoinsta = 2131362231;

    public static int gototel = 2131362232;

    public static int goup = 2131362233;

    public static int history_header_layout = 2131362242;

    public static int history_header_layout_active = 2131362243;

    public static int history_layout_title = 2131362244;

    public static int history_layout_title_active = 2131362245;

    public static int history_view = 2131362246;

    public static int history_view_active = 2131362247;

    public static int home_nav = 2131362250;

    public static int icon = 2131362253;

    public static int image = 2131362259;

    public static int image2 = 2131362260;

    public static int image3 = 2131362261;

    public static int imageSlider = 2131362262;

    public static int image_View_bg_top = 2131362263;

    public static int image_thumb = 2131362264;

    public static int image_thumby = 2131362265;

    public static int image_view_comment_dialog_close = 2131362266;

    public static int image_view_comment_dialog_close1 = 2131362267;

    public static int image_view_comment_dialog_empty = 2131362268;

    public static int image_view_item_source_type_image = 2131362269;

    public static int imageview_phone_number_icon = 2131362270;

    public static int imdb_logo = 2131362271;

    public static int imdbrating = 2131362272;

    public static int img_actor = 2131362273;

    public static int img_audio = 2131362274;

    public static int img_back = 2131362275;

    public static int img_back1 = 2131362276;

    public static int img_back_login = 2131362277;

    public static int img_bg = 2131362278;

    public static int img_card = 2131362279;

    public static int img_full_scr = 2131362280;

    public static int img_server = 2131362281;

    public static int imlock1 = 2131362282;

    public static int inactive_sub_rv = 2131362283;

    public static int inactive_sub_rv_active = 2131362284;

    public static int insta = 2131362287;

    public static int invite = 2131362289;

    public static int invite_code = 2131362290;

    public static int ipiran = 2131362292;

    public static int is_persian = 2131362293;

    public static int item_layout = 2131362296;

    public static int item_progress_bar = 2131362297;

    public static int iv_auto_image_slider = 2131362299;

    public static int jfadjadk = 2131362300;

    public static int khjds = 2131362303;

    public static int ksldjh = 2131362304;

    public static int l1 = 2131362305;

    public static int layout_password = 2131362309;

    public static int layoutcheck = 2131362310;

    public static int layoutenter_code = 2131362311;

    public static int layoutforget = 2131362312;

    public static int layoutimdb = 2131362313;

    public static int layoutlogin = 2131362314;

    public static int layoutnams = 2131362315;

    public static int layoutregister = 2131362316;

    public static int left_notif = 2131362319;

    public static int like_progress = 2131362322;

    public static int liked_comment = 2131362323;

    public static int likes = 2131362324;

    public static int line_1 = 2131362327;

    public static int linear_layout_box_timer = 2131362329;

    public static int live_tv = 2131362332;

    public static int livetv_layout = 2131362333;

    public static int livetv_text = 2131362334;

    public static int livetv_text_rv = 2131362335;

    public static int llContainer = 2131362336;

    public static int llbottom = 2131362337;

    public static int llbottomparent = 2131362338;

    public static int loading_progress = 2131362339;

    public static int lock_open = 2131362340;

    public static int log_out_user_progress = 2131362341;

    public static int login = 2131362342;

    public static int login_id_desable = 2131362343;

    public static int longcover = 2131362344;

    public static int lyt_parent = 2131362345;

    public static int mainScreen = 2131362347;

    public static int man = 2131362348;

    public static int masked = 2131362350;

    public static int message = 2131362376;

    public static int messageEditText = 2131362377;

    public static int more = 2131362387;

    public static int more_countrys = 2131362388;

    public static int more_livetv = 2131362389;

    public static int movieNameEditText = 2131362391;

    public static int movieRequestLayout = 2131362392;

    public static int movie_buy = 2131362393;

    public static int movie_details_director = 2131362394;

    public static int movie_details_imdb_rate = 2131362395;

    public static int movie_details_plot = 2131362396;

    public static int movie_details_poster = 2131362397;

    public static int movie_details_title = 2131362398;

    public static int movie_details_year = 2131362399;

    public static int movie_poster = 2131362400;

    public static int movie_rv = 2131362401;

    public static int movie_title = 2131362402;

    public static int movie_year = 2131362403;

    public static int mxplayer = 2131362428;

    public static int mychach = 2131362429;

    public static int mychach1 = 2131362430;

    public static int myfilters = 2131362431;

    public static int name = 2131362432;

    public static int name1 = 2131362433;

    public static int nameEditText = 2131362434;

    public static int nameField = 2131362435;

    public static int namenio = 2131362436;

    public static int namenio1 = 2131362437;

    public static int nested_content = 2131362445;

    public static int neveshte1 = 2131362447;

    public static int neveshte2 = 2131362448;

    public static int next = 2131362449;

    public static int noDataRl = 2131362450;

    public static int no_current_sub_layout = 2131362452;

    public static int no_history_tv = 2131362453;

    public static int no_history_tv_active = 2131362454;

    public static int noconnection = 2131362455;

    public static int nosearch = 2131362458;

    public static int notif_btn = 2131362459;

    public static int notify_switch = 2131362463;

    public static int offline_sesson = 2131362465;

    public static int ok_bt = 2131362466;

    public static int others = 2131362483;

    public static int page = 2131362487;

    public static int page1 = 2131362488;

    public static int page2 = 2131362489;

    public static int page3 = 2131362490;

    public static int page4 = 2131362491;

    public static int page5 = 2131362492;

    public static int pagfe2 = 2131362493;

    public static int parent_view = 2131362499;

    public static int pass_et = 2131362500;

    public static int password = 2131362501;

    public static int password1 = 2131362502;

    public static int password2 = 2131362503;

    public static int passwordEt = 2131362504;

    public static int payment = 2131362508;

    public static int payments = 2131362509;

    public static int pepol_liked = 2131362511;

    public static int phone = 2131362513;

    public static int phoneField = 2131362514;

    public static int pish = 2131362516;

    public static int plan_tv = 2131362517;

    public static int play = 2131362518;

    public static int play_episode = 2131362519;

    public static int play_status_tv = 2131362520;

    public static int playback = 2131362521;

    public static int playbackneg = 2131362522;

    public static int playbackplus = 2131362523;

    public static int playbackspeed = 2131362524;

    public static int playbacktext = 2131362525;

    public static int playerViewAd = 2131362526;

    public static int player_layout = 2131362527;

    public static int playerlay = 2131362528;

    public static int playingmetod = 2131362529;

    public static int playlist2 = 2131362530;

    public static int playpus = 2131362531;

    public static int polie = 2131362532;

    public static int polie2 = 2131362533;

    public static int poster_iv = 2131362537;

    public static int poster_iv2 = 2131362538;

    public static int preroll_container = 2131362539;

    public static int preview = 2131362541;

    public static int previewlayout = 2131362542;

    public static int pro = 2131362543;

    public static int pro_pic_edit_image_view = 2131362544;

    public static int profile = 2131362545;

    public static int profile_img = 2131362546;

    public static int profile_pic_container = 2131362547;

    public static int progress = 2131362548;

    public static int progressBar = 2131362549;

    public static int progress_bar = 2131362550;

    public static int progress_bar_movies = 2131362551;

    public static int progress_comment = 2131362553;

    public static int progress_enter_code = 2131362554;

    public static int progress_get_code = 2131362555;

    public static int purchase_date_tv = 2131362557;

    public static int pushpoleCloseIV = 2131362558;

    public static int pushpoleDialogCancelBtn = 2131362559;

    public static int pushpoleDialogContentTv = 2131362560;

    public static int pushpoleDialogIV = 2131362561;

    public static int pushpoleDialogOkBtn = 2131362562;

    public static int pushpoleDialogTitleTv = 2131362563;

    public static int pushpole_custom_notif_layout = 2131362564;

    public static int pushpole_ll1 = 2131362565;

    public static int pushpole_ll2 = 2131362566;

    public static int pushpole_notif_bkgrnd_image = 2131362567;

    public static int pushpole_webview = 2131362568;

    public static int qs = 2131362569;

    public static int qualitty = 2131362570;

    public static int quality_tv = 2131362571;

    public static int quality_tv3 = 2131362572;

    public static int quality_tv4 = 2131362573;

    public static int qualityvideo = 2131362574;

    public static int radio_group_audio = 2131362576;

    public static int radio_group_subtitle = 2131362577;

    public static int radio_group_video = 2131362578;

    public static int rangeTV = 2131362579;

    public static int rangeTV1 = 2131362580;

    public static int range_picker_layout = 2131362581;

    public static int range_picker_layout1 = 2131362582;

    public static int range_seek_bar = 2131362583;

    public static int range_seek_bar1 = 2131362584;

    public static int rate = 2131362585;

    public static int rb_video_1 = 2131362588;

    public static int rb_video_2 = 2131362589;

    public static int rb_video_3 = 2131362590;

    public static int rb_video_4 = 2131362591;

    public static int reason_et = 2131362592;

    public static int recycle_view_activity_movie_company = 2131362594;

    public static int recycle_view_activity_movie_genres = 2131362595;

    public static int recyclerView = 2131362596;

    public static int recyclerView_by_genre = 2131362597;

    public static int recyclerView_subs = 2131362598;

    public static int recyclerViewpages = 2131362599;

    public static int register = 2131362601;

    public static int relative_layout_comment_back = 2131362602;

    public static int relative_layout_dialog_source_close = 2131362603;

    public static int releasdate = 2131362604;

    public static int release_date_tv = 2131362605;

    public static int rep = 2131362606;

    public static int report_iv = 2131362609;

    public static int report_message_et = 2131362610;

    public static int reportcontroller = 2131362611;

    public static int reports = 2131362612;

    public static int reportsTv = 2131362613;

    public static int requestMovieOutOfOmdbTv = 2131362614;

    public static int resume = 2131362615;

    public static int rewind_layout = 2131362617;

    public static int rv_related = 2131362625;

    public static int rv_server_list2 = 2131362626;

    public static int rycacle = 2131362627;

    public static int sal = 2131362628;

    public static int saveButton = 2131362629;

    public static int screen_lock_btn = 2131362636;

    public static int screen_lock_btn2 = 2131362637;

    public static int scrollView = 2131362641;

    public static int search_btn = 2131362645;

    public static int search_nav = 2131362651;

    public static int search_root_layout = 2131362653;

    public static int search_text = 2131362655;

    public static int seekbar_layout = 2131362658;

    public static int seen = 2131362659;

    public static int seen_count = 2131362660;

    public static int seen_icon = 2131362661;

    public static int select_sub = 2131362663;

    public static int sendButton = 2131362666;

    public static int sendcomment = 2131362667;

    public static int sendreply = 2131362668;

    public static int sendreport = 2131362669;

    public static int separator = 2131362670;

    public static int serial_no_tv = 2131362671;

    public static int serverRv = 2131362672;

    public static int serverlog = 2131362673;

    public static int sesonepisodes = 2131362674;

    public static int setButton = 2131362675;

    public static int setPasswordBtn = 2131362676;

    public static int settings = 2131362677;

    public static int share_applicarion = 2131362678;

    public static int share_code = 2131362679;

    public static int share_iv2 = 2131362680;

    public static int share_layout = 2131362681;

    public static int shareapp = 2131362682;

    public static int shimmer = 2131362683;

    public static int shimmer_view_container = 2131362684;

    public static int shimmerlayout = 2131362685;

    public static int show = 2131362687;

    public static int sign_out = 2131362691;

    public static int signin = 2131362692;

    public static int single_buy_btn = 2131362694;

    public static int single_buy_info_text = 2131362695;

    public static int single_buy_text = 2131362696;

    public static int single_pay = 2131362697;

    public static int size_neg = 2131362698;

    public static int size_plus = 2131362699;

    public static int size_txt = 2131362700;

    public static int skhj4 = 2131362701;

    public static int slider_layout = 2131362704;

    public static int sms_code = 2131362706;

    public static int sms_code_submit = 2131362707;

    public static int sms_login_text = 2131362708;

    public static int snackBarInfo = 2131362709;

    public static int spinner_container = 2131362718;

    public static int spoil = 2131362721;

    public static int srclogo = 2131362728;

    public static int standard_tapsell_banner = 2131362730;

    public static int standard_tapsell_banner1 = 2131362731;

    public static int start = 2131362732;

    public static int status = 2131362738;

    public static int status2 = 2131362739;

    public static int status3 = 2131362740;

    public static int status_tv = 2131362742;

    public static int statusf = 2131362743;

    public static int sub = 2131362746;

    public static int sub_history_layout = 2131362747;

    public static int sub_history_layout_active = 2131362748;

    public static int sub_root_layout = 2131362749;

    public static int sub_setting = 2131362750;

    public static int submit_button = 2131362753;

    public static int submit_setting = 2131362754;

    public static int submiy_intive_code = 2131362755;

    public static int subs_new = 2131362756;

    public static int subscr = 2131362757;

    public static int subscribe_date = 2131362758;

    public static int subscriber = 2131362759;

    public static int subscriber_badge = 2131362760;

    public static int subscription_toolbar = 2131362761;

    public static int subtitle = 2131362762;

    public static int subtitle_test = 2131362763;

    public static int subtitle_test2 = 2131362764;

    public static int support = 2131362765;

    public static int swipe_layout = 2131362768;

    public static int test = 2131362797;

    public static int test1 = 2131362798;

    public static int text1 = 2131362800;

    public static int text2 = 2131362801;

    public static int textFiecld = 2131362803;

    public static int textFieclds = 2131362804;

    public static int textField = 2131362805;

    public static int textView = 2131362810;

    public static int textView17 = 2131362811;

    public static int textView18 = 2131362812;

    public static int textView19 = 2131362813;

    public static int text_box = 2131362814;

    public static int text_dialog = 2131362815;

    public static int text_name = 2131362819;

    public static int text_nofind = 2131362820;

    public static int text_view_btn_search_movies = 2131362821;

    public static int text_view_btn_send_again_code = 2131362822;

    public static int text_view_comment_dialog_count1 = 2131362823;

    public static int text_view_item_genre_title = 2131362824;

    public static int text_view_show_timer = 2131362825;

    public static int textt = 2131362832;

    public static int time = 2131362835;

    public static int title = 2131362836;

    public static int to_tv = 2131362839;

    public static int toch = 2131362840;

    public static int toolbar = 2131362842;

    public static int top_bar_add = 2131362845;

    public static int top_layout = 2131362846;

    public static int touch = 2131362847;

    public static int track_selection_dialog_cancel_button = 2131362849;

    public static int track_selection_dialog_ok_button = 2131362850;

    public static int track_selection_dialog_view_pager = 2131362851;

    public static int trailer_bt = 2131362852;

    public static int tryagain = 2131362861;

    public static int tv = 2131362862;

    public static int tvLog = 2131362863;

    public static int tvSupportDescription = 2131362864;

    public static int tv_category_layout = 2131362865;

    public static int tv_category_spinner = 2131362866;

    public static int tv_country = 2131362867;

    public static int tv_detai45ls = 2131362868;

    public static int tv_detai45ls2 = 2131362869;

    public static int tv_details = 2131362870;

    public static int tv_details2 = 2131362871;

    public static int tv_error = 2131362872;

    public static int tv_layout = 2131362873;

    public static int tv_name = 2131362874;

    public static int tv_noitem = 2131362875;

    public static int tv_related = 2131362876;

    public static int tv_replay = 2131362877;

    public static int tv_term = 2131362878;

    public static int tv_thumb_iv = 2131362879;

    public static int tv_title_tv = 2131362880;

    public static int tv_top_layout = 2131362881;

    public static int tv_undo = 2131362882;

    public static int txt_color_spinner = 2131362883;

    public static int update_btn = 2131362888;

    public static int update_layout = 2131362889;

    public static int updateapp = 2131362890;

    public static int updatecheck = 2131362891;

    public static int upgrade_bt = 2131362892;

    public static int use = 2131362893;

    public static int use_invite_code = 2131362895;

    public static int user_dislike = 2131362896;

    public static int user_dislike_count = 2131362897;

    public static int user_iv = 2131362898;

    public static int user_like = 2131362899;

    public static int user_like_count = 2131362900;

    public static int verified = 2131362901;

    public static int verified2 = 2131362902;

    public static int version = 2131362903;

    public static int video_player = 2131362906;

    public static int video_player_container = 2131362907;

    public static int video_view = 2131362908;

    public static int visible = 2131362914;

    public static int vlcplayer = 2131362916;

    public static int volume = 2131362917;

    public static int volumeLayout = 2131362918;

    public static int vp_horizontal_ntb = 2131362919;

    public static int watch_now_bt = 2131362920;

    public static int watermark = 2131362921;

    public static int webView = 2131362922;

    public static int yearRangeLayout = 2131362931;

    public static int yearRangeLayout1 = 2131362932;

    public static int year_max = 2131362933;

    public static int year_max1 = 2131362934;

    public static int year_min = 2131362935;

    public static int year_min1 = 2131362936;

    public static int yetx = 2131362937;

    public static int you_complited = 2131362938;

    public static int you_invited = 2131362939;

    public static int your_active_devices = 2131362940;
  }

  public static final class layout {
    private layout() {}

    public static int account_fragment = 2131558428;

    public static int active_subscription_layout = 2131558429;

    public static int activity_details = 2131558430;

    public static int activity_invite = 2131558431;

    public static int activity_item_series = 2131558432;

    public static int activity_item_show = 2131558433;

    public static int activity_login = 2131558434;

    public static int activity_login_sms = 2131558435;

    public static int activity_main = 2131558436;

    public static int activity_movie_details = 2131558437;

    public static int activity_profile = 2131558438;

    public static int activity_search = 2131558439;

    public static int activity_search_movie = 2131558440;

    public static int activity_settings = 2131558441;

    public static int activity_subscription = 2131558442;

    public static int activity_support_with_ads = 2131558443;

    public static int activity_vast_video_player = 2131558444;

    public static int activity_web_play_view = 2131558445;

    public static int activity_web_view = 2131558446;

    public static int app_bar_layout = 2131558450;

    public static int card_active_device = 2131558451;

    public static int card_comment = 2131558452;

    public static int card_continue_watching = 2131558453;

    public static int card_episode_item = 2131558454;

    public static int card_genre_home = 2131558455;

    public static int card_home_view = 2131558456;

    public static int card_home_view_series = 2131558457;

    public static int card_live_tv = 2131558458;

    public static int card_live_tv_home = 2131558459;

    public static int card_notif = 2131558460;

    public static int card_reply = 2131558461;

    public static int card_report = 2131558462;

    public static int card_search_view = 2131558463;

    public static int card_server_down = 2131558464;

    public static int card_server_two = 2131558465;

    public static int card_seson = 2131558466;

    public static int card_subtitle = 2131558467;

    public static int custom_dialog = 2131558468;

    public static int custom_exo_layout = 2131558469;

    public static int custom_snack_bar = 2131558470;

    public static int design_menu_item_action_area = 2131558477;

    public static int dialog_actor = 2131558486;

    public static int dialog_blog = 2131558487;

    public static int dialog_comment = 2131558488;

    public static int dialog_comment_reply = 2131558489;

    public static int dialog_download = 2131558490;

    public static int dialog_endof_sub = 2131558491;

    public static int dialog_exit = 2131558492;

    public static int dialog_telderia_ads = 2131558493;

    public static int dialog_free_sub = 2131558494;

    public static int dialog_internet_not_connected = 2131558496;

    public static int dialog_log_out = 2131558497;

    public static int dialog_movie_list = 2131558498;

    public static int dialog_notif = 2131558499;

    public static int dialog_notification = 2131558500;

    public static int dialog_pay_subscription = 2131558501;

    public static int dialog_play_metod = 2131558502;

    public static int dialog_playing = 2131558503;

    public static int dialog_subtitle_setting = 2131558504;

    public static int dialog_update = 2131558505;

    public static int exo_simple_player_view = 2131558510;

    public static int exo_track_selection_dialog = 2131558518;

    public static int fragment_home = 2131558519;

    public static int fragment_list_dark = 2131558520;

    public static int fragment_movies = 2131558521;

    public static int genre_fragment = 2131558522;

    public static int image_slider_layout_item = 2131558523;

    public static int item_blog = 2131558526;

    public static int item_genre = 2131558527;

    public static int item_grid_image_series = 2131558528;

    public static int item_number = 2131558529;

    public static int layout_cast_crew_item = 2131558530;

    public static int layout_country = 2131558531;

    public static int layout_country_item = 2131558532;

    public static int layout_country_item_2 = 2131558533;

    public static int layout_deactivate = 2131558534;

    public static int layout_genre_item = 2131558535;

    public static int layout_genre_item_2 = 2131558536;

    public static int layout_livetv_category_item = 2131558537;

    public static int layout_server_dialog = 2131558538;

    public static int movie_item = 2131558558;

    public static int movie_report_dialog = 2131558559;

    public static int movie_request_dialog = 2131558560;

    public static int notification_action = 2131558594;

    public static int notification_action_tombstone = 2131558595;

    public static int password_entry_layout = 2131558609;

    public static int pushpole_custom_dialog = 2131558610;

    public static int pushpole_custom_notification = 2131558611;

    public static int pushpole_webview_layout = 2131558612;

    public static int select_dialog_item_material = 2131558614;

    public static int select_dialog_multichoice_material = 2131558615;

    public static int select_dialog_singlechoice_material = 2131558616;

    public static int splashscreen_activity = 2131558618;

    public static int subscription_layout = 2131558621;

    public static int toast_icon_text = 2131558629;

    public static int track_selection_dialog = 2131558630;
  }

  public static final class menu {
    private menu() {}

    public static int menu_bottom_navigation = 2131689472;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 2131755008;

    public static int ic_launcher_foreground = 2131755009;

    public static int ic_launcher_round = 2131755010;
  }

  public static final class raw {
    private raw() {}

    public static int log_handlers = 2131886081;
  }

  public static final class string {
    private string() {}

    public static int Replay = 2131951616;

    public static int Series = 2131951617;

    public static int _1080p = 2131951618;

    public static int abc_action_bar_home_description = 2131951619;

    public static int abc_action_bar_up_description = 2131951620;

    public static int abc_action_menu_overflow_description = 2131951621;

    public static int abc_action_mode_done = 2131951622;

    public static int abc_activity_chooser_view_see_all = 2131951623;

    public static int abc_activitychooserview_choose_application = 2131951624;

    public static int abc_capital_off = 2131951625;

    public static int abc_capital_on = 2131951626;

    public static int abc_menu_alt_shortcut_label = 2131951627;

    public static int abc_menu_ctrl_shortcut_label = 2131951628;

    public static int abc_menu_delete_shortcut_label = 2131951629;

    public static int abc_menu_enter_shortcut_label = 2131951630;

    public static int abc_menu_function_shortcut_label = 2131951631;

    public static int abc_menu_meta_shortcut_label = 2131951632;

    public static int abc_menu_shift_shortcut_label = 2131951633;

    public static int abc_menu_space_shortcut_label = 2131951634;

    public static int abc_menu_sym_shortcut_label = 2131951635;

    public static int abc_prepend_shortcut_label = 2131951636;

    public static int abc_search_hint = 2131951637;

    public static int abc_searchview_description_clear = 2131951638;

    public static int abc_searchview_description_query = 2131951639;

    public static int abc_searchview_description_search = 2131951640;

    public static int abc_searchview_description_submit = 2131951641;

    public static int abc_searchview_description_voice = 2131951642;

    public static int abc_shareactionprovider_share_with = 2131951643;

    public static int abc_shareactionprovider_share_with_application = 2131951644;

    public static int abc_toolbar_collapse_description = 2131951645;

    public static int accept = 2131951646;

    public static int account_deactivate_info = 2131951647;

    public static int action = 2131951648;

    public static int active_plan = 2131951649;

    public static int active_plan_ = 2131951650;

    public static int active_subscription = 2131951651;

    public static int ad_fail = 2131951652;

    public static int ad_text = 2131951653;

    public static int add_comments = 2131951654;

    public static int add_to_fav = 2131951655;

    public static int admob_rewarded_ad_unit_id = 2131951656;

    public static int all_categories = 2131951657;

    public static int all_countries = 2131951658;

    public static int all_genres = 2131951659;

    public static int all_kids_videos = 2131951660;

    public static int all_radio_channels = 2131951661;

    public static int all_tv_channel = 2131951662;

    public static int all_tv_channels = 2131951663;

    public static int all_tv_series = 2131951664;

    public static int already_have_an_account = 2131951665;

    public static int app_name = 2131951667;

    public static int app_title = 2131951668;

    public static int appbar_scrolling_view_behavior = 2131951669;

    public static int audio = 2131951671;

    public static int bottom_sheet_behavior = 2131951672;

    public static int broken = 2131951678;

    public static int cancel = 2131951687;

    public static int card_number = 2131951688;

    public static int cast_n_crew = 2131951689;

    public static int character_counter_content_description = 2131951690;

    public static int character_counter_overflowed_content_description = 2131951691;

    public static int character_counter_pattern = 2131951692;

    public static int chip_text = 2131951693;

    public static int clear = 2131951694;

    public static int clear_text_end_icon_content_description = 2131951695;

    public static int close_vpn = 2131951696;

    public static int comment_empty = 2131951697;

    public static int comments = 2131951698;

    public static int connect = 2131951717;

    public static int connect_to_tv = 2131951718;

    public static int connecting = 2131951719;

    public static int contact_us = 2131951722;

    public static int continue_browsing = 2131951723;

    public static int continue_watching = 2131951724;

    public static int continue_with_google = 2131951725;

    public static int copyright = 2131951726;

    public static int copyright_text = 2131951727;

    public static int country = 2131951728;

    public static int cvv = 2131951729;

    public static int dark_mode = 2131951730;

    public static int deactivate_account = 2131951731;

    public static int deactive_account_text = 2131951732;

    public static int decline = 2131951733;

    public static int default_download_quality = 2131951734;

    public static int default_stream_quality = 2131951735;

    public static int define_roundedimageview = 2131951736;

    public static int dialog_instruction_1 = 2131951738;

    public static int dialog_instruction_2 = 2131951739;

    public static int dialog_instruction_3 = 2131951740;

    public static int dialog_internet_not_connected_text_0 = 2131951741;

    public static int dialog_internet_not_connected_text_1 = 2131951742;

    public static int director = 2131951743;

    public static int dont_t_have_an_account = 2131951744;

    public static int download = 2131951745;

    public static int download_appear_text = 2131951746;

    public static int download_completed = 2131951747;

    public static int download_not_permitted = 2131951748;

    public static int download_started_on_notification_bar = 2131951749;

    public static int downloading = 2131951750;

    public static int dummy_name = 2131951751;

    public static int email = 2131951752;

    public static int emailTv = 2131951753;

    public static int email_ = 2131951754;

    public static int email_address = 2131951755;

    public static int enter_below_code_on_your_tv = 2131951756;

    public static int enter_code = 2131951757;

    public static int enter_password = 2131951758;

    public static int enter_your_activation_code = 2131951759;

    public static int episode = 2131951760;

    public static int error_icon_content_description = 2131951762;

    public static int error_toast = 2131951763;

    public static int exo_controls_fastforward_description = 2131951767;

    public static int exo_controls_fullscreen_description = 2131951768;

    public static int exo_controls_hide = 2131951771;

    public static int exo_controls_next_description = 2131951772;

    public static int exo_controls_pause_description = 2131951775;

    public static int exo_controls_play_description = 2131951776;

    public static int exo_controls_previous_description = 2131951779;

    public static int exo_controls_repeat_all_description = 2131951780;

    public static int exo_controls_repeat_off_description = 2131951781;

    public static int exo_controls_repeat_one_description = 2131951782;

    public static int exo_controls_rewind_description = 2131951783;

    public static int exo_controls_show = 2131951786;

    public static int exo_controls_shuffle_off_description = 2131951787;

    public static int exo_controls_shuffle_on_description = 2131951788;

    public static int exo_controls_stop_description = 2131951789;

    public static int exo_controls_vr_description = 2131951791;

    public static int exo_download_completed = 2131951792;

    public static int exo_download_description = 2131951793;

    public static int exo_download_downloading = 2131951794;

    public static int exo_download_failed = 2131951795;

    public static int exo_download_notification_channel_name = 2131951796;

    public static int exo_download_removing = 2131951797;

    public static int exo_item_list = 2131951798;

    public static int exo_track_bitrate = 2131951802;

    public static int exo_track_mono = 2131951803;

    public static int exo_track_resolution = 2131951804;

    public static int exo_track_role_alternate = 2131951805;

    public static int exo_track_role_closed_captions = 2131951806;

    public static int exo_track_role_commentary = 2131951807;

    public static int exo_track_role_supplementary = 2131951808;

    public static int exo_track_selection_auto = 2131951809;

    public static int exo_track_selection_none = 2131951810;

    public static int exo_track_selection_title_audio = 2131951811;

    public static int exo_track_selection_title_text = 2131951812;

    public static int exo_track_selection_title_video = 2131951813;

    public static int exo_track_stereo = 2131951814;

    public static int exo_track_surround = 2131951815;

    public static int exo_track_surround_5_point_1 = 2131951816;

    public static int exo_track_surround_7_point_1 = 2131951817;

    public static int exo_track_unknown = 2131951818;

    public static int expire_date = 2131951819;

    public static int expire_date_ = 2131951820;

    public static int explore_by_country = 2131951821;

    public static int explore_by_genre = 2131951822;

    public static int exposed_dropdown_menu_content_description = 2131951823;

    public static int external_download = 2131951824;

    public static int external_download_links = 2131951825;

    public static int fab_transformation_scrim_behavior = 2131951826;

    public static int fab_transformation_sheet_behavior = 2131951827;

    public static int failed_to_communicate = 2131951828;

    public static int favorite = 2131951829;

    public static int fcm_fallback_notification_channel_label = 2131951830;

    public static int fetch_error = 2131951831;

    public static int file_already_downloaded = 2131951832;

    public static int file_not_found = 2131951833;

    public static int from = 2131951834;

    public static int full_name = 2131951835;

    public static int gcm_defaultSenderId = 2131951836;

    public static int gcm_fallback_notification_channel_label = 2131951837;

    public static int gender = 2131951838;

    public static int genre = 2131951839;

    public static int genre2 = 2131951840;

    public static int get_activation_code_following = 2131951841;

    public static int go_back = 2131951842;

    public static int go_premium = 2131951843;

    public static int google_api_key = 2131951844;

    public static int google_app_id = 2131951845;

    public static int google_crash_reporting_api_key = 2131951846;

    public static int google_storage_bucket = 2131951847;

    public static int hello_blank_fragment = 2131951848;

    public static int hide_bottom_view_on_scroll_behavior = 2131951849;

    public static int home = 2131951850;

    public static int icon_content_description = 2131951851;

    public static int inApp_download = 2131951852;

    public static int instruction_2 = 2131951853;

    public static int instruction_3 = 2131951854;

    public static int international = 2131951855;

    public static int invalid_card = 2131951856;

    public static int iran = 2131951857;

    public static int item_view_role_description = 2131951858;

    public static int latest_movie = 2131951859;

    public static int latest_tv_series = 2131951860;

    public static int listening_on = 2131951870;

    public static int live = 2131951871;

    public static int live_tv = 2131951872;

    public static int live_tv_home = 2131951873;

    public static int login = 2131951874;

    public static int login_first = 2131951875;

    public static int login_using_your_email_address = 2131951876;

    public static int male = 2131951893;

    public static int material_slider_range_end = 2131951906;

    public static int material_slider_range_start = 2131951907;

    public static int message = 2131951916;

    public static int missing_subtitle = 2131951917;

    public static int mm_yy = 2131951918;

    public static int more = 2131951919;

    public static int movie = 2131951920;

    public static int movie_name = 2131951921;

    public static int name = 2131951984;

    public static int no_active_subscription_found = 2131951986;

    public static int no_configuration_data_found = 2131951987;

    public static int no_data_found = 2131951988;

    public static int no_download_server_found = 2131951989;

    public static int no_internet = 2131951990;

    public static int no_item_found = 2131951991;

    public static int no_subscription_history = 2131951993;

    public static int no_video_found = 2131951994;

    public static int not_synced = 2131951995;

    public static int notification_error = 2131951996;

    public static int notifications = 2131951997;

    public static int others = 2131951998;

    public static int others_small = 2131951999;

    public static int out_of_memory = 2131952000;

    public static int p_date = 2131952001;

    public static int password = 2131952002;

    public static int password_toggle_content_description = 2131952003;

    public static int path_password_eye = 2131952004;

    public static int path_password_eye_mask_strike_through = 2131952005;

    public static int path_password_eye_mask_visible = 2131952006;

    public static int path_password_strike_through = 2131952007;

    public static int payment_success = 2131952008;

    public static int phone_number = 2131952009;

    public static int plan = 2131952010;

    public static int plan_history = 2131952011;

    public static int play_now = 2131952012;

    public static int please_login_first_to_see_favorite_list = 2131952013;

    public static int please_select_your_payment_method = 2131952014;

    public static int popular_stars = 2131952015;

    public static int prepairing = 2131952016;

    public static int program_guide = 2131952017;

    public static int project_id = 2131952018;

    public static int push_notification = 2131952019;

    public static int pushpole_app_name = 2131952020;

    public static int pushpole_close_dialog = 2131952021;

    public static int pushpole_imei_dialog_accept = 2131952022;

    public static int pushpole_imei_dialog_cancel = 2131952023;

    public static int pushpole_missing_google_play_services_dismiss = 2131952024;

    public static int pushpole_missing_google_play_services_install = 2131952025;

    public static int pushpole_missing_google_play_services_text = 2131952026;

    public static int pushpole_missing_google_play_services_title = 2131952027;

    public static int pushpole_starting_apk_download = 2131952028;

    public static int pushpole_starting_apk_download_title = 2131952029;

    public static int rating = 2131952030;

    public static int reason_to_deactivate_account = 2131952031;

    public static int register = 2131952032;

    public static int regular_program = 2131952033;

    public static int remove_from_fav = 2131952034;

    public static int report = 2131952035;

    public static int report_intro = 2131952036;

    public static int report_warning = 2131952037;

    public static int request = 2131952038;

    public static int reset = 2131952039;

    public static int s1 = 2131952040;

    public static int s2 = 2131952041;

    public static int s3 = 2131952042;

    public static int s4 = 2131952043;

    public static int s5 = 2131952044;

    public static int s6 = 2131952045;

    public static int s7 = 2131952046;

    public static int save = 2131952047;

    public static int searcHError_message = 2131952048;

    public static int search = 2131952049;

    public static int search_filters = 2131952050;

    public static int search_menu_title = 2131952051;

    public static int select_download_server = 2131952056;

    public static int select_server = 2131952057;

    public static int send = 2131952058;

    public static int server = 2131952059;

    public static int share_body = 2131952060;

    public static int share_this_app = 2131952061;

    public static int share_url = 2131952062;

    public static int sign_up = 2131952065;

    public static int sign_up_now = 2131952066;

    public static int sign_up_using_your_email_address = 2131952067;

    public static int signed_in_as = 2131952068;

    public static int signin = 2131952069;

    public static int signout = 2131952070;

    public static int single_pay_1 = 2131952071;

    public static int single_pay_10 = 2131952072;

    public static int single_pay_11 = 2131952073;

    public static int single_pay_12 = 2131952074;

    public static int single_pay_13 = 2131952075;

    public static int single_pay_14 = 2131952076;

    public static int single_pay_15 = 2131952077;

    public static int single_pay_2 = 2131952078;

    public static int single_pay_3 = 2131952079;

    public static int single_pay_4 = 2131952080;

    public static int single_pay_5 = 2131952081;

    public static int single_pay_6 = 2131952082;

    public static int single_pay_7 = 2131952083;

    public static int single_pay_8 = 2131952084;

    public static int single_pay_9 = 2131952085;

    public static int something_went_text = 2131952086;

    public static int something_went_wrong = 2131952087;

    public static int status = 2131952088;

    public static int status_bar_notification_info_overflow = 2131952089;

    public static int sub = 2131952090;

    public static int subscribe_error = 2131952091;

    public static int subscribe_text = 2131952092;

    public static int subscription_required = 2131952093;

    public static int term_of_services = 2131952098;

    public static int title_activity_details = 2131952100;

    public static int title_activity_item_show = 2131952101;

    public static int title_activity_reply = 2131952102;

    public static int to = 2131952103;

    public static int track_selection_title = 2131952104;

    public static int trailer = 2131952105;

    public static int tv_category = 2131952106;

    public static int tv_channels = 2131952107;

    public static int tv_series = 2131952108;

    public static int type_keyword = 2131952109;

    public static int unlimited_movies = 2131952110;

    public static int updated_tv_series = 2131952111;

    public static int upgrade_membership = 2131952112;

    public static int use_content_for_free = 2131952113;

    public static int user_name = 2131952114;

    public static int user_name_ = 2131952115;

    public static int vpn_detected = 2131952116;

    public static int watch = 2131952117;

    public static int watch_now = 2131952118;

    public static int watching_catch_up_tv = 2131952119;

    public static int watching_on = 2131952120;

    public static int wrong_movie = 2131952121;

    public static int wrong_subtitle = 2131952122;

    public static int year_range = 2131952123;

    public static int year_range_end = 2131952124;

    public static int year_range_start = 2131952125;

    public static int you_may_also_like = 2131952128;

    public static int your_comments = 2131952129;

    public static int your_name = 2131952130;

    public static int your_reply = 2131952131;
  }

  public static final class style {
    private style() {}

    public static int AlertDialogTheme = 2132017154;

    public static int AndroidThemeColorAccentYellow = 2132017155;

    public static int AppBottomSheetDialogDarkTheme = 2132017165;

    public static int AppBottomSheetDialogLightTheme = 2132017166;

    public static int AppModalDarkStyle = 2132017167;

    public static int AppModalLightStyle = 2132017168;

    public static int AppTheme = 2132017169;

    public static int AppThemeDark = 2132017175;

    public static int AppThemeLight = 2132017176;

    public static int AppTheme_AppBarOverlay = 2132017170;

    public static int AppTheme_NoActionBar = 2132017171;

    public static int AppTheme_Nobar = 2132017172;

    public static int AppTheme_PopupOverlay = 2132017173;

    public static int AppTheme_RoundedCornerMaterialButton = 2132017174;

    public static int BottomSheetAnimation = 2132017453;

    public static int CardView = 2132017454;

    public static int CardView_Dark = 2132017455;

    public static int CardView_Light = 2132017456;

    public static int CardWidgetStyle = 2132017457;

    public static int CustomBottomSheetDialog = 2132017458;

    public static int CustomText = 2132017459;

    public static int DarkCardView = 2132017460;

    public static int DefaultTheme = 2132017461;

    public static int DetailsActivityDark = 2132017462;

    public static int DetailsActivityLight = 2132017463;

    public static int Dialogpass = 2132017464;

    public static int Dialogplayerror = 2132017465;

    public static int Dialogplaying = 2132017466;

    public static int DialogplayingAnimation = 2132017467;

    public static int Divider = 2132017468;

    public static int EditText_Flat_Grey = 2132017469;

    public static int EditText_Flat_Grey_Small = 2132017470;

    public static int EditText_Green = 2132017471;

    public static int EditText_Grey = 2132017472;

    public static int EditText_Grey_Hint = 2132017473;

    public static int EditText_GreySoft = 2132017474;

    public static int EditText_White = 2132017475;

    public static int EditText_White_Hint = 2132017476;

    public static int EditText_Yellow = 2132017477;

    public static int EditTextOverride = 2132017478;

    public static int EmptyTheme = 2132017479;

    public static int ExoMediaButton = 2132017480;

    public static int ExoMediaButton_FastForward = 2132017481;

    public static int ExoMediaButton_Next = 2132017482;

    public static int ExoMediaButton_Pause = 2132017483;

    public static int ExoMediaButton_Play = 2132017484;

    public static int ExoMediaButton_Previous = 2132017485;

    public static int ExoMediaButton_Rewind = 2132017486;

    public static int ExoMediaButton_VR = 2132017487;

    public static int FullscreenActionBarStyle = 2132017513;

    public static int FullscreenTheme = 2132017514;

    public static int HelperTextStyle = 2132017515;

    public static int HintStyle = 2132017516;

    public static int ItemTextStyle = 2132017517;

    public static int LabelTextStyle = 2132017518;

    public static int LoadingProgressBar = 2132017519;

    public static int MyTextInputLayoutDark = 2132017540;

    public static int MyTextInputLayoutLight = 2132017541;

    public static int NegativeButtonStyle = 2132017542;

    public static int PauseDialog = 2132017543;

    public static int PauseDialogAnimation = 2132017544;

    public static int PauseDialogAnimation2 = 2132017545;

    public static int PauseDialogdark = 2132017546;

    public static int PauseDialogdarkreply = 2132017547;

    public static int PauseDialogreply = 2132017548;

    public static int PositiveButtonStyle = 2132017563;

    public static int ProgressBar = 2132017564;

    public static int PushPoleTransparent = 2132017565;

    public static int Style_Bottom_menu = 2132017645;

    public static int TestStyleWithoutLineHeight = 2132017646;

    public static int TestThemeWithLineHeightDisabled = 2132017647;

    public static int TextLabelLight = 2132017773;

    public static int TextLabelLightDark = 2132017774;

    public static int ThemeOverlayColorAccentRed = 2132017993;

    public static int Theme_TelderiaNew = 2132017803;

    public static int Theme_Translucent = 2132017878;

    public static int TrackSelectionDialogThemeOverlay = 2132017994;

    public static int UnitTextStyle = 2132017995;

    public static int ValueTextStyle = 2132017996;

    public static int WindowAnimationTransition = 2132018373;

    public static int dialog_mam = 2132018374;

    public static int dialogman = 2132018375;

    public static int mySpinnerItemStyle = 2132018376;
  }

  public static final class xml {
    private xml() {}

    public static int file_paths = 2132148224;

    public static int network_security_configs = 2132148226;
  }
}
