/*
 * Key manager that reports Aead as both its primitive class and its key class, and builds a
 * KeysetAead over a given ActivityFilter. CryptoRegistry registers its one shared INSTANCE.
 */
package aead;

import app.holder.ActivityFilter;

import crypto.Aead;
import crypto.KeyManager;

import java.util.logging.Logger;

public final class AeadKeyManager implements KeyManager {
    public static final Logger LOGGER = Logger.getLogger(AeadKeyManager.class.getName());
    public static final AeadKeyManager INSTANCE = new AeadKeyManager();

    @Override
    public final Class getPrimitiveClass() {
        return Aead.class;
    }

    @Override
    public final Object createPrimitive(ActivityFilter activityFilter) {
        return new KeysetAead(activityFilter);
    }

    @Override
    public final Class getKeyClass() {
        return Aead.class;
    }
}
