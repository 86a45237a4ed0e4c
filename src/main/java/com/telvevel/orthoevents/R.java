package com.telvevel.orthoevents;

public final class R {
  private R() {}

  public static final class array {
    public static final int pays=0x7f030000;

    private array() {}
  }

  public static final class color {
    public static final int background=0x7f06001d;

    public static final int black=0x7f060022;

    public static final int blueSyl=0x7f060023;

    public static final int darkBlue=0x7f060040;

    public static final int event_background=0x7f06006d;

    public static final int ic_launcher_background=0x7f060072;

    public static final int lightBlue=0x7f060073;

    public static final int mtrl_textinput_default_box_stroke_color=0x7f060241;

    public static final int purple_200=0x7f060251;

    public static final int purple_500=0x7f060252;

    public static final int purple_700=0x7f060253;

    public static final int teal_200=0x7f060261;

    public static final int teal_700=0x7f060262;

    public static final int titleColor=0x7f060266;

    public static final int white=0x7f060269;

    public static final int yellow=0x7f06026a;

    private color() {}
  }

  public static final class dimen {
    public static final int activity_horizontal_margin=0x7f070052;

    public static final int activity_vertical_margin=0x7f070053;

    private dimen() {}
  }

  public static final class drawable {
    public static final int click_here=0x7f080060;

    public static final int fab_btn_corner=0x7f08007d;

    public static final int ic_add=0x7f080080;

    public static final int ic_collapse=0x7f080082;

    public static final int ic_email=0x7f080083;

    public static final int ic_expand=0x7f080084;

    public static final int ic_filter=0x7f080085;

    public static final int ic_home=0x7f080086;

    public static final int ic_info=0x7f080087;

    public static final int ic_launcher_foreground=0x7f080089;

    public static final int ic_link=0x7f08008a;

    public static final int ic_location=0x7f08008b;

    public static final int ic_person=0x7f080093;

    public static final int ic_phone=0x7f080094;

    public static final int ic_search=0x7f080095;

    public static final int ic_star=0x7f080096;

    public static final int ic_star_filled=0x7f080097;

    public static final int ic_time=0x7f080098;

    public static final int logo=0x7f080099;

    public static final int notification_logo=0x7f0800bf;

    public static final int profile=0x7f0800c4;

    private drawable() {}
  }

  public static final class id {
    public static final int Arthroscopie=0x7f090001;

    public static final int HancheEtGenou=0x7f090006;

    public static final int MedecineDurgence=0x7f090008;

    public static final int MembreSupérieur=0x7f090009;

    public static final int OrthopédieGénérale=0x7f09000b;

    public static final int Pied=0x7f09000c;

    public static final int PlaiesEtCicatrisation=0x7f09000d;

    public static final int Rachis=0x7f09000e;

    public static final int Rhumatologie=0x7f09000f;

    public static final int RéeducationFonctionnelle=0x7f090010;

    public static final int SportEtOrthopédie=0x7f090016;

    public static final int TumeurOsseuse=0x7f090019;

    public static final int action_filter=0x7f09004a;

    public static final int add=0x7f090054;

    public static final int appName=0x7f090060;

    public static final int bottom_navigation_view=0x7f09006f;

    public static final int cancel_btn=0x7f09007d;

    public static final int chipGroup=0x7f09008c;

    public static final int contact_us=0x7f090099;

    public static final int container=0x7f09009a;

    public static final int done_btn=0x7f0900bb;

    public static final int drawer_layout=0x7f0900c4;

    public static final int email2=0x7f0900cc;

    public static final int error_note=0x7f0900d2;

    public static final int error_note_text_view=0x7f0900d3;

    public static final int event_card_view=0x7f0900d4;

    public static final int event_contact=0x7f0900d5;

    public static final int event_contact_card=0x7f0900d6;

    public static final int event_contact_layout=0x7f0900d7;

    public static final int event_desc=0x7f0900d8;

    public static final int event_expand_contact_btn=0x7f0900d9;

    public static final int event_expand_inscription_btn=0x7f0900da;

    public static final int event_expand_location_detailed_btn=0x7f0900db;

    public static final int event_expand_program_btn=0x7f0900dc;

    public static final int event_expand_submission_detailed_btn=0x7f0900dd;

    public static final int event_expand_web_btn=0x7f0900de;

    public static final int event_image=0x7f0900df;

    public static final int event_image_view=0x7f0900e0;

    public static final int event_inscription=0x7f0900e1;

    public static final int event_inscription_card=0x7f0900e2;

    public static final int event_inscription_layout=0x7f0900e3;

    public static final int event_link_text_input=0x7f0900e4;

