/*
 * Maps 294 names to fixed int identifiers, as one public static final field per name. The names
 * fall into groups by prefix: abc_ widget and control names, a long flag_ run, and a few single
 * entries at the end. There are no methods and no instance state, so there is no call order to
 * respect; callers just read the fields. Each field is set from a literal, so it is a compile-time
 * constant that the Java compiler copies into every class that uses it, and a changed number
 * reaches those classes only when they are recompiled. Every value begins with 0x7f08, and the
 * values rise strictly in the same order as the names sort in ASCII.
 */
package app.resources;

/**
 * The class is final and holds only constants, so it cannot be subclassed and has no state to
 * share or guard. Because each value is inlined where it is used, a class that refers to a field
 * keeps the old number until it is rebuilt. A stale build can therefore pass a different number
 * than this file shows. All 294 values are distinct, so any of them can be used together as case
 * labels in one switch without a duplicate-label error.
 */
public final class DrawableIds {
    /**
     * The abc_ group runs from 0x7f080066 up to 0x7f0800ba, but it has gaps. For example,
     * abc_btn_check_material is 0x7f080069 and the next field is 0x7f08006b, so 0x7f08006a has no
     * name here. Adding one to a value in this group therefore does not reliably give the next
     * name's value.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080066;
    public static final int abc_action_bar_item_background_material = 0x7f080067;
    public static final int abc_btn_borderless_material = 0x7f080068;
    public static final int abc_btn_check_material = 0x7f080069;
    /**
     * These two names share a stem and differ only in the trailing number. Their values,
     * 0x7f08006b and 0x7f08006c, are adjacent because no name sorts between them. They are still
     * separate constants, and neither value can be derived from the other.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08006b;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08006c;
    public static final int abc_btn_colored_material = 0x7f08006d;
    public static final int abc_btn_default_mtrl_shape = 0x7f08006e;
    public static final int abc_btn_radio_material = 0x7f08006f;
    /**
     * After 0x7f08006f the next value is 0x7f080071, skipping 0x7f080070. This repeats the gap
     * seen after the check-button names. In this file the same stem in two groups does not give
     * the same spacing.
     */
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080071;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080072;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080073;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080074;
    public static final int abc_cab_background_internal_bg = 0x7f080075;
    public static final int abc_cab_background_top_material = 0x7f080076;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080077;
    public static final int abc_control_background_material = 0x7f080078;
    /**
     * The values jump here from 0x7f080078 to 0x7f08007a, and the next field is 0x7f08007e. That
     * makes two gaps, of one and of three unnamed values, inside a short stretch. Code that walks
     * this group by arithmetic would land on numbers with no field.
     */
    public static final int abc_edit_text_material = 0x7f08007a;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08007e;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080080;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080081;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080083;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080084;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080085;
    /**
     * This is the widest gap inside the abc_ group. abc_ic_menu_share_mtrl_alpha is 0x7f080085 and
     * this field is 0x7f08008e, so 0x8e minus 0x85 leaves eight values between them with no name
     * in this file.
     */
    public static final int abc_item_background_holo_dark = 0x7f08008e;
    public static final int abc_item_background_holo_light = 0x7f08008f;
    public static final int abc_list_divider_mtrl_alpha = 0x7f080091;
    public static final int abc_list_focused_holo = 0x7f080092;
    public static final int abc_list_longpressed_holo = 0x7f080093;
    public static final int abc_list_pressed_holo_dark = 0x7f080094;
    public static final int abc_list_pressed_holo_light = 0x7f080095;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080096;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080097;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080098;
    public static final int abc_list_selector_disabled_holo_light = 0x7f080099;
    public static final int abc_list_selector_holo_dark = 0x7f08009a;
    public static final int abc_list_selector_holo_light = 0x7f08009b;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08009c;
    public static final int abc_popup_background_mtrl_mult = 0x7f08009d;
    /**
     * The value rises from 0x7f08009d to 0x7f0800a1 here, leaving three unnamed values. The four
     * abc_scrubber_ names that follow are consecutive, 0x7f0800a1 through 0x7f0800a5, because
     * their names sort next to one another.
     */
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f0800a1;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f0800a2;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f0800a3;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f0800a4;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f0800a5;
    public static final int abc_seekbar_thumb_material = 0x7f0800a6;
    public static final int abc_seekbar_track_material = 0x7f0800a8;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f0800a9;
    public static final int abc_spinner_textfield_background_material = 0x7f0800aa;
    public static final int abc_switch_thumb_material = 0x7f0800ab;
    public static final int abc_switch_track_mtrl_alpha = 0x7f0800ac;
    public static final int abc_tab_indicator_material = 0x7f0800ad;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f0800ae;
    public static final int abc_text_cursor_material = 0x7f0800af;
    /**
     * The textfield names start at 0x7f0800b6, six values past abc_text_cursor_material at
     * 0x7f0800af. They then run without a gap to 0x7f0800ba, the last abc_ value.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f0800b6;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f0800b7;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f0800b8;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f0800b9;
    public static final int abc_textfield_search_material = 0x7f0800ba;
    /**
     * The flag_ run starts at 0x7f08018b and ends at flag_zimbabwe, 0x7f080273. That span is 0x273
     * minus 0x18b, or 232, and 233 fields cover it. Because the values rise strictly, the run has
     * no gaps. So within this run a value equals 0x7f08018b plus the entry's zero-based position.
     * For example, flag_canada is 0x7f0801af, and 0x1af minus 0x18b is 36, so it is the 37th flag
     * entry.
     */
    public static final int flag_afghanistan = 0x7f08018b;
    public static final int flag_albania = 0x7f08018c;
    public static final int flag_algeria = 0x7f08018d;
    public static final int flag_american_samoa = 0x7f08018e;
    public static final int flag_andorra = 0x7f08018f;
    public static final int flag_angola = 0x7f080190;
    public static final int flag_anguilla = 0x7f080191;
    public static final int flag_antarctica = 0x7f080192;
    public static final int flag_antigua_and_barbuda = 0x7f080193;
    public static final int flag_argentina = 0x7f080194;
    public static final int flag_armenia = 0x7f080195;
    public static final int flag_aruba = 0x7f080196;
    public static final int flag_australia = 0x7f080197;
    public static final int flag_austria = 0x7f080198;
    public static final int flag_azerbaijan = 0x7f080199;
    public static final int flag_bahamas = 0x7f08019a;
    public static final int flag_bahrain = 0x7f08019b;
    public static final int flag_bangladesh = 0x7f08019c;
    public static final int flag_barbados = 0x7f08019d;
    public static final int flag_belarus = 0x7f08019e;
    public static final int flag_belgium = 0x7f08019f;
    public static final int flag_belize = 0x7f0801a0;
    public static final int flag_benin = 0x7f0801a1;
    public static final int flag_bermuda = 0x7f0801a2;
    public static final int flag_bhutan = 0x7f0801a3;
    public static final int flag_bolivia = 0x7f0801a4;
    public static final int flag_bosnia = 0x7f0801a5;
    public static final int flag_botswana = 0x7f0801a6;
    public static final int flag_brazil = 0x7f0801a7;
    public static final int flag_british_virgin_islands = 0x7f0801a8;
    public static final int flag_brunei = 0x7f0801a9;
    public static final int flag_bulgaria = 0x7f0801aa;
    public static final int flag_burkina_faso = 0x7f0801ab;
    public static final int flag_burundi = 0x7f0801ac;
    public static final int flag_cambodia = 0x7f0801ad;
    public static final int flag_cameroon = 0x7f0801ae;
    public static final int flag_canada = 0x7f0801af;
    public static final int flag_cape_verde = 0x7f0801b0;
    public static final int flag_cayman_islands = 0x7f0801b1;
    public static final int flag_central_african_republic = 0x7f0801b2;
    public static final int flag_chad = 0x7f0801b3;
    public static final int flag_chile = 0x7f0801b4;
    public static final int flag_china = 0x7f0801b5;
    public static final int flag_christmas_island = 0x7f0801b6;
    public static final int flag_cocos = 0x7f0801b7;
    public static final int flag_colombia = 0x7f0801b8;
    public static final int flag_comoros = 0x7f0801b9;
    public static final int flag_cook_islands = 0x7f0801ba;
    public static final int flag_costa_rica = 0x7f0801bb;
    public static final int flag_cote_divoire = 0x7f0801bc;
    public static final int flag_croatia = 0x7f0801bd;
    public static final int flag_cuba = 0x7f0801be;
    public static final int flag_cyprus = 0x7f0801bf;
    public static final int flag_czech_republic = 0x7f0801c0;
    /**
     * This long name still takes the very next value, 0x7f0801c1. It sits after
     * flag_czech_republic because "dem" sorts before "den". Name length plays no part in the
     * ordering; only character order does.
     */
    public static final int flag_democratic_republic_of_the_congo = 0x7f0801c1;
    public static final int flag_denmark = 0x7f0801c2;
    public static final int flag_djibouti = 0x7f0801c3;
    public static final int flag_dominica = 0x7f0801c4;
    public static final int flag_dominican_republic = 0x7f0801c5;
    public static final int flag_ecuador = 0x7f0801c6;
    public static final int flag_egypt = 0x7f0801c7;
    public static final int flag_el_salvador = 0x7f0801c8;
    public static final int flag_equatorial_guinea = 0x7f0801c9;
    public static final int flag_eritrea = 0x7f0801ca;
    public static final int flag_estonia = 0x7f0801cb;
    public static final int flag_ethiopia = 0x7f0801cc;
    public static final int flag_falkland_islands = 0x7f0801cd;
    public static final int flag_faroe_islands = 0x7f0801ce;
    public static final int flag_fiji = 0x7f0801cf;
    public static final int flag_finland = 0x7f0801d0;
    public static final int flag_france = 0x7f0801d1;
    public static final int flag_french_polynesia = 0x7f0801d2;
    public static final int flag_gabon = 0x7f0801d3;
    public static final int flag_gambia = 0x7f0801d4;
    public static final int flag_georgia = 0x7f0801d5;
    public static final int flag_germany = 0x7f0801d6;
    public static final int flag_ghana = 0x7f0801d7;
    public static final int flag_gibraltar = 0x7f0801d8;
    public static final int flag_greece = 0x7f0801d9;
    public static final int flag_greenland = 0x7f0801da;
    public static final int flag_grenada = 0x7f0801db;
    public static final int flag_guam = 0x7f0801dc;
    public static final int flag_guatemala = 0x7f0801dd;
    public static final int flag_guinea = 0x7f0801de;
    /**
     * flag_guinea (0x7f0801de) comes before flag_guinea_bissau (0x7f0801df) because a name that is
     * a prefix of another sorts first. The same rule places flag_niger before flag_nigeria and
     * flag_netherlands before flag_netherlands_antilles.
     */
    public static final int flag_guinea_bissau = 0x7f0801df;
    public static final int flag_guyana = 0x7f0801e0;
    public static final int flag_haiti = 0x7f0801e1;
    public static final int flag_honduras = 0x7f0801e2;
    public static final int flag_hong_kong = 0x7f0801e3;
    public static final int flag_hungary = 0x7f0801e4;
    public static final int flag_iceland = 0x7f0801e5;
    public static final int flag_india = 0x7f0801e6;
    public static final int flag_indonesia = 0x7f0801e7;
    public static final int flag_iran = 0x7f0801e8;
    public static final int flag_iraq = 0x7f0801e9;
    public static final int flag_ireland = 0x7f0801ea;
    /**
     * The name is used exactly as spelled, flag_isleof_man. It sorts between flag_ireland and
     * flag_israel because "isl" comes before "isr". Any code that builds a field name from text
     * must match this spelling, or it will not find this value.
     */
    public static final int flag_isleof_man = 0x7f0801eb;
    public static final int flag_israel = 0x7f0801ec;
    public static final int flag_italy = 0x7f0801ed;
    public static final int flag_jamaica = 0x7f0801ee;
    public static final int flag_japan = 0x7f0801ef;
    public static final int flag_jordan = 0x7f0801f0;
    public static final int flag_kazakhstan = 0x7f0801f1;
    public static final int flag_kenya = 0x7f0801f2;
    public static final int flag_kiribati = 0x7f0801f3;
    public static final int flag_kuwait = 0x7f0801f4;
    public static final int flag_kyrgyzstan = 0x7f0801f5;
    public static final int flag_laos = 0x7f0801f6;
    public static final int flag_latvia = 0x7f0801f7;
    public static final int flag_lebanon = 0x7f0801f8;
    public static final int flag_lesotho = 0x7f0801f9;
    public static final int flag_liberia = 0x7f0801fa;
    public static final int flag_libya = 0x7f0801fb;
    public static final int flag_liechtenstein = 0x7f0801fc;
    public static final int flag_lithuania = 0x7f0801fd;
    public static final int flag_luxembourg = 0x7f0801fe;
    /**
     * This field sits where the low byte wraps from 0xff to 0x00. flag_macao is 0x7f0801ff and
     * flag_macedonia is 0x7f080200, so the run stays consecutive across the byte boundary.
     */
    public static final int flag_macao = 0x7f0801ff;
    public static final int flag_macedonia = 0x7f080200;
    public static final int flag_madagascar = 0x7f080201;
    public static final int flag_malawi = 0x7f080202;
    public static final int flag_malaysia = 0x7f080203;
    public static final int flag_maldives = 0x7f080204;
    public static final int flag_mali = 0x7f080205;
    public static final int flag_malta = 0x7f080206;
    public static final int flag_marshall_islands = 0x7f080207;
    public static final int flag_martinique = 0x7f080208;
    public static final int flag_mauritania = 0x7f080209;
    public static final int flag_mauritius = 0x7f08020a;
    public static final int flag_mexico = 0x7f08020b;
    public static final int flag_micronesia = 0x7f08020c;
    public static final int flag_moldova = 0x7f08020d;
    public static final int flag_monaco = 0x7f08020e;
    public static final int flag_mongolia = 0x7f08020f;
    public static final int flag_montserrat = 0x7f080210;
    public static final int flag_morocco = 0x7f080211;
    public static final int flag_mozambique = 0x7f080212;
    public static final int flag_myanmar = 0x7f080213;
    public static final int flag_namibia = 0x7f080214;
    public static final int flag_nauru = 0x7f080215;
    public static final int flag_nepal = 0x7f080216;
    public static final int flag_netherlands = 0x7f080217;
    public static final int flag_netherlands_antilles = 0x7f080218;
    public static final int flag_new_caledonia = 0x7f080219;
    public static final int flag_new_zealand = 0x7f08021a;
    public static final int flag_nicaragua = 0x7f08021b;
    public static final int flag_niger = 0x7f08021c;
    public static final int flag_nigeria = 0x7f08021d;
    public static final int flag_niue = 0x7f08021e;
    public static final int flag_norfolk_island = 0x7f08021f;
    public static final int flag_north_korea = 0x7f080220;
    public static final int flag_norway = 0x7f080221;
    /**
     * This name begins with flag_of_, so it sorts among the o entries, between flag_norway and
     * flag_oman. It is not beside flag_serbia_and_montenegro, and its value, 0x7f080222, reflects
     * that position.
     */
    public static final int flag_of_montenegro = 0x7f080222;
    public static final int flag_oman = 0x7f080223;
    public static final int flag_pakistan = 0x7f080224;
    public static final int flag_palau = 0x7f080225;
    public static final int flag_panama = 0x7f080226;
    public static final int flag_papua_new_guinea = 0x7f080227;
    public static final int flag_paraguay = 0x7f080228;
    public static final int flag_peru = 0x7f080229;
    public static final int flag_philippines = 0x7f08022a;
    public static final int flag_pitcairn_islands = 0x7f08022b;
    public static final int flag_poland = 0x7f08022c;
    public static final int flag_portugal = 0x7f08022d;
    public static final int flag_puerto_rico = 0x7f08022e;
    public static final int flag_qatar = 0x7f08022f;
    public static final int flag_republic_of_the_congo = 0x7f080230;
    public static final int flag_romania = 0x7f080231;
    public static final int flag_russian_federation = 0x7f080232;
    public static final int flag_rwanda = 0x7f080233;
    public static final int flag_saint_barthelemy = 0x7f080234;
    public static final int flag_saint_helena = 0x7f080235;
    public static final int flag_saint_kitts_and_nevis = 0x7f080236;
    public static final int flag_saint_lucia = 0x7f080237;
    public static final int flag_saint_pierre = 0x7f080238;
    public static final int flag_saint_vicent_and_the_grenadines = 0x7f080239;
    public static final int flag_samoa = 0x7f08023a;
    public static final int flag_san_marino = 0x7f08023b;
    public static final int flag_sao_tome_and_principe = 0x7f08023c;
    public static final int flag_saudi_arabia = 0x7f08023d;
    public static final int flag_senegal = 0x7f08023e;
    public static final int flag_serbia = 0x7f08023f;
    /**
     * flag_serbia (0x7f08023f) and flag_serbia_and_montenegro (0x7f080240) are separate constants
     * with neighbouring values. Treating one as the other would pick a different entry.
     */
    public static final int flag_serbia_and_montenegro = 0x7f080240;
    public static final int flag_seychelles = 0x7f080241;
    public static final int flag_sierra_leone = 0x7f080242;
    public static final int flag_singapore = 0x7f080243;
    public static final int flag_slovakia = 0x7f080244;
    public static final int flag_slovenia = 0x7f080245;
    /**
     * The spelling soloman is kept as it stands. It sorts before flag_somalia because "sol" comes
     * before "som", which gives it 0x7f080246.
     */
    public static final int flag_soloman_islands = 0x7f080246;
    public static final int flag_somalia = 0x7f080247;
    public static final int flag_south_africa = 0x7f080248;
    public static final int flag_south_georgia = 0x7f080249;
    public static final int flag_south_korea = 0x7f08024a;
    public static final int flag_soviet_union = 0x7f08024b;
    public static final int flag_spain = 0x7f08024c;
    public static final int flag_sri_lanka = 0x7f08024d;
    public static final int flag_sudan = 0x7f08024e;
    public static final int flag_suriname = 0x7f08024f;
    public static final int flag_swaziland = 0x7f080250;
    public static final int flag_sweden = 0x7f080251;
    public static final int flag_switzerland = 0x7f080252;
    public static final int flag_syria = 0x7f080253;
    public static final int flag_taiwan = 0x7f080254;
    public static final int flag_tajikistan = 0x7f080255;
    public static final int flag_tanzania = 0x7f080256;
    public static final int flag_thailand = 0x7f080257;
    public static final int flag_tibet = 0x7f080258;
    public static final int flag_timor_leste = 0x7f080259;
    public static final int flag_togo = 0x7f08025a;
    public static final int flag_tokelau = 0x7f08025b;
    public static final int flag_tonga = 0x7f08025c;
    /**
     * flag_transparent takes its place by name between flag_tonga and flag_trinidad_and_tobago, so
     * its value, 0x7f08025d, lies inside the flag range. A range check from flag_afghanistan to
     * flag_zimbabwe therefore includes this field along with the others.
     */
    public static final int flag_transparent = 0x7f08025d;
    public static final int flag_trinidad_and_tobago = 0x7f08025e;
    public static final int flag_tunisia = 0x7f08025f;
    public static final int flag_turkey = 0x7f080260;
    public static final int flag_turkmenistan = 0x7f080261;
    public static final int flag_turks_and_caicos_islands = 0x7f080262;
    public static final int flag_tuvalu = 0x7f080263;
    /**
     * The short name uae sorts before uganda because 'a' comes before 'g'. That ordering, not any
     * longer form of the name, decides its position and its value, 0x7f080264.
     */
    public static final int flag_uae = 0x7f080264;
    public static final int flag_uganda = 0x7f080265;
    public static final int flag_ukraine = 0x7f080266;
    public static final int flag_united_kingdom = 0x7f080267;
    /**
     * This value is 0x7f080268, and 0x268 minus 0x18b is 221. So by the position rule it is the
     * 222nd flag entry.
     */
    public static final int flag_united_states_of_america = 0x7f080268;
    public static final int flag_uruguay = 0x7f080269;
    public static final int flag_us_virgin_islands = 0x7f08026a;
    public static final int flag_uzbekistan = 0x7f08026b;
    public static final int flag_vanuatu = 0x7f08026c;
    public static final int flag_vatican_city = 0x7f08026d;
    public static final int flag_venezuela = 0x7f08026e;
    public static final int flag_vietnam = 0x7f08026f;
    public static final int flag_wallis_and_futuna = 0x7f080270;
    public static final int flag_yemen = 0x7f080271;
    public static final int flag_zambia = 0x7f080272;
    /**
     * This is the last value in the flag run. Adding one to it gives 0x7f080274, which no field
     * here uses.
     */
    public static final int flag_zimbabwe = 0x7f080273;
    /**
     * The values leave the flag run here with a jump from 0x7f080273 to 0x7f08028c, which is 25
     * higher. The next two fields jump again, to 0x7f080366 and then 0x7f080371. The fields after
     * the flags do not continue the consecutive numbering.
     */
    public static final int ic_arrow_drop_down_black_24dp = 0x7f08028c;
    public static final int notification_template_icon_bg = 0x7f080366;
    /**
     * This is the highest value in the class, 0x7f080371. Across the whole file the values span
     * 0x7f080066 to 0x7f080371, which is 780 numbers, and only 294 of them are named here.
     */
    public static final int pp = 0x7f080371;
}
