/*
 * Holds 470 int constants that name raw resources, numbered 2131034112 through 2131034581 with no
 * gaps and no repeats. The first 460 carry the __tzdata_ prefix followed by a region and place, or
 * a bare zone label; the last ten are plain lowercase words. Values rise by one in the sorted text
 * order of the field names, so a field's position in that order equals its value minus 2131034112.
 * The class has no methods and no mutable state: callers read a field and pass the int to whatever
 * resource lookup they use.
 */
package com.tornelia.icedroidplus.core;

/** Stores resource IDs of raw data. */
public final class R$raw {
	/**
	 * 2131034112 is 0x7F050000. In Android's resource ID layout that is package byte 0x7F, type
	 * byte 0x05 and a 16-bit entry index of 0. Every field here shares the upper half 0x7F05 and
	 * differs only in the low 16 bits, so entry index = value - 2131034112.
	 */
	public static final int __tzdata_africa_abidjan = 2131034112;
	/**
	 * Worked example: 2131034113 - 2131034112 = 1, entry 0x0001. These are static final int
	 * compile-time constants, so javac copies the number into every class that reads the field. A
	 * changed value here reaches a caller only after that caller is recompiled against this class;
	 * until then it keeps using the old number.
	 */
	public static final int __tzdata_africa_accra = 2131034113;
	public static final int __tzdata_africa_addis_ababa = 2131034114;
	public static final int __tzdata_africa_algiers = 2131034115;
	public static final int __tzdata_africa_asmara = 2131034116;
	public static final int __tzdata_africa_bamako = 2131034117;
	public static final int __tzdata_africa_bangui = 2131034118;
	public static final int __tzdata_africa_banjul = 2131034119;
	public static final int __tzdata_africa_bissau = 2131034120;
	public static final int __tzdata_africa_blantyre = 2131034121;
	public static final int __tzdata_africa_brazzaville = 2131034122;
	public static final int __tzdata_africa_bujumbura = 2131034123;
	public static final int __tzdata_africa_cairo = 2131034124;
	public static final int __tzdata_africa_casablanca = 2131034125;
	public static final int __tzdata_africa_ceuta = 2131034126;
	public static final int __tzdata_africa_conakry = 2131034127;
	public static final int __tzdata_africa_dakar = 2131034128;
	public static final int __tzdata_africa_dar_es_salaam = 2131034129;
	public static final int __tzdata_africa_djibouti = 2131034130;
	public static final int __tzdata_africa_douala = 2131034131;
	public static final int __tzdata_africa_el_aaiun = 2131034132;
	public static final int __tzdata_africa_freetown = 2131034133;
	public static final int __tzdata_africa_gaborone = 2131034134;
	public static final int __tzdata_africa_harare = 2131034135;
	public static final int __tzdata_africa_johannesburg = 2131034136;
	public static final int __tzdata_africa_juba = 2131034137;
	public static final int __tzdata_africa_kampala = 2131034138;
	public static final int __tzdata_africa_khartoum = 2131034139;
	public static final int __tzdata_africa_kigali = 2131034140;
	public static final int __tzdata_africa_kinshasa = 2131034141;
	public static final int __tzdata_africa_lagos = 2131034142;
	public static final int __tzdata_africa_libreville = 2131034143;
	public static final int __tzdata_africa_lome = 2131034144;
	public static final int __tzdata_africa_luanda = 2131034145;
	public static final int __tzdata_africa_lubumbashi = 2131034146;
	public static final int __tzdata_africa_lusaka = 2131034147;
	public static final int __tzdata_africa_malabo = 2131034148;
	public static final int __tzdata_africa_maputo = 2131034149;
	public static final int __tzdata_africa_maseru = 2131034150;
	public static final int __tzdata_africa_mbabane = 2131034151;
	public static final int __tzdata_africa_mogadishu = 2131034152;
	public static final int __tzdata_africa_monrovia = 2131034153;
	public static final int __tzdata_africa_nairobi = 2131034154;
	public static final int __tzdata_africa_ndjamena = 2131034155;
	public static final int __tzdata_africa_niamey = 2131034156;
	public static final int __tzdata_africa_nouakchott = 2131034157;
	public static final int __tzdata_africa_ouagadougou = 2131034158;
	public static final int __tzdata_africa_porto_novo = 2131034159;
	public static final int __tzdata_africa_sao_tome = 2131034160;
	public static final int __tzdata_africa_timbuktu = 2131034161;
	public static final int __tzdata_africa_tripoli = 2131034162;
	public static final int __tzdata_africa_tunis = 2131034163;
	public static final int __tzdata_africa_windhoek = 2131034164;
	/**
	 * Entry 53 (2131034165 - 2131034112). The africa_ block ends at windhoek with entry 52, and
	 * america_ follows because "af" sorts before "am". The region groups are contiguous only
	 * because the prefix decides the sort, not because of any separate numbering per region.
	 */
	public static final int __tzdata_america_adak = 2131034165;
	public static final int __tzdata_america_anchorage = 2131034166;
	public static final int __tzdata_america_anguilla = 2131034167;
	public static final int __tzdata_america_antigua = 2131034168;
	public static final int __tzdata_america_araguaina = 2131034169;
	/**
	 * Deeper names are flattened with underscores into one sorted run. The argentina_ block
	 * therefore lands between antigua and aruba: "an" sorts before "ar", and "argentina" before
	 * "aruba" because "g" comes before "u". Its 13 entries run from 2131034170 to 2131034182.
	 */
	public static final int __tzdata_america_argentina_buenos_aires = 2131034170;
	public static final int __tzdata_america_argentina_catamarca = 2131034171;
	public static final int __tzdata_america_argentina_comodrivadavia = 2131034172;
	public static final int __tzdata_america_argentina_cordoba = 2131034173;
	public static final int __tzdata_america_argentina_jujuy = 2131034174;
	public static final int __tzdata_america_argentina_la_rioja = 2131034175;
	public static final int __tzdata_america_argentina_mendoza = 2131034176;
	public static final int __tzdata_america_argentina_rio_gallegos = 2131034177;
	public static final int __tzdata_america_argentina_salta = 2131034178;
	public static final int __tzdata_america_argentina_san_juan = 2131034179;
	public static final int __tzdata_america_argentina_san_luis = 2131034180;
	public static final int __tzdata_america_argentina_tucuman = 2131034181;
	public static final int __tzdata_america_argentina_ushuaia = 2131034182;
	public static final int __tzdata_america_aruba = 2131034183;
	public static final int __tzdata_america_asuncion = 2131034184;
	public static final int __tzdata_america_atikokan = 2131034185;
	public static final int __tzdata_america_bahia = 2131034186;
	/**
	 * bahia is a prefix of bahia_banderas, and a prefix always sorts first, so bahia gets
	 * 2131034186 and this field gets 2131034187.
	 */
	public static final int __tzdata_america_bahia_banderas = 2131034187;
	public static final int __tzdata_america_barbados = 2131034188;
	public static final int __tzdata_america_belem = 2131034189;
	public static final int __tzdata_america_belize = 2131034190;
	public static final int __tzdata_america_blanc_sablon = 2131034191;
	public static final int __tzdata_america_boa_vista = 2131034192;
	public static final int __tzdata_america_bogota = 2131034193;
	public static final int __tzdata_america_boise = 2131034194;
	public static final int __tzdata_america_cambridge_bay = 2131034195;
	public static final int __tzdata_america_campo_grande = 2131034196;
	public static final int __tzdata_america_cancun = 2131034197;
	public static final int __tzdata_america_caracas = 2131034198;
	public static final int __tzdata_america_cayenne = 2131034199;
	public static final int __tzdata_america_cayman = 2131034200;
	public static final int __tzdata_america_chicago = 2131034201;
	public static final int __tzdata_america_chihuahua = 2131034202;
	public static final int __tzdata_america_coral_harbour = 2131034203;
	public static final int __tzdata_america_costa_rica = 2131034204;
	public static final int __tzdata_america_creston = 2131034205;
	public static final int __tzdata_america_cuiaba = 2131034206;
	public static final int __tzdata_america_curacao = 2131034207;
	public static final int __tzdata_america_danmarkshavn = 2131034208;
	public static final int __tzdata_america_dawson = 2131034209;
	public static final int __tzdata_america_dawson_creek = 2131034210;
	public static final int __tzdata_america_denver = 2131034211;
	public static final int __tzdata_america_detroit = 2131034212;
	public static final int __tzdata_america_dominica = 2131034213;
	public static final int __tzdata_america_edmonton = 2131034214;
	public static final int __tzdata_america_eirunepe = 2131034215;
	public static final int __tzdata_america_el_salvador = 2131034216;
	public static final int __tzdata_america_ensenada = 2131034217;
	public static final int __tzdata_america_fortaleza = 2131034218;
	public static final int __tzdata_america_glace_bay = 2131034219;
	public static final int __tzdata_america_godthab = 2131034220;
	public static final int __tzdata_america_goose_bay = 2131034221;
	public static final int __tzdata_america_grand_turk = 2131034222;
	public static final int __tzdata_america_grenada = 2131034223;
	public static final int __tzdata_america_guadeloupe = 2131034224;
	public static final int __tzdata_america_guatemala = 2131034225;
	public static final int __tzdata_america_guayaquil = 2131034226;
	public static final int __tzdata_america_guyana = 2131034227;
	public static final int __tzdata_america_halifax = 2131034228;
	public static final int __tzdata_america_havana = 2131034229;
	public static final int __tzdata_america_hermosillo = 2131034230;
	/**
	 * The eight indiana_ fields hold the consecutive values 2131034231 to 2131034238. Between them
	 * sit hermosillo (2131034230) and inuvik (2131034239): "in" + "d" sorts before "in" + "u".
	 */
	public static final int __tzdata_america_indiana_indianapolis = 2131034231;
	public static final int __tzdata_america_indiana_knox = 2131034232;
	public static final int __tzdata_america_indiana_marengo = 2131034233;
	public static final int __tzdata_america_indiana_petersburg = 2131034234;
	public static final int __tzdata_america_indiana_tell_city = 2131034235;
	public static final int __tzdata_america_indiana_vevay = 2131034236;
	public static final int __tzdata_america_indiana_vincennes = 2131034237;
	public static final int __tzdata_america_indiana_winamac = 2131034238;
	public static final int __tzdata_america_inuvik = 2131034239;
	public static final int __tzdata_america_iqaluit = 2131034240;
	public static final int __tzdata_america_jamaica = 2131034241;
	public static final int __tzdata_america_juneau = 2131034242;
	public static final int __tzdata_america_kentucky_louisville = 2131034243;
	public static final int __tzdata_america_kentucky_monticello = 2131034244;
	public static final int __tzdata_america_la_paz = 2131034245;
	public static final int __tzdata_america_lima = 2131034246;
	public static final int __tzdata_america_los_angeles = 2131034247;
	public static final int __tzdata_america_maceio = 2131034248;
	public static final int __tzdata_america_managua = 2131034249;
	public static final int __tzdata_america_manaus = 2131034250;
	public static final int __tzdata_america_martinique = 2131034251;
	public static final int __tzdata_america_matamoros = 2131034252;
	public static final int __tzdata_america_mazatlan = 2131034253;
	public static final int __tzdata_america_menominee = 2131034254;
	public static final int __tzdata_america_merida = 2131034255;
	public static final int __tzdata_america_metlakatla = 2131034256;
	public static final int __tzdata_america_mexico_city = 2131034257;
	public static final int __tzdata_america_miquelon = 2131034258;
	public static final int __tzdata_america_moncton = 2131034259;
	public static final int __tzdata_america_monterrey = 2131034260;
	public static final int __tzdata_america_montevideo = 2131034261;
	public static final int __tzdata_america_montreal = 2131034262;
	public static final int __tzdata_america_montserrat = 2131034263;
	public static final int __tzdata_america_nassau = 2131034264;
	public static final int __tzdata_america_new_york = 2131034265;
	public static final int __tzdata_america_nipigon = 2131034266;
	public static final int __tzdata_america_nome = 2131034267;
	public static final int __tzdata_america_noronha = 2131034268;
	/**
	 * north_dakota_ follows noronha because "nort" sorts after "noro". It also follows nome, since
	 * "nom" sorts before "nor". The three north_dakota_ fields take 2131034269 to 2131034271.
	 */
	public static final int __tzdata_america_north_dakota_beulah = 2131034269;
	public static final int __tzdata_america_north_dakota_center = 2131034270;
	public static final int __tzdata_america_north_dakota_new_salem = 2131034271;
	public static final int __tzdata_america_ojinaga = 2131034272;
	public static final int __tzdata_america_panama = 2131034273;
	public static final int __tzdata_america_pangnirtung = 2131034274;
	public static final int __tzdata_america_paramaribo = 2131034275;
	public static final int __tzdata_america_phoenix = 2131034276;
	public static final int __tzdata_america_port_au_prince = 2131034277;
	public static final int __tzdata_america_port_of_spain = 2131034278;
	public static final int __tzdata_america_porto_velho = 2131034279;
	public static final int __tzdata_america_puerto_rico = 2131034280;
	public static final int __tzdata_america_rainy_river = 2131034281;
	public static final int __tzdata_america_rankin_inlet = 2131034282;
	public static final int __tzdata_america_recife = 2131034283;
	public static final int __tzdata_america_regina = 2131034284;
	public static final int __tzdata_america_resolute = 2131034285;
	public static final int __tzdata_america_rio_branco = 2131034286;
	public static final int __tzdata_america_rosario = 2131034287;
	public static final int __tzdata_america_santa_isabel = 2131034288;
	public static final int __tzdata_america_santarem = 2131034289;
	public static final int __tzdata_america_santiago = 2131034290;
	public static final int __tzdata_america_santo_domingo = 2131034291;
	public static final int __tzdata_america_sao_paulo = 2131034292;
	public static final int __tzdata_america_scoresbysund = 2131034293;
	public static final int __tzdata_america_sitka = 2131034294;
	public static final int __tzdata_america_st_johns = 2131034295;
	public static final int __tzdata_america_st_kitts = 2131034296;
	public static final int __tzdata_america_st_lucia = 2131034297;
	public static final int __tzdata_america_st_thomas = 2131034298;
	public static final int __tzdata_america_st_vincent = 2131034299;
	public static final int __tzdata_america_swift_current = 2131034300;
	public static final int __tzdata_america_tegucigalpa = 2131034301;
	public static final int __tzdata_america_thule = 2131034302;
	public static final int __tzdata_america_thunder_bay = 2131034303;
	public static final int __tzdata_america_tijuana = 2131034304;
	public static final int __tzdata_america_toronto = 2131034305;
	public static final int __tzdata_america_tortola = 2131034306;
	public static final int __tzdata_america_vancouver = 2131034307;
	public static final int __tzdata_america_whitehorse = 2131034308;
	public static final int __tzdata_america_winnipeg = 2131034309;
	public static final int __tzdata_america_yakutat = 2131034310;
	public static final int __tzdata_america_yellowknife = 2131034311;
	/**
	 * The antarctica_ block starts at entry 200 (2131034312 - 2131034112) and has 11 fields,
	 * ending with vostok at 2131034322.
	 */
	public static final int __tzdata_antarctica_casey = 2131034312;
	public static final int __tzdata_antarctica_davis = 2131034313;
	public static final int __tzdata_antarctica_dumontdurville = 2131034314;
	public static final int __tzdata_antarctica_macquarie = 2131034315;
	public static final int __tzdata_antarctica_mawson = 2131034316;
	public static final int __tzdata_antarctica_mcmurdo = 2131034317;
	public static final int __tzdata_antarctica_palmer = 2131034318;
	public static final int __tzdata_antarctica_rothera = 2131034319;
	public static final int __tzdata_antarctica_syowa = 2131034320;
	public static final int __tzdata_antarctica_troll = 2131034321;
	public static final int __tzdata_antarctica_vostok = 2131034322;
	/**
	 * The asia_ block starts at entry 211 and has 83 fields, ending with yerevan at 2131034405,
	 * which is entry 293.
	 */
	public static final int __tzdata_asia_aden = 2131034323;
	public static final int __tzdata_asia_almaty = 2131034324;
	public static final int __tzdata_asia_amman = 2131034325;
	public static final int __tzdata_asia_anadyr = 2131034326;
	public static final int __tzdata_asia_aqtau = 2131034327;
	public static final int __tzdata_asia_aqtobe = 2131034328;
	public static final int __tzdata_asia_ashgabat = 2131034329;
	public static final int __tzdata_asia_baghdad = 2131034330;
	public static final int __tzdata_asia_bahrain = 2131034331;
	public static final int __tzdata_asia_baku = 2131034332;
	public static final int __tzdata_asia_bangkok = 2131034333;
	public static final int __tzdata_asia_beirut = 2131034334;
	public static final int __tzdata_asia_bishkek = 2131034335;
	public static final int __tzdata_asia_brunei = 2131034336;
	public static final int __tzdata_asia_chita = 2131034337;
	public static final int __tzdata_asia_choibalsan = 2131034338;
	public static final int __tzdata_asia_chongqing = 2131034339;
	public static final int __tzdata_asia_colombo = 2131034340;
	public static final int __tzdata_asia_damascus = 2131034341;
	public static final int __tzdata_asia_dhaka = 2131034342;
	public static final int __tzdata_asia_dili = 2131034343;
	public static final int __tzdata_asia_dubai = 2131034344;
	public static final int __tzdata_asia_dushanbe = 2131034345;
	public static final int __tzdata_asia_gaza = 2131034346;
	public static final int __tzdata_asia_hanoi = 2131034347;
	public static final int __tzdata_asia_harbin = 2131034348;
	public static final int __tzdata_asia_hebron = 2131034349;
	public static final int __tzdata_asia_ho_chi_minh = 2131034350;
	public static final int __tzdata_asia_hong_kong = 2131034351;
	public static final int __tzdata_asia_hovd = 2131034352;
	public static final int __tzdata_asia_irkutsk = 2131034353;
	public static final int __tzdata_asia_jakarta = 2131034354;
	public static final int __tzdata_asia_jayapura = 2131034355;
	public static final int __tzdata_asia_jerusalem = 2131034356;
	public static final int __tzdata_asia_kabul = 2131034357;
	public static final int __tzdata_asia_kamchatka = 2131034358;
	public static final int __tzdata_asia_karachi = 2131034359;
	public static final int __tzdata_asia_kashgar = 2131034360;
	public static final int __tzdata_asia_kathmandu = 2131034361;
	public static final int __tzdata_asia_khandyga = 2131034362;
	public static final int __tzdata_asia_kolkata = 2131034363;
	public static final int __tzdata_asia_krasnoyarsk = 2131034364;
	/**
	 * kuala_lumpur (2131034365) comes before kuching (2131034366) because "kua" sorts before
	 * "kuc". The underscore in a name counts only as the character it is, at its position.
	 */
	public static final int __tzdata_asia_kuala_lumpur = 2131034365;
	public static final int __tzdata_asia_kuching = 2131034366;
	public static final int __tzdata_asia_kuwait = 2131034367;
	public static final int __tzdata_asia_macau = 2131034368;
	public static final int __tzdata_asia_magadan = 2131034369;
	public static final int __tzdata_asia_makassar = 2131034370;
	public static final int __tzdata_asia_manila = 2131034371;
	public static final int __tzdata_asia_muscat = 2131034372;
	public static final int __tzdata_asia_nicosia = 2131034373;
	public static final int __tzdata_asia_novokuznetsk = 2131034374;
	public static final int __tzdata_asia_novosibirsk = 2131034375;
	public static final int __tzdata_asia_omsk = 2131034376;
	public static final int __tzdata_asia_oral = 2131034377;
	public static final int __tzdata_asia_phnom_penh = 2131034378;
	public static final int __tzdata_asia_pontianak = 2131034379;
	public static final int __tzdata_asia_pyongyang = 2131034380;
	public static final int __tzdata_asia_qatar = 2131034381;
	public static final int __tzdata_asia_qyzylorda = 2131034382;
	public static final int __tzdata_asia_rangoon = 2131034383;
	public static final int __tzdata_asia_riyadh = 2131034384;
	public static final int __tzdata_asia_sakhalin = 2131034385;
	public static final int __tzdata_asia_samarkand = 2131034386;
	public static final int __tzdata_asia_seoul = 2131034387;
	public static final int __tzdata_asia_shanghai = 2131034388;
	public static final int __tzdata_asia_singapore = 2131034389;
	public static final int __tzdata_asia_srednekolymsk = 2131034390;
	public static final int __tzdata_asia_taipei = 2131034391;
	public static final int __tzdata_asia_tashkent = 2131034392;
	public static final int __tzdata_asia_tbilisi = 2131034393;
	public static final int __tzdata_asia_tehran = 2131034394;
	public static final int __tzdata_asia_tel_aviv = 2131034395;
	public static final int __tzdata_asia_thimphu = 2131034396;
	public static final int __tzdata_asia_tokyo = 2131034397;
	public static final int __tzdata_asia_ulaanbaatar = 2131034398;
	public static final int __tzdata_asia_urumqi = 2131034399;
	public static final int __tzdata_asia_ust_nera = 2131034400;
	public static final int __tzdata_asia_vientiane = 2131034401;
	public static final int __tzdata_asia_vladivostok = 2131034402;
	public static final int __tzdata_asia_yakutsk = 2131034403;
	public static final int __tzdata_asia_yekaterinburg = 2131034404;
	public static final int __tzdata_asia_yerevan = 2131034405;
	/**
	 * The atlantic_ block covers entries 294 to 304, 11 fields from 2131034406 to 2131034416.
	 */
	public static final int __tzdata_atlantic_azores = 2131034406;
	public static final int __tzdata_atlantic_bermuda = 2131034407;
	public static final int __tzdata_atlantic_canary = 2131034408;
	public static final int __tzdata_atlantic_cape_verde = 2131034409;
	public static final int __tzdata_atlantic_faroe = 2131034410;
	public static final int __tzdata_atlantic_jan_mayen = 2131034411;
	public static final int __tzdata_atlantic_madeira = 2131034412;
	public static final int __tzdata_atlantic_reykjavik = 2131034413;
	public static final int __tzdata_atlantic_south_georgia = 2131034414;
	public static final int __tzdata_atlantic_st_helena = 2131034415;
	public static final int __tzdata_atlantic_stanley = 2131034416;
	/**
	 * The australia_ block covers entries 305 to 316, 12 fields from 2131034417 to 2131034428.
	 */
	public static final int __tzdata_australia_adelaide = 2131034417;
	public static final int __tzdata_australia_brisbane = 2131034418;
	public static final int __tzdata_australia_broken_hill = 2131034419;
	public static final int __tzdata_australia_currie = 2131034420;
	public static final int __tzdata_australia_darwin = 2131034421;
	public static final int __tzdata_australia_eucla = 2131034422;
	public static final int __tzdata_australia_hobart = 2131034423;
	public static final int __tzdata_australia_lindeman = 2131034424;
	public static final int __tzdata_australia_lord_howe = 2131034425;
	public static final int __tzdata_australia_melbourne = 2131034426;
	public static final int __tzdata_australia_perth = 2131034427;
	public static final int __tzdata_australia_sydney = 2131034428;
	/**
	 * Names with no region part sort in among the region blocks purely by spelling. cet comes
	 * after every australia_ name because "c" sorts after "a". Its value 2131034429 is entry 317.
	 */
	public static final int __tzdata_cet = 2131034429;
	public static final int __tzdata_cst6cdt = 2131034430;
	public static final int __tzdata_eet = 2131034431;
	public static final int __tzdata_est = 2131034432;
	public static final int __tzdata_est5edt = 2131034433;
	/**
	 * etc_gmt (entry 322) comes before etc_gmt_1 because a prefix sorts first. The whole etc_gmt_
	 * run comes before the etc_gmtplus run because "_" (0x5F) sorts before "p" (0x70).
	 */
	public static final int __tzdata_etc_gmt = 2131034434;
	/**
	 * Numeric suffixes compare as text, not as numbers, so the order is _1, _10, _11, _12, _13,
	 * _14, then _2 through _9. The 14 fields take 2131034435 to 2131034448.
	 */
	public static final int __tzdata_etc_gmt_1 = 2131034435;
	public static final int __tzdata_etc_gmt_10 = 2131034436;
	public static final int __tzdata_etc_gmt_11 = 2131034437;
	public static final int __tzdata_etc_gmt_12 = 2131034438;
	public static final int __tzdata_etc_gmt_13 = 2131034439;
	public static final int __tzdata_etc_gmt_14 = 2131034440;
	/**
	 * Worked example: etc_gmt_1 + 1 = 2131034436, which is etc_gmt_10, not this field; etc_gmt_2
	 * is 2131034441. A caller must read the named field and must never build an ID by adding the
	 * number in a name to some base.
	 */
	public static final int __tzdata_etc_gmt_2 = 2131034441;
	public static final int __tzdata_etc_gmt_3 = 2131034442;
	public static final int __tzdata_etc_gmt_4 = 2131034443;
	public static final int __tzdata_etc_gmt_5 = 2131034444;
	public static final int __tzdata_etc_gmt_6 = 2131034445;
	public static final int __tzdata_etc_gmt_7 = 2131034446;
	public static final int __tzdata_etc_gmt_8 = 2131034447;
	public static final int __tzdata_etc_gmt_9 = 2131034448;
	/**
	 * The etc_gmtplus run uses the same text order: 1, 10, 11, 12, then 2 through 9. It has 12
	 * fields (2131034449 to 2131034460), while the etc_gmt_ run has 14, so an index in one run
	 * does not line up with the same index in the other.
	 */
	public static final int __tzdata_etc_gmtplus1 = 2131034449;
	public static final int __tzdata_etc_gmtplus10 = 2131034450;
	public static final int __tzdata_etc_gmtplus11 = 2131034451;
	public static final int __tzdata_etc_gmtplus12 = 2131034452;
	public static final int __tzdata_etc_gmtplus2 = 2131034453;
	public static final int __tzdata_etc_gmtplus3 = 2131034454;
	public static final int __tzdata_etc_gmtplus4 = 2131034455;
	public static final int __tzdata_etc_gmtplus5 = 2131034456;
	public static final int __tzdata_etc_gmtplus6 = 2131034457;
	public static final int __tzdata_etc_gmtplus7 = 2131034458;
	public static final int __tzdata_etc_gmtplus8 = 2131034459;
	public static final int __tzdata_etc_gmtplus9 = 2131034460;
	/**
	 * uct (2131034461) comes before utc (2131034462) because "c" sorts before "t" at the second
	 * letter. They are two distinct fields with distinct values.
	 */
	public static final int __tzdata_etc_uct = 2131034461;
	public static final int __tzdata_etc_utc = 2131034462;
	/**
	 * The europe_ block covers entries 351 to 402, 52 fields from 2131034463 to 2131034514. It
	 * follows the etc_ names because "et" sorts before "eu".
	 */
	public static final int __tzdata_europe_amsterdam = 2131034463;
	public static final int __tzdata_europe_andorra = 2131034464;
	public static final int __tzdata_europe_athens = 2131034465;
	public static final int __tzdata_europe_belfast = 2131034466;
	public static final int __tzdata_europe_belgrade = 2131034467;
	public static final int __tzdata_europe_berlin = 2131034468;
	public static final int __tzdata_europe_brussels = 2131034469;
	public static final int __tzdata_europe_bucharest = 2131034470;
	public static final int __tzdata_europe_budapest = 2131034471;
	public static final int __tzdata_europe_chisinau = 2131034472;
	public static final int __tzdata_europe_copenhagen = 2131034473;
	public static final int __tzdata_europe_dublin = 2131034474;
	public static final int __tzdata_europe_gibraltar = 2131034475;
	public static final int __tzdata_europe_guernsey = 2131034476;
	public static final int __tzdata_europe_helsinki = 2131034477;
	public static final int __tzdata_europe_isle_of_man = 2131034478;
	public static final int __tzdata_europe_istanbul = 2131034479;
	public static final int __tzdata_europe_jersey = 2131034480;
	public static final int __tzdata_europe_kaliningrad = 2131034481;
	public static final int __tzdata_europe_kiev = 2131034482;
	public static final int __tzdata_europe_lisbon = 2131034483;
	public static final int __tzdata_europe_ljubljana = 2131034484;
	public static final int __tzdata_europe_london = 2131034485;
	public static final int __tzdata_europe_luxembourg = 2131034486;
	public static final int __tzdata_europe_madrid = 2131034487;
	public static final int __tzdata_europe_malta = 2131034488;
	public static final int __tzdata_europe_minsk = 2131034489;
	public static final int __tzdata_europe_monaco = 2131034490;
	public static final int __tzdata_europe_moscow = 2131034491;
	public static final int __tzdata_europe_oslo = 2131034492;
	public static final int __tzdata_europe_paris = 2131034493;
	public static final int __tzdata_europe_prague = 2131034494;
	public static final int __tzdata_europe_riga = 2131034495;
	public static final int __tzdata_europe_rome = 2131034496;
	public static final int __tzdata_europe_samara = 2131034497;
	public static final int __tzdata_europe_sarajevo = 2131034498;
	public static final int __tzdata_europe_simferopol = 2131034499;
	public static final int __tzdata_europe_skopje = 2131034500;
	public static final int __tzdata_europe_sofia = 2131034501;
	public static final int __tzdata_europe_stockholm = 2131034502;
	public static final int __tzdata_europe_tallinn = 2131034503;
	public static final int __tzdata_europe_tirane = 2131034504;
	public static final int __tzdata_europe_tiraspol = 2131034505;
	public static final int __tzdata_europe_uzhgorod = 2131034506;
	public static final int __tzdata_europe_vaduz = 2131034507;
	public static final int __tzdata_europe_vienna = 2131034508;
	public static final int __tzdata_europe_vilnius = 2131034509;
	public static final int __tzdata_europe_volgograd = 2131034510;
	public static final int __tzdata_europe_warsaw = 2131034511;
	public static final int __tzdata_europe_zagreb = 2131034512;
	public static final int __tzdata_europe_zaporozhye = 2131034513;
	public static final int __tzdata_europe_zurich = 2131034514;
	/**
	 * hst, entry 403, sits between europe_zurich and the indian_ block: "h" sorts after "e" and
	 * before "i".
	 */
	public static final int __tzdata_hst = 2131034515;
	/**
	 * The indian_ block covers entries 404 to 414, 11 fields from 2131034516 to 2131034526.
	 */
	public static final int __tzdata_indian_antananarivo = 2131034516;
	public static final int __tzdata_indian_chagos = 2131034517;
	public static final int __tzdata_indian_christmas = 2131034518;
	public static final int __tzdata_indian_cocos = 2131034519;
	public static final int __tzdata_indian_comoro = 2131034520;
	public static final int __tzdata_indian_kerguelen = 2131034521;
	public static final int __tzdata_indian_mahe = 2131034522;
	public static final int __tzdata_indian_maldives = 2131034523;
	public static final int __tzdata_indian_mauritius = 2131034524;
	public static final int __tzdata_indian_mayotte = 2131034525;
	public static final int __tzdata_indian_reunion = 2131034526;
	/**
	 * met, mst and mst7mdt take entries 415 to 417. mst comes before mst7mdt because it is a
	 * prefix, the same rule that orders est and est5edt further up.
	 */
	public static final int __tzdata_met = 2131034527;
	public static final int __tzdata_mst = 2131034528;
	public static final int __tzdata_mst7mdt = 2131034529;
	/**
	 * The pacific_ block covers entries 418 to 456, 39 fields from 2131034530 to 2131034568.
	 */
	public static final int __tzdata_pacific_apia = 2131034530;
	public static final int __tzdata_pacific_auckland = 2131034531;
	public static final int __tzdata_pacific_bougainville = 2131034532;
	public static final int __tzdata_pacific_chatham = 2131034533;
	public static final int __tzdata_pacific_chuuk = 2131034534;
	public static final int __tzdata_pacific_easter = 2131034535;
	public static final int __tzdata_pacific_efate = 2131034536;
	public static final int __tzdata_pacific_enderbury = 2131034537;
	public static final int __tzdata_pacific_fakaofo = 2131034538;
	public static final int __tzdata_pacific_fiji = 2131034539;
	public static final int __tzdata_pacific_funafuti = 2131034540;
	public static final int __tzdata_pacific_galapagos = 2131034541;
	public static final int __tzdata_pacific_gambier = 2131034542;
	public static final int __tzdata_pacific_guadalcanal = 2131034543;
	public static final int __tzdata_pacific_guam = 2131034544;
	public static final int __tzdata_pacific_honolulu = 2131034545;
	public static final int __tzdata_pacific_johnston = 2131034546;
	public static final int __tzdata_pacific_kiritimati = 2131034547;
	public static final int __tzdata_pacific_kosrae = 2131034548;
	public static final int __tzdata_pacific_kwajalein = 2131034549;
	public static final int __tzdata_pacific_majuro = 2131034550;
	public static final int __tzdata_pacific_marquesas = 2131034551;
	public static final int __tzdata_pacific_midway = 2131034552;
	public static final int __tzdata_pacific_nauru = 2131034553;
	public static final int __tzdata_pacific_niue = 2131034554;
	public static final int __tzdata_pacific_norfolk = 2131034555;
	public static final int __tzdata_pacific_noumea = 2131034556;
	public static final int __tzdata_pacific_pago_pago = 2131034557;
	public static final int __tzdata_pacific_palau = 2131034558;
	public static final int __tzdata_pacific_pitcairn = 2131034559;
	public static final int __tzdata_pacific_pohnpei = 2131034560;
	public static final int __tzdata_pacific_port_moresby = 2131034561;
	public static final int __tzdata_pacific_rarotonga = 2131034562;
	public static final int __tzdata_pacific_saipan = 2131034563;
	public static final int __tzdata_pacific_tahiti = 2131034564;
	public static final int __tzdata_pacific_tarawa = 2131034565;
	public static final int __tzdata_pacific_tongatapu = 2131034566;
	public static final int __tzdata_pacific_wake = 2131034567;
	public static final int __tzdata_pacific_wallis = 2131034568;
	/**
	 * pst8pdt (entry 457) and wet (entry 458) follow the pacific_ block in plain letter order:
	 * "pa" before "ps", and "p" before "w".
	 */
	public static final int __tzdata_pst8pdt = 2131034569;
	public static final int __tzdata_wet = 2131034570;
	/**
	 * 2131034571 is 0x7F0501CB, entry 459, the last of the 460 __tzdata_ fields, which span
	 * entries 0 to 459. It sits at the end of the prefixed run because "z" sorts after every other
	 * leading letter used here.
	 */
	public static final int __tzdata_zoneinfomap = 2131034571;
	/**
	 * This is the first field without the double underscore, at entry 460 (2131034572). It comes
	 * after every __tzdata_ name because "_" (0x5F) sorts below every lowercase letter (0x61
	 * upward). It shares the 0x7F05 upper half with the timezone fields, so a value alone cannot
	 * tell the two groups apart. Code that handles only these ten must test for the fields
	 * themselves or for the range 2131034572 to 2131034581.
	 */
	public static final int ambient = 2131034572;
	public static final int birds = 2131034573;
	/**
	 * An underscore inside the name, as in chill_out, does not change the numbering. The field
	 * gets the next value, 2131034574, simply because "c" sorts after "b".
	 */
	public static final int chill_out = 2131034574;
	public static final int digital = 2131034575;
	public static final int drums = 2131034576;
	public static final int guitar = 2131034577;
	/**
	 * ocean_waves (2131034578) follows guitar (2131034577) and precedes piano (2131034579) by
	 * first letter alone: "g" < "o" < "p".
	 */
	public static final int ocean_waves = 2131034578;
	public static final int piano = 2131034579;
	/**
	 * red_alert is entry 468, 2131034580. Like the other nine plain names, only its spelling sets
	 * its place, so the ten IDs in this group are not arranged by any other grouping.
	 */
	public static final int red_alert = 2131034580;
	/**
	 * This is the highest value in the class: 2131034581 = 0x7F0501D5, entry 469. Entries 0
	 * through 469 make 470 fields, far below the 65535 that the 16-bit entry index can hold. Any
	 * int outside 2131034112 to 2131034581, including 0, matches none of these constants.
	 */
	public static final int trance = 2131034581;
}
