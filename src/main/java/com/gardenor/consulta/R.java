package com.gardenor.consulta;

/** Application-specific resources for com.gardenor.consulta. */
public final class R {
  private R() {
  }

  public static final class color {
    private color() {
    }

    public static int black =
        2131034145;
    public static int button_background_color =
        2131034156;
    public static int button_background_color_pay =
        2131034157;
    public static int colorButtonPressed =
        2131034166;
    public static int colorButtonSelected =
        2131034167;
    public static int colorPrimary =
        2131034168;
    public static int colorPrimaryDark =
        2131034169;
    public static int colorRowTableResponse =
        2131034170;
    public static int colorRowTableResponseTitle =
        2131034171;
    public static int colorSituacionIndefinida =
        2131034172;
    public static int colorSituacionRecuperado =
        2131034173;
    public static int colorSituacionRegular =
        2131034174;
    public static int colorSituacionRobado =
        2131034175;
    public static int ic_launcher_background =
        2131034245;
    public static int light_gray =
        2131034246;
    public static int navigationBarColor =
        2131034898;
    public static int purple_200 =
        2131034909;
    public static int purple_500 =
        2131034910;
    public static int purple_700 =
        2131034911;
    public static int splash_background =
        2131034918;
    public static int statusBarColor =
        2131034919;
    public static int teal_200 =
        2131034926;
    public static int teal_700 =
        2131034927;
    public static int textColorPrimary =
        2131034928;
    public static int white =
        2131034931;
    public static int windowBackground =
        2131034932;
  }

  public static final class dimen {
    private dimen() {
    }

    public static int activity_horizontal_margin =
        2131099729;
    public static int activity_vertical_margin =
        2131099730;
    public static int fab_margin =
        2131099796;
    public static int headerTextSize =
        2131099818;
    public static int loginCardRadius =
        2131099829;
    public static int loginViewsMargin =
        2131099830;
    public static int nav_header_height =
        2131100447;
    public static int nav_header_vertical_spacing =
        2131100448;
    public static int newsMoreTextSize =
        2131100449;
    public static int signup_text_margin_top =
        2131100465;
  }

  public static final class drawable {
    private drawable() {
    }

    public static int background_welcome =
        2131165308;
    public static int button_bk =
        2131165317;
    public static int ic_arrow_outward =
        2131165349;
    public static int ic_bk =
        2131165350;
    public static int ic_car_no_crash_tab =
        2131165357;
    public static int ic_close =
        2131165360;
    public static int ic_close_black =
        2131165361;
    public static int ic_exit_to_app =
        2131165362;
    public static int ic_help =
        2131165363;
    public static int ic_home =
        2131165364;
    public static int ic_info =
        2131165365;
    public static int ic_launcher_background =
        2131165367;
    public static int ic_launcher_foreground =
        2131165368;
    public static int ic_menu_info =
        2131165372;
    public static int ic_menu_report =
        2131165373;
    public static int ic_menu_success =
        2131165374;
    public static int ic_menu_warning =
        2131165375;
    public static int ic_price_change =
        2131165380;
    public static int ic_price_change_respose =
        2131165381;
    public static int ic_radio_button_checked =
        2131165382;
    public static int ic_search =
        2131165383;
    public static int ic_share =
        2131165385;
    public static int ic_verified =
        2131165386;
    public static int logotipo =
        2131165388;
    public static int logotipo2 =
        2131165389;
    public static int shape_bk =
        2131165462;
    public static int shape_home =
        2131165463;
    public static int side_nav_bar =
        2131165464;
  }

  public static final class font {
    private font() {
    }

    public static int roboto =
        2131230720;
  }

  public static final class id {
    private id() {
    }

