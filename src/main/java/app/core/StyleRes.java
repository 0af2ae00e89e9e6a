/*
 * Holds integer identifiers for styles and themes, one static, non-final field each. The font
 * families Lora, Merriweather, Roboto, RubikRegular and RubikSemiBold each have a base style plus
 * weight variants 400 to 800, not always declared in numeric order. Most B styles come in pairs
 * with a _Text variant. Every field is independent, and no value is derived from another.
 */
package app.core;

public final
class StyleRes
{
  /**
   * The Lora weights are declared from 800 down to 400, followed by the base Lora style.
   */
  public static int Lora_800 = 2131951967;

  public static int Lora_700 = 2131951966;

  public static int Lora_600 = 2131951965;

  public static int Lora_500 = 2131951964;

  public static int Lora_400 = 2131951963;

  public static int Lora = 2131951962;

  /**
   * Each B style except B7 has a matching _Text field declared just before it. For example,
   * B2_1_Text precedes B2_1.
   */
  public static int B1_Text = 2131951637;

  public static int B1 = 2131951636;

  public static int B1_1_Text = 2131951639;

  public static int B1_1 = 2131951638;

  public static int B2_Text = 2131951641;

  public static int B2 = 2131951640;

  public static int B2_1_Text = 2131951643;

  public static int B2_1 = 2131951642;

  public static int B3_Text = 2131951645;

  public static int B3 = 2131951644;

  public static int B4_Text = 2131951647;

  public static int B4 = 2131951646;

  public static int B5_Text = 2131951649;

  public static int B5 = 2131951648;

  public static int B5_1_Text = 2131951651;

  public static int B5_1 = 2131951650;

  public static int B5_2_Text = 2131951653;

  public static int B5_2 = 2131951652;

  public static int B5_3_Text = 2131951655;

  public static int B5_3 = 2131951654;

  public static int B5_4_Text = 2131951657;

  public static int B5_4 = 2131951656;

  /**
   * B7 is the only B style with no _Text companion.
   */
  public static int B7 = 2131951658;

  public static int Merriweather_800 = 2131951993;

  public static int Merriweather_700 = 2131951992;

  public static int Merriweather_600 = 2131951991;

  public static int Merriweather_500 = 2131951990;

  public static int Merriweather_400 = 2131951989;

  public static int Merriweather = 2131951988;

  /**
   * The Roboto weights are declared in the order 400, 800, 600, 700, 500. Pick a weight by name,
   * because position does not give the weight.
   */
  public static int Roboto_400 = 2131952045;

  public static int Roboto_800 = 2131952049;

  public static int Roboto_600 = 2131952047;

  public static int Roboto_700 = 2131952048;

  public static int Roboto_500 = 2131952046;

  public static int Roboto = 2131952044;

  /**
   * RubikRegular and RubikSemiBold below follow the same 400, 800, 600, 700, 500 order as Roboto.
   */
  public static int RubikRegular_400 = 2131952073;

  public static int RubikRegular_800 = 2131952077;

  public static int RubikRegular_600 = 2131952075;

  public static int RubikRegular_700 = 2131952076;

  public static int RubikRegular_500 = 2131952074;

  public static int RubikRegular = 2131952072;

  public static int RubikSemiBold_400 = 2131952079;

  public static int RubikSemiBold_800 = 2131952083;

  public static int RubikSemiBold_600 = 2131952081;

  public static int RubikSemiBold_700 = 2131952082;

  public static int RubikSemiBold_500 = 2131952080;

  public static int RubikSemiBold = 2131952078;

  /**
   * The R160, R20 and R16 corner styles are three separate fields. The number is part of each name
   * only.
   */
  public static int ShapeAppearance_App_Corner_R160 = 2131952085;

  public static int ShapeAppearance_App_Corner_R20 = 2131952086;

  public static int ShapeAppearance_App_Corner_R16 = 2131952084;

  /**
   * Bubble and Bubble2 each have a _Text companion declared just before them.
   */
  public static int Bubble_Text = 2131951944;

  public static int Bubble = 2131951943;

  public static int Bubble2_Text = 2131951946;

  public static int Bubble2 = 2131951945;

  public static int Divider = 2131951954;

  public static int DividerBottomSheet = 2131951955;

  public static int BarIvActionStyle = 2131951663;

  public static int BarTitleStyle = 2131951664;

  /**
   * BackBtnStyle has three variants, _Black, _White and _46. Each is a separate field, not derived
   * from the base.
   */
  public static int BackBtnStyle = 2131951659;

  public static int BackBtnStyle_Black = 2131951661;

  public static int BackBtnStyle_White = 2131951662;

  public static int BackBtnStyle_46 = 2131951660;

  /**
   * ModalBottomSheetDialog and its _NoPaddingBottom variant are paired, like the two
   * ThemeOverlay_App_BottomSheetDialog fields further down.
   */
  public static int ModalBottomSheetDialog = 2131951994;

  public static int ModalBottomSheetDialog_NoPaddingBottom = 2131951995;

  public static int Switch = 2131952152;

  /**
   * RoundedRectangleImageStyle has variants 30, 14, 8 and 6, declared out of numeric order.
   * CircleImageStyle is a separate style.
   */
  public static int RoundedRectangleImageStyle = 2131952050;

  public static int RoundedRectangleImageStyle_30 = 2131952052;

  public static int RoundedRectangleImageStyle_14 = 2131952051;

  public static int RoundedRectangleImageStyle_8 = 2131952054;

  public static int RoundedRectangleImageStyle_6 = 2131952053;

  public static int CircleImageStyle = 2131951950;

  public static int TransparentNotify = 2131952505;

  public static int Theme_Bible = 2131952302;

  public static int ThemeOverlay_App_BottomSheetDialog = 2131952388;

  public static int ThemeOverlay_App_BottomSheetDialog_NoPaddingBottom = 2131952389;

  public static int perms_TranslucentActivityStyle = 2131952911;

  public static int NormalBtn = 2131951996;

  public static int SmallBtn = 2131952149;

  public static int SplashTheme = 2131952151;
}
