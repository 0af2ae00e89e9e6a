/*
 * Parses a selector XML resource into a ColorStateList. Each item gets its color from a literal
 * value, a color resource or a nested color state list. The color's alpha is scaled by an alpha
 * attribute. When the item has an lStar attribute, the color is moved to that lightness while
 * keeping its hue. The item's other attributes become its state spec. Colors and specs are
 * collected in growable arrays, then copied into exact-size arrays for the result.
 */
package ui.colorstate;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.TypedValue;
import android.util.Xml;

import androidx.annotation.NonNull;

import core.ColorAttrs;
import core.ColorStateListAttrs;

import java.io.IOException;
import java.lang.reflect.Array;

import org.xmlpull.v1.XmlPullParserException;

import util.MathUtils;

public final class ColorStateListInflater {
    /**
     * One TypedValue per thread, reused for every resource lookup so parsing each item creates no
     * new object.
     */
    public static final ThreadLocal<TypedValue> typedValueCache = new ThreadLocal<>();

    @NonNull
    public static ColorStateList createFromXml(@NonNull Resources resources, @NonNull XmlResourceParser parser, Resources.Theme theme) throws XmlPullParserException, IOException {
        AttributeSet attrs = Xml.asAttributeSet(parser);
        int type;
        while (true) {
            type = parser.next();
            if (type == 2 || type == 1) {
                break;
            }
        }
        if (type != 2) {
            throw new XmlPullParserException("No start tag found");
        }
        return createFromXmlInner(resources, parser, attrs, theme);
    }