    public static int ButtonResponse =
        2131296259;
    public static int Logo =
        2131296262;
    public static int MsjJudicial =
        2131296852;
    public static int MsjOCRA =
        2131296853;
    public static int PlacaoVinText =
        2131296265;
    public static int PorquePlaca =
        2131296266;
    public static int Progress =
        2131296267;
    public static int ProgressBar =
        2131296268;
    public static int ProgressBarPrivacy =
        2131296269;
    public static int ScrollResponse =
        2131296275;
    public static int SelectAno =
        2131296276;
    public static int SelectAnoTextInputLayout =
        2131296277;
    public static int SelectKm =
        2131296278;
    public static int SelectKmTextInputLayout =
        2131296279;
    public static int SelectMarca =
        2131296280;
    public static int SelectMarcaTextInputLayout =
        2131296281;
    public static int SelectModelo =
        2131296282;
    public static int SelectModeloTextInputLayout =
        2131296283;
    public static int SelectVersion =
        2131296284;
    public static int SelectVersionTextInputLayout =
        2131296285;
    public static int TableAutoprecio =
        2131296288;
    public static int TableConsult =
        2131296289;
    public static int TableGardenor =
        2131296854;
    public static int TablePGJ =
        2131296855;
    public static int TextAnoModelo =
        2131296290;
    public static int TextKm =
        2131296291;
    public static int TextMarca =
        2131296292;
    public static int TextModelo =
        2131296293;
    public static int TextPlaca =
        2131296294;
    public static int TextPlacaCompra =
        2131296295;
    public static int TextPrice =
        2131296296;
    public static int TextPriceCompra =
        2131296297;
    public static int TextSituacion =
        2131296298;
    public static int TextVersion =
        2131296299;
    public static int TextVin =
        2131296300;
    public static int TexyDescription =
        2131296301;
    public static int TitleTablePrincipal =
        2131296302;
    public static int action_nav_autoprecio_to_nav_politica_privacidad =
        2131296356;
    public static int action_nav_autoprecio_to_nav_porque_niv =
        2131296357;
    public static int action_nav_autoprecio_to_nav_progressbar =
        2131296358;
    public static int action_nav_consulta_ciudadana_to_nav_politica_privacidad =
        2131296359;
    public static int action_nav_consulta_ciudadana_to_nav_porque_niv =
        2131296360;
    public static int action_nav_consulta_ciudadana_to_nav_progressbar =
        2131296361;
    public static int action_nav_home_to_nav_autoprecio =
        2131296362;
    public static int action_nav_home_to_nav_consulta_ciudadana =
        2131296363;
    public static int action_nav_home_to_nav_politica_privacidad =
        2131296364;
    public static int action_nav_pago_reporte_to_nav_consulta_ciudadana =
        2131296365;
    public static int action_nav_pago_reporte_to_nav_pago =
        2131296366;
    public static int action_nav_pago_to_nav_home =
        2131296367;
    public static int action_nav_progressbar_to_nav_response =
        2131296368;
    public static int action_nav_progressbar_to_nav_response_autoprecio =
        2131296369;
    public static int action_nav_response_autoprecio_to_nav_home =
        2131296370;
    public static int action_nav_response_to_nav_consulta_ciudadana =
        2131296371;
    public static int action_nav_response_to_nav_pago_reporte =
        2131296372;
    public static int adView =
        2131296376;
    public static int app_bar_home =
        2131296845;
    public static int app_bar_main =
        2131296391;
    public static int autoprecio =
        2131296846;
    public static int body_container =
        2131296407;
    public static int btn_autoprecio =
        2131296418;
    public static int btn_consulta =
        2131296419;
    public static int btn_gardenor =
        2131296848;
    public static int btn_go_home =
        2131296420;
    public static int btn_home =
        2131296849;
    public static int btn_niv =
        2131296421;
    public static int btn_pay =
        2131296422;
    public static int btn_pdf =
        2131296850;
    public static int btn_precio =
        2131296851;
    public static int btn_reporte_completo =
        2131296423;
    public static int btn_vender =
        2131296424;
    public static int btncomplete_report =
        2131296425;
    public static int btncomplete_vender =
        2131296426;
    public static int btngo_home =
        2131296427;
    public static int card_niv =
        2131296432;
    public static int drawer_layout =
        2131296498;
    public static int gardenor =
        2131296847;
    public static int headerResponse =
        2131296541;
    public static int icon_info =
        2131296552;
    public static int imageView =
        2131296558;
    public static int imageViewLogo =
        2131296559;
    public static int input_niv =
        2131296564;
    public static int iralhome =
        2131296567;
    public static int ll_0 =
        2131296583;
    public static int ll_2 =
        2131296584;
    public static int mobile_navigation =
        2131296617;
    public static int native_ads =
        2131296650;
    public static int nav_autoprecio =
        2131296651;
    public static int nav_consulta_ciudadana =
        2131296652;
    public static int nav_gardenor =
        2131296843;
    public static int nav_home =
        2131296654;
    public static int nav_host_fragment_content_home =
        2131296844;
    public static int nav_host_fragment_content_main =
        2131296656;
    public static int nav_pago =
        2131296657;
    public static int nav_pago_reporte =
        2131296658;
    public static int nav_politica_privacidad =
        2131296659;
    public static int nav_porque_niv =
        2131296660;
    public static int nav_progressbar =
        2131296661;
    public static int nav_response =
        2131296662;
    public static int nav_response_autoprecio =
        2131296663;
    public static int nav_salir =
        2131296664;
    public static int nav_share_app =
        2131296665;
    public static int nav_terminos_y_condiciones =
        2131296666;
    public static int nav_view =
        2131296667;
    public static int nav_website =
        2131296668;
    public static int pay_web_view =
        2131296856;
    public static int privacy_web_view =
        2131296723;
    public static int textView =
        2131296826;
    public static int title_fragment =
        2131296839;
    public static int toolbar =
        2131296842;
  }

