/*
 * Holds the style values of one cue selector. Each int property uses -1 to mean not set, and empty
 * strings mean an unset selector part. resolveInheritedValue combines a child's value with whether
 * a parent selector part matches.
 */
package media.webvtt;

import java.util.Collections;
import java.util.Set;

public final class WebvttCssStyle {

  public int fontColor;
  public int backgroundColor;
  public float fontSize;
  public String fontFamily = "";
  public String id = "";
  public Set<String> classes = Collections.emptySet();
  public String voice = "";
  public String tagName = null;
  public boolean linethrough = false;
  public boolean underline = false;
  public final int backgroundColorStyle;
  public int fontStyle;
  public int textAlign;
  public int fontSizeUnit;
  public int textDecoration;
  public int rubyPosition;
  public boolean bold;

  public WebvttCssStyle() {
    backgroundColorStyle = -1;
    fontStyle = -1;
    textAlign = -1;
    fontSizeUnit = -1;
    textDecoration = -1;
    rubyPosition = -1;
    bold = false;
  }

  // Keeps the child value unless both it and the parent value are set; then adds the offset on a match, else -1.
  public static int resolveInheritedValue(
      int childSpecifiedValue, int offset, String parentValue, String inheritedValue) {
    // For example, with child 3, offset 2 and parent "a", an inherited "a" gives 5 and "b" gives
    // -1. An empty parent returns 3 unchanged. parentValue must be non-null.
    if (!parentValue.isEmpty() && childSpecifiedValue != -1) {
      return parentValue.equals(inheritedValue) ? childSpecifiedValue + offset : -1;
    }
    return childSpecifiedValue;
  }
}