    @NonNull
    public static ColorStateList createFromXmlInner(@NonNull Resources r, @NonNull XmlResourceParser parser, @NonNull AttributeSet attrs, Resources.Theme t) throws XmlPullParserException, IOException {
        String name = parser.getName();
        if (!name.equals("selector")) {
            throw new XmlPullParserException(parser.getPositionDescription() + ": invalid color state list tag " + name);
        }
        // Items must be direct children of the selector, one level deeper than the selector tag.
        int innerDepth = parser.getDepth() + 1;
        // The state specs are kept as an array of int arrays typed as Object[], with room for 20
        // items before any growth.
        Object[] listStates = new int[20][];
        int[] listColors = new int[20];
        int listSize = 0;
        while (true) {
            int type = parser.next();
            if (type == 1) {
                break;
            }
            int currentDepth = parser.getDepth();
            // An end tag (3) shallower than the items closes the selector and ends the loop.
            if (currentDepth < innerDepth && type == 3) {
                break;
            }
            if (type == 2 && currentDepth <= innerDepth && parser.getName().equals("item")) {
                int[] styleable = ColorStateListAttrs.ColorStateListItem;
                TypedArray a;
                if (t == null) {
                    a = r.obtainAttributes(attrs, styleable);
                } else {
                    a = t.obtainStyledAttributes(attrs, styleable, 0, 0);
                }
                // The resource id is -1 when the color attribute holds a literal value rather than
                // a reference.
                int resourceId = a.getResourceId(ColorStateListAttrs.ColorStateListItem_android_color, -1);
                int baseColor;
                if (resourceId != -1) {
                    ThreadLocal<TypedValue> cache = typedValueCache;
                    TypedValue tv = cache.get();
                    if (tv == null) {
                        tv = new TypedValue();
                        cache.set(tv);
                    }
                    // The reference is resolved with resolveRefs set to true, so the value type is
                    // that of the final resource.
                    r.getValue(resourceId, tv, true);
                    int valueType = tv.type;
                    // 不是颜色值时，按嵌套的颜色状态列表解析
                    if (valueType < 28 || valueType > 31) {
                        XmlResourceParser nestedParser = null;
                        try {
                            nestedParser = r.getXml(resourceId);
                            // Only the nested list's default color is used; if parsing it fails,
                            // the attribute's plain color is read instead.
                            baseColor = createFromXml(r, nestedParser, t).getDefaultColor();
                        } catch (Exception e) {
                            baseColor = a.getColor(ColorStateListAttrs.ColorStateListItem_android_color, -65281);
                        } finally {
                            if (nestedParser != null) {
                                nestedParser.close();
                            }
                        }
                    } else {
                        baseColor = a.getColor(ColorStateListAttrs.ColorStateListItem_android_color, -65281);
                    }
                } else {
                    baseColor = a.getColor(ColorStateListAttrs.ColorStateListItem_android_color, -65281);
                }
                float alphaMod;
                // The android:alpha attribute wins over the app alpha attribute; without either,
                // the alpha is left unchanged.
                if (a.hasValue(ColorStateListAttrs.ColorStateListItem_android_alpha)) {
                    alphaMod = a.getFloat(ColorStateListAttrs.ColorStateListItem_android_alpha, 1.0f);
                } else if (a.hasValue(ColorStateListAttrs.ColorStateListItem_alpha)) {
                    alphaMod = a.getFloat(ColorStateListAttrs.ColorStateListItem_alpha, 1.0f);
                } else {
                    alphaMod = 1.0f;
                }
                float lStarThreshold;
                // android:lStar is read only on API 31 and later; otherwise the app lStar
                // attribute is used, and -1 means none.
                if (Build.VERSION.SDK_INT >= 31 && a.hasValue(ColorStateListAttrs.ColorStateListItem_android_lStar)) {
                    lStarThreshold = a.getFloat(ColorStateListAttrs.ColorStateListItem_android_lStar, -1.0f);
                } else {
                    lStarThreshold = a.getFloat(ColorStateListAttrs.ColorStateListItem_lStar, -1.0f);
                }
                // The typed array is recycled before the raw attributes are scanned, because every
                // value needed from it is already read.
                a.recycle();
                int numAttrs = attrs.getAttributeCount();
                int[] stateSpec = new int[numAttrs];
                int j = 0;
                // Each attribute that is not color, alpha or lStar becomes a state id, negated
                // when its value is false. For example, state_pressed="true" with
                // state_enabled="false" gives {pressed, -enabled}.
                for (int i = 0; i < numAttrs; i++) {
                    int stateResId = attrs.getAttributeNameResource(i);
                    if (stateResId != android.R.attr.color && stateResId != android.R.attr.alpha && stateResId != ColorAttrs.alpha && stateResId != ColorAttrs.lStar) {
                        int j2 = j + 1;
                        if (!attrs.getAttributeBooleanValue(i, false)) {
                            stateResId = -stateResId;
                        }
                        stateSpec[j] = stateResId;
                        j = j2;
                    }
                }
                // Trims the spec to the j ids actually stored.
                int[] trimmedStateSpec = StateSet.trimStateSet(stateSpec, j);
                // Only an lStar from 0 to 100 counts; the -1 default turns the lightness search
                // off.
                boolean hasLStar = lStarThreshold >= 0.0f && lStarThreshold <= 100.0f;
                if ((alphaMod != 1.0f) || hasLStar) {
                    int baseAlpha = Color.alpha(baseColor);
                    // The +0.5 rounds the result. For example, alpha 255 with a modifier of 0.5
                    // gives 127.5 + 0.5, which truncates to 128.
                    int alpha = MathUtils.clamp((int) ((baseAlpha * alphaMod) + 0.5f), 0, 255);
                    lStarSearch:
                    if (hasLStar) {
                        Cam16Color cam16 = Cam16Color.fromColor(baseColor);
                        ViewingConditions viewingConditions = ViewingConditions.DEFAULT;
                        float chroma = cam16.chroma;
                        // A nearly gray color, or a target that rounds to 0 or 100, becomes the
                        // plain color for that L* with no hue search.
                        if (chroma < 1.0d || Math.round(lStarThreshold) <= 0.0d || Math.round(lStarThreshold) >= 100.0d) {
                            baseColor = ColorUtils.intFromLStar(lStarThreshold);
                        } else {
                            float hue = cam16.hue;
                            float hue2 = hue < 0.0f ? 0.0f : Math.min(360.0f, hue);
                            float lowChroma = 0.0f;
                            float midChroma = chroma;
                            Cam16Color bestAnswer = null;
                            boolean firstPass = true;
                            // The outer loop bisects chroma between lowChroma and chroma until the
                            // gap is under 0.4. The first pass tries the full chroma of the
                            // original color.
                            while (Math.abs(lowChroma - chroma) >= 0.4f) {
                                float closestLstarDiff = 1000.0f;
                                float minLstar = 0.0f;
                                float maxLstar = 100.0f;
                                float closestChromaDiff = 1000.0f;
                                Cam16Color answer = null;
                                // The inner loop bisects the first argument of fromJch between 0
                                // and 100. Each candidate is converted to sRGB, its relative
                                // luminance Y is taken from the green row of the sRGB-to-XYZ
                                // matrix, and that is turned into CIE L*.
                                while (Math.abs(minLstar - maxLstar) > 0.01f) {
                                    float ll = ((maxLstar - minLstar) / 2.0f) + minLstar;
                                    int c = Cam16Color.fromJch(ll, midChroma, hue2).toColor(ViewingConditions.DEFAULT);
                                    float redL = ColorUtils.linearized(Color.red(c));
                                    float greenL = ColorUtils.linearized(Color.green(c));
                                    float blueL = ColorUtils.linearized(Color.blue(c));
                                    float[] yRow = ColorUtils.SRGB_TO_XYZ[1];
                                    float redY = redL * yRow[0];
                                    float greenY = greenL * yRow[1] + redY;
                                    float y = (blueL * yRow[2] + greenY) / 100.0f;
                                    // Below about 0.008856 L* is linear in Y; above it, it is 116
                                    // times the cube root of Y, minus 16.
                                    float fy = 0.008856452f >= y ? 903.2963f * y : (((float) Math.cbrt(y)) * 116.0f) - 16.0f;
                                    float lStarDiff = Math.abs(lStarThreshold - fy);
                                    // A candidate within 0.2 L* of the target is then checked for
                                    // hue drift. It is compared with a color of the same lightness
                                    // and chroma at the wanted hue, and kept only if the scaled
                                    // UCS distance is at most 1.
                                    if (lStarDiff < 0.2f) {
                                        Cam16Color possibleAnswer = Cam16Color.fromColor(c);
                                        Cam16Color reference = Cam16Color.fromJch(possibleAnswer.lightness, possibleAnswer.chroma, hue2);
                                        float dL = possibleAnswer.jStar - reference.jStar;
                                        float dA = possibleAnswer.aStar - reference.aStar;
                                        float dB = possibleAnswer.bStar - reference.bStar;
                                        float deltaE = (float) (Math.pow(Math.sqrt(dB * dB + (dA * dA + dL * dL)), 0.63d) * 1.41d);
                                        if (deltaE <= 1.0f) {
                                            closestChromaDiff = deltaE;
                                            answer = possibleAnswer;
                                            closestLstarDiff = lStarDiff;
                                        }
                                    }
                                    // The loop stops early only on an exact match; otherwise the
                                    // bound moves toward the target L*.
                                    if (closestLstarDiff == 0.0f && closestChromaDiff == 0.0f) {
                                        break;
                                    } else if (fy < lStarThreshold) {
                                        minLstar = ll;
                                    } else {
                                        maxLstar = ll;
                                    }
                                }
                                // If the first pass at full chroma finds a match, that color is
                                // used at once. Otherwise the search starts at half chroma.
                                if (firstPass) {
                                    if (answer != null) {
                                        baseColor = answer.toColor(viewingConditions);
                                        break lStarSearch;
                                    }
                                    midChroma = ((chroma - lowChroma) / 2.0f) + lowChroma;
                                    firstPass = false;
                                } else {
                                    // A failed pass lowers the upper chroma bound, and a
                                    // successful pass raises the lower bound and keeps that
                                    // answer. The search so ends with the highest chroma found
                                    // that still matches.
                                    if (answer == null) {
                                        chroma = midChroma;
                                    } else {
                                        bestAnswer = answer;
                                        lowChroma = midChroma;
                                    }
                                    midChroma = ((chroma - lowChroma) / 2.0f) + lowChroma;
                                }
                            }
                            // If no chroma gave a match, the result is the plain color for that
                            // L*.
                            if (bestAnswer == null) {
                                baseColor = ColorUtils.intFromLStar(lStarThreshold);
                            } else {
                                baseColor = bestAnswer.toColor(viewingConditions);
                            }
                        }
                    }
                    // The scaled alpha replaces the alpha of whichever color was chosen, including
                    // one from the lStar search.
                    baseColor = (baseColor & 0xffffff) | (alpha << 24);
                }
                int newSize = listSize + 1;
                int grownStatesSize = 8;
                // With a starting capacity of 20, growth first happens at the 21st item, where the
                // array doubles from 20 to 40. The size 8 applies only while listSize is 4 or
                // less.
                if (newSize > listColors.length) {
                    int[] grownColors = new int[listSize <= 4 ? 8 : listSize * 2];
                    System.arraycopy(listColors, 0, grownColors, 0, listSize);
                    listColors = grownColors;
                }
                listColors[listSize] = baseColor;
                if (newSize > listStates.length) {
                    // The grown state array gets the same component type by reflection, so it
                    // stays a real int[][] and the final arraycopy into stateSpecs works.
                    Class<?> componentType = listStates.getClass().getComponentType();
                    if (listSize > 4) {
                        grownStatesSize = listSize * 2;
                    }
                    Object[] grownStates = (Object[]) Array.newInstance(componentType, grownStatesSize);
                    System.arraycopy(listStates, 0, grownStates, 0, listSize);
                    listStates = grownStates;
                }
                listStates[listSize] = trimmedStateSpec;
                listSize = newSize;
            }
        }
        // Both lists are copied to exactly listSize entries. A selector with no items gives an
        // empty ColorStateList.
        int[] colors = new int[listSize];
        int[][] stateSpecs = new int[listSize][];
        System.arraycopy(listColors, 0, colors, 0, listSize);
        System.arraycopy(listStates, 0, stateSpecs, 0, listSize);
        return new ColorStateList(stateSpecs, colors);
    }
}
