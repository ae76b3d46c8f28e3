package unnamed;

import android.content.res.Configuration;

/**
 * Forwards one kind of change to the manager, chosen by kind: 0 is a Configuration, 1 an Integer
 * level, 2 zg2.a and any other value qx2.a. Every kind is dropped while manager.K() is false.
 */
public final class ConfigConsumer implements qa0 {
    public final byte kind;
    public final f91 owner;

    public ConfigConsumer(f91 manager, byte kindValue) {
        kind = kindValue;
        owner = manager;
    }

    @Override
    public final void accept(Object value) {
        byte kindValue = kind;
        f91 manager = owner;
        switch (kindValue) {
            case 0:
                Configuration configuration = (Configuration) value;
                if (manager.K()) {
                    manager.i(false, configuration);
                    return;
                }
                return;
            case 1:
                Integer level = (Integer) value;
                // Only level 80 triggers m(false); every other level is ignored.
                if (manager.K() && level.intValue() == 80) {
                    manager.m(false);
                    return;
                }
                return;
            case 2:
                zg2 multiWindowInfo = (zg2) value;
                if (manager.K()) {
                    manager.n(multiWindowInfo.a, false);
                    return;
                }
                return;
            default:
                qx2 pipInfo = (qx2) value;
                if (manager.K()) {
                    manager.s(pipInfo.a, false);
                    return;
                }
                return;
        }
    }
}