    public static final int event_location=0x7f0900e5;

    public static final int event_location_detailed=0x7f0900e6;

    public static final int event_location_detailed_card=0x7f0900e7;

    public static final int event_location_detailed_layout=0x7f0900e8;

    public static final int event_program_btn=0x7f0900e9;

    public static final int event_program_card=0x7f0900ea;

    public static final int event_program_layout=0x7f0900eb;

    public static final int event_program_text=0x7f0900ec;

    public static final int event_submission_date=0x7f0900ed;

    public static final int event_submission_date_card=0x7f0900ee;

    public static final int event_submission_date_layout=0x7f0900ef;

    public static final int event_time=0x7f0900f0;

    public static final int event_title=0x7f0900f1;

    public static final int event_web=0x7f0900f2;

    public static final int event_web_card=0x7f0900f3;

    public static final int event_web_layout=0x7f0900f4;

    public static final int expand_categories=0x7f0900f7;

    public static final int home=0x7f090111;

    public static final int imageView=0x7f09011c;

    public static final int imageView2=0x7f09011d;

    public static final int info=0x7f090120;

    public static final int interest=0x7f090121;

    public static final int interesting_floating_btn=0x7f090122;

    public static final int interesting_floating_layout=0x7f090123;

    public static final int interesting_floating_text=0x7f090124;

    public static final int materialCardView=0x7f09013d;

    public static final int materialCardView1=0x7f09013e;

    public static final int message=0x7f090153;

    public static final int message_text_input=0x7f090154;

    public static final int month_indicator_layout=0x7f090158;

    public static final int month_indicator_text_view=0x7f090159;

    public static final int more_categories_layout=0x7f09015f;

    public static final int nav_view=0x7f090179;

    public static final int num1=0x7f09018c;

    public static final int num2=0x7f09018d;

    public static final int ok_btn=0x7f09018f;

    public static final int pdfView=0x7f09019e;

    public static final int phone_text_input=0x7f0901a1;

    public static final int progressBar=0x7f0901a5;

    public static final int progress_bar=0x7f0901a6;

    public static final int recycler_view=0x7f0901ac;

    public static final int reset_btn=0x7f0901ad;

    public static final int scroll_view=0x7f0901be;

    public static final int send_email_btn=0x7f0901cd;

    public static final int shapeableImageView=0x7f0901ce;

    public static final int subject_text_input=0x7f0901f3;

    public static final int textView=0x7f090210;

    public static final int textView10=0x7f090211;

    public static final int textView13=0x7f090212;

    public static final int textView2=0x7f090213;

    public static final int textView3=0x7f090214;

    public static final int textView4=0x7f090215;

    public static final int textView8=0x7f090216;

    public static final int textView_layout=0x7f090217;

    public static final int text_on_image_view=0x7f09021b;

    public static final int title=0x7f090223;

    public static final int toolbar=0x7f090227;

    public static final int upload_event_btn=0x7f090237;

    private id() {}
  }

  public static final class layout {
    public static final int activity_event_details=0x7f0c001c;

    public static final int activity_image_viewer=0x7f0c001d;

    public static final int activity_main=0x7f0c001e;

    public static final int activity_pdf_viewer=0x7f0c001f;

    public static final int activity_splash_screen=0x7f0c0020;

    public static final int event_display_layout=0x7f0c0033;

    public static final int fragment_add_event=0x7f0c0034;

    public static final int fragment_contact_us=0x7f0c0035;

    public static final int fragment_home=0x7f0c0036;

    public static final int fragment_info=0x7f0c0037;

    public static final int fragment_interests=0x7f0c0038;

    public static final int layout_alert_dialog=0x7f0c0039;

    public static final int list_item=0x7f0c003a;

    public static final int menu_filter=0x7f0c004c;

    public static final int nav_filter_layout=0x7f0c006a;

    public static final int simple_alert_dialog=0x7f0c007d;

    public static final int simple_progress_dialog=0x7f0c007e;

    private layout() {}
  }

  public static final class menu {
    public static final int bottom_navigation_menu=0x7f0d0000;

    public static final int menu_filter=0x7f0d0003;

    private menu() {}
  }

  public static final class mipmap {
    public static final int ic_launcher=0x7f0e0000;

    public static final int ic_launcher_foreground=0x7f0e0001;

    public static final int ic_launcher_round=0x7f0e0002;

    private mipmap() {}
  }

  public static final class string {
    public static final int OK=0x7f110000;

    public static final int accueil=0x7f11001c;

    public static final int add=0x7f11001d;

    public static final int addNewEvent=0x7f11001e;

