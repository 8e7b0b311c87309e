/*
 * Gathers the app's generated resource ids into nested holder classes, one for each resource type,
 * so other code refers to them through a single place. ListAnimations, for example, uses
 * AnimIds.wave_scale. Each constant takes its value from the matching field of R in this package.
 */
package app.res;

public final class ResourceIds {
  /**
   * Drawable ids. spinner_0 to spinner_11 are twelve numbered drawables, listed in string order,
   * so 10 and 11 come right after 1.
   */
  public static final class DrawableIds {
    public static final int back = R.drawable.back;
    public static final int info = R.drawable.info;
    public static final int loadingicon = R.drawable.loadingicon;
    public static final int my_progress_indeterminate = R.drawable.my_progress_indeterminate;
    public static final int progress_hud_bg = R.drawable.progress_hud_bg;
    public static final int spinner_0 = R.drawable.spinner_0;
    public static final int spinner_1 = R.drawable.spinner_1;
    public static final int spinner_10 = R.drawable.spinner_10;
    public static final int spinner_11 = R.drawable.spinner_11;
    public static final int spinner_2 = R.drawable.spinner_2;
    public static final int spinner_3 = R.drawable.spinner_3;
    public static final int spinner_4 = R.drawable.spinner_4;
    public static final int spinner_5 = R.drawable.spinner_5;
    public static final int spinner_6 = R.drawable.spinner_6;
    public static final int spinner_7 = R.drawable.spinner_7;
    public static final int spinner_8 = R.drawable.spinner_8;
    public static final int spinner_9 = R.drawable.spinner_9;
  }

  /**
   * Ids given to individual views inside layout files, used to find those views after inflating a
   * layout.
   */
  public static final class ViewIds {
    public static final int busytextview = R.id.busytextview;
    public static final int commonwebtitle = R.id.commonwebtitle;
    public static final int message = R.id.message;
    public static final int prog = R.id.prog;
    public static final int progres = R.id.progres;
    public static final int spinnerImageView = R.id.spinnerImageView;
    public static final int tutorialwebview = R.id.tutorialwebview;
  }

  /**
   * Animation resources. wave_scale is the one that ListAnimations loads for list and grid layout
   * animations.
   */
  public static final class AnimIds {
    public static final int spinner = R.anim.spinner;
    public static final int wave_scale = R.anim.wave_scale;
  }

  /**
   * Layout resources that can be inflated by id.
   */
  public static final class LayoutIds {
    public static final int busylayout = R.layout.busylayout;
    public static final int commonweb = R.layout.commonweb;
    public static final int progress_hud = R.layout.progress_hud;
  }

  public static final class StringIds {
    public static final int app_name = R.string.app_name;
  }

  /**
   * Style and theme resources, referred to by id where a theme or style is applied.
   */
  public static final class StyleIds {
    public static final int AppBaseTheme = R.style.AppBaseTheme;
    public static final int AppTheme = R.style.AppTheme;
    public static final int ProgressHUD = R.style.ProgressHUD;
  }
}