  public static final class layout {
    private layout() {
    }

    public static int activity_home =
        2131492982;
    public static int activity_main =
        2131492892;
    public static int activity_welcome =
        2131492893;
    public static int app_bar_home =
        2131492983;
    public static int app_bar_main =
        2131492895;
    public static int content_main =
        2131492898;
    public static int dropdown_menu_popup_item =
        2131492915;
    public static int fragment_autoprecio =
        2131492916;
    public static int fragment_consulta_ciudadana =
        2131492917;
    public static int fragment_gardenor =
        2131492984;
    public static int fragment_home =
        2131492918;
    public static int fragment_pay =
        2131492919;
    public static int fragment_pay_report =
        2131492920;
    public static int fragment_porque_niv =
        2131492921;
    public static int fragment_privacy =
        2131492922;
    public static int fragment_progressbar =
        2131492923;
    public static int fragment_response =
        2131492924;
    public static int fragment_response_autoprecio =
        2131492925;
    public static int nav_header_main =
        2131492981;
  }

  public static final class menu {
    private menu() {
    }

    public static int activity_main_drawer =
        2131623936;
    public static int home =
        2131623938;
    public static int main =
        2131623937;
  }

  public static final class mipmap {
    private mipmap() {
    }

    public static int ic_launcher =
        2131689472;
    public static int ic_launcher_foreground =
        2131689473;
    public static int ic_launcher_round =
        2131689474;
  }

  public static final class navigation {
    private navigation() {
    }

    public static int mobile_navigation =
        2131755008;
  }

  public static final class string {
    private string() {
    }

