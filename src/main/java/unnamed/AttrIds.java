package unnamed;

/**
 * The arrays are shared by reference, so writing into one changes it for every reader.
 * threeAttrIds repeats values found in eightAttrIds and tenAttrIds, and twoAttrIds shares its
 * first value with fiveAttrIds.
 */
public abstract class AttrIds {
    public static final int[] fiveAttrIds = {16843173, 16843551, 16844359, 2130968620, 2130968760};
    public static final int[] eightAttrIds = {2130968730, 2130968731, 2130968732, 2130968733, 2130968734, 2130968735, 2130968736, 2130968737};
    public static final int[] tenAttrIds = {16844082, 16844083, 16844095, 16844143, 16844144, 2130968728, 2130968738, 2130968739, 2130968740, 2130968910};
    public static final int[] threeAttrIds = {2130968736, 2130968737, 2130968739};
    public static final int[] twelveAttrIds = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] twoAttrIds = {16843173, 16844052};
}
