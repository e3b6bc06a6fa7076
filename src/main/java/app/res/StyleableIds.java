/*
 * Holds five public integer arrays of attribute ids, grouped by name. Each array is in ascending
 * order, and 16843173 appears in both colorAttrs and extraAttrs, so the groups overlap.
 */
package app.res;

public final class StyleableIds {
    public static final int[] colorAttrs = {16843173, 16843551, 16844359, 2130968634, 2130969308};
    public static final int[] dimensionAttrs = {2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189};
    public static final int[] textAttrs = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969180, 2130969190, 2130969191, 2130969192, 2130970043};
    public static final int[] layoutAttrs = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] extraAttrs = {16843173, 16844052};
}