    public static int ButtonAutoprecio =
        2131951616;
    public static int TextEmptyErrorAnoModelo =
        2131951617;
    public static int TextEmptyErrorKilometraje =
        2131951618;
    public static int TextEmptyErrorMarca =
        2131951619;
    public static int TextEmptyErrorModelo =
        2131951620;
    public static int TextEmptyErrorVersion =
        2131951621;
    public static int TextEmptyValues =
        2131951622;
    public static int TextIngresaNiv =
        2131951623;
    public static int TextSelectAnoModelo =
        2131951624;
    public static int TextSelectKm =
        2131951625;
    public static int TextSelectMarca =
        2131951626;
    public static int TextSelectModelo =
        2131951627;
    public static int TextSelectVersion =
        2131951628;
    public static int admob_application_id =
        2131951656;
    public static int admob_banner_id =
        2131951657;
    public static int admob_intersitial_bonificado_id =
        2131951658;
    public static int admob_intersitial_id =
        2131951659;
    public static int admob_nativo_id =
        2131951660;
    public static int app_msj_acept =
        2131951662;
    public static int app_msj_cancel =
        2131951663;
    public static int app_msj_exit =
        2131951664;
    public static int app_msj_share_text =
        2131951665;
    public static int app_msj_share_title =
        2131951666;
    public static int app_name =
        2131951667;
    public static int app_pdf =
        2131951921;
    public static int app_website =
        2131951668;
    public static int app_website_vender =
        2131951669;
    public static int autoprecio =
        2131951671;
    public static int autoprecio_min =
        2131951672;
    public static int bienvenidos =
        2131951673;
    public static int btn_vender =
        2131951680;
    public static int btn_ver_pdf =
        2131951922;
    public static int cargando_anos_modelos =
        2131951688;
    public static int cargando_kilometraje =
        2131951689;
    public static int cargando_marcas =
        2131951690;
    public static int cargando_modelos =
        2131951691;
    public static int cargando_version =
        2131951692;
    public static int com_google_firebase_crashlytics_mapping_file_id =
        2131951697;
    public static int compartir_app =
        2131951716;
    public static int consulta =
        2131951717;
    public static int consulta_ciudadana =
        2131951718;
    public static int consulta_ciudadana_min =
        2131951719;
    public static int consulta_vehiculo =
        2131951720;
    public static int default_web_client_id =
        2131951722;
    public static int descripcion_autoprecio =
        2131951723;
    public static int descripcion_consulta =
        2131951724;
    public static int error_navegador =
        2131951923;
    public static int gcm_defaultSenderId =
        2131951734;
    public static int go_home =
        2131951735;
    public static int google_api_key =
        2131951736;
    public static int google_app_id =
        2131951737;
    public static int google_crash_reporting_api_key =
        2131951738;
    public static int google_storage_bucket =
        2131951739;
    public static int gu_a_de_precio_de_autos_usados =
        2131951740;
    public static int header_background =
        2131951741;
    public static int home =
        2131951743;
    public static int identificacion_de_vehiculo =
        2131951745;
    public static int ingresar_niv =
        2131951746;
    public static int ir_al_sitio_web =
        2131951747;
    public static int mas_popular =
        2131951765;
    public static int menu_home =
        2131951788;
    public static int msj_complete_report =
        2131951789;
    public static int msj_error_api =
        2131951790;
    public static int msj_error_conection =
        2131951791;
    public static int msj_error_host =
        2131951792;
    public static int msj_error_invalid_niv =
        2131951793;
    public static int msj_error_invalida_placa_niv =
        2131951924;
    public static int msj_error_navegador =
        2131951794;
    public static int msj_error_placa =
        2131951795;
    public static int msj_error_placa_vin =
        2131951925;
    public static int msj_error_response =
        2131951796;
    public static int msj_error_value =
        2131951797;
    public static int msj_error_vin =
        2131951798;
    public static int msj_error_vin_msj =
        2131951799;
    public static int msj_exit_app =
        2131951800;
    public static int msj_exit_app_true =
        2131951801;
    public static int msj_progress_1 =
        2131951802;
    public static int msj_progress_2 =
        2131951803;
    public static int msj_report_complet =
        2131951804;
    public static int nav_header_desc =
        2131951872;
    public static int nav_header_subtitle =
        2131951873;
    public static int nav_header_title =
        2131951874;
    public static int none_pdf =
        2131951926;
    public static int obtener_informe =
        2131951878;
    public static int obtener_tu_reporte =
        2131951879;
    public static int open_pdf =
        2131951927;
    public static int politica_de_privacidad =
        2131951892;
    public static int porque_niv =
        2131951893;
    public static int porque_niv_info =
        2131951894;
    public static int porque_niv_title =
        2131951895;
    public static int precio_de_compra =
        2131951896;
    public static int precio_de_venta =
        2131951897;
    public static int project_id =
        2131951898;
    public static int proximamente =
        2131951899;
    public static int salir =
        2131951907;
    public static int table_title_information =
        2131951915;
    public static int terminos_y_condiciones =
        2131951916;
    public static int url_pay =
        2131951917;
    public static int url_privacy =
        2131951918;
    public static int website =
        2131951920;
  }

  public static final class style {
    private style() {
    }

    public static int Base_Theme_VerimaxMexico =
        2132017275;
    public static int ConsultaButton =
        2132017450;
    public static int ConsultaParent =
        2132017451;
    public static int ProgressBarStyle =
        2132017486;
    public static int RobotoBoldTextAppearance =
        2132017487;
    public static int Theme_App_Starting =
        2132017687;
    public static int Theme_VerimaxMexico =
        2132017795;
    public static int Theme_VerimaxMexico_AppBarOverlay =
        2132017796;
    public static int Theme_VerimaxMexico_NoActionBar =
        2132017797;
    public static int Theme_VerimaxMexico_PopupOverlay =
        2132017798;
    public static int headerText =
        2132018290;
    public static int headerTextPrimary =
        2132018291;
    public static int linearParent =
        2132018292;
    public static int loginCard =
        2132018293;
    public static int modifiedEditText =
        2132018294;
    public static int parent =
        2132018295;
    public static int viewParent =
        2132018296;
  }

  public static final class xml {
    private xml() {
    }

    public static int backup_rules =
        2132148224;
    public static int data_extraction_rules =
        2132148226;
    public static int network_security_config =
        2132148230;
  }
}