    public static final int addToCalendar=0x7f11001f;

    public static final int add_new_event=0x7f110020;

    public static final int app_name=0x7f110022;

    public static final int april=0x7f110024;

    public static final int arthroscopie=0x7f110025;

    public static final int august=0x7f110026;

    public static final int cancel=0x7f110029;

    public static final int categories=0x7f11002a;

    public static final int choosePicture=0x7f11002f;

    public static final int clickToAddImage=0x7f110031;

    public static final int com_crashlytics_android_build_id=0x7f110032;

    public static final int congressWebsite=0x7f110045;

    public static final int connexionError=0x7f110046;

    public static final int december=0x7f110048;

    public static final int default_web_client_id=0x7f110049;

    public static final int display=0x7f11004a;

    public static final int done=0x7f11004b;

    public static final int email=0x7f11004c;

    public static final int emailSent=0x7f11004d;

    public static final int enterEmail=0x7f11004e;

    public static final int enterMsg=0x7f11004f;

    public static final int enterPictureOrLink=0x7f110050;

    public static final int enterSubject=0x7f110051;

    public static final int enterValidEmail=0x7f110052;

    public static final int error=0x7f110053;

    public static final int errorOccurredTryAgain=0x7f110054;

    public static final int errorTryAgain=0x7f110055;

    public static final int eventInteresting=0x7f110057;

    public static final int eventNotInteresting=0x7f110058;

    public static final int february=0x7f110060;

    public static final int fisrtLastName=0x7f110061;

    public static final int gcm_defaultSenderId=0x7f110062;

    public static final int google_api_key=0x7f110063;

    public static final int google_app_id=0x7f110064;

    public static final int google_crash_reporting_api_key=0x7f110065;

    public static final int google_storage_bucket=0x7f110066;

    public static final int hanche_et_genou=0x7f110067;

    public static final int info=0x7f11006a;

    public static final int interesting=0x7f11006b;

    public static final int intérêts=0x7f11006c;

    public static final int january=0x7f11006e;

    public static final int july=0x7f11006f;

    public static final int june=0x7f110070;

    public static final int loading=0x7f110071;

    public static final int march=0x7f11008b;

    public static final int may=0x7f1100a0;

    public static final int medecine_d_urgence=0x7f1100a1;

    public static final int membreSup=0x7f1100a2;

    public static final int msg=0x7f1100a3;

    public static final int navigation_drawer_close=0x7f1100c8;

    public static final int navigation_drawer_open=0x7f1100c9;

    public static final int newEventAddedNotificationTitle=0x7f1100ca;

    public static final int no=0x7f1100cb;

    public static final int noFavEvents=0x7f1100cc;

    public static final int notInteresting=0x7f1100cd;

    public static final int nous_contacter=0x7f1100ce;

    public static final int november=0x7f1100cf;

    public static final int october=0x7f1100d0;

    public static final int orthoGeneral=0x7f1100d1;

    public static final int orthoTrauma=0x7f1100d2;

    public static final int phone=0x7f1100d8;

    public static final int pied_et_cheville=0x7f1100d9;

    public static final int placeAndCountry=0x7f1100da;

    public static final int plaies_et_cicatrisation=0x7f1100db;

    public static final int program=0x7f1100dc;

    public static final int project_id=0x7f1100dd;

    public static final int r_education_fonctionnelle=0x7f1100de;

    public static final int rachis=0x7f1100df;

    public static final int reset=0x7f1100e0;

    public static final int rhumatologie=0x7f1100e1;

    public static final int send=0x7f1100e3;

    public static final int sendEmail=0x7f1100e4;

    public static final int september=0x7f1100e5;

    public static final int sport_et_orthop_die=0x7f1100e6;

    public static final int subject=0x7f1100e8;

    public static final int submissionDate=0x7f1100e9;

    public static final int tenDaysBefore=0x7f1100ea;

    public static final int tenDaysBeforeNotificationTitle=0x7f1100eb;

    public static final int thanks=0x7f1100ec;

    public static final int thanksMsg=0x7f1100ed;

    public static final int tryAgain=0x7f1100ee;

    public static final int tryAgainBtn=0x7f1100ef;

    public static final int tumeur_osseuse=0x7f1100f0;

    public static final int yes=0x7f1100f1;

    private string() {}
  }

  public static final class style {
    public static final int ShapeAppearanceOverlay_App_CornerSize50Percent=0x7f120153;

    public static final int Theme_OrthoEvents=0x7f120243;

    public static final int ToolbarColoredBackArrow=0x7f1202a6;

    public static final int borderedImage=0x7f120402;

    private style() {}
  }
}
