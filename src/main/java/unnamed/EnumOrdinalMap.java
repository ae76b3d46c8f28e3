package unnamed;

public abstract class EnumOrdinalMap {
    
    public static final int[] ordinalMap;
    static {
        // Slot i holds the 1-based switch position for ordinal i. Ordinal 6 comes third, so
        // ordinals 2 to 5 shift to 4 to 7. Unset slots stay 0.
        // The mapped enum (unidentified) has nine constants, so the table has nine slots.
        int[] ordinals = new int[9];
        try {
            ordinals[0] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            ordinals[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[6] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[2] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[3] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[4] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[5] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[7] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[8] = 9;
        } catch (NoSuchFieldError e) {
        }
        ordinalMap = ordinals;
    }
}
