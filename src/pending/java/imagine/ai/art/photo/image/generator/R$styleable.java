/*
 * Holds two fixed arrays of attribute resource ids, each listed in ascending order. They are
 * literal ints, so they change only when edited here.
 */
package imagine.ai.art.photo.image.generator;

public final class R$styleable {
    /**
     * Three ids.
     */
    public static final int[] styleAttrIds = {
            2130969180,
            2130969227,
            2130969414
    };

    /**
     * Eighteen ids.
     */
    public static final int[] themeAttrIds = {
            2130968692,
            2130968693,
            2130968694,
            2130968696,
            2130968697,
            2130968699,
            2130968700,
            2130968701,
            2130969025,
            2130969026,
            2130969027,
            2130969050,
            2130969052,
            2130969360,
            2130969634,
            2130969869,
            2130969887,
            2130969947
    };
}
